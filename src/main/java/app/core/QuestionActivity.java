/*
 * Runs one sub-level as a sequence of questions and then shows a result screen. Every transition
 * goes through the static StateManager: a button sets a GameState, and the listener registered in
 * onCreate reacts to it. PLAYED reveals the answer icon and the next button. FINISHED moves to
 * another question and rebuilds the screen. SUB_LEVEL_ENDED marks the sub-level finished, records
 * one row per question and replaces the layout with the result popup. Each question screen is
 * built from scratch by showCurrentQuestion, which swaps the content view and re-creates the view
 * fields kept at the end of the class.
 */
package app.core;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.core.LevelDatabase.AnswerState;
import app.core.LevelDatabase.InputMode;

public class QuestionActivity extends BaseActivity {
  String levelId = ""; 
  String subLevelId = ""; 
 
  private LevelDatabase repository; 
  private ActivityDao scoreTracker; 
  
  private List<Question> questions = null; 
  private int questionIndex = 0; 
  
  /**
   * Implemented once per activity instance in onCreate; the callback reads the new state from
   * StateManager instead of receiving it as an argument.
   */
  static interface StateListener {
    // called when state status is changed.
    public void onStateChanged();
  }
  
public static enum GameState {
    INIT,
    STARTED,
    PLAYED,
    FINISHED,
    SUB_LEVEL_ENDED
  }
  
  /**
   * Static state shared by every instance of this activity. Each activity removes its own
   * listener when it is destroyed.
   */
  public static final class StateManager {
    /**
     * Both fields are static, so every live QuestionActivity shares one state and one listener
     * list, and setState reaches the listeners of all of them in the order they were added.
     */
    private static List<StateListener> listeners = new ArrayList<StateListener>();
    private static GameState currentState;
    
    public static GameState getState() {
      return currentState;
    }    
    
    public static void setState(GameState state) {
      // The state is stored before the listeners run, so each listener sees the new value through
      // getState.
      currentState = state;
      for (StateListener listener : StateManager.listeners) {
        listener.onStateChanged();
      }
    }

    /**
     * Adds a new listener for stateChanged events.
     * @param l the listener to add
     */
    public static void addListener(final StateListener l) {
      listeners.add(l);
    }
  }
  
  /**
   * Called when the activity is first created.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    requestWindowFeature(Window.FEATURE_NO_TITLE); 
    super.onCreate(savedInstanceState);   
    QuestionActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Initialization
    
    repository = new LevelDatabase(QuestionActivity.this);    
    // Both ids come from the launching intent as strings; they are later parsed with
    // Integer.valueOf when results are stored, which throws NumberFormatException if either is not
    // numeric.
    levelId = QuestionActivity.this.getIntent().getStringExtra("levelId");
    subLevelId = QuestionActivity.this.getIntent().getStringExtra("subLevelId");
    questions = repository.getQuestions(levelId, subLevelId);
    int size = questions.size();
    initScreenMetrics();
    questionIndex = 0; // first question
    // With an empty question list no layout is set at all, and the activity stays on a blank
    // window.
    if (questions.size() > 0)
        showCurrentQuestion();
    // INIT is published before this instance adds its listener, so only listeners from other live
    // instances are told about it.
    StateManager.setState(GameState.INIT);
    stateListener = new StateListener() {      
      @Override
      public void onStateChanged() {
        GameState s =   StateManager.getState();
        if (StateManager.getState() == GameState.PLAYED) {
          if (nextButton != null) {
            nextButton.setVisibility(View.VISIBLE);
          }
          if (correctIcon != null) {
            // The icon reflects the answerState the current question already has when PLAYED is
            // set.
            boolean isCorrect = questions.get(questionIndex).answerState == AnswerState.CORRECT.code;
            if (isCorrect)
              correctIcon.setImageResource(R.drawable.icon_correct);
            else 
              correctIcon.setImageResource(R.drawable.icon_wrong);
            correctIcon.setVisibility(View.VISIBLE);
          }
        } else if (StateManager.getState() == GameState.FINISHED) {
          if (questions != null && questionIndex >= questions.size() - 1)
            questionIndex = 0;
          questionIndex++;	
          int questionNumber = questionIndex;
          showCurrentQuestion();
          
        } else if (StateManager.getState() == GameState.SUB_LEVEL_ENDED) {  
          // The index is reset first, so the results below are recorded and counted over the whole
          // list.
          questionIndex = 0;
          
          repository.updateFinished(levelId, subLevelId, "1");
          if (scoreTracker == null)
            scoreTracker = new ActivityDao(QuestionActivity.this);
          
          // One new group id is used for every row written below, so all rows from a single run of
          // the sub-level share it.
          int nextGroupId  = scoreTracker.nextGroupId();
          // store the results
          if (questions != null) {
            for (Question w : questions) {
              scoreTracker.insertTrainingProgram(nextGroupId, Integer.valueOf(levelId), Integer.valueOf(subLevelId), w.questionNumber.intValue(), w.answerState);                                 
            }
          }          
          // show the result
          setContentView(R.layout.result);                  
          container = (FrameLayout) findViewById(R.id.container);
          resultBackground = new ImageView(QuestionActivity.this);
          resultBackground.setImageResource(R.drawable.popup);
          addScaledView(resultBackground, Math.round(320.0f / 2), Math.round(480.0f / 2), 320, 568, container);  
          
          if (questions != null) {
            int correctCount = 0;
            for (Question w : questions) {
              if (w.answerState == AnswerState.CORRECT.code) 
                correctCount++;
            }          
            correctCountText = new TextView(QuestionActivity.this);
            correctCountText.setTextColor(Color.WHITE);
            correctCountText.setGravity(Gravity.CENTER);
            correctCountText.setTextSize(0, getResources().getDimension(R.dimen.h3));
            correctCountText.setText(String.valueOf(correctCount));
            addScaledView(correctCountText, Math.round(190.0f), Math.round(173.23944f), 40, 40, container);
              
            incorrectCountText = new TextView(QuestionActivity.this);
            incorrectCountText.setTextColor(Color.WHITE);
            incorrectCountText.setGravity(Gravity.CENTER);
            incorrectCountText.setTextSize(0, getResources().getDimension(R.dimen.h3));
            // Any state other than CORRECT counts as incorrect; for example, 10 questions with 7
            // correct show 7 and 3.
            incorrectCountText.setText(String.valueOf(questions.size() - correctCount));
            addScaledView(incorrectCountText, Math.round(190.0f), Math.round(242.95775f) , 40, 40, container);
          }
          
          retryButton = new ImageView(QuestionActivity.this);
          retryButton.setImageResource(R.drawable.btn_retry);
          retryButton.setOnClickListener(new OnClickListener() {              
            @Override
            public void onClick(View v) {
              // Retry starts a fresh copy of this activity with the same two extras and finishes
              // this one, whose onDestroy then removes its listener from StateManager.
              Intent i = new Intent(QuestionActivity.this, QuestionActivity.class);
              i.putExtra("levelId", levelId);     
              i.putExtra("subLevelId", subLevelId);
              QuestionActivity.this.startActivity(i); 
              QuestionActivity.this.finish();
            }
          });
          addScaledView(retryButton, Math.round(93.0f), Math.round(360.0f),  125, 50, container);
            
          levelsButton = new ImageView(QuestionActivity.this);
          levelsButton.setImageResource(R.drawable.btn_levels);
          levelsButton.setOnClickListener(new OnClickListener() {              
            @Override
            public void onClick(View v) {
              openLevelDetail();
            }
          });
          addScaledView(levelsButton, Math.round(227.0f), Math.round(360.0f), 125, 50, container);
          
          homeButton = new ImageView(QuestionActivity.this);
          homeButton.setImageResource(R.drawable.btn_home);
          homeButton.setOnClickListener(new OnClickListener() {              
            @Override
            public void onClick(View v) {              
              Intent mainIntent = new Intent(QuestionActivity.this,MenuScreen.class);
              // FLAG_ACTIVITY_CLEAR_TOP clears the activities stacked above an existing
              // MenuScreen, so the menu is shown again rather than pushed on top of the questions.
              mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              QuestionActivity.this.startActivity(mainIntent);
              QuestionActivity.this.finish();
            }
          });
          addScaledView(homeButton, Math.round(160.0f), Math.round(420.0f), 250, 50, container);
        }
      }
    };
    StateManager.addListener(stateListener);
  }
  
  /**
   * Called when the activity is destroyed.
   */
  @Override
  protected void onDestroy() {	  
    // Without this removal the static list would keep calling a listener that belongs to a
    // destroyed activity. The private field can be reached here because a nested class's private
    // members are visible to its enclosing class.
    StateManager.listeners.remove(stateListener);
    repository = null;
    scoreTracker = null;
    questions = null;
    container = null;
    questionLabel = null;
    quitButton = null;
    backButton = null;
    instructionText = null;
    correctIcon = null;
    nextButton = null;
    staffImage = null;
    resultBackground =  null;
    correctCountText = null;
    incorrectCountText = null;
    levelsButton = null;
    retryButton = null;
    homeButton =  null;
    listenButton = null;
    super.onDestroy();
  }

  /**
   * Before the last question, quitting just closes the activity. On the last question it goes to
   * the level detail screen instead.
   */
  public void quit( View v )  {
    if (questionIndex < questions.size() - 1) {
      QuestionActivity.this.finish();
            return;
        } else  	
        	 openLevelDetail();
  }
  
  final void openLevelDetail() {
    Intent trainingSubLevelIntent = new Intent(QuestionActivity.this, TrainingSubLevelActivity.class);
    // The level shown next comes from the next unfinished row in the database, not from this
    // activity's levelId.
    Row row = repository.getNextUnfinishedRow();
    trainingSubLevelIntent.putExtra("levelId", row.levelId.toString());
    trainingSubLevelIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    QuestionActivity.this.startActivity(trainingSubLevelIntent);
    QuestionActivity.this.finish();    
  }
  
  public void test( View v )  {
    // Called by the listen button; this is the only path shown that reaches PLAYED.
    StateManager.setState(GameState.PLAYED);
  }

  public void goToNextQuestionClick(View v) {
    // Every question answered through the next button is stored as CORRECT before the state moves
    // on.
    questions.get(questionIndex).answerState = AnswerState.CORRECT.code;
    // Every question except the last leads to FINISHED. On the last one, index size − 1, the
    // sub-level ends.
    if (questionIndex < questions.size() - 1) {
      StateManager.setState(GameState.FINISHED);
    } else {
      StateManager.setState(GameState.SUB_LEVEL_ENDED);
    }
  }
  
  /**
   * Picks the layout from the question's inputMode and then adds the header and play-area views to
   * that layout's container. A mode that matches none of the four branches keeps whatever layout
   * was set before.
   */
  private void showCurrentQuestion() {
    if (questions != null) {
      Question w = questions.get(questionIndex);
      if (w != null) {                
        if (w.inputMode.intValue() == InputMode.LISTEN_AND_SING.code) {          
          setContentView(R.layout.listen_sing);
        } else if (w.inputMode.intValue() == InputMode.KEYBOARD.code) {          
          setContentView(R.layout.listen_keyboard);
        } else if (w.inputMode.intValue() == InputMode.OFF_NOTE.code) {          
          setContentView(R.layout.listen_off_note);
        } else if (w.inputMode.intValue() == InputMode.SAME_DIFF_NOTE.code) {          
          setContentView(R.layout.listen_same_diff_note);          
        }
        container = (FrameLayout) findViewById(R.id.container);
        setupHeader(w);
        setupPlayArea(w);
      }
    }
  }
  
  // one bar per question, colored by its answer state
  private void buildProgressBar() {
    // The free width on a 320-wide design, after 146 for the side buttons and a gap of 2 around
    // each bar, is shared out evenly; 10 questions give (320 − 146 − 22) / 10 = 15.
    int barWidth = (Math.round(320.0f) - 146 - (questions.size() + 1) * 2) / questions.size();
    int index = 0;    
    for (Question w : questions) {
      ImageView bar = new ImageView(QuestionActivity.this);
      if (w.answerState == AnswerState.CORRECT.code) 
        bar.setBackgroundResource(R.drawable.bar_correct);
      else if(w.answerState == AnswerState.INCORRECT.code) 
        bar.setBackgroundResource(R.drawable.bar_wrong);
      else     
        bar.setBackgroundResource(R.drawable.bar_not_answer);
      
      // The x value is the bar's left offset plus half its width. Because index is incremented
      // first, the first of 15-wide bars gets 2 + 73 + 0 + 7 = 82 and the second 4 + 73 + 15 + 7 =
      // 99.
      addScaledView(bar, 2 * (++index) + 73 + barWidth * (index - 1) + barWidth / 2, 
          37, barWidth, 8, container);  
    }
  }
  private void setupHeader(Question w) {
    // level and sub level
    questionLabel = new TextView(QuestionActivity.this);
    questionLabel.setTextColor(Color.WHITE);
    questionLabel.setGravity(Gravity.CENTER);
    // The label joins the level, sub-level and question number with dots, for example 3.2.5.
    questionLabel.setText(levelId + "." + subLevelId + "." + w.questionNumber);        
    addScaledView(questionLabel, Math.round(160.0f), 5, Math.round(320.0f), LayoutParams.WRAP_CONTENT, container);
            
    quitButton = new ImageView(QuestionActivity.this);
    quitButton.setImageResource(R.drawable.btn_quit);
    quitButton.setOnClickListener(new OnClickListener() {
      @Override
            public void onClick( View v ) {
              quit( v );
            }
        });
    addScaledView(quitButton, 34, 37, 58, 34, container);
    
    backButton = new ImageView(QuestionActivity.this);
    backButton.setImageResource(R.drawable.btn_home_question);
    backButton.setOnClickListener(new OnClickListener() {
      @Override
            public void onClick( View v ) {
            }
        });
    addScaledView(backButton, Math.round(320.0f) - 5 - 29, 37, 58, 34, container);
    
    instructionText = new TextView(QuestionActivity.this);
    instructionText.setTextColor(Color.WHITE);
    instructionText.setGravity(Gravity.CENTER);
    if (w.inputMode.intValue() == InputMode.LISTEN_AND_SING.code) 
      instructionText.setText("Listen and sing the same notes");
    else if (w.inputMode.intValue() == InputMode.KEYBOARD.code)
      instructionText.setText("Listen and find the same notes in sequence on the keyboard");
    else if (w.inputMode.intValue() == InputMode.OFF_NOTE.code)
      instructionText.setText(R.string.listen_off_note_instruction);
    else if (w.inputMode.intValue() == InputMode.SAME_DIFF_NOTE.code) 
      instructionText.setText(R.string.listen_same_diff_note_instruction);      
    
    addScaledView(instructionText, Math.round(160.0f), 64, Math.round(320.0f), LayoutParams.WRAP_CONTENT, container);
    
    buildProgressBar();
  }
  
  /**
   * Only LISTEN_AND_SING adds a staff and a listen button. The answer icon and the next button are
   * added for every mode and stay hidden until the listener handles PLAYED.
   */
  private void setupPlayArea(Question w) {
    if (w.inputMode.intValue() == InputMode.LISTEN_AND_SING.code) {
      staffImage = new ImageView(QuestionActivity.this);
      staffImage.setImageResource(R.drawable.staff);
      addScaledView(staffImage, Math.round(160.0f), Math.round(240.0f), 320, 300, container);
      
      listenButton = new ImageView(QuestionActivity.this);    
      listenButton.setImageResource(R.drawable.btn_listen);
      listenButton.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick( View v ) {
          test( v );
        }
      });
      addScaledView(listenButton, Math.round(320.0f / 2), Math.round(480.0f) - 15, 35, 35, container);
    } else if (w.inputMode.intValue() == InputMode.KEYBOARD.code) {
      
    } else if (w.inputMode.intValue() == InputMode.OFF_NOTE.code) {
      
    } else if (w.inputMode.intValue() == InputMode.SAME_DIFF_NOTE.code) {
      
    }
    
    correctIcon = new ImageView(QuestionActivity.this);
    correctIcon.setImageResource(R.drawable.icon_wrong);
    correctIcon.setVisibility(View.GONE);
    addScaledView(correctIcon, 0 + 70, Math.round(480.0f) - 15, 140, 73, container);
    nextButton = new ImageView(QuestionActivity.this);
    nextButton.setImageResource(R.drawable.btn_next);
    nextButton.setVisibility(View.GONE);
    nextButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick( View v ) {
        goToNextQuestionClick( v );
      }
    });
    addScaledView(nextButton, Math.round(320.0f) - 70, Math.round(480.0f) - 15, 140, 73, container);
  }
  
  /**
   * These view fields point at the current screen's views and are overwritten each time a question
   * or the result screen is built.
   */
  private FrameLayout container;
  private TextView questionLabel;  
  private ImageView quitButton;
  private ImageView backButton;
  private ImageView homeButton;
  private TextView instructionText;
  private ImageView correctIcon;
  private ImageView listenButton;
  private ImageView nextButton;
  private ImageView staffImage;
  private ImageView resultBackground;
  private TextView correctCountText;
  private TextView incorrectCountText;
  private ImageView levelsButton;
  private ImageView retryButton;
  private StateListener stateListener;
  
}

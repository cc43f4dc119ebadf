/*
 * Shows one multiple-choice note question. onCreate parses the JSON string in the "data" argument
 * into a ShaderConfig, keeps its notes and answerNotes as two lists, and takes answerIndex[0] as
 * the correct choice index. onCreateView inflates the layout, sizes text and icons through
 * reflective helpers, fills up to five choice rows from the notes, and wires listeners to the
 * choices, the play and repeat images and two buttons. An int playback code passed to
 * jitterDelayMs(int) decides which controls are shown, enabled and dimmed. The first PLAYING code
 * starts a seconds clock that onStop, onResume and submission keep up to date. On submit the
 * picked index is scored against the correct one, the result and counted seconds go to
 * MusicSenseActivity, and rows are marked right or wrong; every helper call resolves a static
 * method through ReflectionCache and rethrows the invoked method's own exception unchecked.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.main.music_sense_fragment.MusicSenseActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * The host activity must be a MusicSenseActivity, since many lines cast getActivity() to it. The
 * arguments must hold the "data" string, and "index" is read only when state is restored. Names
 * are reused for unrelated members: setIconSize is the root view field and two methods, and
 * jitterDelayMs is the correct-index field, a local alias of this, and several methods, so the
 * overloads differ only by their parameter types.
 */
public class TransactionOptionsReadOnlyBuilder extends Fragment {
    /**
     * Index of the picked choice, 0 to 4, or -1 while nothing has been picked. It is written
     * through createTranslationAppearAnimator(builder, int) and read through setIconSize(builder).
     */
    private int OverwritingInputMerger = -1;
    /**
     * Root view inflated in onCreateView. Every view lookup in this class goes through it, so it
     * must be set before any state code or listener runs.
     */
    public View setIconSize;
    /**
     * Display density from DisplayMetrics. It is multiplied by the activity's widthScale to give
     * the scale for icon sizes and the answer bar margin.
     */
    private float setCurrentDocument;
    /**
     * Two lists built in onCreate: index 0 holds the config's notes, one per choice row, and index
     * 1 holds its answerNotes.
     */
    private ArrayList<ArrayList<Integer>> setMaxEms = new ArrayList<>();
    /**
     * Correct choice index, copied from answerIndex[0] and compared with the picked index on
     * submit.
     */
    private int jitterDelayMs = 0;
    private ShaderConfig shaderConfig;
    /**
     * Whole seconds since the epoch when timing last started or was moved. A value of 0 means no
     * PLAYING code has arrived yet, and every timing step checks for that before doing arithmetic.
     */
    Long startTimeSec;
    /**
     * The chained assignment sets both startTimeSec and durationSec to 0 when the instance is
     * created. Field initializers run in order, so startTimeSec gets its value here even though it
     * has no initializer of its own. durationSec sums the counted seconds across plays and pauses.
     */
    Long durationSec = startTimeSec = 0L;
    private boolean createTranslationAppearAnimator = false;
    private boolean skipDelay = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gson maps JSON keys onto ShaderConfig fields by name, and by default ignores keys that
        // have no matching field.
        Gson gson = new GsonBuilder().create();
        // An absent "data" argument gives a null string, for which fromJson returns null, and the
        // notes loop below then throws NullPointerException. getArguments() itself must not be
        // null either.
        String jsonInString = getArguments().getString("data");
        shaderConfig = gson.fromJson(jsonInString, ShaderConfig.class);

        // Hands a tag and the raw JSON to the two-string jitterDelayMs helper, which is resolved
        // by reflection.
        jitterDelayMs("FindOffNoteFragment1", "data:" + getArguments().getString("data"));
        ArrayList<Integer> answers = new ArrayList<>();
        ArrayList<Integer> correctAnswer = new ArrayList<>();

        // Copies the int arrays into lists element by element. An empty notes array leaves every
        // choice row without content later.
        for (int i = 0; i < shaderConfig.notes.length; i++)
            answers.add(shaderConfig.notes[i]);
        for (int i = 0; i < shaderConfig.answerNotes.length; i++)
            correctAnswer.add(shaderConfig.answerNotes[i]);
        // The notes list must be added first, because onCreateView reads it back with get(0).
        setMaxEms.add(answers);
        setMaxEms.add(correctAnswer);
        // Throws ArrayIndexOutOfBoundsException if answerIndex is empty. Only the first entry is
        // read, so exactly one choice counts as correct.
        jitterDelayMs = shaderConfig.answerIndex[0];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The density feeds the scale passed to sizedLayoutParams below. For example, a density of
        // 3.0 and a widthScale of 1.0 give a scale of 3.0.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        setCurrentDocument = dm.density;
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        setIconSize = inflater.inflate(R.layout.fragment_quiz_note, container, false);
        // Mode 0 is Context.MODE_PRIVATE. An absent interfaceLanguage key yields an empty string,
        // and that string is passed to the font scale, typeface and both language setup calls.
        final SharedPreferences prefs = getActivity().getSharedPreferences("UserPrefernces", 0);
        final String userCurrentCourse = prefs == null ? "" : prefs.getString("interfaceLanguage", "");
        // Language factor that multiplies the base text sizes. For example, a factor of 1.0 and a
        // widthScale of 1.2 turn the title's 13 into 15.6.
        float donetDPI = fontScale(userCurrentCourse);
        Typeface font = loadTypeface(getActivity(), userCurrentCourse);
        prepareLanguage(getActivity(), userCurrentCourse);
        prepareLanguageResources(getActivity(), userCurrentCourse);

        // A null typeface leaves all five text views with the layout's own font.
        if (font != null) {
            TextView textview = (TextView) setIconSize.findViewById(R.id.questionTitle);
            textview.setTypeface(font);

            textview = (TextView) setIconSize.findViewById(R.id.play_text);
            textview.setTypeface(font);

            textview = setIconSize.findViewById(R.id.repeat_text);
            textview.setTypeface(font);

            textview = (TextView) setIconSize.findViewById(R.id.transaction_question_string);
            textview.setTypeface(font);

            textview = (TextView) setIconSize.findViewById(R.id.SubmitQuestion);
            textview.setTypeface(font);

        }
        // Base sizes are 13 for the title, 10 for the play and repeat labels and 20 for both
        // buttons, each multiplied by the language factor and by widthScale.
        TextView textView = setIconSize.findViewById(R.id.questionTitle);
        scaleTextSize(textView, 13 * donetDPI * ((MusicSenseActivity)getActivity()).widthScale());
        textView = setIconSize.findViewById(R.id.play_text);
        scaleTextSize(textView, 10 * donetDPI * ((MusicSenseActivity)getActivity()).widthScale());
        textView = setIconSize.findViewById(R.id.repeat_text);
        scaleTextSize(textView, 10 * donetDPI * ((MusicSenseActivity)getActivity()).widthScale());
        Button buttonornience = setIconSize.findViewById(R.id.transaction_question_string);
        scaleButtonTextSize(buttonornience, 20 * donetDPI * ((MusicSenseActivity)getActivity()).widthScale());
        Button convenience = setIconSize.findViewById(R.id.SubmitQuestion);
        scaleButtonTextSize(convenience, 20 * donetDPI * ((MusicSenseActivity)getActivity()).widthScale());

        // The PREPARING branch of jitterDelayMs(int) is empty, so this call changes no view.
        jitterDelayMs(NoteBarUtils.PlaybackState.PREPARING.code);

        TextView questionTitle = (TextView) setIconSize.findViewById(R.id.questionTitle);
        questionTitle.setText(shaderConfig.title);

        // When midiReady is false, play and repeat are disabled and drawn at alpha 51 of 255. That
        // is 20 percent, the same as the 0.2 alpha used for dimmed labels.
        if (((MusicSenseActivity) getActivity()).midiReady) {
            setIconSize.findViewById(R.id.play).setEnabled(true);
            ((ImageView) setIconSize.findViewById(R.id.play)).setImageAlpha(255);
            setIconSize.findViewById(R.id.repeat).setEnabled(true);
            ((ImageView) setIconSize.findViewById(R.id.repeat)).setImageAlpha(255);
        } else {
            setIconSize.findViewById(R.id.play).setEnabled(false);
            ((ImageView) setIconSize.findViewById(R.id.play)).setImageAlpha(51);
            setIconSize.findViewById(R.id.repeat).setEnabled(false);
            ((ImageView) setIconSize.findViewById(R.id.repeat)).setImageAlpha(51);

        }
        // Play and repeat take base size 50 and ratio 1, scaled by density times widthScale. Each
        // result is set back on the view it was computed from.
        ViewGroup.LayoutParams deviceScreenSize = sizedLayoutParams(setIconSize.findViewById(R.id.play), 50, 1, setCurrentDocument * ((MusicSenseActivity)getActivity()).widthScale());
        setIconSize.findViewById(R.id.play).setLayoutParams( deviceScreenSize);
        deviceScreenSize = sizedLayoutParams(setIconSize.findViewById(R.id.repeat), 50, 1, setCurrentDocument * ((MusicSenseActivity)getActivity()).widthScale());
        setIconSize.findViewById(R.id.repeat).setLayoutParams( deviceScreenSize);

        // The five right-or-wrong marks for rows A to E use base size 15 with the same ratio and
        // scale.
        deviceScreenSize = sizedLayoutParams(setIconSize.findViewById(R.id.AnswerAImageViewRight), 15, 1, setCurrentDocument * ((MusicSenseActivity)getActivity()).widthScale());
        setIconSize.findViewById(R.id.AnswerAImageViewRight).setLayoutParams( deviceScreenSize);
        deviceScreenSize = sizedLayoutParams(setIconSize.findViewById(R.id.AnswerBImageViewRight), 15, 1, setCurrentDocument * ((MusicSenseActivity)getActivity()).widthScale());
        setIconSize.findViewById(R.id.AnswerBImageViewRight).setLayoutParams( deviceScreenSize);
        deviceScreenSize = sizedLayoutParams(setIconSize.findViewById(R.id.AnswerCImageViewRight), 15, 1, setCurrentDocument * ((MusicSenseActivity)getActivity()).widthScale());
        setIconSize.findViewById(R.id.AnswerCImageViewRight).setLayoutParams( deviceScreenSize);
        deviceScreenSize = sizedLayoutParams(setIconSize.findViewById(R.id.AnswerDImageViewRight), 15, 1, setCurrentDocument * ((MusicSenseActivity)getActivity()).widthScale());
        setIconSize.findViewById(R.id.AnswerDImageViewRight).setLayoutParams( deviceScreenSize);
        deviceScreenSize = sizedLayoutParams(setIconSize.findViewById(R.id.AnswerEImageViewRight), 15, 1, setCurrentDocument * ((MusicSenseActivity)getActivity()).widthScale());
        setIconSize.findViewById(R.id.AnswerEImageViewRight).setLayoutParams( deviceScreenSize);

        // The five customColor icons use base size 30.
        deviceScreenSize = sizedLayoutParams(setIconSize.findViewById(R.id.answer1BcustomColorImageView), 30, 1, setCurrentDocument * ((MusicSenseActivity)getActivity()).widthScale());
        setIconSize.findViewById(R.id.answer1BcustomColorImageView).setLayoutParams( deviceScreenSize);
        deviceScreenSize = sizedLayoutParams(setIconSize.findViewById(R.id.answer2BcustomColorImageView), 30, 1, setCurrentDocument * ((MusicSenseActivity)getActivity()).widthScale());
        setIconSize.findViewById(R.id.answer2BcustomColorImageView).setLayoutParams( deviceScreenSize);
        deviceScreenSize = sizedLayoutParams(setIconSize.findViewById(R.id.answer3BcustomColorImageView), 30, 1, setCurrentDocument * ((MusicSenseActivity)getActivity()).widthScale());
        setIconSize.findViewById(R.id.answer3BcustomColorImageView).setLayoutParams( deviceScreenSize);
        deviceScreenSize = sizedLayoutParams(setIconSize.findViewById(R.id.answer4BcustomColorImageView), 30, 1, setCurrentDocument * ((MusicSenseActivity)getActivity()).widthScale());
        setIconSize.findViewById(R.id.answer4BcustomColorImageView).setLayoutParams( deviceScreenSize);
        deviceScreenSize = sizedLayoutParams(setIconSize.findViewById(R.id.answer5BcustomColorImageView), 30, 1, setCurrentDocument * ((MusicSenseActivity)getActivity()).widthScale());
        setIconSize.findViewById(R.id.answer5BcustomColorImageView).setLayoutParams( deviceScreenSize);

        // Margin passed for the answer bar: 100 times density times widthScale, rounded to an int.
        // For example, a density of 2.75 and a widthScale of 1.0 give 275.
        int marginSize = Math.round(((MusicSenseActivity)getActivity()).widthScale() * setCurrentDocument * 100f);
        setIconSize.findViewById(R.id.ansBar).setLayoutParams(marginLayoutParams(setIconSize.findViewById(R.id.ansBar), marginSize));


        // One pass per note in list 0. Indexes 0 to 4 map to rows A to E, and a note at index 5 or
        // later matches no branch and gets no row. Each row is made visible, its label comes from
        // the note through the int overload of createTranslationAppearAnimator, and both of its
        // note icons get base size 45 with the same ratio.
        for (int num = 0; num < setMaxEms.get(0).size(); num++) {

            if (num == 0) {
                setIconSize.findViewById(R.id.choiceALayout).setVisibility(View.VISIBLE);
                setIconSize.findViewById(R.id.answer1AcustomColorImageView).setVisibility(View.VISIBLE);
                TextView t = (TextView) setIconSize.findViewById(R.id.choiceA_text);
                t.setText(createTranslationAppearAnimator(setMaxEms.get(0).get(num)));
                // The label size is 12 times widthScale only, so unlike the texts above it does
                // not vary with the language factor.
                scaleTextSize((TextView) setIconSize.findViewById(R.id.choiceA_text), 12 * ((MusicSenseActivity)getActivity()).widthScale());
                deviceScreenSize = sizedLayoutParams(setIconSize.findViewById(R.id.AnswerCbasa), 45, 0.7297297f, setCurrentDocument * ((MusicSenseActivity)getActivity()).widthScale());
                setIconSize.findViewById(R.id.AnswerCbasa).setLayoutParams(deviceScreenSize);
                deviceScreenSize = sizedLayoutParams(setIconSize.findViewById(R.id.AnswerCbesa), 45, 0.7297297f, setCurrentDocument * ((MusicSenseActivity)getActivity()).widthScale());
                setIconSize.findViewById(R.id.AnswerCbesa).setLayoutParams(deviceScreenSize);
            } else if (num == 1) {
                setIconSize.findViewById(R.id.choiceBLayout).setVisibility(View.VISIBLE);
                setIconSize.findViewById(R.id.answer2AcustomColorImageView).setVisibility(View.VISIBLE);
                TextView t = (TextView) setIconSize.findViewById(R.id.choiceB_text);
                t.setText(createTranslationAppearAnimator(setMaxEms.get(0).get(num)));
                scaleTextSize((TextView) setIconSize.findViewById(R.id.choiceB_text), 12 * ((MusicSenseActivity)getActivity()).widthScale());
                deviceScreenSize = sizedLayoutParams(setIconSize.findViewById(R.id.AnswerCcasa), 45, 0.7297297f, setCurrentDocument * ((MusicSenseActivity)getActivity()).widthScale());
                setIconSize.findViewById(R.id.AnswerCcasa).setLayoutParams(deviceScreenSize);
                deviceScreenSize = sizedLayoutParams(setIconSize.findViewById(R.id.AnswerCcesa), 45, 0.7297297f, setCurrentDocument * ((MusicSenseActivity)getActivity()).widthScale());
                setIconSize.findViewById(R.id.AnswerCcesa).setLayoutParams(deviceScreenSize);
            } else if (num == 2) {
                setIconSize.findViewById(R.id.choiceCLayout).setVisibility(View.VISIBLE);
                setIconSize.findViewById(R.id.answer3AcustomColorImageView).setVisibility(View.VISIBLE);
                TextView t = (TextView) setIconSize.findViewById(R.id.choiceC_text);
                t.setText(createTranslationAppearAnimator(setMaxEms.get(0).get(num)));
                scaleTextSize((TextView) setIconSize.findViewById(R.id.choiceC_text), 12 * ((MusicSenseActivity)getActivity()).widthScale());
                deviceScreenSize = sizedLayoutParams(setIconSize.findViewById(R.id.AnswerCdasa), 45, 0.7297297f, setCurrentDocument * ((MusicSenseActivity)getActivity()).widthScale());
                setIconSize.findViewById(R.id.AnswerCdasa).setLayoutParams(deviceScreenSize);
                deviceScreenSize = sizedLayoutParams(setIconSize.findViewById(R.id.AnswerCdesa), 45, 0.7297297f, setCurrentDocument * ((MusicSenseActivity)getActivity()).widthScale());
                setIconSize.findViewById(R.id.AnswerCdesa).setLayoutParams(deviceScreenSize);
            } else if (num == 3) {
                setIconSize.findViewById(R.id.choiceDLayout).setVisibility(View.VISIBLE);
                setIconSize.findViewById(R.id.answer4AcustomColorImageView).setVisibility(View.VISIBLE);
                TextView t = (TextView) setIconSize.findViewById(R.id.choiceD_text);
                t.setText(createTranslationAppearAnimator(setMaxEms.get(0).get(num)));
                scaleTextSize((TextView) setIconSize.findViewById(R.id.choiceD_text), 12 * ((MusicSenseActivity)getActivity()).widthScale());
                deviceScreenSize = sizedLayoutParams(setIconSize.findViewById(R.id.AnswerCeasa), 45, 0.7297297f, setCurrentDocument * ((MusicSenseActivity)getActivity()).widthScale());
                setIconSize.findViewById(R.id.AnswerCeasa).setLayoutParams(deviceScreenSize);
                deviceScreenSize = sizedLayoutParams(setIconSize.findViewById(R.id.AnswerCeesa), 45, 0.7297297f, setCurrentDocument * ((MusicSenseActivity)getActivity()).widthScale());
                setIconSize.findViewById(R.id.AnswerCeesa).setLayoutParams(deviceScreenSize);
            } else if (num == 4) {
                setIconSize.findViewById(R.id.choiceELayout).setVisibility(View.VISIBLE);
                setIconSize.findViewById(R.id.answer5AcustomColorImageView).setVisibility(View.VISIBLE);
                TextView t = (TextView) setIconSize.findViewById(R.id.choiceE_text);
                t.setText(createTranslationAppearAnimator(setMaxEms.get(0).get(num)));
                scaleTextSize((TextView) setIconSize.findViewById(R.id.choiceE_text), 12 * ((MusicSenseActivity)getActivity()).widthScale());
                deviceScreenSize = sizedLayoutParams(setIconSize.findViewById(R.id.AnswerCfasa), 45, 0.7297297f, setCurrentDocument * ((MusicSenseActivity)getActivity()).widthScale());
                setIconSize.findViewById(R.id.AnswerCfasa).setLayoutParams(deviceScreenSize);
                deviceScreenSize = sizedLayoutParams(setIconSize.findViewById(R.id.AnswerCfesa), 45, 0.7297297f, setCurrentDocument * ((MusicSenseActivity)getActivity()).widthScale());
                setIconSize.findViewById(R.id.AnswerCfesa).setLayoutParams(deviceScreenSize);
            }

        }

        // Local alias that shadows the int field of the same name inside this method. In the
        // listeners below, jitterDelayMs therefore means this fragment, and it is what the static
        // accessors receive.
        TransactionOptionsReadOnlyBuilder jitterDelayMs = this;

        //Perform action on click
        ((RadioButton) (setIconSize.findViewById(R.id.choiceAImageView))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new index is stored before clearOtherChoices reads it back through
                // setIconSize(builder). That order makes the just-picked radio button the one left
                // checked.
                jitterDelayMs("FINDOFF", "Chppse1");
                createTranslationAppearAnimator(jitterDelayMs, 0);
                clearOtherChoices(jitterDelayMs, setIconSize(jitterDelayMs));
            }
        });

        ((RadioButton) (setIconSize.findViewById(R.id.choiceBImageView))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jitterDelayMs("FINDOFF", "Chppse2");
                // Same sequence as row A, with index 1. Each row's index must match its position
                // in list 0 so that submit compares the right choice.
                createTranslationAppearAnimator(jitterDelayMs, 1);
                clearOtherChoices(jitterDelayMs, setIconSize(jitterDelayMs));
            }
        });

        ((RadioButton) (setIconSize.findViewById(R.id.choiceCImageView))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jitterDelayMs("FINDOFF", "Chppse3");
                createTranslationAppearAnimator(jitterDelayMs, 2);
                clearOtherChoices(jitterDelayMs, setIconSize(jitterDelayMs));
            }
        });

        ((RadioButton) (setIconSize.findViewById(R.id.choiceDImageView))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jitterDelayMs("FINDOFF", "Chppse4");
                createTranslationAppearAnimator(jitterDelayMs, 3);
                clearOtherChoices(jitterDelayMs, setIconSize(jitterDelayMs));
            }
        });

        ((RadioButton) (setIconSize.findViewById(R.id.choiceEImageView))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jitterDelayMs("FINDOFF", "Chppse5");
                createTranslationAppearAnimator(jitterDelayMs, 4);
                clearOtherChoices(jitterDelayMs, setIconSize(jitterDelayMs));
            }
        });

        ((ImageView) (setIconSize.findViewById(R.id.play))).setOnClickListener(new PlayFirstNotesClickListener(this));
        ((ImageView) (setIconSize.findViewById(R.id.repeat))).setOnClickListener(new PlaySecondNotesClickListener(this));

        ((Button) (setIconSize.findViewById(R.id.transaction_question_string))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // -1 means no choice has been clicked yet. The tap then only hands a message to
                // the helper and returns, leaving state and timing unchanged.
                int selected = setIconSize(jitterDelayMs);
                if (selected != -1) {
                    // SUBMITTED locks every choice, hides this button and shows SubmitQuestion
                    // before the score is sent.
                    jitterDelayMs(NoteBarUtils.PlaybackState.SUBMITTED.code);
                } else {
                    jitterDelayMs("FindOffNoteFragment1", "please fill answer");
                    return;
                }

                // Adds the seconds since the last start or resume. If no PLAYING code has arrived,
                // startTimeSec is 0 and nothing is added. Continuing the onResume example: with
                // the start moved to 200 and a submit at 215, 15 is added to the 30 counted
                // before, giving 45.
                long current = (System.currentTimeMillis() / 1000);
                if (startTimeSec != 0) {
                    durationSec += (current - startTimeSec);
                }
                // Hands the total to the helper, then reports to the activity a score of 100.0
                // when the picked index equals the correct index and 0.0 otherwise. The report
                // also carries the config's tutorId through level in that order, the counted
                // seconds, a literal 0 and the config's uid.
                jitterDelayMs("FindOffNoteFragment1", "duration: " + durationSec);

                ((MusicSenseActivity) getActivity()).submitAnswer((
                        (setIconSize(jitterDelayMs) == createTranslationAppearAnimator(jitterDelayMs)) ? 100.0f : 0.0f),
                        jitterDelayMs(jitterDelayMs).tutorId,
                        jitterDelayMs(jitterDelayMs).packageId,
                        jitterDelayMs(jitterDelayMs).day,
                        jitterDelayMs(jitterDelayMs).ordering,
                        jitterDelayMs(jitterDelayMs).maxOrdering,
                        jitterDelayMs(jitterDelayMs).reset,
                        jitterDelayMs(jitterDelayMs).packageVersion,
                        jitterDelayMs(jitterDelayMs).lessonType,
                        jitterDelayMs(jitterDelayMs).level,
                        durationSec, 0, jitterDelayMs(jitterDelayMs).uid
                );

                // A correct pick gets right_green on its own row's mark. A wrong pick gets the
                // wrong mark on its row, and the correct row then gets right_green plus its
                // CorrectImageView in place of its radio button.
                if (setIconSize(jitterDelayMs) == createTranslationAppearAnimator(jitterDelayMs)) {
                    if (setIconSize(jitterDelayMs) == 0) {
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerAImageViewRight).
                                setBackgroundResource(R.drawable.right_green);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerAImageViewRight).setVisibility(View.VISIBLE);
                        // SUBMITTED already disabled this radio button and cleared its clickable
                        // flag. Enabling it again restores its enabled look, while taps still do
                        // not reach the listener because it stays non-clickable.
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.choiceAImageView).setEnabled(true);
                    } else if (setIconSize(jitterDelayMs) == 1) {
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerBImageViewRight).
                                setBackgroundResource(R.drawable.right_green);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerBImageViewRight).setVisibility(View.VISIBLE);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.choiceBImageView).setEnabled(true);
                    } else if (setIconSize(jitterDelayMs) == 2) {
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerCImageViewRight).
                                setBackgroundResource(R.drawable.right_green);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerCImageViewRight).setVisibility(View.VISIBLE);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.choiceCImageView).setEnabled(true);
                    } else if (setIconSize(jitterDelayMs) == 3) {
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerDImageViewRight).
                                setBackgroundResource(R.drawable.right_green);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerDImageViewRight).setVisibility(View.VISIBLE);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.choiceDImageView).setEnabled(true);
                    } else if (setIconSize(jitterDelayMs) == 4) {
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerEImageViewRight).
                                setBackgroundResource(R.drawable.right_green);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerEImageViewRight).setVisibility(View.VISIBLE);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.choiceEImageView).setEnabled(true);
                    }
                } else {
                    // Runs only for a wrong pick, and first marks the picked row with the wrong
                    // drawable.
                    if (setIconSize(jitterDelayMs) == 0) {
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerAImageViewRight).
                                setBackgroundResource(R.drawable.wrong);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerAImageViewRight).setVisibility(View.VISIBLE);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.choiceAImageView).setEnabled(true);
                    } else if (setIconSize(jitterDelayMs) == 1) {
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerBImageViewRight).
                                setBackgroundResource(R.drawable.wrong);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerBImageViewRight).setVisibility(View.VISIBLE);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.choiceBImageView).setEnabled(true);
                    } else if (setIconSize(jitterDelayMs) == 2) {
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerCImageViewRight).
                                setBackgroundResource(R.drawable.wrong);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerCImageViewRight).setVisibility(View.VISIBLE);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.choiceCImageView).setEnabled(true);
                    } else if (setIconSize(jitterDelayMs) == 3) {
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerDImageViewRight).
                                setBackgroundResource(R.drawable.wrong);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerDImageViewRight).setVisibility(View.VISIBLE);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.choiceDImageView).setEnabled(true);
                    } else if (setIconSize(jitterDelayMs) == 4) {
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerEImageViewRight).
                                setBackgroundResource(R.drawable.wrong);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerEImageViewRight).setVisibility(View.VISIBLE);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.choiceEImageView).setEnabled(true);
                    }

                    // Then the correct row, chosen by the correct index, is shown with
                    // right_green, and its radio button is hidden behind the CorrectImageView.
                    if (createTranslationAppearAnimator(jitterDelayMs) == 0) {
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerAImageViewRight).
                                setBackgroundResource(R.drawable.right_green);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerAImageViewRight).setVisibility(View.VISIBLE);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.choiceACorrectImageView).setVisibility(View.VISIBLE);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.choiceAImageView).setVisibility(View.INVISIBLE);
                    } else if (createTranslationAppearAnimator(jitterDelayMs) == 1) {
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerBImageViewRight).
                                setBackgroundResource(R.drawable.right_green);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerBImageViewRight).setVisibility(View.VISIBLE);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.choiceBCorrectImageView).setVisibility(View.VISIBLE);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.choiceBImageView).setVisibility(View.INVISIBLE);
                    } else if (createTranslationAppearAnimator(jitterDelayMs) == 2) {
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerCImageViewRight).
                                setBackgroundResource(R.drawable.right_green);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerCImageViewRight).setVisibility(View.VISIBLE);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.choiceCCorrectImageView).setVisibility(View.VISIBLE);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.choiceCImageView).setVisibility(View.INVISIBLE);
                    } else if (createTranslationAppearAnimator(jitterDelayMs) == 3) {
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerDImageViewRight).
                                setBackgroundResource(R.drawable.right_green);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerDImageViewRight).setVisibility(View.VISIBLE);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.choiceDCorrectImageView).setVisibility(View.VISIBLE);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.choiceDImageView).setVisibility(View.INVISIBLE);
                    } else if (createTranslationAppearAnimator(jitterDelayMs) == 4) {
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerEImageViewRight).
                                setBackgroundResource(R.drawable.right_green);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.AnswerEImageViewRight).setVisibility(View.VISIBLE);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.choiceECorrectImageView).setVisibility(View.VISIBLE);
                        isValidPerfMetric(jitterDelayMs).findViewById(R.id.choiceEImageView).setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        ((Button) (setIconSize.findViewById(R.id.SubmitQuestion))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the activity's static dispatch with the activity wrapped in an array and
                // three ints. The last int is built from the first two characters of the miao
                // string resource, so substring throws StringIndexOutOfBoundsException if that
                // string is shorter than two characters. Afterwards the button is made
                // non-clickable, so later taps do nothing.
                MusicSenseActivity.dispatch(new Object[]{(MusicSenseActivity) getActivity()}, 1281543388, -1281543387,
                        getActivity().getApplicationContext().getResources().getString(R.string.miao).substring(0, 2).length() - 2029697907);
                (isValidPerfMetric(jitterDelayMs).findViewById(R.id.SubmitQuestion)).setClickable(false);
            }
        });

        // READY shows and enables play and repeat and hides both buttons. It leaves image alpha
        // alone, so when midiReady is false the icons stay at alpha 51 even though they are
        // enabled.
        jitterDelayMs(NoteBarUtils.PlaybackState.READY.code);

        return setIconSize;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A non-null bundle means the fragment was recreated from saved state. In that case it
        // registers itself with the activity again under its "index" argument; on first creation
        // nothing happens here.
        if (savedInstanceState != null) {
            ((MusicSenseActivity) getActivity()).setFragment(this, getArguments().getInt("index"));
        }
    }

    /**
     * Draws one note icon as picked or not. Unpicked uses alpha 179, about 70 percent of 255, with
     * note_normal; picked uses the full 255 with note_selected. The id must belong to an ImageView
     * inside the root view, or the cast fails.
     */
    final void setIconSize(boolean isSelected, int whichView) {
        if (!isSelected) {
            ((ImageView) (setIconSize.findViewById(whichView))).setImageAlpha(179);
            ((ImageView) (setIconSize.findViewById(whichView))).setImageDrawable(getResources().getDrawable(R.drawable.note_normal));
        } else {
            ((ImageView) (setIconSize.findViewById(whichView))).setImageAlpha(255);
            ((ImageView) (setIconSize.findViewById(whichView))).setImageDrawable(getResources().getDrawable(R.drawable.note_selected));
        }
    }

    @Override
    public void onResume() {
        createTranslationAppearAnimator = true;
        // The time up to onStop is already added, so after a PLAYING start the start moves to now
        // and the time away is not counted.
        if (startTimeSec != 0) {
            // Worked case: PLAYING at second 100 and onStop at 130 add 30 and move the start to
            // 130. onResume at 200 then moves the start to 200, so the 70 seconds away are never
            // added.
            long current = (System.currentTimeMillis() / 1000);
            startTimeSec = current;
            jitterDelayMs("FindOffNoteFragment1", "duration onStop: " + durationSec);
        }

        super.onResume();
    }

    @Override
    public void onStop() {
        createTranslationAppearAnimator = true;
        // Time is added only after PLAYING has set a start. The start then moves to now so no span
        // is counted twice.
        if (startTimeSec != 0) {
            long current = (System.currentTimeMillis() / 1000);
            // Both values come from integer division of milliseconds by 1000, so the difference is
            // in whole seconds.
            durationSec += (current - startTimeSec);
            startTimeSec = current;
            jitterDelayMs("FindOffNoteFragment1", "duration onStop: " + durationSec);
        }

        super.onStop();
    }

    /**
     * Applies one playback code to the view by comparing it with the NoteBarUtils.PlaybackState
     * codes in turn; a code that matches none changes nothing. It reads setIconSize, so it must
     * not run before onCreateView has inflated the root view.
     */
    public final void jitterDelayMs(int status) {
        if (status == NoteBarUtils.PlaybackState.PREPARING.code) {
            // nothing to change while preparing
        } else if (status == NoteBarUtils.PlaybackState.READY.code) {
            setIconSize.findViewById(R.id.play).setVisibility(View.VISIBLE);
            setIconSize.findViewById(R.id.repeat).setVisibility(View.VISIBLE);
            setIconSize.findViewById(R.id.play).setEnabled(true);
            setIconSize.findViewById(R.id.repeat).setEnabled(true);
            setIconSize.findViewById(R.id.SubmitQuestion).setVisibility(View.INVISIBLE);
            setIconSize.findViewById(R.id.transaction_question_string).setVisibility(View.INVISIBLE);
        } else if (status == NoteBarUtils.PlaybackState.PLAYING.code) {
            // PLAYING freezes input: play, repeat, all five choices and both buttons are disabled,
            // and the images, labels and buttons are dimmed to 20 percent.
            setIconSize.findViewById(R.id.play).setEnabled(false);
            setIconSize.findViewById(R.id.repeat).setEnabled(false);
            ((ImageView) (setIconSize.findViewById(R.id.play))).setImageAlpha(51);
            ((ImageView) (setIconSize.findViewById(R.id.repeat))).setImageAlpha(51);
            setIconSize.findViewById(R.id.play_text).setAlpha(0.2f);
            setIconSize.findViewById(R.id.repeat_text).setAlpha(0.2f);
            setIconSize.findViewById(R.id.choiceAImageView).setEnabled(false);
            setIconSize.findViewById(R.id.choiceAImageView).setClickable(false);
            setIconSize.findViewById(R.id.choiceBImageView).setEnabled(false);
            setIconSize.findViewById(R.id.choiceBImageView).setClickable(false);
            setIconSize.findViewById(R.id.choiceCImageView).setEnabled(false);
            setIconSize.findViewById(R.id.choiceCImageView).setClickable(false);
            setIconSize.findViewById(R.id.choiceDImageView).setEnabled(false);
            setIconSize.findViewById(R.id.choiceDImageView).setClickable(false);
            setIconSize.findViewById(R.id.choiceEImageView).setEnabled(false);
            setIconSize.findViewById(R.id.choiceEImageView).setClickable(false);
            setIconSize.findViewById(R.id.SubmitQuestion).setAlpha(0.2f);
            setIconSize.findViewById(R.id.SubmitQuestion).setEnabled(false);
            setIconSize.findViewById(R.id.transaction_question_string).setAlpha(0.2f);
            setIconSize.findViewById(R.id.transaction_question_string).setEnabled(false);
            // Only the first PLAYING code starts the clock. Later ones leave startTimeSec as
            // onStop or onResume last set it.
            if (startTimeSec == 0) {
                startTimeSec = (System.currentTimeMillis() / 1000);
            }
        } else if (status == NoteBarUtils.PlaybackState.ANSWERING.code) {
            // ANSWERING undoes the dimming, re-enables both buttons and resets all ten note icons
            // to the unpicked look.
            setIconSize.findViewById(R.id.play).setEnabled(true);
            setIconSize.findViewById(R.id.repeat).setEnabled(true);
            ((ImageView) (setIconSize.findViewById(R.id.play))).setImageAlpha(255);
            ((ImageView) (setIconSize.findViewById(R.id.repeat))).setImageAlpha(255);
            setIconSize.findViewById(R.id.play_text).setAlpha(1.0f);
            setIconSize.findViewById(R.id.repeat_text).setAlpha(1.0f);
            setIconSize.findViewById(R.id.SubmitQuestion).setAlpha(1.0f);
            setIconSize.findViewById(R.id.SubmitQuestion).setEnabled(true);
            setIconSize.findViewById(R.id.transaction_question_string).setAlpha(1.0f);
            setIconSize.findViewById(R.id.transaction_question_string).setEnabled(true);

            setIconSize(false, R.id.AnswerCbasa);
            setIconSize(false, R.id.AnswerCcasa);
            setIconSize(false, R.id.AnswerCdasa);
            setIconSize(false, R.id.AnswerCeasa);
            setIconSize(false, R.id.AnswerCfasa);
            setIconSize(false, R.id.AnswerCbesa);
            setIconSize(false, R.id.AnswerCcesa);
            setIconSize(false, R.id.AnswerCdesa);
            setIconSize(false, R.id.AnswerCeesa);
            setIconSize(false, R.id.AnswerCfesa);

            // A visible SubmitQuestion means SUBMITTED has already run, so the choices stay
            // locked. Otherwise they accept taps again.
            if (setIconSize.findViewById(R.id.SubmitQuestion).getVisibility() == View.VISIBLE) {
                setIconSize.findViewById(R.id.choiceAImageView).setEnabled(false);
                setIconSize.findViewById(R.id.choiceAImageView).setClickable(false);
                setIconSize.findViewById(R.id.choiceBImageView).setEnabled(false);
                setIconSize.findViewById(R.id.choiceBImageView).setClickable(false);
                setIconSize.findViewById(R.id.choiceCImageView).setEnabled(false);
                setIconSize.findViewById(R.id.choiceCImageView).setClickable(false);
                setIconSize.findViewById(R.id.choiceDImageView).setEnabled(false);
                setIconSize.findViewById(R.id.choiceDImageView).setClickable(false);
                setIconSize.findViewById(R.id.choiceEImageView).setEnabled(false);
                setIconSize.findViewById(R.id.choiceEImageView).setClickable(false);
            } else {
                setIconSize.findViewById(R.id.choiceAImageView).setEnabled(true);
                setIconSize.findViewById(R.id.choiceAImageView).setClickable(true);
                setIconSize.findViewById(R.id.choiceBImageView).setEnabled(true);
                setIconSize.findViewById(R.id.choiceBImageView).setClickable(true);
                setIconSize.findViewById(R.id.choiceCImageView).setEnabled(true);
                setIconSize.findViewById(R.id.choiceCImageView).setClickable(true);
                setIconSize.findViewById(R.id.choiceDImageView).setEnabled(true);
                setIconSize.findViewById(R.id.choiceDImageView).setClickable(true);
                setIconSize.findViewById(R.id.choiceEImageView).setEnabled(true);
                setIconSize.findViewById(R.id.choiceEImageView).setClickable(true);
            }

        } else if (status == NoteBarUtils.PlaybackState.ANSWERED.code) {
            // ANSWERED only reveals the first button, which clearOtherChoices triggers after each
            // pick.
            setIconSize.findViewById(R.id.transaction_question_string).setVisibility(View.VISIBLE);

        } else if (status == NoteBarUtils.PlaybackState.SUBMITTED.code) {

            // SUBMITTED locks the five choices and the five correct-answer views, then swaps the
            // first button for SubmitQuestion.
            setIconSize.findViewById(R.id.choiceAImageView).setEnabled(false);
            setIconSize.findViewById(R.id.choiceAImageView).setClickable(false);
            setIconSize.findViewById(R.id.choiceBImageView).setEnabled(false);
            setIconSize.findViewById(R.id.choiceBImageView).setClickable(false);
            setIconSize.findViewById(R.id.choiceCImageView).setEnabled(false);
            setIconSize.findViewById(R.id.choiceCImageView).setClickable(false);
            setIconSize.findViewById(R.id.choiceDImageView).setEnabled(false);
            setIconSize.findViewById(R.id.choiceDImageView).setClickable(false);
            setIconSize.findViewById(R.id.choiceEImageView).setEnabled(false);
            setIconSize.findViewById(R.id.choiceEImageView).setClickable(false);

            setIconSize.findViewById(R.id.choiceACorrectImageView).setEnabled(false);
            setIconSize.findViewById(R.id.choiceBCorrectImageView).setEnabled(false);
            setIconSize.findViewById(R.id.choiceCCorrectImageView).setEnabled(false);
            setIconSize.findViewById(R.id.choiceDCorrectImageView).setEnabled(false);
            setIconSize.findViewById(R.id.choiceECorrectImageView).setEnabled(false);

            setIconSize.findViewById(R.id.transaction_question_string).setVisibility(View.INVISIBLE);
            setIconSize.findViewById(R.id.SubmitQuestion).setVisibility(View.VISIBLE);

        }

    }

    // Unchecks every choice except the selected one and resets the note icons
    static void clearOtherChoices(TransactionOptionsReadOnlyBuilder builder, int selected) {
        // Walks the five radio buttons by index 0 to 4. Each id must exist in the root view,
        // because isChecked is called on the result without a null check.
        for (int i = 0; i < 5; i++) {
            RadioButton rd = null;
            if (i == 0)
                rd = builder.setIconSize.findViewById(R.id.choiceAImageView);
            else if (i == 1)
                rd = builder.setIconSize.findViewById(R.id.choiceBImageView);
            else if (i == 2)
                rd = builder.setIconSize.findViewById(R.id.choiceCImageView);
            else if (i == 3)
                rd = builder.setIconSize.findViewById(R.id.choiceDImageView);
            else if (i == 4)
                rd = builder.setIconSize.findViewById(R.id.choiceEImageView);

            // The picked radio button keeps its checked state, and any other checked one is
            // cleared, so at most one choice stays checked.
            if (rd.isChecked() && selected != i) {
                rd.setChecked(false);
            }
        }

        // Resets only the five asa icons; the five esa icons keep their current look. ANSWERED
        // then shows the first button.
        builder.setIconSize(false, R.id.AnswerCbasa);
        builder.setIconSize(false, R.id.AnswerCcasa);
        builder.setIconSize(false, R.id.AnswerCdasa);
        builder.setIconSize(false, R.id.AnswerCeasa);
        builder.setIconSize(false, R.id.AnswerCfasa);
        builder.jitterDelayMs(NoteBarUtils.PlaybackState.ANSWERED.code);
    }

    /**
     * Returns the correct choice index taken from answerIndex[0].
     */
    static int createTranslationAppearAnimator(TransactionOptionsReadOnlyBuilder builder) {
        return builder.jitterDelayMs;
    }

    /**
     * Stores the picked choice index with no range check. The listeners pass only 0 to 4.
     */
    static void createTranslationAppearAnimator(TransactionOptionsReadOnlyBuilder builder, int selected) {
        builder.OverwritingInputMerger = selected;
    }

    /**
     * Returns the root view, which the submit listener uses for every lookup.
     */
    static View isValidPerfMetric(TransactionOptionsReadOnlyBuilder builder) {
        return builder.setIconSize;
    }

    /**
     * Returns the parsed config, whose fields the submit listener reports to the activity.
     */
    static ShaderConfig jitterDelayMs(TransactionOptionsReadOnlyBuilder builder) {
        return builder.shaderConfig;
    }

    /**
     * Returns the picked index, or -1 before any pick.
     */
    static int setIconSize(TransactionOptionsReadOnlyBuilder builder) {
        return builder.OverwritingInputMerger;
    }

    // Looks up a method of the runtime-loaded helper class, cached under the given key
    private static Method findMethod(int key, String name, Class<?>... parameterTypes) throws Throwable {
        // A null result from the cache is treated as not yet cached; the Method found through
        // getMethod is then stored under the key, so the lookup runs once per key. getMethod finds
        // only public methods and throws NoSuchMethodException when no method matches both the
        // name and the exact parameter types.
        Object method = ReflectionCache.isLayoutRequested.get(key);
        if (method == null) {
            method = ((Class<?>) ReflectionCache.isValidPerfMetric(7, (char) 19371, 0)).getMethod(name, parameterTypes);
            ReflectionCache.isLayoutRequested.put(key, method);
        }
        return (Method) method;
    }

    /**
     * Calls the helper's static jitterDelayMs(String, String); invoke with a null receiver needs a
     * static method. Method.invoke wraps an exception thrown inside the target in
     * InvocationTargetException, so that wrapper's cause is rethrown. An exception from the lookup
     * itself, such as NoSuchMethodException, usually has no cause and is rethrown as is.
     */
    private static void jitterDelayMs(String tag, String message) {
        try {
            findMethod(1099811729, "jitterDelayMs", String.class, String.class).invoke(null, tag, message);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause == null) {
                throw sneakyThrow(th);
            }
            throw sneakyThrow(cause);
        }
    }

    /**
     * Uses the same name, jitterDelayMs, but with one String parameter, so it resolves to a
     * different overload stored under its own cache key. The Float result is unboxed to float.
     */
    private static float fontScale(String language) {
        try {
            return (Float) findMethod(623821903, "jitterDelayMs", String.class).invoke(null, language);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause == null) {
                throw sneakyThrow(th);
            }
            throw sneakyThrow(cause);
        }
    }

    /**
     * The result is cast to Typeface. onCreateView treats a null result as no font.
     */
    private static Typeface loadTypeface(Context context, String language) {
        try {
            return (Typeface) findMethod(-241194114, "atj_", Context.class, String.class).invoke(null, context, language);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause == null) {
                throw sneakyThrow(th);
            }
            throw sneakyThrow(cause);
        }
    }

    /**
     * Calls atk_ with the context and language; nothing is returned.
     */
    private static void prepareLanguage(Context context, String language) {
        try {
            findMethod(-248953473, "atk_", Context.class, String.class).invoke(null, context, language);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause == null) {
                throw sneakyThrow(th);
            }
            throw sneakyThrow(cause);
        }
    }

    /**
     * Same pattern with atl_; onCreateView calls it right after atk_.
     */
    private static void prepareLanguageResources(Context context, String language) {
        try {
            findMethod(-256712832, "atl_", Context.class, String.class).invoke(null, context, language);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause == null) {
                throw sneakyThrow(th);
            }
            throw sneakyThrow(cause);
        }
    }

    /**
     * Passes the view and the size, already multiplied by the caller's factors, to ato_.
     */
    private static void scaleTextSize(TextView textView, float size) {
        try {
            findMethod(380796771, "ato_", TextView.class, float.class).invoke(null, textView, size);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause == null) {
                throw sneakyThrow(th);
            }
            throw sneakyThrow(cause);
        }
    }

    /**
     * Button variant through atn_. getMethod matches exact parameter types, so it finds only a
     * method declared with Button, not one declared with TextView.
     */
    private static void scaleButtonTextSize(Button button, float size) {
        try {
            findMethod(1426878916, "atn_", Button.class, float.class).invoke(null, button, size);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause == null) {
                throw sneakyThrow(th);
            }
            throw sneakyThrow(cause);
        }
    }

    /**
     * Passes the view, base size, ratio and scale to atq_ and casts the result to
     * ViewGroup.LayoutParams. The int and float parameters are looked up as primitive classes, and
     * invoke unboxes the autoboxed arguments to match.
     */
    private static ViewGroup.LayoutParams sizedLayoutParams(View view, int size, float ratio, float scale) {
        try {
            return (ViewGroup.LayoutParams) findMethod(-1296225332, "atq_", View.class, int.class, float.class, float.class)
                    .invoke(null, view, size, ratio, scale);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause == null) {
                throw sneakyThrow(th);
            }
            throw sneakyThrow(cause);
        }
    }

    /**
     * atp_ takes the view and one int margin and returns layout params for that view.
     */
    private static ViewGroup.LayoutParams marginLayoutParams(View view, int margin) {
        try {
            return (ViewGroup.LayoutParams) findMethod(1088337581, "atp_", View.class, int.class).invoke(null, view, margin);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause == null) {
                throw sneakyThrow(th);
            }
            throw sneakyThrow(cause);
        }
    }

    /**
     * Turns a note number into the choice label text through the helper's
     * createTranslationAppearAnimator(int). That helper method is separate from this class's two
     * static overloads of the same name.
     */
    private static CharSequence createTranslationAppearAnimator(int note) {
        try {
            return (CharSequence) findMethod(443146980, "createTranslationAppearAnimator", int.class).invoke(null, note);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause == null) {
                throw sneakyThrow(th);
            }
            throw sneakyThrow(cause);
        }
    }

    /**
     * The cast to the type parameter T is unchecked and erased, so the compiler does not require a
     * checked exception to be declared, and the Throwable is thrown unchanged. The
     * RuntimeException return type lets callers write throw sneakyThrow(...), which ends the catch
     * block for the compiler even though this method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

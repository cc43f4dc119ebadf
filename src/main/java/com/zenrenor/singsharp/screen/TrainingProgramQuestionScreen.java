/*
 * Runs one training sub-level as a sequence of questions. onCreate reads the level and sub-level
 * ids from the intent and loads their questions. It resets every answer, lays out a progress bar,
 * a close button and a title, then calls showNextQuestion. Each call advances questionIndex,
 * configures the shared NoteQuizPlayer with the new question and slides in a view chosen by the
 * question's input mode; after the last question it slides in a result layout instead. The view on
 * screen is held in questionLayout and receives the activity's resume, pause and stop calls. A
 * stored reward-point count is spent per question, and when it reaches zero a rewarded video ad is
 * loaded.
 */
package com.zenrenor.singsharp.screen;

import android.animation.Animator;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.zenrenor.singsharp.R;

import java.util.Iterator;
import java.util.List;

import app.core.ActivityDao;
import app.core.AppUtils;
import app.core.BaseActivity2;
import app.core.ComparisonQuestionView;
import app.core.FontTextView;
import app.core.LevelDatabase;
import app.core.MembershipManager;
import app.core.NoteQuizPlayer;
import app.core.Question;
import app.core.QuestionListenAndSingLayout;
import o.ReflectionCache;
import app.core.ResultBarView;
import app.core.SelectionQuestionView;
import app.core.TrainingQuestionBaseLayout;
import app.core.TrainingQuestionView;
import app.core.TrainingResultLayout;

/**
 * Activity for answering one sub-level's questions; it also receives the rewarded-video callbacks
 * registered in showNextQuestion.
 */
public class TrainingProgramQuestionScreen extends BaseActivity2 implements RewardedVideoAdListener {
    public String levelId;
    public String subLevelId;
    private RewardedVideoAd rewardedVideoAd;
    public LevelDatabase repository;
    public List<Question> questions = null; // shares all questions.
    /**
     * Although it starts at 0, showNextQuestion resets it to -1 when it first creates
     * questionHelper, so the first call shows index 0.
     */
    public int questionIndex = 0; // Index of question currently displaying.
    private FrameLayout questionContainer; // contains all interesting contents.
    private int screenWidth, screenHeight;
    /**
     * widthScale and heightScale are the screen's size in dp divided by a 320 x 568 dp reference,
     * and are used to scale the fixed dp sizes below.
     */
    private float density, widthScale, heightScale;
    /**
     * Pixel distance from the top of the container to the bottom of the progress bar, handed to
     * each question view.
     */
    private int contentOffset;
    /**
     * Replaced when each slide animation ends (or, for the first question, when its view's
     * listener fires), so lifecycle calls go to whichever view is showing.
     */
    public QuestionView questionLayout; // current view for displaying current question.
    private TextView titleView; // displays current question string
    public ResultBarView progressBar; // shows progress of exercises
    private ImageView closeButton; // on left top, click it to close this activity.
    private ActivityDao resultStore; // saves user's train result to database.
    /**
     * Created lazily by showNextQuestion and released on close, in onDestroy and before advancing
     * after a rewarded ad.
     */
    public NoteQuizPlayer questionHelper; // The algorithm for training.

    /**
     * Contract for any view stored in questionLayout: the activity forwards resume, pause and
     * stop, calls prepare on the outgoing view before the next is built, and calls destroy once it
     * is removed.
     */
    public interface QuestionView
    {
        void resume(TrainingProgramQuestionScreen screen);

        void pause();

        void destroy();

        void prepare();

        void stop(TrainingProgramQuestionScreen screen);
    }

    /**
     * Builds the fixed overlay (progress bar, close button, title) in dp scaled by density, then
     * shows the first question.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE and 0x400 is FLAG_FULLSCREEN; the feature request
        // must come before setContentView.
        this.requestWindowFeature(1);
        this.getWindow().setFlags(0x400, 0x400);
        new MembershipManager(this, this);
        this.levelId = this.getIntent().getStringExtra("levelId");
        this.subLevelId = this.getIntent().getStringExtra("subLevelId");
        this.repository = new LevelDatabase(this);
        final List<Question> questions = this.repository.getQuestions(this.levelId, this.subLevelId);
        this.questions = questions;
        // Clearing every answer to INIT means the final tally only counts CORRECT or INCORRECT
        // answers given in this run.
        final Iterator<Question> iterator = questions.iterator();
        while (iterator.hasNext()) {
            iterator.next().answerCode = LevelDatabase.AnswerState.INIT.code;
        }
        this.setContentView(R.layout.training_program_question_screen);
        this.questionContainer = (FrameLayout)this.findViewById(R.id.question_container);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        this.density = displayMetrics.density;
        // n and n2 are the screen width and height in dp.
        final float n = this.screenWidth / this.density;
        final float n2 = this.screenHeight / this.density;
        // For example a 360 x 640 dp screen gives widthScale 1.125 and heightScale about 1.127.
        this.widthScale = this.screenWidth / this.density / 320.0f;
        this.heightScale = this.screenHeight / this.density / 568.0f;
        // Default bar is 205 dp scaled wide, 6 dp tall, with a 30 dp scaled top margin; a large
        // screen uses a fixed 408 x 10 dp bar 60 dp down.
        final float n3 = this.widthScale * 205.0f;
        float n4 = this.heightScale * 30.0f;
        float n6;
        float n7;
        if (AppUtils.isLargeScreen(this)) {
            n4 = 60.0f;
            n6 = 408.0f;
            n7 = 10.0f;
        }
        else {
            n6 = n3;
            n7 = 6.0f;
        }
        // Left margin that centres the bar: with a 360 dp screen and a 230.6 dp bar, (360 - 230.6)
        // / 2 = 64.7 dp.
        final float n8 = (n - n6) / 2.0f;
        final float n9 = n7;
        final float n10 = n6;
        float n11 = n4;
        // ResultBarView receives dp sizes and the question count, while the LayoutParams below
        // convert those sizes to pixels.
        this.progressBar = new ResultBarView(this, Math.round(n10), Math.round(n9), this.questions.size(), this.density);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(Math.round(n6 * this.density), Math.round(n7 * this.density));
        layoutParams.setMargins(Math.round(this.density * n8), Math.round(n4 * this.density), 0, 0);
        this.progressBar.setLayoutParams(layoutParams);
        this.questionContainer.addView(this.progressBar);
        // Bottom edge of the bar in pixels: at density 3 with a 33.8 dp top margin and 6 dp
        // height, (33.8 + 6) * 3 is about 119 px.
        this.contentOffset = Math.round((n4 + n9) * this.density);
        float n12;
        float n13;
        float n14;
        if (AppUtils.isLargeScreen(this)) {
            n14 = 20.0f;
            n12 = 75.0f;
            n13 = 75.0f;
        }
        else {
            // On normal screens the close button is a square 50 dp scaled with no left margin;
            // large screens use 75 dp with a 20 dp margin.
            final float n15 = this.widthScale * 50.0f;
            n12 = n15;
            n13 = n15;
            n14 = 0.0f;
        }
        final float n16 = n13;
        // Top of the close button so that its centre sits on the bar's centre line: 33.8 + 3 -
        // 28.1 = 8.7 dp in the example above.
        final float n17 = n11 + n9 / 2.0f - n12 / 2.0f;
        (this.closeButton = new ImageView(this)).setImageResource(R.drawable.close_button);
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The player is released before finishing; onDestroy releases it again if it is
                // still set.
                TrainingProgramQuestionScreen.this.questionHelper.release();
                TrainingProgramQuestionScreen.this.finish();
            }
        });
        final FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(Math.round(n16 * this.density), Math.round(n12 * this.density));
        layoutParams2.setMargins(Math.round(n14 * this.density), Math.round(n17 * this.density), 0, 0);
        this.closeButton.setLayoutParams(layoutParams2);
        this.questionContainer.addView(this.closeButton);
        float n18 = 15.0f;
        if (AppUtils.isLargeScreen(this)) {
            n18 = 26.0f;
        }
        // The title first shows question 0's number; showNextQuestion rewrites it from the
        // configured question.
        final Question question = this.questions.get(this.questionIndex);
        final FontTextView titleView = new FontTextView(this);
        titleView.setFontType(FontTextView.FontWeight.Thin);
        titleView.setTextColor(-1);
        // Gravity 49 is TOP | CENTER_HORIZONTAL.
        titleView.setGravity(49);
        titleView.setTextSize(1, n18);
        titleView.setMaxLines(1);
        titleView.setText(this.levelId + "." + this.subLevelId + "." + question.number);
        // Width is measured AT_MOST the screen width and height UNSPECIFIED, so the title's height
        // is known before layout.
        titleView.measure(View.MeasureSpec.makeMeasureSpec(Math.round(n * this.density), Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(0, 0));
        // Places the title's bottom above the bar's top with a gap of 0.5% of the screen height;
        // if the title is taller than that space the margin is clamped to 0.
        final int n19 = Math.round(n11 * this.density - n2 * 0.005f * this.density - titleView.getMeasuredHeight());
        int n20 = n19;
        if (n19 < 0) {
            n20 = 0;
        }
        // Same width and left margin as the progress bar, so the title is centred over it; -2 is
        // WRAP_CONTENT height.
        final FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(Math.round(n10 * this.density), -2);
        layoutParams3.setMargins(Math.round(n8 * this.density), n20, 0, 0);
        titleView.setLayoutParams(layoutParams3);
        this.questionContainer.addView(titleView);
        this.titleView = titleView;
        this.showNextQuestion();
    }

    public native void mkcadsedc(final String value);

    private native void vjsakldf(final String key, final String secret, final int first, final int second);

    // Looks up a key through reflection and passes it to the native check.
    public final void verifyNative(final int n, final int n2) {
        try {
            String key;
            try {
                key = (String)((Class)ReflectionCache.loadClass(4, 8, '\0')).getMethod("\u02cb", null).invoke(null, null);
            }
            catch (Throwable t) {
                // Method.invoke wraps an exception thrown by the invoked method in
                // InvocationTargetException; throwing its cause lets the original error propagate.
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            this.vjsakldf(key, "vjsakldfKeyeuwifnjelkd", n, n2);
        }
        catch (Throwable t2) {throw rethrow(t2);}
    }

    @Override
    public void onResume() {
        super.onResume();
        // The current question or result view is paused, resumed and stopped together with the
        // activity.
        this.questionLayout.resume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.questionLayout.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.questionLayout.stop(this);
    }

    @Override
    public void onDestroy() {
        // questionHelper is only created in showNextQuestion, hence the null check.
        if (this.questionHelper != null) {
            this.questionHelper.release();
        }
        if (this.rewardedVideoAd != null) {
            // The listener is cleared before destroy so that the ad no longer calls back into this
            // finishing activity.
            this.rewardedVideoAd.setRewardedVideoAdListener(null);
            this.rewardedVideoAd.destroy(this);
        }
        super.onDestroy();
    }

    /**
     * Advances to the next question or, after the last one, to the results, and manages reward
     * points along the way.
     */
    public final void showNextQuestion() {
        Log.e("NextButtonPressed", "onCreate:" + AppUtils.getRewardPoints(this));
        // Each call spends one point if any remain; with 1 point it drops to 0, and the block
        // below then loads an ad. At 0 the count stays at 0 and an ad is loaded on every call.
        if (AppUtils.getRewardPoints(this) > 0) {
            AppUtils.setRewardPoints(this, AppUtils.getRewardPoints(this) - 1);
            Log.e("NextButtonPressed", " after onCreate:" + AppUtils.getRewardPoints(this));
        }
        if (AppUtils.getRewardPoints(this) <= 0) {
            this.rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            this.rewardedVideoAd.setRewardedVideoAdListener(this);
            this.loadRewardedAd();
        }
        if (this.questionHelper == null) {
            this.questionHelper = new NoteQuizPlayer(this);
            this.questionIndex = -1;
        }
        final int questionIndex = this.questionIndex;
        int i = 0;
        // True once the last question has been shown, for example with 10 questions and
        // questionIndex 9 (10 >= 10).
        if (questionIndex + 1 >= this.questions.size()) {
            int n = 0;
            int j = 0;
            while (i < this.questions.size()) {
                final int answerCode = this.questions.get(i).answerCode;
                // answerCode is used as an index into AnswerState.values(), so stored codes must
                // match the enum ordinals; INIT answers are counted in neither total.
                if (LevelDatabase.AnswerState.values()[answerCode] == LevelDatabase.AnswerState.CORRECT) {
                    ++n;
                }
                else if (LevelDatabase.AnswerState.values()[answerCode] == LevelDatabase.AnswerState.INCORRECT) {
                    ++j;
                }
                ++i;
            }
            final TrainingResultLayout trainingResultLayout = new TrainingResultLayout(this, n, j, this.screenWidth, this.screenHeight, this.density, this.widthScale);
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.screenWidth, this.screenHeight);
            // The result layout starts one screen width to the right, and translating by
            // -screenWidth over 300 ms slides it into view.
            layoutParams.setMargins(this.screenWidth, 0, 0, 0);
            trainingResultLayout.setLayoutParams(layoutParams);
            this.questionContainer.addView(trainingResultLayout);
            trainingResultLayout.animate().setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(final Animator animator) {
                }

                @Override
                public void onAnimationEnd(final Animator animator) {
                    final TrainingProgramQuestionScreen screen = TrainingProgramQuestionScreen.this;
                    // Once the slide ends, the outgoing question view is removed and destroyed,
                    // and the result layout becomes the one that receives lifecycle calls.
                    screen.questionContainer.removeView((FrameLayout)screen.questionLayout);
                    screen.questionLayout.destroy();
                    screen.questionLayout = null;
                    screen.questionLayout = trainingResultLayout;
                }

                @Override
                public void onAnimationRepeat(final Animator animator) {
                }

                @Override
                public void onAnimationStart(final Animator animator) {
                }
            }).setDuration(300L).translationX(-this.screenWidth).start();
        }
        else {
            final int questionIndex2 = this.questionIndex + 1;
            this.questionIndex = questionIndex2;
            final Question question = this.questions.get(questionIndex2);
            // The configured question (questionHelper.config) chooses the view type below and
            // supplies the title number.
            this.questionHelper.configure(question);
            if (this.questionLayout == null) {
                // The first question is placed at x 0 with no animation; its view is added and
                // made current only when its listener fires.
                this.createQuestionView(this.questionHelper.config, 0, new TrainingQuestionBaseLayout.OnViewClickListener() {
                    @Override
                    public void onClick(final View view) {
                        AppUtils.logError("TrainingProgrammQuestionScreen", "onInitFinished");
                        final TrainingProgramQuestionScreen screen = TrainingProgramQuestionScreen.this;
                        screen.questionLayout = (QuestionView)view;
                        screen.questionContainer.addView(view);
                    }
                });
            }
            else {
                // The outgoing view is prepared before the next view is built and slid in from the
                // right edge.
                this.questionLayout.prepare();
                // The listener adds the new view to the container, while the animation below moves
                // it left by one screen width.
                final TrainingQuestionBaseLayout questionView = this.createQuestionView(this.questionHelper.config, this.screenWidth, new TrainingQuestionBaseLayout.OnViewClickListener() {
                    @Override
                    public void onClick(final View view) {
                        TrainingProgramQuestionScreen.this.questionContainer.addView(view);
                    }
                });
                questionView.animate().setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationCancel(final Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(final Animator animator) {
                        // The old view is dropped only after the slide finishes, so both stay
                        // visible during the 300 ms transition.
                        final TrainingProgramQuestionScreen screen = TrainingProgramQuestionScreen.this;
                        screen.questionContainer.removeView((FrameLayout)screen.questionLayout);
                        screen.questionLayout.destroy();
                        screen.questionLayout = null;
                        screen.questionLayout = questionView;
                    }

                    @Override
                    public void onAnimationRepeat(final Animator animator) {
                    }

                    @Override
                    public void onAnimationStart(final Animator animator) {
                    }
                }).setDuration(300L).translationX(-this.screenWidth).start();
            }
            AppUtils.logError("TrainingProgramQuestionScreen", "NextButtonPressed currentTPQuestionLayout != null");
            // Question views are added to the same container after the overlay, so the title, bar
            // and close button are raised back above them.
            this.titleView.bringToFront();
            this.progressBar.bringToFront();
            this.closeButton.bringToFront();
            this.titleView.setText(this.levelId + "." + this.subLevelId + "." + this.questionHelper.config.number);
        }
    }

    /**
     * Builds the view class matching question.mode at left margin n in pixels (0 for on-screen,
     * screenWidth for off-screen right); returns null if the mode matches none of the four codes.
     */
    private TrainingQuestionBaseLayout createQuestionView(final Question question, final int n, final TrainingQuestionBaseLayout.OnViewClickListener onViewClickListener) {
        TrainingQuestionBaseLayout trainingQuestionBaseLayout = null;
        if (question.mode == LevelDatabase.InputMode.LISTEN_AND_SING.code) {
            trainingQuestionBaseLayout = new QuestionListenAndSingLayout(this, this.questionHelper, this.screenWidth, this.screenHeight, this.density, this.widthScale, this.contentOffset, onViewClickListener);
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.screenWidth, this.screenHeight);
            layoutParams.setMargins(n, 0, 0, 0);
            trainingQuestionBaseLayout.setLayoutParams(layoutParams);
        }
        else if (question.mode == LevelDatabase.InputMode.KEYBOARD.code) {
            trainingQuestionBaseLayout = new SelectionQuestionView(this, this.questionHelper, this.screenWidth, this.screenHeight, this.density, this.widthScale, this.contentOffset, onViewClickListener);
            final FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(this.screenWidth, this.screenHeight);
            layoutParams2.setMargins(n, 0, 0, 0);
            trainingQuestionBaseLayout.setLayoutParams(layoutParams2);
        }
        else if (question.mode == LevelDatabase.InputMode.SAME_DIFF_NOTE.code) {
            trainingQuestionBaseLayout = new ComparisonQuestionView(this, this.questionHelper, this.screenWidth, this.screenHeight, this.density, this.widthScale, this.contentOffset, onViewClickListener);
            final FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(this.screenWidth, this.screenHeight);
            layoutParams3.setMargins(n, 0, 0, 0);
            trainingQuestionBaseLayout.setLayoutParams(layoutParams3);
        }
        else if (question.mode == LevelDatabase.InputMode.OFF_NOTE.code) {
            trainingQuestionBaseLayout = new TrainingQuestionView(this, this.questionHelper, this.screenWidth, this.screenHeight, this.density, this.widthScale, this.contentOffset, onViewClickListener);
            final FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(this.screenWidth, this.screenHeight);
            layoutParams4.setMargins(n, 0, 0, 0);
            trainingQuestionBaseLayout.setLayoutParams(layoutParams4);
        }
        return trainingQuestionBaseLayout;
    }

    /**
     * Writes one row per question, all under a single new group id, with the question number and
     * its answer code.
     */
    public final void saveResults() {
        if (this.resultStore == null) {
            this.resultStore = new ActivityDao(this);
        }
        // A single group id is fetched once so every row from this run shares it.
        final int nextGroupId = this.resultStore.nextGroupId();
        final List<Question> questions = this.questions;
        if (questions != null) {
            for (final Question question : questions) {
                // levelId and subLevelId are parsed with Integer.valueOf, so they must be numeric
                // strings or this throws NumberFormatException.
                this.resultStore.insertTrainingProgram(nextGroupId, Integer.valueOf(this.levelId), Integer.valueOf(this.subLevelId), question.number, question.answerCode);
            }
        }
    }

    private void loadRewardedAd() {
        Log.e("deive id", "aa" + Settings.Secure.getString(this.getContentResolver(), "android_id"));
        this.rewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.e("TrainingProgramSubLevelScreen", "onRewardedVideoAdLoaded");
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.e("TrainingProgramSubLevelScreen", "onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoStarted() {
        Log.e("TrainingProgramSubLevelScreen", "onRewardedVideoStarted");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // If onRewarded restored a point, the player is released and the screen advances;
        // showNextQuestion spends that point, so the count returns to 0 and another ad is loaded.
        // Without a point the ad is loaded again.
        Log.e("TrainingProgramSubLevelScreen", "onRewardedVideoAdClosed");
        if (AppUtils.getRewardPoints(this) > 0) {
            AppUtils.getRewardPoints(this);
            this.questionHelper.release();
            this.showNextQuestion();
        }
        else {
            this.loadRewardedAd();
        }
    }

    @Override
    public void onRewarded(final RewardItem rewardItem) {
        Log.e("TrainingProgramSubLevelScreen", "onRewarded:" + rewardItem.getAmount());
        // Sets the count to exactly 1, regardless of the reward amount.
        AppUtils.setRewardPoints(this, 1);
        Log.e("NextButtonPressed", " onRewarded");
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.e("TrainingProgramSubLevelScreen", "onRewardedVideoAdLeftApplication");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(final int n) {
        Log.e("TrainingProgramSubLevelScreen", "onRewardedVideoAdFailedToLoad");
    }

    @Override
    public void onRewardedVideoCompleted() {
        Log.e("TrainingProgramSubLevelScreen", "onRewardedVideoCompleted");
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {throw (T) t;}
}

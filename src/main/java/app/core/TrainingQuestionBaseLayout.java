/*
 * Abstract base for one question page in the training levels, hosted by
 * TrainingProgramQuestionScreen. The constructor stores the question player, pixel size and
 * scales, sets the state to Initial and adds a full-size background picked by screen size.
 * Subclasses build the question itself through prepare, updateLayout and setTPQuestionState, then
 * call showResultButtons to slide a hint button and a green or red status button up from below.
 * destroy releases the player and drops the screen reference.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.screen.TrainingProgramQuestionScreen;

/**
 * 闯关模式
 */
public abstract class TrainingQuestionBaseLayout extends FrameLayout implements TrainingProgramQuestionScreen.QuestionView {

    /**
     * Player for this question's notes; destroy releases it and sets it to null, so it must not be
     * used afterwards.
     */
    protected NoteQuizPlayer questionData;
    protected int viewWidth;
    protected int viewHeight;
    /**
     * densityScale turns dp sizes into pixels; layoutScale is an extra size factor that
     * showResultButtons replaces with 1.5 on large screens.
     */
    protected float densityScale;
    protected float layoutScale;
    protected QuestionState state;

    public final QuestionState getState() {
        return state;
    }

    protected OnViewClickListener listener;

    public void setListener(OnViewClickListener listener){
        this.listener = listener;
    }

    protected TrainingProgramQuestionScreen screen;

    protected int questionIndex;

    protected ImageView hintView;

    /**
     * Green or red status image; it is private, so only showResultButtons sets it up.
     */
    private ImageView statusView;

    protected int panelHeight;

    public TrainingQuestionBaseLayout(TrainingProgramQuestionScreen context, NoteQuizPlayer questionData,
                                      int width, int height, float densityScale, float layoutScale, int questionIndex) {
        super(context);
        screen = context;
        this.questionData = questionData;
        viewWidth = width;
        viewHeight = height;
        this.densityScale = densityScale;
        this.layoutScale = layoutScale;
        this.questionIndex = questionIndex;
        this.state = QuestionState.Initial;
        AppUtils.logError("TPQuestionBasicLayout", "contructor called");

        // Both result images are created here but are only added to the layout by
        // showResultButtons.
        hintView = new ImageView(screen);
        statusView = new ImageView(screen);

        int w = viewWidth;
        int h = viewHeight;

        // add background
        ImageView backgroundImageView = new ImageView(screen);
        if (AppUtils.isLargeScreen(screen)) {
            backgroundImageView.setImageResource(R.drawable.screen_training_first_level_bg_bottom);
        } else{
            backgroundImageView.setImageResource(R.drawable.screen_training_first_level_bg_bottom_narrow);
        }
        backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backgroundImageView.setLayoutParams(new FrameLayout.LayoutParams(w, h));
        addView(backgroundImageView);
    }

    @Override
    public void destroy() {
        questionData.release();
        questionData = null;
        screen = null;
    }

    /**
     * Call at most once per instance: the two images are added here, and adding a view that
     * already has a parent throws IllegalStateException.
     */
    protected final void showResultButtons(boolean succeed) {
        hintView.setScaleType(ImageView.ScaleType.FIT_XY);
        hintView.setImageResource(R.drawable.icon_hint);


        statusView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (succeed) {
            statusView.setImageResource(R.drawable.button_green);
        } else {
            statusView.setImageResource(R.drawable.button_red);
        }


        float scale = layoutScale;
        // 如果是pad，使用更大的按钮
        if (AppUtils.isLargeScreen(getContext())) {
            scale = 1.5f;
        }
        FrameLayout.LayoutParams params;
        // Button size is 140 by 73 dp times the scale; density 3 and scale 1 give 420 by 219
        // pixels.
        int w = Math.round(140.0f * densityScale * scale);
        int h = Math.round(73.0f * densityScale * scale);
        int x = viewWidth - w;
        // The target top leaves 5% of the height below the buttons. Both buttons start with a top
        // margin of viewHeight, just below the visible area, and a is the negative shift that
        // slides them up; with viewHeight 1000 and h 219, y is 731 and a is -269.
        int y = Math.round(viewHeight - h -  0.05f * viewHeight);
        float a = y - viewHeight;

        params = new FrameLayout.LayoutParams(w, h);
        // The hint button sits flush with the right edge and the status button with the left.
        params.setMargins(x, viewHeight, 0, 0);
        hintView.setLayoutParams(params);
        hintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hint awards reward points, resets the screen's question helper and moves to
                // the next question.
                AppUtils.getRewardPoints(screen);
                screen.questionHelper.reset();
                screen.showNextQuestion();
            }
        });

        params = new FrameLayout.LayoutParams(w, h);
        params.setMargins(0, viewHeight, 0, 0);
        statusView.setLayoutParams(params);

        addView(hintView);
        addView(statusView);

        statusView.animate().setDuration(500).translationY(a).start();
        hintView.animate().setDuration(500).translationY(a).start();
    }

    public abstract void updateLayout();

    public abstract void setTPQuestionState(QuestionState state);

    @Override
    public abstract void prepare();

    public enum QuestionState {
        Initial,            // 初始化状态
        WaitingForInput,    // 等待提交答案
        Answering,          // 答题中
        CheckedAnswer;      // 已经回答，准备下一题或者重新答题
    }

    public interface OnViewClickListener {
        void onClick2(View view);
    }
}

/*
 * Builds a two-sound listening question in code. Two stacked play buttons above a grey separator
 * replay sounds 1 and 2 through the question's player, and two hold buttons below the separator
 * let the user pick one answer. The constructor derives every position from viewWidth, viewHeight
 * and display, shows a spinner while building, then removes it and calls onViewReady. prepare sets
 * locked and dims the play buttons, and updateLayout clears both and reveals the hold buttons.
 * Submitting freezes the hold buttons and grades which one is pressed against
 * questionData.sameSet.
 */
package app.core;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.screen.TrainingProgramQuestionScreen;

/**
 * Acts as the click listener for the first play button and the touch listener for the first hold
 * button; the second button of each pair gets an anonymous listener with matching logic.
 */
public final class ComparisonQuestionView extends TrainingQuestionBaseLayout implements View.OnClickListener, View.OnTouchListener {
    /**
     * Left hold button; its pressed state is the answer when sameSet is true, and the right
     * button's touch handler clears it.
     */
    ImageView firstHoldButton;
    private ImageView firstChoiceButton;
    private ImageView secondHoldButton;
    private ImageView secondChoiceButton;
    /**
     * Hidden until a hold button is pressed while unlocked; once submitted it is removed from the
     * view, not just hidden.
     */
    ImageView submitButton;
    /**
     * Holds only the spinner and is added and removed within the constructor.
     */
    private RelativeLayout loadingContainer;
    /**
     * True between prepare and updateLayout; while set, pressing a hold button does not reveal
     * submit.
     */
    public boolean locked;

    public ComparisonQuestionView(TrainingProgramQuestionScreen questionScreen, NoteQuizPlayer question, int surfaceWidth, int surfaceHeight, float density, float sizeRatio, int height, OnViewClickListener onReady) {
        super(questionScreen, question, surfaceWidth, surfaceHeight, density, sizeRatio, height);
        listener = onReady;
        // The spinner container is added first, so it sits beneath every later child until it is
        // removed at the end of the constructor.
        this.loadingContainer = new RelativeLayout(this.screen);
        ProgressBar bar = new ProgressBar(this.screen, null, android.R.attr.progressBarStyleLarge);
        bar.setIndeterminate(true);
        bar.setVisibility(0);
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(150, 150);
        // Rule 13 is RelativeLayout.CENTER_IN_PARENT, which centers the 150 by 150 px spinner.
        barParams.addRule(13);
        this.loadingContainer.addView(bar, barParams);
        addView(this.loadingContainer);
        // The separator sits at 55% of the view height and is inset 10% of the width on each side:
        // a 480 by 800 px view gives a 384 px line starting at x 48 and centered on y 440.
        float separatorY = ((float) this.viewHeight) * 0.55f;
        float separatorHszMargin = ((float) this.viewWidth) * 0.1f;
        float separatorWidth = ((float) this.viewWidth) - (2.0f * separatorHszMargin);
        float separatorHeight = 2.0f * display;
        View separator = new View(this.screen);
        separator.setBackgroundColor(Color.argb(255, 128, 128, 128));
        // Every child is placed in a FrameLayout with top and left margins, so each x and y below
        // is an absolute offset from the view's top-left corner.
        ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(Math.round(separatorWidth), Math.round(separatorHeight));
        params.setMargins(Math.round(separatorHszMargin), Math.round(separatorY - (separatorHeight / 2.0f)), 0, 0);
        separator.setLayoutParams(params);
        addView(separator);
        // Button scale is 1.5 on large screens and otherwise scaleRatio capped at 1.5, so a ratio
        // of 1.2 stays 1.2 while 2.0 becomes 1.5.
        float bScale = AppUtils.isLargeScreen(this.screen) ? 1.5f : this.scaleRatio > 1.5f ? 1.5f : this.scaleRatio;
        float btnWidth = (display * 75.0f) * bScale;
        float btnHeight = (display * 75.0f) * bScale;
        // Extra spacing grows with the height beyond 480 units: viewHeight 1200 with display 2
        // gives 600 minus 480, which is 120, and 120 times 0.05 times 2 is 12 px; shorter views
        // get zero.
        float heightDiff = (this.viewHeight / display) - 480.0f;
        if (heightDiff < 0.0f) {
            heightDiff = 0.0f;
        }
        heightDiff = heightDiff * 0.05f * display;
        float btn1Left = (((float) this.viewWidth) / 2.0f) - (btnWidth / 2.0f);
        // The second play button ends heightDiff above the separator's top edge, and the first is
        // stacked one button height plus heightDiff above it; both are centered horizontally.
        float btn2Top = (separatorY - (separatorHeight / 2.0f)) - heightDiff - btnHeight;
        float btn1Top = (btn2Top - btnHeight) - heightDiff;
        this.firstChoiceButton = new ImageView(this.screen);
        this.firstChoiceButton.setScaleType(ImageView.ScaleType.FIT_XY);
        this.firstChoiceButton.setSoundEffectsEnabled(false);
        this.firstChoiceButton.setImageResource(R.drawable.next_btn_noselection);
        this.firstChoiceButton.setOnClickListener(this);
        params = new FrameLayout.LayoutParams(Math.round(btnWidth), Math.round(btnHeight));
        params.setMargins(Math.round(btn1Left), Math.round(btn1Top), 0, 0);
        this.firstChoiceButton.setLayoutParams(params);
        this.secondChoiceButton = new ImageView(this.screen);
        this.secondChoiceButton.setScaleType(ImageView.ScaleType.FIT_XY);
        this.secondChoiceButton.setSoundEffectsEnabled(false);
        this.secondChoiceButton.setImageResource(R.drawable.next_btn_noselection);
        // Plays sound number 2, while the first button plays 1 through onClick.
        this.secondChoiceButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                ComparisonQuestionView.this.questionData.play(2, ComparisonQuestionView.this);
            }
        });
        params = new FrameLayout.LayoutParams(Math.round(btnWidth), Math.round(btnHeight));
        params.setMargins(Math.round(btn1Left), Math.round(btn2Top), 0, 0);
        this.secondChoiceButton.setLayoutParams(params);
        // Text is 26 dp on large screens and 16 otherwise; setTextSize unit 1 is dip and gravity
        // 17 is center.
        int fontSize = AppUtils.isLargeScreen(this.screen) ? 26 : 16;
        FontTextView label1 = new FontTextView(this.screen);
        label1.setFontType(FontTextView.FontWeight.Light);
        label1.setTextColor(Color.argb(255, 180, 180, 180));
        label1.setGravity(17);
        label1.setTextSize(1, (float) fontSize);
        label1.setText("1st");
        FontTextView label2 = new FontTextView(this.screen);
        label2.setFontType(FontTextView.FontWeight.Light);
        label2.setTextColor(Color.argb(255, 180, 180, 180));
        label2.setGravity(17);
        label2.setTextSize(1, (float) fontSize);
        label2.setText("2nd");
        // Labels are measured with at most btn1Left as width, which is the space left of the
        // buttons. Each is centered horizontally at 66% of that space, so btn1Left 200 puts its
        // center at x 132, and centered vertically on its button.
        FontTextView.Size labelSize = label1.measureSize(Math.round(btn1Left));
        float labelAnchor = 0.66f * btn1Left;
        float labelLeft = labelAnchor - (((float) labelSize.width) / 2.0f);
        float label1Top = (btn1Top + (btnHeight / 2.0f)) - (((float) labelSize.height) / 2.0f);
        FontTextView.Size label2Size = label2.measureSize(Math.round(btn1Left));
        float label2Left = labelAnchor - (((float) label2Size.width) / 2.0f);
        float label2Top = (btn2Top + (btnHeight / 2.0f)) - (((float) label2Size.height) / 2.0f);
        params = new FrameLayout.LayoutParams(labelSize.width, labelSize.height);
        params.setMargins(Math.round(labelLeft), Math.round(label1Top), 0, 0);
        label1.setLayoutParams(params);
        params = new FrameLayout.LayoutParams(label2Size.width, label2Size.height);
        params.setMargins(Math.round(label2Left), Math.round(label2Top), 0, 0);
        label2.setLayoutParams(params);
        addView(label1);
        addView(label2);
        addView(this.firstChoiceButton);
        addView(this.secondChoiceButton);
        // Hold buttons are squares of 100 units scaled by display and bScale, set side by side
        // with 4% of the width between the center line and each button; their tops are 2% of the
        // height below the separator's bottom edge.
        float btnHSz = (display * 100.0f) * bScale;
        float holdBtnPadding = ((float) this.viewWidth) * 0.04f;
        float btnSeparatorY = ((float) this.viewHeight) * 0.02f;
        float btn1HLeft = (((float) this.viewWidth) / 2.0f) - holdBtnPadding - btnHSz;
        float btn2HLeft = (((float) this.viewWidth) / 2.0f) + holdBtnPadding;
        float btnHSy = (separatorY + (separatorHeight / 2.0f)) + btnSeparatorY;
        this.firstHoldButton = new ImageView(this.screen);
        this.firstHoldButton.setScaleType(ImageView.ScaleType.FIT_XY);
        this.firstHoldButton.setSoundEffectsEnabled(false);
        this.firstHoldButton.setImageResource(R.drawable.selected_btn_hold_bg);
        this.firstHoldButton.setOnTouchListener(this);
        // Visibility 4 is INVISIBLE; updateLayout reveals both hold buttons, so no answer can be
        // picked before the first unlock.
        this.firstHoldButton.setVisibility(4);
        params = new FrameLayout.LayoutParams(Math.round(btnHSz), Math.round(btnHSz));
        params.setMargins(Math.round(btn1HLeft), Math.round(btnHSy), 0, 0);
        this.firstHoldButton.setLayoutParams(params);
        this.secondHoldButton = new ImageView(this.screen);
        this.secondHoldButton.setScaleType(ImageView.ScaleType.FIT_XY);
        this.secondHoldButton.setSoundEffectsEnabled(false);
        this.secondHoldButton.setImageResource(2131100028);
        // Mirrors onTouch for the right button: only ACTION_DOWN (0) is handled, and it presses
        // this button, releases the left one and returns true to consume the event.
        this.secondHoldButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public final boolean onTouch(View touchedView, MotionEvent event) {
                if (MotionEventUtil.getActionMasked(event) != 0) {
                    return false;
                }
                touchedView.setPressed(true);
                ComparisonQuestionView.this.firstHoldButton.setPressed(false);
                // Submit appears on the first press but not while locked; a press made while
                // locked still changes the selection, and updateLayout shows submit for it later.
                if (ComparisonQuestionView.this.submitButton.getVisibility() != 0 && !ComparisonQuestionView.this.locked) {
                    ComparisonQuestionView.this.submitButton.setVisibility(0);
                }
                return true;
            }
        });
        this.secondHoldButton.setVisibility(4);
        params = new FrameLayout.LayoutParams(Math.round(btnHSz), Math.round(btnHSz));
        params.setMargins(Math.round(btn2HLeft), Math.round(btnHSy), 0, 0);
        this.secondHoldButton.setLayoutParams(params);
        addView(this.firstHoldButton);
        addView(this.secondHoldButton);
        // Submit is centered horizontally, with its bottom edge 20% of the space under the hold
        // buttons above the view's bottom: viewHeight 800, hold tops at 460 and size 150 leave 190
        // px, so the bottom sits at 762.
        float holdBtnYMargins = (((float) this.viewHeight) - btnHSy) - btnHSz;
        float submitBtnWidth = (display * 320.0f) * bScale;
        float submitBtnHeight = (display * 42.0f) * bScale;
        float submitBtnTop = (((float) this.viewHeight) - (holdBtnYMargins * 0.2f)) - submitBtnHeight;
        this.submitButton = new ImageView(this.screen);
        this.submitButton.setScaleType(ImageView.ScaleType.FIT_XY);
        this.submitButton.setSoundEffectsEnabled(false);
        this.submitButton.setImageResource(R.drawable.btn_submit);
        this.submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                ComparisonQuestionView.this.submit();
            }
        });
        params = new FrameLayout.LayoutParams(Math.round(submitBtnWidth), Math.round(submitBtnHeight));
        params.setMargins(Math.round((((float) this.viewWidth) / 2.0f) - (submitBtnWidth / 2.0f)), Math.round(submitBtnTop), 0, 0);
        this.submitButton.setLayoutParams(params);
        addView(this.submitButton);
        this.submitButton.setVisibility(4);
        FontTextView label = new FontTextView(this.screen);
        label.setFontType(FontTextView.FontWeight.Regular);
        label.setTextColor(-1);
        label.setGravity(17);
        label.setTextSize(1, (float) (AppUtils.isLargeScreen(this.screen) ? 26 : 16));
        label.setMaxLines(1000);
        label.setText(this.questionData.instruction);
        float UILeftPadding = ((float) this.viewWidth) * 0.03f;
        float UIWidth = ((float) this.viewWidth) - (2.0f * UILeftPadding);
        // Width is measured AT_MOST (Integer.MIN_VALUE) the padded width and height is
        // UNSPECIFIED, so the wrapped instruction text reports its full height.
        label.measure(MeasureSpec.makeMeasureSpec(Math.round(UIWidth), Integer.MIN_VALUE), MeasureSpec.makeMeasureSpec(0, 0));
        int labelHeight = label.getMeasuredHeight();
        // The instruction is centered vertically halfway between topOffset and the first play
        // button's top.
        float labelY = (btn1Top + this.topOffset) / 2.0f;
        params = new FrameLayout.LayoutParams(Math.round(UIWidth), labelHeight);
        params.setMargins(Math.round(UILeftPadding), Math.round(labelY - (((float) labelHeight) / 2.0f)), 0, 0);
        label.setLayoutParams(params);
        addView(label);
        // The spinner is removed before the listener is notified, so the ready callback sees only
        // the finished layout.
        removeView(this.loadingContainer);
        if (this.listener != null) {
            this.listener.onViewReady(this);
        }
    }

    @Override
    public final void destroy() {
        // Releases the question's player before dropping the view references and handing over to
        // the base class.
        this.questionData.release();
        this.firstChoiceButton = null;
        this.secondChoiceButton = null;
        this.firstHoldButton = null;
        this.secondHoldButton = null;
        this.submitButton = null;
        super.destroy();
    }

    @Override
    public final void prepare() {
        // Dims both play buttons with a 150-alpha black filter, makes them unclickable and hides
        // submit, so the user cannot replay or answer until updateLayout.
        this.locked = true;
        this.firstChoiceButton.setClickable(false);
        this.firstChoiceButton.setColorFilter(Color.argb(150, 0, 0, 0));
        this.secondChoiceButton.setClickable(false);
        this.secondChoiceButton.setColorFilter(Color.argb(150, 0, 0, 0));
        this.submitButton.setVisibility(4);
        if (this.hintView != null) {
            this.hintView.setClickable(false);
        }
    }

    @Override
    public final void updateLayout() {
        // Undoes prepare. Submit is shown again only if a hold button already holds a selection,
        // so a choice made earlier is kept.
        this.locked = false;
        this.firstChoiceButton.setClickable(true);
        this.firstChoiceButton.clearColorFilter();
        this.secondChoiceButton.setClickable(true);
        this.secondChoiceButton.clearColorFilter();
        if (this.firstHoldButton.getVisibility() != 0) {
            this.firstHoldButton.setVisibility(0);
        }
        if (this.secondHoldButton.getVisibility() != 0) {
            this.secondHoldButton.setVisibility(0);
        }
        if (this.firstHoldButton.isPressed() || this.secondHoldButton.isPressed()) {
            this.submitButton.setVisibility(0);
        }
        if (this.hintView != null) {
            this.hintView.setClickable(true);
        }
    }

    @Override
    public final void setTPQuestionState(QuestionState state) {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume(TrainingProgramQuestionScreen screen) {
    }

    @Override
    public final void stop(TrainingProgramQuestionScreen screen) {
    }

    /**
     * Only the first play button uses this listener, so it always plays sound number 1.
     */
    @Override
    public final void onClick(View view) {
        this.questionData.play(1, this);
    }

    /**
     * The pressed state is set by hand and never cleared on release, so each hold button stays
     * pressed until the other one is touched, which makes the pair work as a two-way choice.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (MotionEventUtil.getActionMasked(event) != 0) {
            return false;
        }
        view.setPressed(true);
        this.secondHoldButton.setPressed(false);
        if (!(this.submitButton.getVisibility() == 0 || this.locked)) {
            this.submitButton.setVisibility(0);
        }
        return true;
    }

    /**
     * Removing both touch listeners freezes the pressed state, so the graded choice cannot change
     * after submitting; submit is removed from the hierarchy, so it cannot be shown again.
     */
    public final void submit() {
        this.firstHoldButton.setOnTouchListener(null);
        this.secondHoldButton.setOnTouchListener(null);
        removeView(this.submitButton);
        showResultButtons(checkAnswer());
    }

    private boolean checkAnswer() {
        // With sameSet true the correct answer is the left hold button, otherwise the right one;
        // if neither is pressed the result is false either way.
        boolean ans = this.questionData.sameSet ? this.firstHoldButton.isPressed() : this.secondHoldButton.isPressed();
        // Records the result on the question before refreshing the screen's progress bar from its
        // question list.
        this.questionData.markAnswer(ans);
        this.screen.progressBar.update(this.screen.questions);
        return ans;
    }
}

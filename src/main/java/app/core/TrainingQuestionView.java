/*
 * Lays out a question screen in code and handles its taps. The screen has a spinner overlay, a
 * grey horizontal line, two square buttons above and below the line with "1st"/"2nd" labels, and
 * an instruction text. Beside each button sits a row of note dots, and a check button starts
 * hidden. The first button calls questionData.play(1, this) and the second calls play(2, this).
 * Tapping a lower dot moves the indicator onto it, stores its index and reveals the check button,
 * whose showAnswer draws the secondNotes images, marks offNoteIndex and scores the choice; prepare
 * and updateLayout dim and restore the controls in between.
 */
package app.core;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zenrenor.singsharp.screen.TrainingProgramQuestionScreen;

import java.util.ArrayList;
import java.util.List;

public final class TrainingQuestionView extends TrainingQuestionBaseLayout implements View.OnClickListener {
    /**
     * Spinner container added first in the constructor and removed by buildDots as its last layout
     * step, just before the listener is told the view is ready.
     */
    private RelativeLayout progressOverlay;
    private ImageView firstButton;
    private ImageView secondButton;
    /**
     * Lower-row dots, one per entry of questionData.notes in order, so a list index equals the tag
     * stored on that dot and the index compared with offNoteIndex.
     */
    private List<ImageView> optionViews;
    /**
     * Selection marker created at the end of buildDots but only added as a child on the first dot
     * tap, so it has no parent until then.
     */
    ImageView indicator;
    /**
     * Index of the tapped lower dot, or -1 while nothing is chosen; updateLayout only reveals the
     * check button when it is 0 or more.
     */
    Integer selectedIndex = -1;
    ImageView checkButton;

    @Override
    public final void stop(TrainingProgramQuestionScreen activity) {
        // Only the question data is released here; the views keep their references until destroy.
        this.questionData.release();
    }

    @Override
    public final void destroy() {
        // After this the view fields are null, so prepare, updateLayout or showAnswer called later
        // would throw a NullPointerException.
        super.destroy();
        this.firstButton = null;
        this.secondButton = null;
        this.optionViews = null;
        this.indicator = null;
        this.checkButton = null;
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume(TrainingProgramQuestionScreen q) {
    }

    @Override
    public final void prepare() {
        // Both play buttons and every dot stop taking taps and are darkened or faded, so nothing
        // can be chosen until updateLayout runs.
        this.firstButton.setClickable(false);
        this.firstButton.setColorFilter(Color.argb(150, 0, 0, 0));
        this.secondButton.setClickable(false);
        this.secondButton.setColorFilter(Color.argb(150, 0, 0, 0));
        for (ImageView imageView : this.optionViews) {
            imageView.setAlpha(0.3f);
            imageView.setClickable(false);
        }
        // Tinting is skipped while the indicator has no parent, which holds until the first dot
        // tap adds it.
        if (this.indicator.getParent() != null) {
            this.indicator.setColorFilter(Color.argb(150, 0, 0, 0));
        }
        // The check button is hidden even with a selection; updateLayout shows it again when
        // selectedIndex is 0 or more.
        this.checkButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void updateLayout() {
        this.firstButton.setClickable(true);
        this.firstButton.clearColorFilter();
        this.secondButton.setClickable(true);
        this.secondButton.clearColorFilter();
        // Once the answer is checked, the dots stay faded and unclickable and the check button
        // stays hidden; only the two play buttons and the indicator are restored.
        if (this.state != QuestionState.CheckedAnswer) {
            for (ImageView imageView : this.optionViews) {
                imageView.setAlpha(1.0f);
                imageView.setClickable(true);
            }
            if (this.selectedIndex.intValue() >= 0) {
                this.checkButton.setVisibility(View.VISIBLE);
            }
        }
        this.indicator.clearColorFilter();
    }

    @Override
    public final void setTPQuestionState(QuestionState s) {
        // CheckedAnswer is terminal: after showAnswer sets it, every later call leaves the state
        // unchanged.
        if (this.state != QuestionState.CheckedAnswer) {
            this.state = s;
        }
    }

    public TrainingQuestionView(TrainingProgramQuestionScreen screen, NoteQuizPlayer data, int i, int j,
            float f, float g, int k, OnViewClickListener cb) {
        super(screen, data, i, j, f, g, k);
        this.listener = cb;
        // The overlay holds an indeterminate 150×150 spinner and stays on screen for the rest of
        // construction.
        this.progressOverlay = new RelativeLayout(this.screen);
        ProgressBar spinner = new ProgressBar(this.screen, null, 16842874);
        spinner.setIndeterminate(true);
        spinner.setVisibility(0);
        RelativeLayout.LayoutParams spinnerParams = new RelativeLayout.LayoutParams(150, 150);
        spinnerParams.addRule(13);
        this.progressOverlay.addView(spinner, spinnerParams);
        addView(this.progressOverlay);
        // Example: with viewWidth 1080 and viewHeight 1920 at densityScale 3, the line sits at y
        // 960 and spans 864 px from x 108. Its height is 6 px and its top margin is 957.
        float topY = this.viewHeight / 2.0f;
        float horizontalPadding = this.viewWidth * 0.1f;
        float noteWidth = this.viewWidth - (horizontalPadding * 2.0f);
        float noteHeight = this.densityScale * 2.0f;
        View centerLine = new View(this.screen);
        centerLine.setBackgroundColor(Color.argb(255, 160, 160, 160));
        ViewGroup.MarginLayoutParams noteParams = new FrameLayout.LayoutParams(Math.round(noteWidth), Math.round(noteHeight));
        noteParams.setMargins(Math.round(horizontalPadding), Math.round(topY - (noteHeight / 2.0f)), 0, 0);
        centerLine.setLayoutParams(noteParams);
        addView(centerLine);
        float scale = this.layoutScale;
        // On a large screen the scale is forced to 1.5 even when layoutScale is smaller; elsewhere
        // it is capped at 1.5.
        if (AppUtils.isLargeScreen(this.screen) || scale > 1.5f) {
            scale = 1.5f;
        }
        float buttonWidth = (75.0f * this.densityScale) * scale;
        float buttonHeight = (75.0f * this.densityScale) * scale;
        // Height in density units beyond 480, clamped at zero, widens the gap between the line and
        // the buttons. Example: 1920/3 − 480 = 160 gives spacing 160 × 0.05 × 3 = 24 px.
        float extraSpace = this.viewHeight / this.densityScale - 480.0f;
        if (extraSpace < 0.0f) {
            extraSpace = 0.0f;
        }
        float spacing = (extraSpace * 0.05f) * this.densityScale;
        // Continuing the example with scale 1 (buttons 225 px), the first button's top is 960 − 3
        // − 24 − 225 = 708, so it ends 24 px above the line. The second starts at 963 + 24 = 987.
        float firstButtonTop = (topY - (noteHeight / 2.0f)) - spacing - buttonHeight;
        float secondButtonTop = (topY + (noteHeight / 2.0f)) + spacing;
        ViewGroup.MarginLayoutParams firstButtonParams = new FrameLayout.LayoutParams(Math.round(buttonWidth),
                Math.round(buttonHeight));
        ViewGroup.MarginLayoutParams secondButtonParams = new FrameLayout.LayoutParams(Math.round(buttonWidth),
                Math.round(buttonHeight));
        firstButtonParams.setMargins(Math.round(horizontalPadding), Math.round(firstButtonTop), 0, 0);
        secondButtonParams.setMargins(Math.round(horizontalPadding), Math.round(secondButtonTop), 0, 0);
        this.firstButton = new ImageView(this.screen);
        this.firstButton.setScaleType(ImageView.ScaleType.FIT_XY);
        this.firstButton.setSoundEffectsEnabled(false);
        this.firstButton.setImageResource(2131100005);
        this.firstButton.setOnClickListener(this);
        this.firstButton.setLayoutParams(firstButtonParams);
        this.secondButton = new ImageView(this.screen);
        this.secondButton.setScaleType(ImageView.ScaleType.FIT_XY);
        this.secondButton.setSoundEffectsEnabled(false);
        this.secondButton.setImageResource(2131100005);
        // The second button plays variant 2, while the first uses this view's own onClick to play
        // variant 1.
        this.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                TrainingQuestionView.this.questionData.play(2, TrainingQuestionView.this);
            }
        });
        this.secondButton.setLayoutParams(secondButtonParams);
        float fontSize = AppUtils.isLargeScreen(this.screen) ? 26.0f : 16.0f;
        FontTextView firstLabel = new FontTextView(this.screen);
        firstLabel.setFontType(FontTextView.FontWeight.Thin);
        firstLabel.setTextColor(Color.argb(255, 200, 200, 200));
        firstLabel.setGravity(17);
        firstLabel.setTextSize(1, fontSize);
        firstLabel.setText("1st");
        FontTextView secondLabel = new FontTextView(this.screen);
        secondLabel.setFontType(FontTextView.FontWeight.Thin);
        secondLabel.setTextColor(Color.argb(255, 200, 200, 200));
        secondLabel.setGravity(17);
        secondLabel.setTextSize(1, fontSize);
        secondLabel.setText("2nd");
        // Uses raw pixel height, not density units, and is not clamped. With 1920 it is 14.4 px,
        // and below 480 px it turns negative and pulls the labels into the buttons.
        float labelMargin = (this.viewHeight - 480.0f) * 0.01f;
        float parentWidth = this.viewWidth;
        FontTextView.Size firstLabelSize = firstLabel.measureSize(Math.round(parentWidth));
        // Each label is centred horizontally on its button's centre line using its measured width.
        float firstLabelX = horizontalPadding + (buttonWidth / 2.0f);
        firstLabelX -= firstLabelSize.width / 2.0f;
        // The "1st" label sits above the first button and the "2nd" label below the second, each
        // labelMargin away.
        float firstLabelY = (firstButtonTop - labelMargin) - ((float) firstLabelSize.height);
        FontTextView.Size secondLabelSize = secondLabel.measureSize(Math.round(parentWidth));
        float secondLabelX = horizontalPadding + (buttonWidth / 2.0f);
        secondLabelX -= secondLabelSize.width / 2.0f;
        float secondLabelY = (buttonHeight + secondButtonTop) + labelMargin;
        ViewGroup.MarginLayoutParams firstLabelParams = new FrameLayout.LayoutParams(firstLabelSize.width, firstLabelSize.height);
        firstLabelParams.setMargins(Math.round(firstLabelX), Math.round(firstLabelY), 0, 0);
        firstLabel.setLayoutParams(firstLabelParams);
        ViewGroup.MarginLayoutParams secondLabelParams = new FrameLayout.LayoutParams(secondLabelSize.width, secondLabelSize.height);
        secondLabelParams.setMargins(Math.round(secondLabelX), Math.round(secondLabelY), 0, 0);
        secondLabel.setLayoutParams(secondLabelParams);
        addView(firstLabel);
        addView(secondLabel);
        // Labels are added before the buttons, so a button draws on top where they overlap.
        addView(this.firstButton);
        addView(this.secondButton);
        // The space left between the bottom of the "2nd" label and the bottom of the view.
        float secondLabelBottom = this.viewHeight - secondLabelY;
        secondLabelBottom -= (float) secondLabelSize.height;
        float questionButtonWidth = (320.0f * this.densityScale) * scale;
        float questionButtonHeight = (42.0f * this.densityScale) * scale;
        // The check button's bottom edge sits 20% of that space above the view's bottom. Example:
        // with 300 px left, its bottom is at viewHeight − 60.
        float checkButtonY = this.viewHeight - (secondLabelBottom * 0.2f);
        checkButtonY -= questionButtonHeight;
        ViewGroup.MarginLayoutParams checkParams = new FrameLayout.LayoutParams(Math.round(questionButtonWidth),
                Math.round(questionButtonHeight));
        // Centred horizontally in the view.
        float checkButtonX = (this.viewWidth / 2.0f) - (questionButtonWidth / 2.0f);
        checkParams.setMargins(Math.round(checkButtonX), Math.round(checkButtonY), 0, 0);
        this.checkButton = new ImageView(this.screen);
        this.checkButton.setScaleType(ImageView.ScaleType.FIT_XY);
        this.checkButton.setSoundEffectsEnabled(false);
        this.checkButton.setImageResource(2131100054);
        this.checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                TrainingQuestionView.this.showAnswer();
            }
        });
        this.checkButton.setLayoutParams(checkParams);
        addView(this.checkButton);
        // Kept hidden until a lower dot is tapped.
        this.checkButton.setVisibility(View.INVISIBLE);
        float questionFontSize = AppUtils.isLargeScreen(this.screen) ? 26.0f : 16.0f;
        FontTextView instructionText = new FontTextView(this.screen);
        instructionText.setFontType(FontTextView.FontWeight.Regular);
        instructionText.setTextColor(-1);
        instructionText.setGravity(17);
        instructionText.setTextSize(1, questionFontSize);
        instructionText.setMaxLines(1000);
        instructionText.setText(this.questionData.instruction);
        float textPadding = this.viewWidth * 0.03f;
        float textWidth = this.viewWidth - (2.0f * textPadding);
        // Measured with width capped at textWidth and height unbounded, so the text wraps and
        // getMeasuredHeight returns the height of all its lines.
        instructionText.measure(View.MeasureSpec.makeMeasureSpec(Math.round(textWidth), Integer.MIN_VALUE),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int textHeight = instructionText.getMeasuredHeight();
        // The instruction block is centred vertically on the midpoint of firstLabelY and
        // questionIndex.
        float textTop = (firstLabelY + this.questionIndex) / 2.0f;
        float textY = textTop - (((float) textHeight) / 2.0f);
        ViewGroup.MarginLayoutParams textParams = new FrameLayout.LayoutParams(Math.round(textWidth), textHeight);
        textParams.setMargins(Math.round(textPadding), Math.round(textY), 0, 0);
        instructionText.setLayoutParams(textParams);
        addView(instructionText);
        // Must run after the button layout params are set, because buildDots reads their margins
        // and sizes to place the dots.
        buildDots();
    }

    private void buildDots() {
        // Builds a top row of note images and a bottom row of selectable dots, each row level with
        // one of the play buttons.
        this.optionViews = new ArrayList<>(this.questionData.notes.size());
        float spacingScale = this.layoutScale;
        if (AppUtils.isLargeScreen(this.screen) || spacingScale > 1.5f) {
            spacingScale = 1.5f;
        }
        // The gap to the right edge uses the uncapped layoutScale, while dotSize uses the capped
        // spacingScale.
        float dotSpacing = 19.0f * this.layoutScale;
        dotSpacing *= this.densityScale;
        float dotSize = (spacingScale * 35.0f) * this.densityScale;
        // Dots start at the first button's right edge.
        float firstDotX = ((float) ((android.widget.FrameLayout.LayoutParams) this.firstButton.getLayoutParams()).leftMargin)
                + ((float) ((android.widget.FrameLayout.LayoutParams) this.firstButton.getLayoutParams()).width);
        float availableDotSpace = (this.viewWidth - firstDotX) - dotSpacing;
        float totalDotsWidth = ((float) this.questionData.notes.size()) * dotSize;
        float gapSpace = availableDotSpace - totalDotsWidth;
        // Leftover width is split into notes.size() + 1 equal gaps. Example: firstDotX 333, width
        // 1080, dotSpacing 57 and dotSize 105 with 4 notes give (690 − 420) / 5 = 54; a negative
        // result makes the dots overlap.
        float gapBetweenDots = gapSpace / (((float) this.questionData.notes.size()) + 1.0f);
        // Each row is centred vertically on its button: top margin plus half the button height
        // minus half the dot size.
        float topDotOnInstY = (((float) ((android.widget.FrameLayout.LayoutParams) this.firstButton.getLayoutParams()).topMargin)
                + (((float) ((android.widget.FrameLayout.LayoutParams) this.firstButton.getLayoutParams()).height
                        / 2.0f)))
                - (dotSize / 2.0f);
        float bottomDotOnInstY = ((float) ((android.widget.FrameLayout.LayoutParams) this.secondButton
                .getLayoutParams()).topMargin)
                + (((float) ((android.widget.FrameLayout.LayoutParams) this.secondButton.getLayoutParams()).height
                        / 2.0f))
                - (dotSize / 2.0f);
        int i = 0;
        while (i < this.questionData.notes.size()) {
            int j = i + 1;
            // Dot i starts after i + 1 gaps and i dots. Example: dot 0 at 333 + 54 = 387, dot 1 at
            // 333 + 108 + 105 = 546.
            float dotX = (gapBetweenDots * ((float) j)) + firstDotX;
            dotX += ((float) i) * dotSize;
            ViewGroup.MarginLayoutParams dotParams = new FrameLayout.LayoutParams(Math.round(dotSize), Math.round(dotSize));
            dotParams.setMargins(Math.round(dotX), Math.round(topDotOnInstY), 0, 0);
            ImageView topDotImage = new ImageView(this.screen);
            topDotImage.setLayoutParams(dotParams);
            topDotImage.setScaleType(ImageView.ScaleType.FIT_XY);
            // drawable for the note's pitch class
            switch (this.questionData.notes.get(i).intValue() % 12) {
                case 0:
                    topDotImage.setImageResource(2131100081);
                    break;
                case 1:
                    topDotImage.setImageResource(2131100082);
                    break;
                case 2:
                    topDotImage.setImageResource(2131100083);
                    break;
                case 3:
                    topDotImage.setImageResource(2131100084);
                    break;
                case 4:
                    topDotImage.setImageResource(2131100085);
                    break;
                case 5:
                    topDotImage.setImageResource(2131100086);
                    break;
                case 6:
                    topDotImage.setImageResource(2131100087);
                    break;
                case 7:
                    topDotImage.setImageResource(2131100088);
                    break;
                case 8:
                    topDotImage.setImageResource(2131100089);
                    break;
                case 9:
                    topDotImage.setImageResource(2131100078);
                    break;
                case 10:
                    topDotImage.setImageResource(2131100079);
                    break;
                case 11:
                    topDotImage.setImageResource(2131100080);
                    break;
                default:
                    topDotImage.setImageResource(0);
                    break;
            }
            addView(topDotImage);
            dotParams = new FrameLayout.LayoutParams(Math.round(dotSize), Math.round(dotSize));
            dotParams.setMargins(Math.round(dotX), Math.round(bottomDotOnInstY), 0, 0);
            final ImageView bottomDot = new ImageView(this.screen);
            bottomDot.setLayoutParams(dotParams);
            bottomDot.setScaleType(ImageView.ScaleType.FIT_XY);
            bottomDot.setImageResource(2131100090);
            bottomDot.setSoundEffectsEnabled(false);
            // The tag carries the dot's index, read back as selectedIndex when it is tapped.
            bottomDot.setTag(Integer.valueOf(i));
            bottomDot.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // move the selection indicator onto the tapped dot
                    ViewGroup.MarginLayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
                    // The indicator is given the tapped dot's own layout params object, so it
                    // takes that dot's size and position.
                    ViewGroup.MarginLayoutParams indicatorParams = (FrameLayout.LayoutParams) bottomDot.getLayoutParams();
                    indicatorParams.setMargins(params.leftMargin, params.topMargin, 0, 0);
                    TrainingQuestionView.this.indicator.setLayoutParams(indicatorParams);
                    // Added on the first tap only; later taps just move it.
                    if (TrainingQuestionView.this.indicator.getParent() == null) {
                        TrainingQuestionView.this.addView(TrainingQuestionView.this.indicator);
                    }
                    TrainingQuestionView.this.selectedIndex = (Integer) v.getTag();
                    // The check button is revealed only after a dot has been chosen.
                    if (TrainingQuestionView.this.checkButton.getVisibility() != 0) {
                        TrainingQuestionView.this.checkButton.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Dots start faded and unclickable; updateLayout enables them.
            bottomDot.setClickable(false);
            bottomDot.setAlpha(0.3f);
            addView(bottomDot);
            this.optionViews.add(bottomDot);
            i = j;
        }
        this.indicator = new ImageView(this.screen);
        this.indicator.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(Math.round(dotSize), Math.round(dotSize));
        this.indicator.setLayoutParams(indicatorParams);
        this.indicator.setImageResource(2131100053);
        // All children are in place, so the spinner is removed and the listener, if any, is told
        // the view is ready.
        removeView(this.progressOverlay);
        if (this.listener != null) {
            this.listener.onViewReady(this);
        }
    }

    @Override
    public final void onClick(View v) {
        this.questionData.play(1, this);
    }

    public final void showAnswer() {
        int i = 0;
        // Locks the state first so updateLayout can no longer re-enable the dots.
        setTPQuestionState(QuestionState.CheckedAnswer);
        this.checkButton.setVisibility(4);
        // Assumes secondNotes has no more entries than optionViews, since entry i reuses dot i; a
        // longer list throws IndexOutOfBoundsException.
        while (i < this.questionData.secondNotes.size()) {
            Number note = (Integer) this.questionData.secondNotes.get(i);
            ImageView answerImageView = new ImageView(this.screen);
            answerImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // drawable for the note's pitch class
            switch (note.intValue() % 12) {
                case 0:
                    answerImageView.setImageResource(2131100068);
                    break;
                case 1:
                    answerImageView.setImageResource(2131100069);
                    break;
                case 2:
                    answerImageView.setImageResource(2131100070);
                    break;
                case 3:
                    answerImageView.setImageResource(2131100071);
                    break;
                case 4:
                    answerImageView.setImageResource(2131100072);
                    break;
                case 5:
                    answerImageView.setImageResource(2131100073);
                    break;
                case 6:
                    answerImageView.setImageResource(2131100074);
                    break;
                case 7:
                    answerImageView.setImageResource(2131100075);
                    break;
                case 8:
                    answerImageView.setImageResource(2131100076);
                    break;
                case 9:
                    answerImageView.setImageResource(2131100065);
                    break;
                case 10:
                    answerImageView.setImageResource(2131100066);
                    break;
                case 11:
                    answerImageView.setImageResource(2131100067);
                    break;
                default:
                    answerImageView.setImageResource(0);
                    break;
            }
            ImageView optionImageView = (ImageView) this.optionViews.get(i);
            optionImageView.setClickable(false);
            // The answer image reuses the dot's layout params object and is added later, so it
            // covers that dot exactly.
            answerImageView.setLayoutParams(optionImageView.getLayoutParams());
            addView(answerImageView);
            // The marker is added after the answer image at the same spot, so it draws on top of
            // it.
            if (i == this.questionData.offNoteIndex) {
                ImageView offNoteIndicatorImageView = new ImageView(this.screen);
                offNoteIndicatorImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                offNoteIndicatorImageView.setImageResource(2131100077);
                offNoteIndicatorImageView.setLayoutParams(optionImageView.getLayoutParams());
                addView(offNoteIndicatorImageView);
            }
            i++;
        }
        // Scoring runs only after every answer image is drawn.
        showResultButtons(checkAnswer());
    }

    private boolean checkAnswer() {
        // Correct only when the tapped dot's index equals offNoteIndex; the unselected value -1
        // matches only a -1 offNoteIndex.
        boolean correct = this.questionData.offNoteIndex == this.selectedIndex.intValue();
        this.questionData.markAnswer(correct);
        // The screen's progress bar is refreshed from its question list after the result is
        // recorded.
        this.screen.progressBar.update(this.screen.questions);
        return correct;
    }
}

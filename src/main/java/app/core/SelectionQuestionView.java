/*
 * Builds a note-identification question around an on-screen piano keyboard: the user plays the
 * prompt, picks notes on the keys and submits once enough are selected. The constructor sizes the
 * keyboard from the view width, centers it vertically, puts the instruction above it and a play,
 * clear and submit area below, then removes its spinner and calls onViewReady. The keyboard calls
 * back through onNoteSelected and onSelectionFull to reveal clear and submit, and prepare and
 * updateLayout cover and uncover the keys. submit grades either a lowest-to-highest range or one
 * pitch class per question note.
 */
package app.core;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.screen.TrainingProgramQuestionScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the keyboard's selection callbacks and acts as its own click listener, which the
 * clear button uses.
 */
public final class SelectionQuestionView extends TrainingQuestionBaseLayout implements PianoKeyboardView.SelectionListener, View.OnClickListener {
    /**
     * The keyboard view; this class reads and changes its selection lists, overlay and players
     * directly.
     */
    private PianoKeyboardView answerGrid;
    private ImageView clearButton;
    private ImageView nextButton;
    private RelativeLayout loadingContainer;
    private ImageView submitButton;

    public SelectionQuestionView(TrainingProgramQuestionScreen questionScreen, NoteQuizPlayer question, int surfaceWidth, int surfaceHeight, float density, float sizeRatio, int height, OnViewClickListener onReady) {
        super(questionScreen, question, surfaceWidth, surfaceHeight, density, sizeRatio, height);
        listener = onReady;
        this.loadingContainer = new RelativeLayout(this.screen);
        ProgressBar bar = new ProgressBar(this.screen, null, android.R.attr.progressBarStyleLarge);
        bar.setIndeterminate(true);
        bar.setVisibility(0);
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(150, 150);
        barParams.addRule(13);
        this.loadingContainer.addView(bar, barParams);
        addView(this.loadingContainer);
        // Answer size is two notes, lowest then highest, when rangeEnabled, and otherwise one per
        // question note; it is passed to the keyboard, and checkAnswer reads that many selected
        // entries.
        this.panelHeight = 0;
        if (this.questionData.rangeEnabled) {
            this.panelHeight = 2;
        } else {
            this.panelHeight = this.questionData.notes.size();
        }
        boolean skipSharps = this.questionData.skipSharps;
        boolean isLargeScreen = AppUtils.isLargeScreen(this.screen);
        float keyScale;
        // Key scale is 1.75 on large screens and otherwise the width in display units over 320, so
        // a 720 px view with display 2 gives 1.125.
        if (isLargeScreen) {
            keyScale = 1.75f;
        } else {
            keyScale = this.viewWidth / display / 320.0f;
        }
        // Continuing that example, the padding is 1.125 times 39 times 2, which is 87.75 px, and
        // the keyboard height is round(720 times 0.503125 plus 175.5), which is 538, plus 1,
        // giving 539 px.
        float paddingPx = keyScale * 39.0f * display;
        int keyboardHeight = Math.round((((float) this.viewWidth) * 0.503125f) + (2.0f * paddingPx)) + 1;
        // Centers the keyboard vertically: in a 1200 px view its top is round(600 minus 269.5),
        // which is 331.
        int topPadding = Math.round((((float) this.viewHeight) / 2.0f) - (((float) keyboardHeight) / 2.0f));
        this.answerGrid = new PianoKeyboardView(this.screen, this, this.viewWidth, keyboardHeight, display, this.panelHeight, skipSharps);
        // The keyboard starts covered by its overlay; updateLayout removes it.
        this.answerGrid.showOverlay();
        ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(this.viewWidth, keyboardHeight);
        params.setMargins(0, topPadding, 0, 0);
        this.answerGrid.setLayoutParams(params);
        addView(this.answerGrid);
        FontTextView label = new FontTextView(this.screen);
        label.setFontType(FontTextView.FontWeight.Regular);
        label.setTextColor(-1);
        label.setGravity(17);
        label.setTextSize(1, (float) (AppUtils.isLargeScreen(this.screen) ? 26 : 16));
        label.setMaxLines(1000);
        label.setText(this.questionData.instruction);
        float labelMargin = ((float) this.viewWidth) * 0.03f;
        float labelWidth = ((float) this.viewWidth) - (2.0f * labelMargin);
        // Measures AT_MOST the label width with UNSPECIFIED height, so the height fits the wrapped
        // instruction; the label is then centered between topOffset and the keyboard's top.
        label.measure(MeasureSpec.makeMeasureSpec(Math.round(labelWidth), Integer.MIN_VALUE), MeasureSpec.makeMeasureSpec(0, 0));
        int labelHeight = label.getMeasuredHeight();
        float labelCenter = (this.topOffset + topPadding) / 2.0f;
        params = new FrameLayout.LayoutParams(Math.round(labelWidth), labelHeight);
        params.setMargins(Math.round(labelMargin), Math.round(labelCenter - (((float) labelHeight) / 2.0f)), 0, 0);
        label.setLayoutParams(params);
        addView(label);
        // Button scale is 1.5 on large screens, else scaleRatio capped at 1.5.
        float bScale = AppUtils.isLargeScreen(this.screen) ? 1.5f : this.scaleRatio > 1.5f ? 1.5f : this.scaleRatio;
        float btnWidth = (display * 75.0f) * bScale;
        float btnHeight = (display * 75.0f) * bScale;
        float submitBtnWidth = (display * 320.0f) * bScale;
        float submitBtnHeight = (display * 42.0f) * bScale;
        float clearBtnWidth = (display * 60.0f) * bScale;
        float clearBtnHeight = (display * 60.0f) * bScale;
        // The space under the keyboard is split into four equal gaps: one above the play button,
        // one between it and submit, and two below submit. With 330 px left, a 150 px play button
        // and an 84 px submit button, each gap is 24 px. If the buttons are taller than the space,
        // the gap goes negative and they move up over the keyboard.
        float remainingHeight = this.viewHeight - topPadding - keyboardHeight;
        float itemGap = (remainingHeight - btnHeight) - submitBtnHeight;
        itemGap /= 4.0f;
        float buttonTop = topPadding + keyboardHeight;
        buttonTop += itemGap;
        float submitTop = (buttonTop + btnHeight) + itemGap;
        // The clear button is centered on a quarter of the width and vertically on the play
        // button's row.
        float clearLeft = (((float) this.viewWidth) / 4.0f) - (clearBtnWidth / 2.0f);
        this.clearButton = new ImageView(this.screen);
        this.clearButton.setScaleType(ImageView.ScaleType.FIT_XY);
        this.clearButton.setSoundEffectsEnabled(false);
        this.clearButton.setImageResource(R.drawable.clear_btn_selectionquestion_bg);
        this.clearButton.setOnClickListener(this);
        params = new FrameLayout.LayoutParams(Math.round(clearBtnWidth), Math.round(clearBtnHeight));
        params.setMargins(Math.round(clearLeft), Math.round(btnHeight / 2.0f + buttonTop - clearBtnHeight / 2.0f), 0, 0);
        this.clearButton.setLayoutParams(params);
        addView(this.clearButton);
        // Stays hidden until onNoteSelected reports a first selection.
        this.clearButton.setVisibility(4);
        this.submitButton = new ImageView(this.screen);
        this.submitButton.setScaleType(ImageView.ScaleType.FIT_XY);
        this.submitButton.setSoundEffectsEnabled(false);
        this.submitButton.setImageResource(R.drawable.btn_submit);
        this.submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                SelectionQuestionView.this.submit();
            }
        });
        params = new FrameLayout.LayoutParams(Math.round(submitBtnWidth), Math.round(submitBtnHeight));
        params.setMargins(Math.round((((float) this.viewWidth) / 2.0f) - (submitBtnWidth / 2.0f)), Math.round(submitTop), 0, 0);
        this.submitButton.setLayoutParams(params);
        addView(this.submitButton);
        // Shown by onSelectionFull and hidden again by clear or submit.
        this.submitButton.setVisibility(4);
        this.nextButton = new ImageView(this.screen);
        this.nextButton.setScaleType(ImageView.ScaleType.FIT_XY);
        this.nextButton.setSoundEffectsEnabled(false);
        this.nextButton.setImageResource(R.drawable.next_btn_noselection);
        this.nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Resets the question state to Initial before playing sound number 1 through the
                // question's player.
                SelectionQuestionView.this.setTPQuestionState(QuestionState.Initial);
                SelectionQuestionView.this.questionData.play(1, SelectionQuestionView.this);
            }
        });
        params = new FrameLayout.LayoutParams(Math.round(btnWidth), Math.round(btnHeight));
        params.setMargins(Math.round((((float) this.viewWidth) / 2.0f) - (btnWidth / 2.0f)), Math.round(buttonTop), 0, 0);
        this.nextButton.setLayoutParams(params);
        addView(this.nextButton);
        // The spinner is removed before the ready callback, so the listener receives the finished
        // layout.
        removeView(this.loadingContainer);
        if (this.listener != null) {
            this.listener.onViewReady(this);
        }
    }

    @Override
    public final void prepare() {
        // Only a visible play button is dimmed with a 150-alpha black filter; the overlay goes
        // back over the keyboard and the hint is disabled until updateLayout.
        if (this.nextButton.getVisibility() == 0) {
            this.nextButton.setClickable(false);
            this.nextButton.setColorFilter(Color.argb(150, 0, 0, 0));
        }
        this.answerGrid.showOverlay();
        if (this.hintView != null) {
            this.hintView.setClickable(false);
        }
    }

    @Override
    public final void updateLayout() {
        this.nextButton.setClickable(true);
        this.nextButton.setColorFilter(null);
        PianoKeyboardView pianoKeyboardView = this.answerGrid;
        // The overlay is removed only while it is still the keyboard's child, so a repeated call
        // skips removal; enabled is then set so the keys respond.
        if (pianoKeyboardView.overlay != null && pianoKeyboardView.overlay.getParent() == pianoKeyboardView) {
            pianoKeyboardView.removeView(pianoKeyboardView.overlay);
            pianoKeyboardView.overlay = null;
        }
        pianoKeyboardView.enabled = true;
        if (this.hintView != null) {
            this.hintView.setClickable(true);
        }
    }

    @Override
    public final void destroy() {
        PianoKeyboardView answerGrid = this.answerGrid;
        // Each note player is stopped and released before the keyboard's lists and references are
        // dropped.
        for (MediaPlayer player : answerGrid.notePlayers) {
            player.stop();
            player.release();
        }
        answerGrid.notePlayers = null;
        answerGrid.listener = null;
        answerGrid.keyBounds = null;
        answerGrid.keyViews = null;
        answerGrid.keyBounds = null;
        answerGrid.activeKeys = null;
        answerGrid.newlyPressed = null;
        answerGrid.assets = null;
        answerGrid.selectedNotes = null;
        answerGrid.keyViewsByNote = null;
        answerGrid.overlay = null;
        this.answerGrid = null;
        this.nextButton = null;
        this.submitButton = null;
        this.clearButton = null;
        super.destroy();
    }

    @Override
    public final void onNoteSelected() {
        // Reveals clear on the first selected note; later calls leave it visible.
        if (this.clearButton.getVisibility() != 0) {
            this.clearButton.setVisibility(0);
        }
    }

    @Override
    public final void onSelectionFull() {
        this.submitButton.setVisibility(0);
    }

    public final void submit() {
        PianoKeyboardView answerGrid = this.answerGrid;
        List<Integer> list = null;
        // Builds the answer only when at least maxNotes keys are selected, copying each
        // selection's Integer tag in selection order; with fewer, list stays null and nothing
        // happens.
        if (!(answerGrid.selectedNotes.size() < answerGrid.maxNotes)) {
            list = new ArrayList<>(answerGrid.maxNotes);
            for (ImageView selected : answerGrid.selectedNotes) {
                list.add((Integer) selected.getTag());
            }
        }
        if (list != null) {
            // Clear and submit are hidden so the graded selection cannot be edited or submitted
            // again through them.
            this.submitButton.setVisibility(4);
            this.clearButton.setVisibility(4);
            showResultButtons(checkAnswer(list));
        }
    }

    private boolean checkAnswer(List<Integer> list) {
        boolean equal;
        List<Integer> valid = new ArrayList<>();
        if (this.questionData.rangeEnabled) {
            // Range answers must match in order: the first selected note must equal minNote and
            // the second maxNote; valid lists the two expected notes for the markers.
            equal = this.questionData.minNote == list.get(0).intValue() ? this.questionData.maxNote == list.get(1).intValue() : false;
            valid.add(Integer.valueOf(this.questionData.minNote));
            valid.add(Integer.valueOf(this.questionData.maxNote));
        } else {
            int corrects = 0;
            // Each question note is reduced to its pitch class and compared with the entry at the
            // same position, so 62 matches an entered 2. equal needs every position to match, and
            // valid collects the expected pitch classes.
            for (int i = 0; i < this.questionData.notes.size(); i++) {
                int note = this.questionData.notes.get(i).intValue();
                int enteredNote = list.get(i).intValue();
                // Notes are compared by pitch class
                if (note % 12 == enteredNote) {
                    corrects++;
                }
                valid.add(Integer.valueOf(this.questionData.notes.get(i).intValue() % 12));
            }
            equal = corrects == this.questionData.notes.size();
        }
        // Markers for the expected notes are drawn on the keyboard, then the result is recorded
        // and the progress bar refreshed.
        this.answerGrid.showNoteMarkers(valid);
        this.questionData.markAnswer(equal);
        this.screen.progressBar.update(this.screen.questions);
        return equal;
    }

    @Override
    public final void onClick(View view) {
        // Clear every selected key from the keyboard
        PianoKeyboardView answerGrid = this.answerGrid;
        // The list is cleared only after the loop, so indexes stay stable while each selection's
        // key is deselected through keyViewsByNote and its marker view is removed from the
        // keyboard.
        for (int i = 0; i < answerGrid.selectedNotes.size(); i++) {
            View selectedView = answerGrid.selectedNotes.get(i);
            Integer tag = (Integer) selectedView.getTag();
            View keyView = answerGrid.keyViewsByNote.get(tag);
            if (keyView != null) {
                keyView.setSelected(false);
            }
            answerGrid.removeView(selectedView);
        }
        answerGrid.selectedNotes.clear();
        // Both buttons are hidden again because nothing is selected; the next first selection
        // brings clear back through onNoteSelected.
        this.submitButton.setVisibility(4);
        this.clearButton.setVisibility(4);
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void stop(TrainingProgramQuestionScreen screen) {
    }

    @Override
    public final void setTPQuestionState(QuestionState state) {
    }

    @Override
    public final void resume(TrainingProgramQuestionScreen screen) {
    }
}

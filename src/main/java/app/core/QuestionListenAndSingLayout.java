/*
 * Runs a listen-and-sing question: the constructor builds a framed staff-like area with one slot
 * per expected note (or two for a range), a reset button, a mic indicator and the instruction
 * text. While recording, RecordAudioTask feeds pitch values into onProgress, which collects a run
 * of sustained samples, turns them into a note within the octave (0 to 11) through detectAnswer,
 * and drops a feedback icon at that height in the next slot. Each accepted note blinks the next
 * slot, and onAnimationEnd restarts recording when the blink finishes. setTPQuestionState drives
 * the flow (Initial, WaitingForInput, Answering, CheckedAnswer), and once every slot is filled
 * checkAnswer grades the answers against the question's notes.
 */
package app.core;

import o.ReflectionCache;

import android.graphics.Color;
import android.os.AsyncTask.Status;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.screen.TrainingProgramQuestionScreen;
import com.zenrenor.singsharp.task.RecordAudioTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class QuestionListenAndSingLayout extends TrainingQuestionBaseLayout implements ProgressCallback, Animation.AnimationListener, android.view.View.OnClickListener {

	private float topOffset; // offset from top
	private float stepSpacing; // each step between two bars
	private float leftPadding; // offset from left bar
	private float rightPadding; // offset from right bar

	/**
	 * When true, onProgress ignores incoming pitches; set while a sample run is processed and
	 * whenever recording is stopped, cleared when recording starts again.
	 */
	private boolean audioStopped;
	
	private ImageView centerImage;
	private ImageView resetButton;
	private ImageView micIcon;
	private ImageView recordingIndicator;
	/**
	 * Samples per audio buffer and the rate, both copied from a RecordAudioTask; their ratio gives
	 * the buffer duration in seconds that sets minSamples and silenceTimeout.
	 */
	private int bufferLength;
	private int sampleRate;
	private float frameWidth;
	private float frameHeight;
	private float frameLeft;
	private float frameTop;
	/**
	 * Number of consecutive valid pitches needed before a note is judged, about 0.6 seconds of
	 * audio and never fewer than 2.
	 */
	private int minSamples;
	/**
	 * Seconds of gap between valid pitches after which the collected run is discarded and counting
	 * starts over.
	 */
	private float silenceTimeout;
	/**
	 * Layout scale capped at 2.0 (and forced to 2.0 on large screens); reused in onProgress so
	 * feedback icons line up with the slots laid out here.
	 */
	private float scale;
	private long lastSampleTime = 0; // timestamp in milliseconds
	/**
	 * Pitches of the current sustained run; userAnswers holds one note value (0 to 11) per filled
	 * slot, in slot order.
	 */
	private List<Float> sampledFreqs;
	private List<Integer> userAnswers;
	private List<ImageView> answerSlots;
	private List<ImageView> feedbackIcons;
	private RecordAudioTask recordTask;
	private RelativeLayout loadingContainer;

	public QuestionListenAndSingLayout(TrainingProgramQuestionScreen screen,
			NoteQuizPlayer questionData, int viewWidth, int viewHeight,
			float densityScale, float layoutScale, int panelWidth, OnViewClickListener listener) {
		super(screen, questionData, viewWidth, viewHeight, densityScale,
				layoutScale, panelWidth);
		this.listener = listener;
		this.audioStopped = false;

		loadingContainer = new RelativeLayout(this.screen);
		ProgressBar pbar = new ProgressBar(this.screen, null,
				android.R.attr.progressBarStyleLarge);
		pbar.setIndeterminate(true);
		pbar.setVisibility(View.VISIBLE);
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(150,
				150);
		rl.addRule(RelativeLayout.CENTER_IN_PARENT);
		loadingContainer.addView(pbar, rl);
		this.addView(loadingContainer);
		
		userAnswers = new ArrayList<Integer>();
		sampledFreqs = new ArrayList<Float>();
		recordTask = new RecordAudioTask(this, null);
		bufferLength = recordTask.sampleCount;
		sampleRate = recordTask.sampleRate;
		// Buffer duration in seconds; e.g. 4096 samples at 44100 Hz gives about 0.093 s, so
		// silenceTimeout is 0.3 and minSamples is round(0.6 / 0.093) = 6.
		float bufferSize = (float) bufferLength / sampleRate;
		// Repeated in resume with the same two values.
		this.screen.verifyNative(bufferLength, sampleRate);
		if(bufferSize >= 0.2f) {
			// set the timeout to 1 sec
			silenceTimeout = 1.0f;
		}
		else {
			silenceTimeout = 0.3f;
		}
		// require 0.6 second of sustained frequency
		minSamples = Math.round(0.6f / bufferSize);
		if(minSamples < 2)
			minSamples = 2; // at least 2 samples are required to validate it's sustained note
		
		centerImage = new ImageView(this.screen);
		centerImage.setScaleType(ScaleType.FIT_XY);
		centerImage.setImageResource(R.drawable.listen_and_sing_background);
		this.scale = this.layoutScale;
		if(AppUtils.isLargeScreen(this.screen) || this.scale > 2.0f)
			this.scale = 2.0f;
		// Frame is 320x300 units scaled by layout and density; e.g. scale 1 and density 2 gives
		// 640x600 px, centered in the view by the margins below.
		this.frameWidth = 320 * this.scale * this.densityScale;
		this.frameHeight = 300 * this.scale * this.densityScale;
		this.frameLeft = (this.viewWidth - this.frameWidth) / 2.0f;
		this.frameTop = (this.viewHeight - this.frameHeight) / 2.0f;
		FrameLayout.LayoutParams lp = new android.widget.FrameLayout.LayoutParams(Math.round(this.frameWidth), Math.round(this.frameHeight));
		lp.setMargins(Math.round(this.frameLeft), Math.round(this.frameTop), 0, 0);
		centerImage.setLayoutParams(lp);
		this.addView(centerImage);
		
		// Must run after the frame size and origin are known, since slot positions are computed
		// from them.
		this.layoutAnswerIcons(this.scale, this.frameLeft, this.frameTop, this.frameWidth, this.frameHeight, this.densityScale);

		resetButton = new ImageView(this.screen);
		// disable sound effects on click
		resetButton.setSoundEffectsEnabled(false);
		resetButton.setImageResource(R.drawable.listen_and_sing_reset);
		resetButton.setOnClickListener(this);
		float buttonScale = this.layoutScale;
		if(AppUtils.isLargeScreen(this.screen) || buttonScale > 1.5f)
			buttonScale = 1.5f;
		// Reset button is centered halfway between the bottom of the frame and the bottom of the
		// view.
		float resetButtonCenterY = (this.viewHeight + this.frameTop + this.frameHeight) / 2.0f;
		float resetButtonWidth = 75 * this.densityScale * buttonScale;
		float resetButtonHeight = 75 * this.densityScale * buttonScale;
		FrameLayout.LayoutParams resetLp = new android.widget.FrameLayout.LayoutParams(Math.round(resetButtonWidth), Math.round(resetButtonHeight));
		float resetButtonLeft = this.viewWidth / 2.0f - resetButtonWidth / 2.0f;
		float resetButtonTop = resetButtonCenterY - resetButtonHeight / 2.0f;
		resetLp.setMargins(Math.round(resetButtonLeft), Math.round(resetButtonTop), 0, 0);
		resetButton.setLayoutParams(resetLp);
		this.addView(resetButton);

		float iconWidth = 52 * this.densityScale * buttonScale;
		float iconHeight = 23 * this.densityScale * buttonScale;
		// Mic icons sit to the right of the reset button with a gap of 5% of the view width,
		// vertically centered on the same line.
		float iconLeft = this.viewWidth / 2.0f + resetButtonWidth / 2.0f + this.viewWidth * 0.05f;
		
		micIcon = new ImageView(this.screen);
		micIcon.setScaleType(ScaleType.FIT_XY);
		micIcon.setImageResource(R.drawable.icon_mic_off);

		recordingIndicator = new ImageView(this.screen);
		recordingIndicator.setScaleType(ScaleType.FIT_XY);
		recordingIndicator.setImageResource(R.drawable.icon_mic_on);

		FrameLayout.LayoutParams iconLp = new android.widget.FrameLayout.LayoutParams(Math.round(iconWidth), Math.round(iconHeight));
		iconLp.setMargins(Math.round(iconLeft), Math.round(resetButtonCenterY - iconHeight / 2.0f), 0, 0);
		micIcon.setLayoutParams(iconLp);
		// Both icons share one set of layout params, so the recording indicator exactly covers the
		// mic-off icon and is only shown while recording.
		recordingIndicator.setLayoutParams(iconLp);
		this.addView(micIcon);
		this.addView(recordingIndicator);
		recordingIndicator.clearAnimation();
		recordingIndicator.setVisibility(View.INVISIBLE);

		FontTextView messageView = new FontTextView(this.screen);
		messageView.setFontType(FontWeight.Regular);
		messageView.setTextColor(Color.WHITE);
		messageView.setGravity(Gravity.CENTER);
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, AppUtils.isLargeScreen(this.screen) ? 26.0f : 16.0f);
		messageView.setMaxLines(1000);
		messageView.setText(this.questionData.instruction);
		float horizontalPadding = this.viewWidth * 0.03f;
		float textWidth = this.viewWidth - 2 * horizontalPadding;
		// Measured with an AT_MOST width so the wrapped text height is known before the params are
		// built.
		messageView.measure(MeasureSpec.makeMeasureSpec(Math.round(textWidth),
				MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED));
		int textHeight = messageView.getMeasuredHeight();
		// centered between the top of the content area and the frame
		float textLayoutCenterY = (this.frameTop + this.contentTop) / 2.0f;
		FrameLayout.LayoutParams lp2 = new android.widget.FrameLayout.LayoutParams(Math.round(textWidth), textHeight);
		lp2.setMargins(Math.round(horizontalPadding), Math.round(textLayoutCenterY - textHeight/2.0f), 0, 0);
		messageView.setLayoutParams(lp2);
		this.addView(messageView);

		this.removeView(loadingContainer);
		if(listener != null)
			listener.onClick2(this);	
	}
	
	/**
	 * Lays out one slot per column across the frame; panelHeight is reused as the column count.
	 * Slot x is even spacing inside the padded area, slot y depends only on the note within the
	 * octave, so notes an octave apart share a height.
	 */
	private void layoutAnswerIcons(float scale,
			float frameOriginX, float frameOriginY,
			float frameWidth, float frameHeight,
			float densityScale) {
		
		// the following values can be adjusted to fit on view columns
		this.stepSpacing = 22.5f * densityScale;
		this.topOffset = 14.0f * densityScale;
		this.leftPadding = 48.0f * densityScale;
		this.rightPadding = 37.0f * densityScale;
		
		// 2 vertical bars for range, number vertical bars for notes
		this.panelHeight = 0;
		// Range questions need two answers (lowest then highest note), other questions one per
		// listed note.
		if(questionData.rangeEnabled)
			this.panelHeight = 2;
		else
			this.panelHeight = questionData.notes.size();
		
		// area for all columns
		float columnsWidth = frameWidth - leftPadding*scale - rightPadding*scale;
		// column spacing = areaWidth/(numColumns+1)
		float columnSpacing = columnsWidth / (this.panelHeight+1);
		
		// slot height is 35 dp
		// slot width is 35 dp
		float slotIconSize = 0.0f; // use same width and height here
		// Large screens fix the slot at 1.5 times, matching the feedback icon size rule in
		// onProgress.
		if(AppUtils.isLargeScreen(screen))
			slotIconSize = 35 * densityScale * 1.5f;
		else
			slotIconSize = 35 * densityScale * scale;

		this.answerSlots = new ArrayList<ImageView>(this.panelHeight);
		this.feedbackIcons = new ArrayList<ImageView>();
		for(int i = 0; i < this.panelHeight; i++) {
			ImageView slotImgView = new ImageView(screen);
			slotImgView.setScaleType(ScaleType.FIT_XY);
			slotImgView.setImageResource(R.drawable.listen_and_sing_row_bg);

			// image size 35*35 dp
			android.widget.FrameLayout.LayoutParams lp = new android.widget.FrameLayout.LayoutParams(Math.round(slotIconSize), Math.round(slotIconSize));
			
			// each bar has a step spacing
			float topTranslationY = topOffset * scale;
			float translateY = 0.0f;
			int baseNote = 0;
			if(questionData.rangeEnabled) {
				if(i == 0)
					baseNote = questionData.minNote;
				if(i == 1)
					baseNote = questionData.maxNote;
			} 
			else
				baseNote = questionData.notes.get(i);
			
			int stepOffset = baseNote % 12; // for the same note in different octave, it has the same offset
			// y position
			translateY = topTranslationY + stepOffset * stepSpacing * scale;
			// Y is measured up from the frame bottom; e.g. note 64 gives offset 4, and with
			// density 2 and scale 1: 600 - (28 + 4 * 45) = 392 px.
			translateY = frameHeight - translateY;
			// x position
			float padding = this.leftPadding * scale; // offset from left edge
			float translateX = padding + (i+1) * columnSpacing;

			// Get position of the slot icon
			float iconX = translateX - slotIconSize / 2.0f;
			float iconY = translateY - slotIconSize / 2.0f;
			iconX += frameOriginX;
			iconY += frameOriginY;
			lp.setMargins(Math.round(iconX), Math.round(iconY), 0, 0);
			
			slotImgView.setLayoutParams(lp);
			this.addView(slotImgView);
			this.answerSlots.add(slotImgView);
		}
	}
	
	@Override
	public void prepare() {		
		// Greys out and disables the reset button (and the hint) until updateLayout restores them.
		if(resetButton.getVisibility() == View.VISIBLE) {
			resetButton.setClickable(false);
			resetButton.setColorFilter(Color.argb(150, 0, 0, 0));
		}
		if(this.hintView != null)
			this.hintView.setClickable(false);
	}
	
	@Override
	public void updateLayout() {
		resetButton.setClickable(true);
		resetButton.setColorFilter(null);
		if(this.hintView != null) {
			this.hintView.setClickable(true);
		}
	}

	@Override
	public void onProgress(Float freq) {
		Log.e("TPQListenAndSingLayout", "stopReadingAudioFreq:"+this.audioStopped);
		// A pitch that arrives after recording was stopped must not be added to a run.
		if(this.audioStopped)
			return; // in case the onProgress event was sent after stop reading
		
		float rawInput = freq.floatValue();
		// the converting method is resolved at runtime
		float normalizedFreq;
		try {
			// Converts the raw pitch through a method resolved at runtime by reflection; an
			// exception thrown inside it is unwrapped from its cause and rethrown unchecked.
			normalizedFreq = (Float) ((Class<?>) ReflectionCache.resolve(4, 8, '\0'))
					.getMethod("\u0971", float.class).invoke(null, rawInput);
		} catch (Throwable e) {
			Throwable cause = e.getCause();
			throw sneakyThrow(cause != null ? cause : e);
		}
		// Zero, negative or NaN results are dropped without touching the run or lastSampleTime.
		if(!(normalizedFreq > 0))
			return; // not a valid note
		long thisSampleTime = System.currentTimeMillis();
		long timeInterval = thisSampleTime - this.lastSampleTime;
		// lastSampleTime starts at 0, so the first valid pitch always clears the (empty) list; a
		// later gap longer than silenceTimeout starts a fresh run.
		if(timeInterval / 1000.0f > this.silenceTimeout)
			this.sampledFreqs.clear(); // clear previous frequencies
			
		this.sampledFreqs.add(normalizedFreq);
		this.lastSampleTime = thisSampleTime;
		// Judged at exactly minSamples; audioStopped then blocks further samples until the blink
		// animation restarts recording in onAnimationEnd.
		if(this.sampledFreqs.size() == this.minSamples) {
			// got the required number of samples
			this.audioStopped = true; // stop audio to process current user input
			if(this.userAnswers.size() < this.panelHeight) {
				// still need to get more inputs
				int detectedNote = detectAnswer();
				this.sampledFreqs.clear(); // clear all the previously sampled frequencies
				// An unclear run adds no answer, but the blink below still replays on the same
				// slot and restarts listening.
				if(detectedNote < 0) {
					// not a valid note, continue processing audio input
				}
				else {
					this.setTPQuestionState(QuestionState.Answering);
					// note value (octave) not taken into account, only the step offset
					// create feedback icon to overlay on slot
					int columnIndex = this.userAnswers.size();
					ImageView feedbackIcon = new ImageView(this.screen);
					feedbackIcon.setScaleType(ScaleType.FIT_XY);
					feedbackIcon.setImageResource(R.drawable.done);
						
					float buttonScale = this.scale;
					if(AppUtils.isLargeScreen(this.screen))
						buttonScale = 1.5f;
					// use same size as the slot
					float feedbackIconSize = 35 * this.densityScale * buttonScale;
					FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.answerSlots.get(columnIndex).getLayoutParams();
					// Position of the slot icon
					float iconX = lp.leftMargin + lp.width / 2.0f;
					
					// Same height formula as layoutAnswerIcons, with the detected note replacing
					// the expected one, so a correct answer lands on its slot.
					float topTranslationY = this.topOffset * this.scale;
					// get position of the feedback icon
					float iconY = this.frameHeight - (topTranslationY + detectedNote * this.stepSpacing * this.scale);
					
					// center the image around the origin
					lp = new android.widget.FrameLayout.LayoutParams(Math.round(feedbackIconSize), Math.round(feedbackIconSize));
					iconX = iconX - feedbackIconSize / 2.0f;
					iconY = iconY - feedbackIconSize / 2.0f;
					// content top-left corner coordinates
					lp.setMargins(Math.round(iconX), Math.round(iconY+this.frameTop), 0, 0);
					feedbackIcon.setLayoutParams(lp);
					this.feedbackIcons.add(feedbackIcon);
					this.addView(feedbackIcon);
					this.userAnswers.add(detectedNote);
					// On the last answer the method returns before blinking, so recording is not
					// restarted and CheckedAnswer grades the answers.
					if(this.panelHeight == this.userAnswers.size()) {
						// got all the answers from user
						// change question state to CheckedAnswer to validate answers
						this.setTPQuestionState(QuestionState.CheckedAnswer);
						return;
					}
				}
				// Blinks the next empty slot, or the same slot after an unclear run;
				// onAnimationEnd then resumes recording.
				this.blinkFeedbackIcon(this.userAnswers.size());								
			}
		}
	}
	
	@Override
	public void setTPQuestionState(QuestionState u) {

		// The state field is assigned only after the chosen branch runs, so code called inside a
		// branch still sees the previous state.
		if(u == QuestionState.Initial) {

			this.audioStopped = true; // don't read audio
			// A task that was never executed is kept for reuse; a started one is cancelled and
			// dropped.
			if(this.recordTask != null && this.recordTask.getStatus() != Status.PENDING) {
				recordTask.cancelRecording(false);
				recordTask = null;
			}
			// Clearing answers and icons lets the question be answered from scratch, and shows the
			// reset button again.
			for(ImageView view : this.feedbackIcons)
				this.removeView(view);
			this.feedbackIcons.clear();
			this.userAnswers.clear();
			this.sampledFreqs.clear();
			resetButton.setVisibility(View.VISIBLE);
			recordingIndicator.clearAnimation();
			recordingIndicator.setVisibility(View.INVISIBLE);

		} else if(u == QuestionState.WaitingForInput) {

			// An AsyncTask can be executed only once, so a finished task is replaced with a new
			// one before executing.
			if(this.recordTask == null) {
				recordTask = new RecordAudioTask(this, null);
			} 
			else if(recordTask.getStatus() == Status.FINISHED) {
				recordTask.cancelRecording(false); // clean up task
				recordTask = new RecordAudioTask(this, null);     
			}
			if(recordTask.getStatus() != Status.RUNNING)
				recordTask.execute();

			// start reading audio freq.
			this.audioStopped = false;
			// Slot 0 blinks first, and its animation end also calls onAnimationEnd, which clears
			// the run and keeps recording on.
			this.blinkFeedbackIcon(0);
			
			// start mic blinking indicator
			recordingIndicator.setVisibility(View.VISIBLE);
	    	Animation animation = new AlphaAnimation(1.0f, 0.2f);
	        animation.setDuration(1000);
	        animation.setFillAfter(false);
	        animation.setRepeatCount(Animation.INFINITE);
	        animation.setRepeatMode(Animation.REVERSE);
	        recordingIndicator.startAnimation(animation);
			
		} else if(u == QuestionState.Answering) {
			
			// Reset is hidden once the first note has been accepted.
			if(resetButton.getVisibility() == View.VISIBLE) {
				resetButton.setVisibility(View.INVISIBLE);
				
			}

		} else if(u == QuestionState.CheckedAnswer) {
			
			recordingIndicator.clearAnimation();
			recordingIndicator.setVisibility(View.INVISIBLE);

			this.audioStopped = true; // don't read audio
			if(this.recordTask != null)
				recordTask.cancelRecording(false);
			recordTask = null;

			// checkAnswer needs userAnswers to be full, which holds because this state is set from
			// onProgress only after the last slot is filled.
			this.onAnswerChecked(this.checkAnswer());
			
		}
		
		state = u;
	}	
	
	@Override
	public void resume(TrainingProgramQuestionScreen screen) {
		screen.verifyNative(this.bufferLength, this.sampleRate);
	}

	@Override
	public void pause() {
		// Recording in progress is stopped by returning to Initial; the task is then cancelled in
		// every state.
		if(this.getState() != QuestionState.CheckedAnswer
				&& this.getState() != QuestionState.Initial)
			this.setTPQuestionState(QuestionState.Initial);
		if(this.recordTask != null)
			this.recordTask.cancelRecording(false);
		this.recordTask = null;
	}
	
	@Override
	public void stop(TrainingProgramQuestionScreen screen) {
		if(this.getState() != QuestionState.CheckedAnswer
				&& this.getState() != QuestionState.Initial)
			this.setTPQuestionState(QuestionState.Initial);
		if(this.recordTask != null)
			this.recordTask.cancelRecording(false);
		this.recordTask = null;
		// Called after recording is torn down.
		screen.mkcadsedc("mkcadsedcKey");
	}
	
	@Override
	public void destroy() {
		if(this.recordTask != null)
			this.recordTask.cancelRecording(false);
		this.recordTask = null;
		this.centerImage = null;
		this.resetButton = null;
		this.feedbackIcons = null;
		this.recordingIndicator = null;
		this.micIcon = null;
		// Destroy the base layout
		super.destroy();
	}

	private void blinkFeedbackIcon(int column) {
		// Out-of-range columns (e.g. the index after the last slot) do nothing, so no animation
		// end restarts recording.
		if(this.answerSlots == null || this.answerSlots.size() < column + 1)
			return;
		ImageView imageView = this.answerSlots.get(column);
		Animation buttonBlinkAnim = new AlphaAnimation(1.0f, 0.2f);
		buttonBlinkAnim.setDuration(200);
		buttonBlinkAnim.setFillAfter(false);
		// when repeatCount is set, it actually only plays animation for (repeatCount+1) times
		// it means 5 times of blinking here
		buttonBlinkAnim.setRepeatCount(4);
		buttonBlinkAnim.setRepeatMode(Animation.REVERSE);
		// after finish blinking, kick off record task
		buttonBlinkAnim.setAnimationListener(this);
		imageView.startAnimation(buttonBlinkAnim);
	}

	/**
	 * Picks the most frequent rounded pitch, averages all samples within 3 of it, and accepts only
	 * if those make up at least half the run. E.g. 60.2, 60.4, 59.8, 64.1, 60.1, 60.3: 60 occurs 5
	 * times, the five close values average 60.16, 5 >= 3, so the result is 60 % 12 = 0. Returns -1
	 * when no rounded value is positive or agreement is too low.
	 */
	private int detectAnswer() {
		// stat each frequency in the sample array
		Map<Integer, Integer> stats = new HashMap<Integer, Integer>();
		for(int i=0; i<this.sampledFreqs.size(); i++) {
			Integer freqInt = Math.round(sampledFreqs.get(i));
			Integer freqCount = stats.get(freqInt);
			if(freqCount == null) {
				freqCount = 0;
			}
			// increase the count by 1
			stats.put(freqInt, ++freqCount);
		}
		
		int freq = 0;
		int repeats = 0;
		// On equal counts the winner depends on HashMap iteration order.
		for(Map.Entry<Integer, Integer> freqStat : stats.entrySet()) {
			Integer thisFreq = freqStat.getKey();
			Integer thisFreqCount = freqStat.getValue();
			if(thisFreqCount > repeats) {
				repeats = thisFreqCount;
				freq = thisFreq;
			}
		}
			
		if(freq > 0) {
			float freqSum = 0;
			int freqCount = 0;
			// pick all close numbers for average
			for(int i=0; i<this.sampledFreqs.size(); i++) {
				float thisFreq = sampledFreqs.get(i);
				if(Math.abs(thisFreq - freq) < 3) {
					freqCount ++;
					freqSum += thisFreq;
				}
			}
			float freqAvg = freqSum / freqCount; 
			// validate frequency
			if(freqCount >= this.sampledFreqs.size()/2f) {
				return (Math.round(freqAvg) % 12);
			}
		}
		
		return -1;
	}
	
	// Returns whether all the notes are matched or not
	private boolean checkAnswer() {
		boolean matched = true;
		if(questionData.rangeEnabled) {
			// Range answers compare slot 0 with the lowest note and slot 1 with the highest, each
			// reduced to its place within the octave.
			matched = questionData.minNote % 12 == userAnswers.get(0) && questionData.maxNote % 12 == userAnswers.get(1);
		} 
		else {
			int correctAnswerCount = 0;		
			for(int i=0; i<questionData.notes.size(); i++) {
				int expectedNote = questionData.notes.get(i) % 12;
				int answeredNote = userAnswers.get(i);
				if(expectedNote == answeredNote) {
					correctAnswerCount += 1;
				}
			}
			// all the notes have to match
			matched = (correctAnswerCount == questionData.notes.size()); 
		}
					
		// Records the result on the question data and refreshes the progress view before
		// returning.
		this.questionData.markAnswer(matched);
		TrainingProgramQuestionScreen screen = this.screen;
		screen.progressView.update(screen.currentQuestion);
		return matched;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// a reset or pause returned the question to Initial, so recording stays off
		if(this.getState() == QuestionState.Initial)
			return;
		// kick off recording
		if(recordTask == null)
			recordTask = new RecordAudioTask(this, null);
		else if(recordTask.getStatus() == Status.FINISHED) {
			this.recordTask.cancelRecording(false);
			recordTask = new RecordAudioTask(this, null);     
		}
		if(recordTask.getStatus() != Status.RUNNING)
			recordTask.execute();
		// Samples that came in during the blink are discarded so the next run starts clean.
		this.sampledFreqs.clear();
		this.audioStopped = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	/**
	 * Reset returns to Initial, then replays the question so the user can hear it again before
	 * singing.
	 */
	@Override
	public void onClick(View view) {
		// reset interactions made by user
		this.setTPQuestionState(QuestionState.Initial);
		// replay the current question
		this.questionData.play(1, this);		
	}

	@Override
	public void onFinished() { }

	// rethrows a checked throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

/*
 * Draws one octave of seven playable white keys and five black keys, with partial white keys at
 * both edges. It plays a preloaded sound for each key touched, and lets the user tap hint views to
 * pick up to a set number of notes. The constructor runs buildKeys and then loadSounds, and
 * keyViews, keyBounds and notePlayers share one index, the semitone from 0 to 11. onTouchEvent
 * maps every pointer to such an index and compares the result with the keys held on the previous
 * event, so a key sounds only when first pressed. Hint clicks go through onClick, which adds
 * markers and reports to the SelectionListener; showOverlay dims the keys and turns off both
 * paths.
 */
package app.core;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PianoKeyboardView extends FrameLayout implements
		MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener, View.OnClickListener {
	/**
	 * Gates both touch handling and hint clicks; showOverlay clears it.
	 */
	public boolean enabled;
	/**
	 * Key images indexed by semitone: buildKeys adds each black key just before the white key to
	 * its right, so C is 0, C sharp 1, D 2, and so on to B at 11.
	 */
	List<ImageView> keyViews;
	/**
	 * Semitones held as of the previous touch event; newlyPressed collects the current event's
	 * semitones and is emptied at the end of each event.
	 */
	Set<Integer> activeKeys;
	Set<Integer> newlyPressed;
	List<MediaPlayer> notePlayers;
	List<Rect> keyBounds;
	private int keyTop;
	private int keyHeight;
	private int blackKeyHeight;
	private int keyWidth;
	private int totalWidth;
	AssetManager assets;
	/**
	 * Hint views keyed by the semitone stored in their tag; black-key hints appear here only when
	 * showDebugBlackKeys was set.
	 */
	HashMap<Integer, ImageView> keyViewsByNote;
	FrameLayout overlay;
	private float density;
	private float scale;
	private int height;
	int maxNotes;
	SelectionListener listener;
	/**
	 * Markers added by onClick, in selection order; their count decides the next letter and when
	 * the selection is full.
	 */
	public List<ImageView> selectedNotes;

	public PianoKeyboardView(Context context,
                             SelectionListener selectionListener, int deviceWidth,
                             int keyboardHeight, float deviceDensity,
                             int maxSelectedNotes, boolean showDebugBlackKeys) {
		super(context);
		this.enabled = true;
		this.listener = selectionListener;
		this.assets = context.getAssets();
		this.totalWidth = deviceWidth;
		this.height = keyboardHeight;
		this.density = deviceDensity;
		this.maxNotes = maxSelectedNotes;
		this.activeKeys = new HashSet<Integer>();
		this.newlyPressed = new HashSet<Integer>();
		this.keyViewsByNote = new HashMap<Integer,ImageView>();
		this.selectedNotes = new ArrayList<ImageView>();
		
		this.buildKeys(context, showDebugBlackKeys);
		this.loadSounds();
	}

	private void buildKeys(Context context, boolean showDebugBlackKeys) {
		// With a width of 800 px: white key 100 x 402.5, black key 85 x 187.5, keys centred
		// vertically in the view height.
		float idealKeyWidth = (float) totalWidth / 8.0f;
		float idealKeyHeight = idealKeyWidth * 4.025f;
		float idealBlackKeyWidth = idealKeyWidth / 40.0f * 34.0f;
		float idealBlackKeyHeight = idealBlackKeyWidth * (75.0f / 34.0f);

		this.keyHeight = Math.round(idealKeyHeight);
		this.blackKeyHeight = Math.round(idealBlackKeyHeight);
		this.keyTop = Math.round((height - idealKeyHeight) / 2.0f);

		float actualBlackKeyWidth = idealBlackKeyWidth;
		float actualBlackKeyHeight = idealBlackKeyHeight;
		float guiScale;
		// Scale for hints and markers: 1.75 on large screens, otherwise the width in dp over 320,
		// e.g. 800 px at density 2 gives 1.25 and a hint 100 px wide.
		if (AppUtils.isLargeScreen(context))
			guiScale = 1.75f;
		else
			guiScale = ((float) totalWidth / density) / 320.0f;
		float noteWidth = 40.0f * guiScale;
		float scaledNoteWidth = noteWidth * density;
		float scaledNoteHeight = 39.0f * guiScale * density;
		scale = guiScale;

		keyWidth = Math.round(idealKeyWidth);
		keyViews = new ArrayList<ImageView>(12);
		keyBounds = new ArrayList<Rect>(12);

		// Starts half a key off the left edge, so the first and last of the nine white images (i =
		// -1 and 7) are only partly visible and get no bounds, sound or hint.
		int layoutHorizontalPosition = -Math.round(0.5f * idealKeyWidth);
		for (int i = -1; i < 8; ++i) {
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					Math.round(idealKeyWidth), Math.round(idealKeyHeight));
			lp.setMargins(layoutHorizontalPosition, keyTop, 0, 0);
			ImageView image = new ImageView(context);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			image.setImageResource(R.drawable.key_white);
			image.setLayoutParams(lp);
			this.addView(image);
			// only the seven keys of the octave get hints, black keys and touch bounds
			if (i >= 0 && i < 7) {
				// The hint sits just below the white key, centred on it horizontally.
				lp = new FrameLayout.LayoutParams(Math.round(scaledNoteWidth), Math.round(scaledNoteHeight));
				lp.setMargins(Math.round(layoutHorizontalPosition + (keyWidth/2.0f) - scaledNoteWidth/2.0f),
						Math.round(keyTop + idealKeyHeight), 0, 0);
				ImageView imageView = new ImageView(context);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setImageResource(R.drawable.test_hint_white);
				imageView.setLayoutParams(lp);
				int noteNumber = semitoneOffset(i);
				imageView.setTag(noteNumber);
				imageView.setOnClickListener(this);
				imageView.setSoundEffectsEnabled(false);
				imageView.setClickable(true);
				addView(imageView);
				this.keyViewsByNote.put(noteNumber, imageView);
				if (i == 1 || i == 2 || i == 4 || i == 5 || i == 6) {
					lp = new FrameLayout.LayoutParams(
							Math.round(actualBlackKeyWidth),
							Math.round(actualBlackKeyHeight));
					// Centres the black key on the boundary between white keys i-1 and i.
					int left = Math.round(layoutHorizontalPosition
							- actualBlackKeyWidth / 2.0f);
					lp.setMargins(left, keyTop, 0, 0);
					ImageView blackKey = new ImageView(context);
					blackKey.setScaleType(ImageView.ScaleType.FIT_XY);
					blackKey.setImageResource(R.drawable.key_black);
					blackKey.setLayoutParams(lp);
					this.addView(blackKey);
					// Added before this loop's white key so that keyViews and keyBounds stay in
					// semitone order.
					this.keyViews.add(blackKey);
	                Rect bounds = new Rect();
	                bounds.set(left, keyTop, left + Math.round(actualBlackKeyWidth), keyTop + Math.round(actualBlackKeyHeight));
	                keyBounds.add(bounds);
	                if(showDebugBlackKeys){
	                	lp = new FrameLayout.LayoutParams(Math.round(scaledNoteWidth), Math.round(scaledNoteHeight));
	        			lp.setMargins(Math.round(left + (actualBlackKeyWidth/2.0f) - scaledNoteWidth/2.0f),
	        					Math.round(keyTop - scaledNoteHeight), 0, 0);
	        			imageView = new ImageView(context);
	        			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
	        			imageView.setImageResource(R.drawable.test_hint_black);
	        			imageView.setLayoutParams(lp);
	        			// A black key is one semitone below the white key to its right, e.g. i = 1
	        			// (D, 2) gives C sharp, 1.
	        			noteNumber = semitoneOffset(i)-1;
	    				imageView.setTag(noteNumber);
	    				imageView.setOnClickListener(this);
	    				imageView.setSoundEffectsEnabled(false);
	    				imageView.setClickable(true);
	        			addView(imageView);
	        			this.keyViewsByNote.put(noteNumber, imageView); 
	                }
				}
				this.keyViews.add(image);

	                Rect bounds = new Rect();
	                bounds.set(layoutHorizontalPosition, keyTop,
	                        layoutHorizontalPosition + Math.round(idealKeyWidth),
	                        keyTop + Math.round(idealKeyHeight));
	                this.keyBounds.add(bounds);
			}
			layoutHorizontalPosition += Math.round(idealKeyWidth);
		}
	}

	private void loadSounds() {
		notePlayers = new ArrayList<MediaPlayer>(12);
		// Loads notes 36 to 47 in order, so player k belongs to semitone k.
		for (int i = 36; i < 48; ++i) {
			String noteName;
			try {
				// the file name part for this note comes from a method looked up by reflection
				noteName = (String) ((Class<?>) ClassLookup.get(4, 8, '\0'))
						.getMethod("\u02cf", float.class).invoke(null, (float) (i));
			} catch (Throwable e) {
		        // A failed lookup or call ends construction, rethrowing the underlying cause
		        // unchecked when there is one.
		        Throwable cause = e.getCause();
		        if (cause != null) {
		            throw sneakyThrow(cause);
		        } else {
		            throw sneakyThrow(e);
		        }

			}
			try{
				// A missing or unreadable asset skips that note and no player is added for it.
				AssetFileDescriptor ade = assets.openFd("bundle.notes/" + noteName + ".m4a");
				MediaPlayer mp = new MediaPlayer();
				mp.setDataSource(ade.getFileDescriptor(), ade.getStartOffset(), ade.getLength());
				ade.close();
				// Prepared here so a press can start playback at once.
				mp.prepare();
				mp.setOnCompletionListener(this);
				notePlayers.add(mp);
			}
			catch(IOException ioe){
				continue;
			}
		}
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (!this.enabled)
			return false;
		int maskedPointerAction = MotionEventUtil.getActionMasked(event);
		// Action 1 is ACTION_UP. Up and cancel leave newlyPressed empty, so the code below
		// releases every held key.
		if (maskedPointerAction == 1 || maskedPointerAction == MotionEvent.ACTION_CANCEL) {
		} else if ((maskedPointerAction == MotionEvent.ACTION_POINTER_UP)
				|| maskedPointerAction == MotionEvent.ACTION_DOWN
				|| maskedPointerAction == MotionEvent.ACTION_POINTER_DOWN
				|| maskedPointerAction == MotionEvent.ACTION_MOVE) {
			int tc = event.getPointerCount();
			int x, y, wKey, noteID;
			for (int i = 0; i < tc; i++) {
				x = (int) (MotionEventUtil.getX(event, i));
				y = (int) (MotionEventUtil.getY(event, i));
				// Touches over the partial edge keys are ignored.
				if (x > keyWidth / 2 && x < totalWidth - (keyWidth / 2)) {
					// Finds the white key under x, e.g. keyWidth 100 and x = 260 give round(210) /
					// 100 = 2, which is semitone 4 (E).
					wKey = Math.round(x - keyWidth / 2.0f) / keyWidth;
					noteID = semitoneOffset(wKey);
					if (y > keyTop && y < keyTop + keyHeight) {
						// In the band where black keys reach down, a neighbouring black key whose
						// rectangle contains the point takes the touch instead of the white key.
						if (y < keyTop + blackKeyHeight) {
							if (isBlackKey(noteID - 1) && (keyBounds.get(noteID - 1).contains(x,y))) {
									newlyPressed.add(noteID - 1);
							} else if (isBlackKey(noteID + 1) && (keyBounds.get(noteID + 1).contains(x,y))) {
								newlyPressed.add(noteID + 1);
							} else {
								newlyPressed.add(noteID);
							}
						} else {
							newlyPressed.add(noteID);
						}
					}
				}
			}
		} else {
			return false;
		}
		MediaPlayer mp;
		// A key already held is only dropped from activeKeys, so it keeps sounding without a
		// restart; only new presses light up and play.
		for (Integer ip : newlyPressed)
			if (activeKeys.contains(ip))
				activeKeys.remove(ip);
			else {
				this.keyViews.get(ip).setPressed(true);
				this.keyViews.get(ip).setSelected(true);
				mp = notePlayers.get(ip);
				// A player still sounding or not at its start is first seeked to 0, and
				// onSeekComplete starts it; a player at 0 starts directly.
				if (mp.isPlaying()) {
					mp.pause();
					mp.setOnSeekCompleteListener(this);
					mp.seekTo(0);
				} else if(mp.getCurrentPosition() != 0){
					mp.setOnSeekCompleteListener(this);
					mp.seekTo(0);
				} else {
					mp.start();
				}
			}
		// Whatever is left in activeKeys was held before but not now, so it is shown released.
		for (Integer ip : activeKeys) {
			this.keyViews.get(ip).setPressed(false);
			this.keyViews.get(ip).setSelected(false);
		}
		activeKeys.clear();
		activeKeys.addAll(newlyPressed);
		newlyPressed.clear();
		return true;
	}

	@Override
	public final void onSeekComplete(MediaPlayer mp) {
		// Clearing the listener stops the seek in onCompletion from restarting the note.
		mp.setOnSeekCompleteListener(null);
		mp.start();
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		// Rewinds a finished note so the next press finds it at 0 and starts it directly.
		mp.pause();
		mp.seekTo(0);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Reloads the players released on an earlier detach.
		if (notePlayers.isEmpty())
			loadSounds();
	}

	@Override
	protected void onDetachedFromWindow() {
		for (MediaPlayer player : notePlayers)
			player.release();
		notePlayers.clear();
		super.onDetachedFromWindow();
	}

	/**
	 * Maps a white key index 0 to 6 to its semitone in the major scale; any other index gives 0.
	 */
	private static int semitoneOffset(int i) {
		switch (i) {
		case 0:
			return 0;
		case 1:
			return 2;
		case 2:
			return 4;
		case 3:
			return 5;
		case 4:
			return 7;
		case 5:
			return 9;
		case 6:
			return 11;
		}
		return 0;
	}

	private static boolean isBlackKey(int semitoneOffset) {
		return semitoneOffset == 1 || semitoneOffset == 3 || semitoneOffset == 6
				|| semitoneOffset == 8 || semitoneOffset == 10;
	}
	
	public final void showOverlay() {
		enabled = false;
		// Created once as a translucent black layer over the keys and reused; it is added again
		// only if it has been removed.
		if (overlay == null) {
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(totalWidth, keyHeight);
			lp.setMargins(0, keyTop, 0, 0);
			FrameLayout image = new FrameLayout(this.getContext());
			image.setLayoutParams(lp);
			image.setBackgroundColor(Color.argb(150, 0, 0, 0));
			overlay = image;
			this.addView(overlay);
		} else {
			if(overlay.getParent() == null)
			this.addView(overlay);
		}
	}

	/**
	 * Places a marker over the hint of each listed note, in list order; notes with no hint view
	 * are skipped.
	 */
	public final void showNoteMarkers(List<Integer> notes) {
		int currentNote;
		ImageView noteImage;
		FrameLayout.LayoutParams keyLP, lp;
		float xpos, ypos, width, height, yoffset, direction;
		int jj;
		for (int ii = 0; ii < notes.size(); ++ii) {
			currentNote = notes.get(ii);
			if((noteImage = keyViewsByNote.get(currentNote)) == null)
				continue;

			keyLP = (FrameLayout.LayoutParams) noteImage.getLayoutParams();
			// Markers on black-key hints shift up by a quarter of yoffset, those on white-key
			// hints shift down.
			direction = isBlackKey(currentNote)?-1.0f:1.0f;
			xpos = keyLP.leftMargin + (keyLP.width/2.0f);
			ypos = keyLP.topMargin + (keyLP.height/2.0f);
			noteImage = new ImageView(this.getContext());
			width = (40.0f * scale * density);
			height = (40.0f * scale * density);
			yoffset = (scale * density * 13.0f);
			lp = new FrameLayout.LayoutParams(Math.round(width), Math.round(height));
			lp.setMargins(Math.round(xpos-(width/2.0f)), Math.round(ypos+direction*(yoffset/4.0f)-(height/2.0f)), 0, 0);
			noteImage.setScaleType(ImageView.ScaleType.FIT_XY);
			noteImage.setLayoutParams(lp);	
			// A single note gets the step-number image; otherwise the list position picks the
			// letter from a to e.
			if(notes.size() == 1){
				// answer is 1 note long. step number
				noteImage.setImageResource(R.drawable.step_number);	
			} else {
				// answer is 2+ notes long. add letters
				jj = 0;
				if(ii == 0){
					jj = R.drawable.answer_letter_a;
				} else if (ii == 1){
					jj = R.drawable.answer_letter_b;
				} else if (ii == 2){
					jj = R.drawable.answer_letter_c;
				} else if (ii == 3){
					jj = R.drawable.answer_letter_d;
				} else if (ii == 4){
					jj = R.drawable.answer_letter_e;
				}
				noteImage.setImageResource(jj);	
			}
			this.addView(noteImage);		
		}
	}

	@Override
	public final void onClick(View view) {
		if (!this.enabled)
			return;
		view.getTag();
		// The tag holds the semitone set in buildKeys.
		int eventID = (Integer) view.getTag();
		// Does nothing when this hint is already chosen or the selection is already full.
		if (view.isSelected()) { // don't allow deselection
			return;
		} else if(this.selectedNotes.size() >= maxNotes) {
			return;
		}
		FrameLayout.LayoutParams keyLP = (FrameLayout.LayoutParams) view.getLayoutParams();
		float direction = isBlackKey(eventID)?-1.0f:1.0f;
		float xpos = keyLP.leftMargin + (keyLP.width/2.0f);
		float ypos = keyLP.topMargin + (keyLP.height/2.0f);
		ImageView noteImage = new ImageView(this.getContext());
		float width = (40.0f * scale * density);
		float height = (40.0f * scale * density);
		float yoffset = (scale * density * 13.0f);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Math.round(width), Math.round(height));
		lp.setMargins(Math.round(xpos-(width/2.0f)), Math.round(ypos+direction*(yoffset/4.0f)-(height/2.0f)), 0, 0);
		noteImage.setScaleType(ImageView.ScaleType.FIT_XY);
		noteImage.setLayoutParams(lp);	
		if(maxNotes == 1){
			// answer is 1 note long. dash it
			noteImage.setImageResource(R.drawable.dash);
		} else {
			// answer is 2+ notes long. add letters
			int i = 0;
			// The letter follows the marker's position in the selection, e.g. the third pick shows
			// c.
			int selectedNoteCount = selectedNotes.size()+1;
			if(selectedNoteCount == 1){
				i = R.drawable.letter_a;
			} else if (selectedNoteCount == 2){
				i = R.drawable.letter_b;
			} else if (selectedNoteCount == 3){
				i = R.drawable.letter_c;
			} else if (selectedNoteCount == 4){
				i = R.drawable.letter_d;
			} else if (selectedNoteCount == 5){
				i = R.drawable.letter_e;
			}
			noteImage.setImageResource(i);	
		}
		// The marker carries the note's semitone so callers can read the selection back from
		// selectedNotes.
		noteImage.setTag(eventID);
		selectedNotes.add(noteImage);
		this.addView(noteImage);	
		// change key's selected state
		view.setSelected(true);
		// pass control back to the activity
		this.listener.onNoteSelected(); 
		// onSelectionFull follows onNoteSelected only for the click that reaches maxNotes; later
		// clicks return early.
		if(this.selectedNotes.size() >= maxNotes) {
			listener.onSelectionFull();
		}		
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call sites, so checked exceptions pass through
		// undeclared; the return type only lets callers write throw.
		throw (T) thrown;
	}

	/**
	 * Receives onNoteSelected after each accepted hint click and onSelectionFull when the
	 * selection reaches maxNotes.
	 */
	public static interface SelectionListener {
		abstract void onNoteSelected();
		abstract void onSelectionFull();
	}
}

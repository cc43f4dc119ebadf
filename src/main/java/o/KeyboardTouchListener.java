/*
 * Turns touches on an on-screen keyboard into played and released notes, plus a hold-and-drag
 * gesture for filling answer rows. Each down, pointer or move event gathers the notes under every
 * pointer into currentSelection, preferring black keys where rectangles overlap. Afterwards new
 * notes are played, notes no longer touched are released, and previousSelection takes the new set.
 * A timed single note held 300 ms or more sets the fragment's longPressed flag and shows a preview
 * that follows the finger. ACTION_UP then writes that note into the answer row under it. Shared
 * state lives in the fragment reached through answerSheetBinder.
 */
package o;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.main.music_sense_fragment.MusicSenseActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

final class KeyboardTouchListener implements View.OnTouchListener {
    private AnswerSheetBinder answerSheetBinder;
    /**
     * Notes treated as held after the last handled event; notes still in it at the end of an event
     * are released.
     */
    private Set previousSelection;
    /**
     * Key views indexed by note number; their pressed and selected states follow whether the note
     * is sounding.
     */
    private List noteViews;
    /**
     * Notes found under the pointers during the current event; emptied once its contents move into
     * previousSelection.
     */
    private Set currentSelection;
    /**
     * Width and height in pixels of the square floating preview, rounded with Math.round at each
     * use.
     */
    private float noteSize;
    /**
     * Hit rectangles indexed like noteViews, so a rectangle's index is its note number. They are
     * tested against event.getX/getY, so they must use the touched view's coordinates.
     */
    private List noteRects;

    KeyboardTouchListener(AnswerSheetBinder answerSheetBinder, Set previousSelection, List noteViews, Set currentSelection, float noteSize, List noteRects) {
        this.answerSheetBinder = answerSheetBinder;
        this.previousSelection = previousSelection;
        this.noteViews = noteViews;
        this.currentSelection = currentSelection;
        this.noteSize = noteSize;
        this.noteRects = noteRects;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            // The masked action drops the pointer index, so POINTER_DOWN and POINTER_UP match
            // their cases for any finger.
            int actionMasked = event.getActionMasked();
            // Cache key of the reflectively resolved logging method
            Integer logMethodKey = 1099811729;
            RelativeLayout.LayoutParams layoutParamsReal;
            Configuration configuration;

            // ACTION_UP and the four tracking actions go on to the selection diff after the
            // switch. Every other action, such as ACTION_CANCEL, returns false without touching
            // any state.
            switch (actionMasked) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_MOVE:
                    // Every pointer in the event is scanned, so with two fingers down both notes
                    // are added to currentSelection.
                    int pointerCount = event.getPointerCount();

                    for (int i = 0; i < pointerCount; ++i) {
                        int x = (int) event.getX(i);
                        int y = (int) event.getY(i);

                        // Only a single-finger move repositions the floating preview; multi-finger
                        // events go straight to hit testing.
                        if (pointerCount == 1 && actionMasked == MotionEvent.ACTION_MOVE) {
                            layoutParamsReal = new RelativeLayout.LayoutParams(Math.round(this.noteSize), Math.round(this.noteSize));
                            // Default placement puts the preview right of and above the finger.
                            // With eightDp 8, sixteenDp 16, x 100 and y 200, the left margin is
                            // 124 and the top margin is 200 - 32 = 168.
                            layoutParamsReal.setMargins(x + (this.answerSheetBinder.noteQuizFragment.eightDp) + (this.answerSheetBinder.noteQuizFragment.sixteenDp), y - (this.answerSheetBinder.noteQuizFragment.eightDp << 2), 0, 0);
                            configuration = this.answerSheetBinder.noteQuizFragment.getResources().getConfiguration();

                            // For right-to-left layouts, the start margin is measured from the far
                            // edge of a span of scrollOffset plus twice layoutWidth.
                            if (configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                                try {
                                    Object[] args = {"FindToNoteFragment", "isRtl"};
                                    Object logMethod = ReflectionCache.methodCache.get(logMethodKey);
                                    if (logMethod == null) {
                                        // When the cache is empty, the class is resolved through
                                        // ReflectionCache.loadClass with arguments built from
                                        // platform calls, and jitterDelayMs(String, String) is
                                        // looked up on it. Invoke passes null as the receiver, so
                                        // that method must be static.
                                        logMethod = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0) + 7,
                                                (char) (Color.blue(0) + 19371), MotionEvent.axisFromString("") + 1))
                                                .getMethod("jitterDelayMs", String.class, String.class);
                                        ReflectionCache.methodCache.put(logMethodKey, logMethod);
                                    }
                                    ((Method) logMethod).invoke(null, args);
                                } catch (Throwable failure) {
                                    // Invoke wraps failures of the target method. causeOf recovers
                                    // the target's own exception, and rethrow at the end of
                                    // onTouch lets it escape.
                                    throw causeOf(failure);
                                }
                                // Example with scrollOffset 0, layoutWidth 300, eightDp 8,
                                // sixteenDp 16, x 100 and noteSize 40: the start margin is 600 -
                                // (8 + 100 + 16 + 40) = 436.
                                layoutParamsReal.setMarginStart((this.answerSheetBinder.noteQuizFragment.scrollOffset) + ((this.answerSheetBinder.noteQuizFragment.layoutWidth << 1) - (this.answerSheetBinder.noteQuizFragment.eightDp + x + (this.answerSheetBinder.noteQuizFragment.sixteenDp) + Math.round(this.noteSize))));
                                layoutParamsReal.setMarginEnd(0);
                            } else {
                                try {
                                    Object[] args = {"FindToNoteFragment", "is NOT Rtl"};
                                    Object logMethod = ReflectionCache.methodCache.get(logMethodKey);
                                    if (logMethod == null) {
                                        logMethod = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                                (char) (19371 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                                ViewConfiguration.getDoubleTapTimeout() >> 16))
                                                .getMethod("jitterDelayMs", String.class, String.class);
                                        ReflectionCache.methodCache.put(logMethodKey, logMethod);
                                    }
                                    ((Method) logMethod).invoke(null, args);
                                } catch (Throwable failure) {
                                    throw causeOf(failure);
                                }
                            }

                            int noteLeft = this.answerSheetBinder.noteQuizFragment.eightDp + x;
                            int padding = this.answerSheetBinder.noteQuizFragment.sixteenDp;
                            int roundedSize = Math.round(this.noteSize);
                            int keyboardLeft = this.answerSheetBinder.noteQuizFragment.scrollOffset;

                            // If the preview would pass the right end of the span, it is flipped
                            // to the finger's other side. With scrollOffset 0, layoutWidth 300, x
                            // 560 and noteSize 40, the sum 8 + 560 + 16 + 40 = 624 exceeds 600.
                            if (noteLeft + padding + roundedSize > keyboardLeft + (this.answerSheetBinder.noteQuizFragment.layoutWidth << 1)) {
                                if (configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                                    try {
                                        Object[] args = {"FindToNoteFragment", "is Rtl"};
                                        Object logMethod = ReflectionCache.methodCache.get(logMethodKey);
                                        if (logMethod == null) {
                                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                            int classKey = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 7;
                                            char classSeed = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 19371);
                                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                            logMethod = ((Class) ReflectionCache.loadClass(classKey, classSeed,
                                                    -1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                                                    .getMethod("jitterDelayMs", String.class, String.class);
                                            ReflectionCache.methodCache.put(logMethodKey, logMethod);
                                        }
                                        ((Method) logMethod).invoke(null, args);
                                    } catch (Throwable failure) {
                                        throw causeOf(failure);
                                    }
                                    // Right-to-left flip: with the same numbers, the start margin
                                    // is 600 - (560 - 8 - 16 - 40) = 104.
                                    layoutParamsReal.setMarginStart((this.answerSheetBinder.noteQuizFragment.scrollOffset) + ((this.answerSheetBinder.noteQuizFragment.layoutWidth << 1) - (x - (this.answerSheetBinder.noteQuizFragment.eightDp) - (this.answerSheetBinder.noteQuizFragment.sixteenDp) - Math.round(this.noteSize))));
                                    layoutParamsReal.setMarginEnd(0);
                                } else {
                                    // Left-to-right flip: the preview ends left of the finger. In
                                    // the example above the left margin becomes 560 - 8 - 16 - 40
                                    // = 496, with the same top offset.
                                    layoutParamsReal.setMargins(x - (this.answerSheetBinder.noteQuizFragment.eightDp) - (this.answerSheetBinder.noteQuizFragment.sixteenDp) - Math.round(this.noteSize), y - (this.answerSheetBinder.noteQuizFragment.eightDp << 2), 0, 0);
                                }

                                try {
                                    Object[] args = {"FindToNoteFragment", "is NOT Rtl"};
                                    Object logMethod = ReflectionCache.methodCache.get(logMethodKey);
                                    if (logMethod == null) {
                                        logMethod = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getTouchSlop() >> 8),
                                                (char) (19371 - View.resolveSize(0, 0)), View.resolveSize(0, 0)))
                                                .getMethod("jitterDelayMs", String.class, String.class);
                                        ReflectionCache.methodCache.put(logMethodKey, logMethod);
                                    }
                                    ((Method) logMethod).invoke(null, args);
                                } catch (Throwable failure) {
                                    throw causeOf(failure);
                                }
                            }

                            // The layout params are applied on every single-finger move, but the
                            // preview is made visible only while a long press is active; ACTION_UP
                            // hides it.
                            this.answerSheetBinder.noteQuizFragment.rootView.findViewById(R.id.playMusicRl).setLayoutParams(layoutParamsReal);

                            if (this.answerSheetBinder.noteQuizFragment.longPressed) {
                                this.answerSheetBinder.noteQuizFragment.rootView.findViewById(R.id.playMusicRl).setVisibility(View.VISIBLE);
                            }
                        }

                        // Several rectangles can contain the point where keys overlap, so every
                        // hit index is collected before choosing one.
                        List hitNotes = new ArrayList();

                        for (int rectIndex = 0; rectIndex < this.noteRects.size(); ++rectIndex) {
                            if (((Rect) this.noteRects.get(rectIndex)).contains(x, y)) {
                                hitNotes.add(rectIndex);
                                String rectMessage = "rect" + ":" + rectIndex;
                                try {
                                    Object[] args = {"FindTheNoteFragment", rectMessage};
                                    Object logMethod = ReflectionCache.methodCache.get(logMethodKey);
                                    if (logMethod == null) {
                                        int classKey = 7 - TextUtils.getTrimmedLength("");
                                        char classSeed = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 19371);
                                        float length = PointF.length(0.0F, 0.0F);
                                        logMethod = ((Class) ReflectionCache.loadClass(classKey, classSeed,
                                                length > 0.0F ? 1 : length == 0.0F ? 0 : -1))
                                                .getMethod("jitterDelayMs", String.class, String.class);
                                        ReflectionCache.methodCache.put(logMethodKey, logMethod);
                                    }
                                    ((Method) logMethod).invoke(null, args);
                                } catch (Throwable failure) {
                                    throw causeOf(failure);
                                }
                            }
                        }

                        // Where hits overlap, the last black key in the hit list wins; without a
                        // black key, the first and lowest index wins. For hits [4, 5] where
                        // isBlackKey(5) is true, note 5 is added; for hits [4], note 4 is added.
                        if (hitNotes.size() > 0) {
                            int selectableNote = -1;

                            for (int hitIndex = 0; hitIndex < hitNotes.size(); ++hitIndex) {
                                if (NoteQuizFragment.isBlackKey((Integer) hitNotes.get(hitIndex))) {
                                    selectableNote = (Integer) hitNotes.get(hitIndex);
                                }
                            }

                            if (selectableNote == -1) {
                                this.currentSelection.add((Integer) hitNotes.get(0));
                            } else {
                                this.currentSelection.add(selectableNote);
                            }
                        }

                        // During a long press the finger also drags over answer rows. rects and
                        // answerRows share indexes, so answerRows needs at least as many entries
                        // as rects. Only the visible row under the finger shows its remove_note
                        // control as pressed and selected; other visible rows are cleared.
                        if (this.answerSheetBinder.noteQuizFragment.longPressed) {
                            for (int choice = 0; choice < this.answerSheetBinder.noteQuizFragment.rects.size(); ++choice) {
                                if (this.answerSheetBinder.noteQuizFragment.rects.get(choice).contains(x, y)) {
                                    if (this.answerSheetBinder.noteQuizFragment.answerRows.get(choice).getVisibility() == View.VISIBLE) {
                                        this.answerSheetBinder.noteQuizFragment.answerRows.get(choice).findViewById(R.id.remove_note).setPressed(true);
                                        this.answerSheetBinder.noteQuizFragment.answerRows.get(choice).findViewById(R.id.remove_note).setSelected(true);
                                    }
                                } else if (this.answerSheetBinder.noteQuizFragment.answerRows.get(choice).getVisibility() == View.VISIBLE) {
                                    this.answerSheetBinder.noteQuizFragment.answerRows.get(choice).findViewById(R.id.remove_note).setPressed(false);
                                    this.answerSheetBinder.noteQuizFragment.answerRows.get(choice).findViewById(R.id.remove_note).setSelected(false);
                                }
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Resetting the tick to 0 stops the held-note check from timing a hold until a
                    // new press stores a fresh time.
                    NoteQuizFragment.setLastTick(this.answerSheetBinder.noteQuizFragment, 0L);
                    this.answerSheetBinder.noteQuizFragment.rootView.findViewById(R.id.playMusicRl).setVisibility(View.GONE);

                    // On release after a long press, the first visible row whose remove_note is
                    // selected receives the held note; the break limits this to one row.
                    if (this.answerSheetBinder.noteQuizFragment.longPressed) {
                        for (int row = 0; row < this.answerSheetBinder.noteQuizFragment.rects.size(); ++row) {
                            if (this.answerSheetBinder.noteQuizFragment.answerRows.get(row).findViewById(R.id.remove_note).isSelected() && this.answerSheetBinder.noteQuizFragment.answerRows.get(row).getVisibility() == View.VISIBLE) {
                                this.answerSheetBinder.noteQuizFragment.answerRows.get(row).findViewById(R.id.remove_note).setSelected(false);
                                this.answerSheetBinder.noteQuizFragment.answerRows.get(row).findViewById(R.id.remove_note).setPressed(false);
                                TextView choiceLabel = (TextView) this.answerSheetBinder.noteQuizFragment.answerRows.get(row).findViewById(R.id.choiceLabel);
                                // The text size scales 13 by the activity's width factor, so a
                                // factor of 1.5 gives 19.5.
                                float textSize = ((MusicSenseActivity) this.answerSheetBinder.noteQuizFragment.getActivity()).widthScale() * 13.0F;
                                // Applies the scaled text size through a reflectively resolved helper
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = textSize;
                                    args[0] = choiceLabel;
                                    // This helper has its own cache key, separate from the logging
                                    // key.
                                    Object textSizeMethod = ReflectionCache.methodCache.get(380796771);
                                    if (textSizeMethod == null) {
                                        int classKey = TextUtils.indexOf("", "", 0) + 7;
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        textSizeMethod = ((Class) ReflectionCache.loadClass(classKey,
                                                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 19370),
                                                MotionEvent.axisFromString("") + 1))
                                                .getMethod("ato_", TextView.class, float.class);
                                        ReflectionCache.methodCache.put(380796771, textSizeMethod);
                                    }
                                    ((Method) textSizeMethod).invoke(null, args);
                                } catch (Throwable failure) {
                                    throw causeOf(failure);
                                }
                                ((TextView) this.answerSheetBinder.noteQuizFragment.answerRows.get(row).findViewById(R.id.choiceLabel)).setText(((TextView) this.answerSheetBinder.noteQuizFragment.rootView.findViewById(R.id.noteLabel)).getText());
                                // The slot stores the note index parsed back from that name,
                                // replacing -1, which marks an empty slot.
                                this.answerSheetBinder.noteQuizFragment.answerSlots[row] = NoteQuizFragment.noteIndex(((TextView) this.answerSheetBinder.noteQuizFragment.rootView.findViewById(R.id.noteLabel)).getText().toString());
                                break;
                            }
                        }

                        // Finds the first empty slot; if none remains, every answer is given. With
                        // slots {3, 7, -1} the scan stops at 2. With {3, 7, 5} it reaches 3 and
                        // the state becomes ANSWERED. An empty array also counts as full.
                        int answerIndex = 0;
                        while (answerIndex < this.answerSheetBinder.noteQuizFragment.answerSlots.length && this.answerSheetBinder.noteQuizFragment.answerSlots[answerIndex] != -1) {
                            ++answerIndex;
                        }
                        if (answerIndex >= this.answerSheetBinder.noteQuizFragment.answerSlots.length) {
                            this.answerSheetBinder.noteQuizFragment.setState(NoteBarUtils.PlaybackState.ANSWERED.code);
                        }

                        // The submit button is shown and enabled as soon as any slot holds a note;
                        // nothing here hides it again.
                        for (int answer = 0; answer < this.answerSheetBinder.noteQuizFragment.answerSlots.length; ++answer) {
                            if (this.answerSheetBinder.noteQuizFragment.answerSlots[answer] != -1) {
                                this.answerSheetBinder.noteQuizFragment.rootView.findViewById(R.id.submit_button).setVisibility(View.VISIBLE);
                                this.answerSheetBinder.noteQuizFragment.rootView.findViewById(R.id.submit_button).setAlpha(1.0F);
                                this.answerSheetBinder.noteQuizFragment.rootView.findViewById(R.id.submit_button).setEnabled(true);
                                break;
                            }
                        }

                        // Clearing the flag lets the selection diff after the switch run on this
                        // same event.
                        this.answerSheetBinder.noteQuizFragment.longPressed = false;
                    }

                    ((TextView) this.answerSheetBinder.noteQuizFragment.rootView.findViewById(R.id.noteLabel)).setText("");
                    // Every note held before this release has its views reset and gets a release
                    // dispatch, the false counterpart of the press dispatch below.
                    Iterator releasedNotes = this.previousSelection.iterator();

                    while (releasedNotes.hasNext()) {
                        int note = (Integer) releasedNotes.next();
                        ((ImageView) this.noteViews.get(note)).setPressed(false);
                        // The payload is the host activity, the note index plus 60, and false; the
                        // final integer is computed from the application's targetSdkVersion.
                        MusicSenseActivity.dispatch(new Object[]{(MusicSenseActivity) this.answerSheetBinder.noteQuizFragment.getActivity(), note + 60, false},
                                2093307027, -2093307023,
                                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                        .invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion
                                        - 1984342634);
                        ((ImageView) this.noteViews.get(note)).setSelected(false);
                    }

                    // currentSelection only stays filled across events while a long press lasts.
                    // Its notes move into previousSelection here, so the release loop after the
                    // switch, reached because longPressed is now false, releases them as well.
                    this.previousSelection.clear();
                    this.previousSelection.addAll(this.currentSelection);
                    this.currentSelection.clear();
                    break;
                default:
                    return false;
            }

            // While a long press is active, no notes are played or released, and currentSelection
            // keeps accumulating until ACTION_UP.
            if (!this.answerSheetBinder.noteQuizFragment.longPressed) {
                Iterator selectedNotes = this.currentSelection.iterator();

                while (selectedNotes.hasNext()) {
                    int note = (Integer) selectedNotes.next();

                    // A note already held is not played again. Removing it from previousSelection
                    // spares it from the release loop, and it returns when currentSelection is
                    // copied in.
                    if (this.previousSelection.contains(note)) {
                        // The hold is not timed when the sound color button is visible, when more
                        // than one pointer is down, or when no press time is stored.
                        if (!(this.answerSheetBinder.noteQuizFragment.rootView.findViewById(R.id.sound_color_button).getVisibility() == View.INVISIBLE) && !(this.answerSheetBinder.noteQuizFragment.rootView.findViewById(R.id.sound_color_button).getVisibility() == View.GONE) || event.getPointerCount() != 1 || NoteQuizFragment.getLastTick(this.answerSheetBinder.noteQuizFragment) == 0L) {
                            this.previousSelection.remove(note);
                        } else {
                            // Elapsed time uses the same Calendar wall clock as the press time
                            // stored below, so both must stay on one clock. With a press at 1000
                            // and now 1250, the hold is 250 ms and ignored; at 1400 it is 400 ms
                            // and starts a long press.
                            long elapsed = Calendar.getInstance().getTimeInMillis() - NoteQuizFragment.getLastTick(this.answerSheetBinder.noteQuizFragment);

                            if (elapsed < 300L) {
                                this.answerSheetBinder.noteQuizFragment.longPressed = false;
                                String elapsedText = elapsed + " ";
                                try {
                                    Object[] args = {"long", elapsedText};
                                    Object logMethod = ReflectionCache.methodCache.get(logMethodKey);
                                    if (logMethod == null) {
                                        int classKey = TextUtils.getOffsetAfter("", 0) + 7;
                                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        logMethod = ((Class) ReflectionCache.loadClass(classKey,
                                                (char) (19371 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                                fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1))
                                                .getMethod("jitterDelayMs", String.class, String.class);
                                        ReflectionCache.methodCache.put(logMethodKey, logMethod);
                                    }
                                    ((Method) logMethod).invoke(null, args);
                                } catch (Throwable failure) {
                                    throw causeOf(failure);
                                }
                                // A short hold leaves the note sounding; it is only kept out of
                                // the release loop.
                                this.previousSelection.remove(note);
                            } else {
                                try {
                                    Object[] args = {"long", "long preed"};
                                    Object logMethod = ReflectionCache.methodCache.get(logMethodKey);
                                    if (logMethod == null) {
                                        int classKey = KeyEvent.normalizeMetaState(0) + 7;
                                        char classSeed = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 19371);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        logMethod = ((Class) ReflectionCache.loadClass(classKey, classSeed,
                                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1))
                                                .getMethod("jitterDelayMs", String.class, String.class);
                                        ReflectionCache.methodCache.put(logMethodKey, logMethod);
                                    }
                                    ((Method) logMethod).invoke(null, args);
                                } catch (Throwable failure) {
                                    throw causeOf(failure);
                                }
                                // From here the preview is shown, and later single-finger moves
                                // keep it visible as it follows the finger.
                                this.answerSheetBinder.noteQuizFragment.rootView.findViewById(R.id.playMusicRl).setVisibility(View.VISIBLE);
                                this.answerSheetBinder.noteQuizFragment.longPressed = true;
                                // The held note keeps sounding through the long press; the release
                                // loop at ACTION_UP releases it.
                                this.previousSelection.remove(note);
                            }
                        }
                    } else {
                        event.getX(0);
                        event.getY(0);
                        ((ImageView) this.noteViews.get(note)).setPressed(true);
                        // A newly touched note is pressed, logged, dispatched with true and its
                        // index plus 60, then selected; note 0 is sent as 60.
                        String playMessage = "playMidi" + ":" + (note + 60);
                        try {
                            Object[] args = {"FindTheNoteFragment", playMessage};
                            Object logMethod = ReflectionCache.methodCache.get(logMethodKey);
                            if (logMethod == null) {
                                logMethod = ((Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 7,
                                        (char) (19370 - TextUtils.indexOf("", '0', 0)),
                                        ViewConfiguration.getPressedStateDuration() >> 16))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methodCache.put(logMethodKey, logMethod);
                            }
                            ((Method) logMethod).invoke(null, args);
                        } catch (Throwable failure) {
                            throw causeOf(failure);
                        }
                        MusicSenseActivity.dispatch(new Object[]{(MusicSenseActivity) this.answerSheetBinder.noteQuizFragment.getActivity(), note + 60, true},
                                2093307027, -2093307023,
                                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                        .invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion
                                        - 1984342634);
                        ((ImageView) this.noteViews.get(note)).setSelected(true);
                        // Storing the press time starts the hold measurement used above for as
                        // long as the note stays held.
                        NoteQuizFragment.setLastTick(this.answerSheetBinder.noteQuizFragment, Calendar.getInstance().getTimeInMillis());
                        ((TextView) this.answerSheetBinder.noteQuizFragment.rootView.findViewById(R.id.noteLabel)).setText(NoteQuizFragment.noteName(note));
                    }
                }

                // Notes left in previousSelection are no longer under any pointer. Their view
                // state is reset and a release is dispatched, as on ACTION_UP.
                Iterator releasedNotes = this.previousSelection.iterator();

                while (releasedNotes.hasNext()) {
                    int note = (Integer) releasedNotes.next();
                    ((ImageView) this.noteViews.get(note)).setPressed(false);
                    MusicSenseActivity.dispatch(new Object[]{(MusicSenseActivity) this.answerSheetBinder.noteQuizFragment.getActivity(), note + 60, false},
                            2093307027, -2093307023,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                    .invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion
                                    - 1984342634);
                    ((ImageView) this.noteViews.get(note)).setSelected(false);
                }

                // currentSelection becomes the baseline for the next event and is emptied for the
                // next scan.
                this.previousSelection.clear();
                this.previousSelection.addAll(this.currentSelection);
                this.currentSelection.clear();
                return true;
            }

            // During a long press the event is still consumed, even though the sets are not
            // updated.
            return true;
        } catch (Throwable thrown) {
            // Any throwable, including checked reflection exceptions, leaves onTouch as it is,
            // with no wrapping.
            throw rethrow(thrown);
        }
    }

    // Unwraps a reflective invocation failure to the exception raised by its target
    private static Throwable causeOf(Throwable thrown) {
        // InvocationTargetException carries the target's exception as its cause; a throwable with
        // no cause is returned as it is.
        Throwable cause = thrown.getCause();
        return cause != null ? cause : thrown;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

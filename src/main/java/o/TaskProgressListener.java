/*
 * Turns MidiPlayerTask callbacks into changes on the fragment, which it reaches through
 * startListener. setTime moves the fragment to PLAYING. onProgress ends the round when it receives
 * -1, choosing ANSWERED or ANSWERING from the answers array; at steps where the value times ten is
 * a multiple of six, it reveals and animates the row markers tagged "empty" for that step.
 * setStatus shows a dialog on -1, and its button finishes the activity. Checked failures are
 * rethrown unchecked through sneakyThrow.
 */
package o;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zenrenor.singsharp.R;

import java.lang.reflect.Method;

final class TaskProgressListener implements MidiPlayerTask.ProgressListener {

    /**
     * Its fragment field is the only route to the screen, its state and its row views.
     */
    final StartTaskClickListener startListener;

    TaskProgressListener(StartTaskClickListener startTaskClickListener) {
        startListener = startTaskClickListener;
    }

    @Override
    public final void setTime(float duration) {
        try {
            // the logging method is resolved by reflection once and then served from the cache
            try {
                Object[] args = {"MidiPlayerTask", "processStart"};
                Object method = ReflectionCache.methods.get(1099811729);
                if (method == null) {
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    long uptimeMillis = android.os.SystemClock.uptimeMillis();
                    method = ((Class) ReflectionCache.loadClass(
                            (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 7,
                            (char) (View.MeasureSpec.getMode(0) + 19371),
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methods.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            startListener.fragment.setState(NoteBarUtils.PlaybackState.PLAYING.code);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void onProgress(Float... values) {
        try {
            try {
                // The logged text includes the position and the fragment's current state.
                Object[] args = {"MidiPlayerTask", "onUpdateProgress" + values[0] + " " + startListener.fragment.getCurrentState()};
                Object method = ReflectionCache.methods.get(1099811729);
                if (method == null) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    method = ((Class) ReflectionCache.loadClass(6 - TextUtils.lastIndexOf("", '0', 0),
                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 19370),
                            Color.red(0))).getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methods.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Once the fragment is detached the activity is null, so the call stops before
            // touching views or animations.
            if (startListener.fragment.getActivity() == null)
                return;

            // The Float is unboxed and compared with -1, which marks the end of playback.
            if (values[0] == -1) {
                boolean isNote = true;
                // A single -1 entry keeps isNote false, so the round is treated as answered only
                // when every position has an answer.
                for (Integer i : startListener.fragment.answers) {
                    if (i == -1) {
                        isNote = false;
                    }
                }

                if (isNote) {
                    startListener.fragment.setState(NoteBarUtils.PlaybackState.ANSWERED.code);
                } else {
                    startListener.fragment.setState(NoteBarUtils.PlaybackState.ANSWERING.code);
                }

            } else {
                try {
                    // Logs the position times ten, that value modulo six, and the step index
                    // (int)(value / 0.6).
                    Object[] args = {"MidiPlayerTask", "rest:" + (values[0] * 10) + " :" + (values[0] * 10 % 6) + ":" + (int) (values[0] / 0.6)};
                    Object method = ReflectionCache.methods.get(1099811729);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(7 - TextUtils.indexOf("", "", 0, 0),
                                (char) ((android.os.Process.myPid() >> 22) + 19371), View.getDefaultSize(0, 0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methods.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Acts only on multiples of 0.6. For example, 1.2 gives (int)12 % 6 == 0, while
                // 0.5 gives 5 % 6 ≠ 0 and is ignored.
                if ((int) (values[0] * 10) % 6 == 0) {
                    try {
                        Object[] args = {"MidiPlayerTask", "b:" + values[0]};
                        Object method = ReflectionCache.methods.get(1099811729);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.loadClass(6 - MotionEvent.axisFromString(""),
                                    (char) (19372 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    ViewConfiguration.getLongPressTimeout() >> 16))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methods.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] args = {"MidiPlayerTask", "a:" + (int) (values[0] / 0.6)};
                        Object method = ReflectionCache.methods.get(1099811729);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(7 - KeyEvent.getDeadChar(0, 0),
                                    (char) (TextUtils.getCapsMode("", 0, 0) + 19371), KeyEvent.getDeadChar(0, 0)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methods.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // One Animation instance is loaded per step and started on every marker
                    // revealed in that step.
                    Animation mAnimation = AnimationUtils.loadAnimation(startListener.fragment.getActivity(), R.anim.song_feature_instrument_note_animation);

                    // In chord mode every tagged marker in every row is revealed together, and
                    // only at step 0.
                    if (startListener.fragment.config.isChord) {
                        for (int i = 0; i < startListener.fragment.noteRows.size(); i++) {
                            if ((int) (values[0] / 0.6) == 0) {
                                // Only views the fragment tagged "empty" while building the rows
                                // are revealed and animated.
                                if (startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot1).getTag() == "empty") {
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot1).setVisibility(View.VISIBLE);
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot1).startAnimation(mAnimation);
                                }
                                if (startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot2).getTag() == "empty") {
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot2).setVisibility(View.VISIBLE);
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot2).startAnimation(mAnimation);
                                }
                                if (startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot3).getTag() == "empty") {
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot3).setVisibility(View.VISIBLE);
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot3).startAnimation(mAnimation);
                                }
                                if (startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot4).getTag() == "empty") {
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot4).setVisibility(View.VISIBLE);
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot4).startAnimation(mAnimation);
                                }
                                if (startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot5).getTag() == "empty") {
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot5).setVisibility(View.VISIBLE);
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot5).startAnimation(mAnimation);
                                }

                                if (startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty1).getTag() == "empty") {
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty1).setVisibility(View.VISIBLE);
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty1).startAnimation(mAnimation);
                                }
                                if (startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty2).getTag() == "empty") {
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty2).setVisibility(View.VISIBLE);
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty2).startAnimation(mAnimation);
                                }
                                if (startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty3).getTag() == "empty") {
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty3).setVisibility(View.VISIBLE);
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty3).startAnimation(mAnimation);
                                }
                                if (startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty4).getTag() == "empty") {
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty4).setVisibility(View.VISIBLE);
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty4).startAnimation(mAnimation);
                                }
                                if (startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty5).getTag() == "empty") {
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty5).setVisibility(View.VISIBLE);
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty5).startAnimation(mAnimation);
                                }
                            }
                        }
                    } else {
                        // Otherwise each step reveals one column. For example, 0.6 gives step 1
                        // and reveals slot2 and empty2, and 1.2 gives step 2 and reveals slot3 and
                        // empty3.
                        for (int i = 0; i < startListener.fragment.noteRows.size(); i++) {
                            // Step 0 is found by dividing by 0.6, while steps 1 to 4 use
                            // (int)(value × 10) / 6. Steps above 4 reveal nothing.
                            if ((int) (values[0] / 0.6) == 0) {
                                if (startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot1).getTag() == "empty") {
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot1).setVisibility(View.VISIBLE);
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot1).startAnimation(mAnimation);
                                }
                                if (startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty1).getTag() == "empty") {
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty1).setVisibility(View.VISIBLE);
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty1).startAnimation(mAnimation);
                                }
                            } else if ((int) (values[0] * 10) / 6 == 1) {
                                if (startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot2).getTag() == "empty") {
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot2).setVisibility(View.VISIBLE);
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot2).startAnimation(mAnimation);
                                }
                                if (startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty2).getTag() == "empty") {
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty2).setVisibility(View.VISIBLE);
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty2).startAnimation(mAnimation);
                                }
                            } else if ((int) (values[0] * 10) / 6 == 2) {
                                if (startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot3).getTag() == "empty") {
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot3).setVisibility(View.VISIBLE);
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot3).startAnimation(mAnimation);
                                }
                                if (startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty3).getTag() == "empty") {
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty3).setVisibility(View.VISIBLE);
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty3).startAnimation(mAnimation);
                                }
                            } else if ((int) (values[0] * 10) / 6 == 3) {
                                if (startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot4).getTag() == "empty") {
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot4).setVisibility(View.VISIBLE);
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot4).startAnimation(mAnimation);
                                }
                                if (startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty4).getTag() == "empty") {
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty4).setVisibility(View.VISIBLE);
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty4).startAnimation(mAnimation);
                                }
                            } else if ((int) (values[0] * 10) / 6 == 4) {
                                if (startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot5).getTag() == "empty") {
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot5).setVisibility(View.VISIBLE);
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_slot5).startAnimation(mAnimation);
                                }
                                if (startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty5).getTag() == "empty") {
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty5).setVisibility(View.VISIBLE);
                                    startListener.fragment.noteRows.get(i).findViewById(R.id.song_feature_note_empty5).startAnimation(mAnimation);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void setStatus(int saveRetryCount) {
        if (saveRetryCount == -1) {
            AppUtils.showDialogRes(startListener.fragment.getActivity(), -1, R.string.socket_down, false, R.string.ok, new FinishOnClickListener(this), -1, null);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets checked exceptions through unchanged. The return type exists only
        // so callers can write throw sneakyThrow(t).
        throw (T) thrown;
    }
}

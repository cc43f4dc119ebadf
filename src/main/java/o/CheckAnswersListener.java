/*
 * Grades a note quiz when its check button is clicked. While any answer slot still holds -1 it
 * only logs and returns. Otherwise it marks the fragment SUBMITTED and compares each slot with the
 * pitch class of the expected note. It then styles each answer row as right or wrong, adds the
 * time since startSeconds to elapsedSeconds, and hands a percentage score plus the lesson config
 * to the activity's submitAnswer. Logging, layout-param building and text sizing go through static
 * helpers found by reflection and kept in ReflectionCache.methodCache under integer keys.
 */
package o;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.main.music_sense_fragment.MusicSenseActivity;

import java.lang.reflect.Method;

final class CheckAnswersListener implements View.OnClickListener {
    /**
     * Gives access to the quiz fragment, whose answerSlots, answerRows, config and timing fields
     * are read and updated on each click.
     */
    private AnswerSheetBinder binder;
    CheckAnswersListener(AnswerSheetBinder answerSheetBinder) {
        this.binder = answerSheetBinder;
    }

    @Override
    public final void onClick(View view) {
        // Counts correct answers in whichever layout branch runs, and becomes the numerator of the
        // submitted score.
        int i;
        int i2 = 0;
        while (true) {
            // Scans slots in order and stops at the first -1, the value of a slot with no answer.
            // Finding one ends the click after a log call, so nothing is graded or submitted until
            // every slot is filled.
            if (i2 >= this.binder.noteQuizFragment.answerSlots.length) {
                break;
            } else if (this.binder.noteQuizFragment.answerSlots[i2].intValue() == -1) {
                // Helpers are resolved reflectively and cached by key
                try {
                    Object[] args = {"Listen", "please fill all answer"};
                    // The helper Method is taken from the shared cache first. Only on a miss is
                    // its class loaded through ReflectionCache.loadClass and the Method stored, so
                    // later calls reuse it. Every call site stores jitterDelayMs under the same
                    // key 1099811729, even though each builds its loadClass arguments differently.
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        int classIndex = 7 - TextUtils.getOffsetAfter("", 0);
                        char classKey = (char) (ImageFormat.getBitsPerPixel(0) + 19372);
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class<?>) ReflectionCache.loadClass(classIndex, classKey, minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    // Failures propagate as their underlying cause, so an exception thrown inside
                    // the helper surfaces as itself rather than wrapped by reflection.
                    throw rethrowCause(throwable);
                }
                return;
            } else {
                i2++;
            }
        }
        // State moves to SUBMITTED before any row is restyled. The grading below is the same in
        // both layouts; they differ only in which log lines are written.
        this.binder.noteQuizFragment.setState(NoteBarUtils.PlaybackState.SUBMITTED.code);
        // Vertical layout: each slot gets a right-answer or wrong-answer log line after it is
        // compared.
        if (!this.binder.noteQuizFragment.config.horizontal) {
            i = 0;
            for (int i3 = 0; i3 < this.binder.noteQuizFragment.answerSlots.length; i3++) {
                // Turns off the remove control of each row, so it no longer takes clicks once the
                // quiz is graded.
                this.binder.noteQuizFragment.answerRows.get(i3).findViewById(R.id.remove_note).setClickable(false);
                // progressPart and layoutTarget are the same progress_part view. It is passed to
                // the atq_ helper, whose returned LayoutParams are then set back on it.
                View progressPart = this.binder.noteQuizFragment.answerRows.get(i3).findViewById(R.id.progress_part);
                View layoutTarget = this.binder.noteQuizFragment.answerRows.get(i3).findViewById(R.id.progress_part);
                // The width scale of the activity times the fragment's density, passed to atq_
                // together with the fixed values 15 and 1.0.
                float scale = ((MusicSenseActivity) this.binder.noteQuizFragment.getActivity()).widthScale() * NoteQuizFragment.getDensity(this.binder.noteQuizFragment);
                ViewGroup.LayoutParams params;
                try {
                    Object[] args = new Object[4];
                    args[3] = scale;
                    args[2] = 1.0F;
                    args[1] = 15;
                    args[0] = layoutTarget;
                    Object method = ReflectionCache.methodCache.get(-1296225332);
                    if (method == null) {
                        int classIndex = 7 - KeyEvent.normalizeMetaState(0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class<?>) ReflectionCache.loadClass(classIndex,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 19370),
                                ViewConfiguration.getPressedStateDuration() >> 16))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methodCache.put(-1296225332, method);
                    }
                    // The reflective result is cast to ViewGroup.LayoutParams, so atq_ must return
                    // that type or the cast throws ClassCastException.
                    params = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    throw rethrowCause(throwable);
                }
                progressPart.setLayoutParams(params);
                // A slot is right when it equals the expected note modulo 12, so only the pitch
                // class counts. For example, notes 64 and 76 both give 4, and a slot holding 4 is
                // right for either.
                if (this.binder.noteQuizFragment.answerSlots[i3].intValue() != this.binder.noteQuizFragment.config.notes[i3] % 12) {
                    String message = "wrong answer:" + this.binder.noteQuizFragment.answerSlots[i3] + " " + (this.binder.noteQuizFragment.config.notes[i3] % 12);
                    try {
                        Object[] args = {"Listen", message};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int classIndex = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 7;
                            char classKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 19372);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class<?>) ReflectionCache.loadClass(classIndex, classKey,
                                    1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        throw rethrowCause(throwable);
                    }
                    // A wrong answer shows the correct_answer label, sized through ato_ to 13
                    // times the width scale and filled with the expected note's name, next to the
                    // wrong background.
                    this.binder.noteQuizFragment.answerRows.get(i3).findViewById(R.id.progress_part).setVisibility(View.VISIBLE);
                    this.binder.noteQuizFragment.answerRows.get(i3).findViewById(R.id.correct_answer).setVisibility(View.VISIBLE);
                    TextView correctAnswer = (TextView) this.binder.noteQuizFragment.answerRows.get(i3).findViewById(R.id.correct_answer);
                    float textSize = ((MusicSenseActivity) this.binder.noteQuizFragment.getActivity()).widthScale() * 13.0f;
                    try {
                        Object[] args = new Object[2];
                        args[1] = textSize;
                        args[0] = correctAnswer;
                        Object method = ReflectionCache.methodCache.get(380796771);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 7,
                                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 19371),
                                    ViewConfiguration.getMaximumFlingVelocity() >> 16))
                                    .getMethod("ato_", TextView.class, float.class);
                            ReflectionCache.methodCache.put(380796771, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        throw rethrowCause(throwable);
                    }
                    ((TextView) this.binder.noteQuizFragment.answerRows.get(i3).findViewById(R.id.correct_answer)).setText(NoteQuizFragment.noteName(this.binder.noteQuizFragment.config.notes[i3] % 12));
                    this.binder.noteQuizFragment.answerRows.get(i3).findViewById(R.id.progress_part).setBackgroundResource(R.drawable.wrong);
                } else {
                    String message = "right answer:" + this.binder.noteQuizFragment.answerSlots[i3] + " " + (this.binder.noteQuizFragment.config.notes[i3] % 12);
                    try {
                        Object[] args = {"Listen", message};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class<?>) ReflectionCache.loadClass((packedPositionForChild < 0L ? -1
                                    : packedPositionForChild == 0L ? 0 : 1) + 8,
                                    (char) (19372 - (globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1)),
                                    View.resolveSizeAndState(0, 0, 0)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        throw rethrowCause(throwable);
                    }
                    // Only a matching slot increments the correct count.
                    i++;
                    this.binder.noteQuizFragment.answerRows.get(i3).findViewById(R.id.progress_part).setVisibility(View.VISIBLE);
                    this.binder.noteQuizFragment.answerRows.get(i3).findViewById(R.id.progress_part).setBackgroundResource(R.drawable.right_green);
                }
            }
        } else {
            // Horizontal layout: each slot is logged once, before comparison, and graded the same
            // way, with no separate right or wrong log line.
            i = 0;
            for (int i4 = 0; i4 < this.binder.noteQuizFragment.answerSlots.length; i4++) {
                String message = "selectedAnswer:" + this.binder.noteQuizFragment.answerSlots[i4] + " musicSenseObject.getAnswer()[i]%12:" + (this.binder.noteQuizFragment.config.notes[i4] % 12);
                try {
                    Object[] args = {"FindTheNote", message};
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 8,
                                (char) (19371 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                TextUtils.indexOf("", '0') + 1))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    throw rethrowCause(throwable);
                }
                this.binder.noteQuizFragment.answerRows.get(i4).findViewById(R.id.remove_note).setClickable(false);
                View progressPart = this.binder.noteQuizFragment.answerRows.get(i4).findViewById(R.id.progress_part);
                View layoutTarget = this.binder.noteQuizFragment.answerRows.get(i4).findViewById(R.id.progress_part);
                float scale = ((MusicSenseActivity) this.binder.noteQuizFragment.getActivity()).widthScale() * NoteQuizFragment.getDensity(this.binder.noteQuizFragment);
                ViewGroup.LayoutParams params;
                try {
                    Object[] args = new Object[4];
                    args[3] = scale;
                    args[2] = 1.0F;
                    args[1] = 15;
                    args[0] = layoutTarget;
                    Object method = ReflectionCache.methodCache.get(-1296225332);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L) + 7,
                                (char) (19371 - View.resolveSizeAndState(0, 0, 0)),
                                Gravity.getAbsoluteGravity(0, 0)))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methodCache.put(-1296225332, method);
                    }
                    params = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    throw rethrowCause(throwable);
                }
                progressPart.setLayoutParams(params);
                // Same pitch-class comparison as the vertical branch, and again the counter rises
                // only on a match.
                if (this.binder.noteQuizFragment.answerSlots[i4].intValue() != this.binder.noteQuizFragment.config.notes[i4] % 12) {
                    this.binder.noteQuizFragment.answerRows.get(i4).findViewById(R.id.progress_part).setVisibility(View.VISIBLE);
                    this.binder.noteQuizFragment.answerRows.get(i4).findViewById(R.id.correct_answer).setVisibility(View.VISIBLE);
                    TextView correctAnswer = (TextView) this.binder.noteQuizFragment.answerRows.get(i4).findViewById(R.id.correct_answer);
                    float textSize = ((MusicSenseActivity) this.binder.noteQuizFragment.getActivity()).widthScale() * 13.0f;
                    try {
                        Object[] args = new Object[2];
                        args[1] = textSize;
                        args[0] = correctAnswer;
                        Object method = ReflectionCache.methodCache.get(380796771);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(View.getDefaultSize(0, 0) + 7,
                                    (char) (TextUtils.getCapsMode("", 0, 0) + 19371),
                                    TextUtils.indexOf("", '0', 0, 0) + 1))
                                    .getMethod("ato_", TextView.class, float.class);
                            ReflectionCache.methodCache.put(380796771, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        throw rethrowCause(throwable);
                    }
                    ((TextView) this.binder.noteQuizFragment.answerRows.get(i4).findViewById(R.id.correct_answer)).setText(NoteQuizFragment.noteName(this.binder.noteQuizFragment.config.notes[i4] % 12));
                    this.binder.noteQuizFragment.answerRows.get(i4).findViewById(R.id.progress_part).setBackgroundResource(R.drawable.wrong);
                } else {
                    i++;
                    this.binder.noteQuizFragment.answerRows.get(i4).findViewById(R.id.progress_part).setVisibility(View.VISIBLE);
                    this.binder.noteQuizFragment.answerRows.get(i4).findViewById(R.id.progress_part).setBackgroundResource(R.drawable.right_green);
                }
            }
        }
        long nowSeconds = System.currentTimeMillis() / 1000L;
        // Adds the seconds since startSeconds to the stored total, so any time already held in
        // elapsedSeconds is kept. For example, 30 stored, a start at 1000 and a current time of
        // 1045 give 75.
        this.binder.noteQuizFragment.elapsedSeconds = Long.valueOf(this.binder.noteQuizFragment.elapsedSeconds.longValue() + (System.currentTimeMillis() / 1000) - this.binder.noteQuizFragment.startSeconds.longValue());
        // The duration is logged before submitting. The submit call then reports the score as the
        // correct count over the slot count times 100, so 3 of 4 gives 75.0; with no slots the
        // float division gives NaN.
        String durationMessage = "duration: " + this.binder.noteQuizFragment.elapsedSeconds;
        try {
            Object[] args = {"FindTheNoteFragment", durationMessage};
            Object method = ReflectionCache.methodCache.get(1099811729);
            if (method == null) {
                long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
                method = ((Class<?>) ReflectionCache.loadClass(8
                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                        (char) (19371 - ExpandableListView.getPackedPositionGroup(0L)),
                        KeyEvent.getDeadChar(0, 0))).getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.methodCache.put(1099811729, method);
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable throwable) {
            throw rethrowCause(throwable);
        }
        ((MusicSenseActivity) this.binder.noteQuizFragment.getActivity()).submitAnswer(((float) i) / ((float) this.binder.noteQuizFragment.answerSlots.length) * 100.0f, this.binder.noteQuizFragment.config.tutorId, this.binder.noteQuizFragment.config.packageId, this.binder.noteQuizFragment.config.day, this.binder.noteQuizFragment.config.ordering, this.binder.noteQuizFragment.config.maxOrdering, this.binder.noteQuizFragment.config.reset, this.binder.noteQuizFragment.config.packageVersion, this.binder.noteQuizFragment.config.lessonType, this.binder.noteQuizFragment.config.level, this.binder.noteQuizFragment.elapsedSeconds.longValue(), 0, this.binder.noteQuizFragment.config.uid);
    }

    // Rethrows the cause of a reflective failure, or the failure itself, without declaring it
    private static RuntimeException rethrowCause(Throwable throwable) {
        // Reflection wraps an exception thrown by the invoked method, so its cause is preferred. A
        // failure with no cause is rethrown as it is. The RuntimeException return type lets
        // callers write throw rethrowCause(...) so the compiler sees the path end, but the method
        // never actually returns.
        Throwable cause = throwable.getCause();
        return CheckAnswersListener.<RuntimeException>rethrow(cause != null ? cause : throwable);
    }

    /**
     * The cast to T is erased, so it performs no check, and any Throwable, checked ones included,
     * is thrown without a throws clause on the callers.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

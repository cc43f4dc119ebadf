package com.zenrenor.singsharp.main.breathingFragment;

import android.os.Handler;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import at.grabner.circleprogress.CircleProgressView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.zenrenor.singsharp.MainApplication;
import com.zenrenor.singsharp.R;
import java.util.ArrayList;
import java.util.Timer;
import shared.ActivityCallback;
import o.PlaybackConstants;
import o.Profile;

public class BreathingActivity extends FragmentActivity implements ActivityCallback {

    // Counter state stepped by the helper methods below.
    private static int sequenceState = 1;
    private static int sequence;

    private Timer timer;
    private Handler handler;
    private CircleProgressView progressView;
    private BreathingActivity.CountdownTask animator;
    int countdownSeconds;
    float elapsedSeconds = 0;
    long sessionStart = 0;
    private int breatheCount;
    private int totalCount;
    private long startTime;
    private long endTime;

    private WritableMap pendingResult = null;

    // Reports a finished or broken session to the application.
    private void recordSession() {
        int i = 2 % 2;
        int i1 = sequenceState + 41;
        sequence = i1 % 128;
        // Both branches of the conditional read profile.active, so only the active flag and a
        // Finished or Broken status decide whether a result is reported; with any other status
        // nothing is sent.
        if ((i1 % 2 != 0 ? profile.active : profile.active)
                && (breathingStatus == PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusFinished.value
                || breathingStatus == PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusBroken.value)) {
            // A sessionStart of 0 means no interval is running. Otherwise the seconds since it are
            // added, e.g. started at 1000 s and now 1030 s adds 30. It is then reset so the same
            // interval is never counted twice.
            if (sessionStart != 0) {
                int i2 = sequence + 65;
                sequenceState = i2 % 128;
                int i3 = i2 % 2;
                elapsedSeconds += (float) (System.currentTimeMillis() / 1000L - sessionStart);
            }
            sessionStart = 0;
            long time = System.currentTimeMillis() / 1000;

            int type = profile.lessonType;
            int burst = PlaybackConstants.LessonType.BURST.value;
            float limited = 100.0F;
            float value = 0.0F;
            float count;
            // Breaking out of this block skips the assignment at its end, so lesson types other
            // than BURST, VIBRATO and CONTINUOUS report a score of 0 and a count of 0.
            calculation: {
                if (type != burst && profile.lessonType != PlaybackConstants.LessonType.VIBRATO.value) {
                    int i3 = sequence + 51;
                    sequenceState = i3 % 128;
                    if (i3 % 2 == 0) {
                        int lessonType = profile.lessonType;
                        int continuous = PlaybackConstants.LessonType.CONTINUOUS.value;
                        int i5 = 43 / 0;
                        if (lessonType != continuous) {
                            count = 0.0F;
                            break calculation;
                        }
                    } else if (profile.lessonType != PlaybackConstants.LessonType.CONTINUOUS.value) {
                        count = 0.0F;
                        break calculation;
                    }
                    float ratio = (startTime - endTime) / profile.targetDuration * 100.0F;
                    // Clamps the score to 0..100: a negative ratio leaves value at 0, and anything
                    // above 100 leaves limited at 100.
                    if (!(ratio < 0.0F)) {
                        value = ratio;
                    }
                    if (!(value > 100.0F)) {
                        limited = value;
                    }
                    // For continuous lessons the reported count is the time difference itself, in
                    // the units of startTime and endTime.
                    count = startTime - endTime;
                } else {
                    count = breatheCount;
                    // count is a float, so this is floating-point division, e.g. 6 of 8 breaths
                    // gives 75.0. A totalCount of 0 with breaths taken gives infinity, which the
                    // check below caps at 100.
                    float ratio = count / totalCount * 100.0F;
                    if (ratio < 0.0F) {
                        int i3 = sequenceState + 47;
                        sequence = i3 % 128;
                        int i4 = i3 % 2;
                    } else {
                        value = ratio;
                    }
                    if (!(value > 100.0F)) {
                        limited = value;
                    }
                }
                value = limited;
            }

            WritableMap userMap = Arguments.createMap();

            userMap.putInt("type", PlaybackConstants.ResultType.BREATHING.value);

            WritableMap dataMap = Arguments.createMap();
            dataMap.putString("uid", profile.uid);
            dataMap.putString("tutor_id", profile.tutorId);
            dataMap.putString("package_id", profile.packageId);
            dataMap.putInt("day", profile.day);
            dataMap.putInt("ordering", profile.ordering);
            dataMap.putInt("max_ordering", profile.maxOrdering);
            dataMap.putInt("reset", profile.reset);
            dataMap.putInt("package_version", profile.packageVersion);
            dataMap.putInt("lesson_type", profile.lessonType);
            dataMap.putInt("level", profile.level);
            dataMap.putDouble("score", value);
            // Epoch seconds, sent as a decimal string.
            dataMap.putString("create_time", Long.valueOf(time).toString());
            // Accumulated seconds rounded to the nearest whole second, e.g. 29.6 becomes 30.
            dataMap.putDouble("duration", Math.round(elapsedSeconds));
            dataMap.putDouble("breathe_count", count);
            dataMap.putInt("question_type", PlaybackConstants.QuestionType.BREATHING.value);

            userMap.putMap("data", dataMap);

            // pendingResult receives what copy() returns before userMap is handed to the
            // application.
            pendingResult = userMap.copy();
            ((MainApplication) getApplicationContext()).setIconSize(userMap);
        }
    }

    /**
     * Starts as Unknown, so recordSession reports nothing until the status becomes Finished or
     * Broken.
     */
    private int breathingStatus = PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusUnknown.value;

    private ArrayList<Float> samples = new ArrayList<>();

    double cachedDuration = 0;

    Profile profile;

    private static Object getHandler(Object[] os) {
        BreathingActivity activity = (BreathingActivity) os[0];
        int i = 2 % 2;
        int i1 = sequence + 15;
        sequenceState = i1 % 128;
        int i2 = i1 % 2;
        Handler handler = activity.handler;
        if (i2 == 0) {
            int i3 = 27 / 0;
        }
        return handler;
    }

    private static Object invokeUpdateCountdown(Object[] os) {
        BreathingActivity activity = (BreathingActivity) os[0];
        int i = 2 % 2;
        int i1 = sequence + 67;
        sequenceState = i1 % 128;
        int i2 = i1 % 2;
        activity.updateCountdown();
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    static Timer getTimer(BreathingActivity activity) {
        int i = 2 % 2;
        int current = sequence;
        int i1 = current + 93;
        sequenceState = i1 % 128;
        int i2 = i1 % 2;
        Timer timer = activity.timer;
        int i3 = current + 33;
        sequenceState = i3 % 128;
        int i4 = i3 % 2;
        return timer;
    }

    static CircleProgressView getProgressView(BreathingActivity activity) {
        int i = 2 % 2;
        int i1 = sequenceState;
        int i2 = i1 + 121;
        sequence = i2 % 128;
        int i3 = i2 % 2;
        CircleProgressView progressView = activity.progressView;
        int i4 = i1 + 119;
        sequence = i4 % 128;
        int i5 = i4 % 2;
        return progressView;
    }

    private static Object invokeSetCountdown(Object[] os) {
        BreathingActivity activity = (BreathingActivity) os[0];
        int value = ((Number) os[1]).intValue();
        int i = 2 % 2;
        int i1 = sequence + 71;
        sequenceState = i1 % 128;
        int i2 = i1 % 2;
        activity.setCountdown(value);
        if (i2 == 0) {
            throw null;
        }
        int i3 = sequence + 59;
        sequenceState = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    static BreathingActivity.CountdownTask getAnimator(BreathingActivity activity) {
        int i = 2 % 2;
        int i1 = sequence + 37;
        int i2 = i1 % 128;
        sequenceState = i2;
        int i3 = i1 % 2;
        BreathingActivity.CountdownTask animator = activity.animator;
        if (i3 == 0) {
            throw null;
        }
        i2 += 115;
        sequence = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return animator;
    }

    private static Object invokeTick(Object[] os) {
        BreathingActivity activity = (BreathingActivity) os[0];
        int i = 2 % 2;
        int i1 = sequence + 33;
        sequenceState = i1 % 128;
        int i2 = i1 % 2;
        activity.tick();
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i3 = sequence + 119;
        sequenceState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 9 / 0;
        }
        return null;
    }

    @Override
    public final void onCallback() {
        int i = 2 % 2;
        int i1 = sequenceState + 21;
        sequence = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * The unchecked cast lets a checked exception leave a method that doesn't declare it. The
     * RuntimeException return type lets callers write "throw rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Counts down once a second and finishes the exercise at zero.
    protected final class CountdownTask implements Runnable {

        private BreathingActivity activity = BreathingActivity.this;

        @Override
        public final void run() {
            BreathingActivity activity = this.activity;
            int i = activity.countdownSeconds;
            // Only a positive countdown is decremented. A countdown that starts negative never
            // reaches 0, never fires the finish dispatch, and displays as "0 sec".
            if (i > 0) {
                i--;
                activity.countdownSeconds = i;
            }
            // Finishing is dispatched on every tick at which the countdown is 0, not only the
            // first one.
            if (activity.countdownSeconds == 0) {
                Object[] os = new Object[2];
                os[0] = activity;
                int status = PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusFinished.value;
                os[1] = status;
                BreathingActivity.dispatch(os, 1697056278, -1697056277, status);
            } else {
                int seconds = this.activity.countdownSeconds;
                ((TextView) activity.findViewById(R.id.breathingTime))
                        .setText((seconds < 0 ? 0 : seconds) + " sec");

                ((TextView) this.activity.findViewById(R.id.breathingStatus))
                        .setText("");
            }

            // The task re-posts the activity's animator field, which need not be this instance,
            // 1000 ms later. It keeps doing so after the countdown ends, and the loop stops only
            // when the dispatch yields no Handler.
            if ((Handler) BreathingActivity.dispatch(new Object[]{this.activity}, 203747476,
                    -203747474, (int) System.currentTimeMillis()) != null) {
                ((Handler) BreathingActivity.dispatch(new Object[]{this.activity}, 203747476,
                        -203747474, (int) System.currentTimeMillis()))
                        .postDelayed(
                                BreathingActivity.getAnimator(this.activity),
                                1000L /* delay (ms) */
                        );
            }
        }
    }

    public native void hellologbreath(String message);
    public native void ghurej(String a, String b, int c, int d);
    public native void haljekcv(String hash);
}

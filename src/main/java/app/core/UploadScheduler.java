/*
 * Decides whether a list of files gets uploaded, throttling attempts through an IntervalGate whose
 * timestamp and ThrottlePolicy are rewritten after each try. A success clears the timestamp and
 * rebuilds the policy from only its backoff and retry policy; a failure stamps the current time
 * and raises the retry count. Nested helpers add a jittered Backoff, an EventFilter that rejects
 * everything, an EventLogger that reaches AppMeasurement through reflection, and a table of
 * attribute ids.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Random;

public final class UploadScheduler implements FileUploadPolicy {
    private final FileUploadChecker uploadChecker;
    private final IntervalGate backoffState;

    public UploadScheduler(FileUploadChecker uploadChecker, IntervalGate backoffState) {
        this.uploadChecker = uploadChecker;
        this.backoffState = backoffState;
    }

    @Override
    public final boolean shouldUpload(List<File> list) {
        // nanoTime is a monotonic clock, so the gate's comparison is unaffected by wall-clock
        // changes; the same value is stored on failure.
        long nanoTime = System.nanoTime();
        // When the interval has not yet elapsed, no upload is attempted at all.
        if (this.backoffState.isIntervalElapsed(nanoTime)) {
            if (this.uploadChecker.upload(list)) {
                // Success resets the timestamp to 0 and swaps in a policy from the two-argument
                // constructor, dropping the accumulated retryCount.
                this.backoffState.lastTimestamp = 0;
                ThrottlePolicy throttlePolicy = this.backoffState.policy;
                IntervalGate intervalGate = this.backoffState;
                intervalGate.policy = new ThrottlePolicy(throttlePolicy.backoff, throttlePolicy.retryPolicy);
                return true;
            }
            // Failure records this attempt's time and swaps in a policy whose retryCount is one
            // higher, e.g. 2 becomes 3, keeping backoff and retryPolicy.
            this.backoffState.lastTimestamp = nanoTime;
            ThrottlePolicy throttlePolicy = this.backoffState.policy;
            IntervalGate intervalGate2 = this.backoffState;
            intervalGate2.policy = new ThrottlePolicy(throttlePolicy.retryCount + 1, throttlePolicy.backoff, throttlePolicy.retryPolicy);
        }
        // Both a skipped attempt and a failed upload return false here.
        return false;
    }

    /**
     * Index constants into ATTR_IDS: ATTR_n names position n of that 13-entry array.
     */
    public static final class Attrs {
        public static final int ATTR_1 = 1;
        public static final int ATTR_10 = 10;
        public static final int ATTR_11 = 11;
        public static final int ATTR_12 = 12;
        public static final int ATTR_2 = 2;
        public static final int ATTR_3 = 3;
        public static final int ATTR_4 = 4;
        public static final int ATTR_5 = 5;
        public static final int ATTR_6 = 6;
        public static final int ATTR_7 = 7;
        public static final int ATTR_8 = 8;
        public static final int ATTR_9 = 9;
        public static final int ATTR_0 = 0;
        /**
         * Order matters: each ATTR_n indexes this array, so inserting or reordering entries shifts
         * every later index.
         */
        public static final int[] ATTR_IDS = new int[]{16843071, 16843072, R.attr.cpPreferenceCurrentIconResId, R.attr.cpPreferenceCurrentTitleResId, R.attr.cpPreferenceCurrentTypeface, R.attr.cpPreferenceHint, R.attr.cpPreferenceMaxAlpha, R.attr.cpPreferenceMinAlpha, R.attr.cpv_alphaSlider, R.attr.cpv_colorPicker, R.attr.cpv_orientation, R.attr.cpv_outlineColor, R.attr.cpv_showAlphaSlider};
    }

    /**
     * Backoff decorator that randomizes the wrapped Backoff's delay around its original value.
     */
    public static final class JitteredBackoff implements Backoff {

        private Backoff backoff;
        private double jitter;
        private Random random;

        public JitteredBackoff(Backoff backoff) {
            this(backoff, new Random());
        }

        /**
         * A null backoff is rejected here so delayFor cannot fail later; jitter is fixed at 0.1.
         */
        private JitteredBackoff(Backoff backoff, Random random) {
            if (backoff == null) {
                throw new NullPointerException("backoff must not be null");
            }
            this.backoff = backoff;
            this.jitter = 0.1d;
            this.random = random;
        }

        @Override
        public final long delayFor(int attempt) {
            // scales the wrapped delay by a random factor in [1 - jitter, 1 + jitter)
            double a = 1.0d - this.jitter;
            // b is the width of the range, 2 * jitter, so a + nextDouble() * b starts at a and
            // stays below 1 + jitter.
            double b = (1.0d + this.jitter) - a;
            // With jitter 0.1 and a wrapped delay of 1000, the factor falls in 0.9 to just under
            // 1.1, giving 900 up to just under 1100; the cast to long truncates.
            double d = (a + (this.random.nextDouble() * b)) * ((double) this.backoff.delayFor(attempt));
            return (long) d;
        }
    }

    /**
     * EventFilter whose accept returns false for every event.
     */
    public static final class FalseFilter implements EventFilter {
        @Override
        public final boolean accept(Event event) {
            return false;
        }
    }

    /**
     * EventLogger that calls AppMeasurement.logEventInternal through reflection, so that class is
     * only looked up at runtime.
     */
    public static final class ReflectiveEventLogger implements EventLogger {
        private final Object appMeasurement;
        private final Method logMethod;

        /**
         * Builds the logger only if all three reflective lookups succeed; any missing piece
         * returns null, so callers must handle a null logger.
         */
        public static EventLogger create(Context context) {
            Class loadAppMeasurementClass = loadAppMeasurementClass(context);
            if (loadAppMeasurementClass == null) {
                return null;
            }
            Object appMeasurementInstance = getAppMeasurementInstance(context, loadAppMeasurementClass);
            if (appMeasurementInstance == null) {
                return null;
            }
            Method findLogEventMethod = findLogEventMethod(loadAppMeasurementClass);
            if (findLogEventMethod == null) {
                return null;
            }
            return new ReflectiveEventLogger(appMeasurementInstance, findLogEventMethod);
        }

        /**
         * Any failure to load the class, including its absence, becomes null.
         */
        private static Class loadAppMeasurementClass(Context context) {
            try {
                ClassLoader classLoader = context.getClassLoader();
                return classLoader.loadClass("com.google.android.gms.measurement.AppMeasurement");
            } catch (Exception e) {
                return null;
            }
        }

        private static Object getAppMeasurementInstance(Context context, Class cls) {
            try {
                // invoke gets the Class object as receiver, which Java ignores for a static
                // method; a non-static or failing call lands in the catch and yields null.
                return cls.getDeclaredMethod("getInstance", new Class[]{Context.class}).invoke(cls, new Object[]{context});
            } catch (Exception e) {
                return null;
            }
        }

        private static Method findLogEventMethod(Class cls) {
            try {
                // The lookup needs the exact parameter list String, String, Bundle; any other
                // signature yields null.
                return cls.getDeclaredMethod("logEventInternal", new Class[]{String.class, String.class, Bundle.class});
            } catch (Exception e) {
                return null;
            }
        }

        private ReflectiveEventLogger(Object appMeasurement, Method logMethod) {
            this.appMeasurement = appMeasurement;
            this.logMethod = logMethod;
        }

        @Override
        public final void logEvent(String origin, String name, Bundle bundle) {
            try {
                // Exceptions from the reflective call are swallowed, so a failed log never reaches
                // the caller.
                this.logMethod.invoke(this.appMeasurement, new Object[]{origin, name, bundle});
            } catch (Exception e) {
            }
        }
    }
}

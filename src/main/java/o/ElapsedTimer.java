/*
 * Measures elapsed time on SystemClock's elapsed-realtime clock, which is monotonic and keeps
 * counting through deep sleep.
 */
package o;

import android.os.SystemClock;

public final class ElapsedTimer {
    private static final double NANOS_TO_MILLIS = 1.0 / Math.pow(10.0, 6.0);

    public static long nowNanos() {
        return SystemClock.elapsedRealtimeNanos();
    }

    public static double elapsedMillis(long l) {
        // Example: a start taken 2,500,000 ns earlier gives 2.5 ms.
        return (double) (SystemClock.elapsedRealtimeNanos() - l) * NANOS_TO_MILLIS;
    }
}

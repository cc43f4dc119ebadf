/*
 * Implements isDuplexokhttp with constant results: it reports itself available, does nothing on
 * isValidPerfMetric(), and returns zero for any long.
 */
package o;

public final class createForegroundRippleDrawable implements isDuplexokhttp {
    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void isValidPerfMetric() {
    }

    @Override
    public final int isValidPerfMetric(long value) {
        return 0;
    }

    @Override
    public final int jitterDelayMs(setLooper looper, getNetworkRequest request, int i) {
        // Stores 4 on the request and then returns -4; the looper and i are unused.
        request.isValidPerfMetric = 4;
        return -4;
    }
}

/*
 * Passes a BufferedSource's isLayoutRequested value to a listener: each listener given to the
 * callback is cast to media3's Player.Listener and its jitterDelayMs is called with that value,
 * read at call time.
 */
package o;

public final class PointFParser implements ListOperationsRequestOrBuilder.setIconSize {
    public final BufferedSource isValidPerfMetric;

    public PointFParser(BufferedSource bufferedSource) {
        this.isValidPerfMetric = bufferedSource;
    }

    @Override
    public final void isValidPerfMetric(Object listener) {
        BufferedSource source = this.isValidPerfMetric;
        ((androidx.media3.common.Player.Listener) listener).jitterDelayMs(source.isLayoutRequested);
    }
}

/*
 * Callback holding a BufferedSource; when invoked with a listener, it hands the source's
 * setChildrenDrawingCacheEnabled value to that listener.
 */
package o;

public final class PlayerListenerCallback implements ListOperationsRequestOrBuilder.setIconSize {
    public final BufferedSource source;
    public final void isValidPerfMetric(Object listener) {
        // The listener must be a media3 Player.Listener, or the cast throws.
        BufferedSource bufferedSource = this.source;
        ((androidx.media3.common.Player.Listener) listener).performOnCurrentTab(bufferedSource.setChildrenDrawingCacheEnabled);
    }

    public PlayerListenerCallback(BufferedSource bufferedSource) {
        this.source = bufferedSource;
    }
}

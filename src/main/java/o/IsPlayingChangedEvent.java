/*
 * Notifies a media3 Player.Listener of a playing-state change by passing the held source's
 * access43200 value to onIsPlayingChanged; other argument types throw ClassCastException.
 */
package o;

public final class IsPlayingChangedEvent implements ListOperationsRequestOrBuilder.setIconSize {
    public final BufferedSource source;

    public IsPlayingChangedEvent(BufferedSource bufferedSource) {
        this.source = bufferedSource;
    }

    @Override
    public final void isValidPerfMetric(Object obj) {
        ((androidx.media3.common.Player.Listener) obj).onIsPlayingChanged(this.source.access43200);
    }
}

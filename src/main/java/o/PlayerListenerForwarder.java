/*
 * Event callback that casts each listener to Player.Listener and passes it the state read from the
 * held BufferedSource.
 */
package o;

import androidx.media3.common.Player;

public final class PlayerListenerForwarder implements ListOperationsRequestOrBuilder.Event {
    public final BufferedSource source;

    public PlayerListenerForwarder(BufferedSource source) {
        this.source = source;
    }

    @Override
    public final void invoke(Object listener) {
        BufferedSource source = this.source;
        ((Player.Listener) listener).isValidPerfMetric(source.state);
    }
}

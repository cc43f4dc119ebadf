/*
 * Wraps a PlayerEventPayload so it can be sent as a ListenerEvent: invoke casts each listener to
 * Player.Listener and passes it the stored payload through isValidPerfMetric.
 */
package o;

import androidx.media3.common.Player;

public final class PlayerListenerAdapter implements ListOperationsRequestOrBuilder.ListenerEvent {
    public final PlayerEventPayload presenter;

    public PlayerListenerAdapter(PlayerEventPayload presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).isValidPerfMetric(this.presenter);
    }
}

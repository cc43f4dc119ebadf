/*
 * Wraps a buffered source so that invoking the event on a player listener passes the source's
 * current value to performOnCurrentTab.
 */
package o;

import androidx.media3.common.Player;

public final class PlayerListenerEvent implements ListOperationsRequestOrBuilder.ListenerEvent {
    public final BufferedSource source;

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).performOnCurrentTab(this.source.value);
    }

    public PlayerListenerEvent(BufferedSource bufferedSource) {
        this.source = bufferedSource;
    }
}

package app;

/**
 * Passes a value of the player state and a flag to a player listener.
 */
public final class PlayerListenerEvent implements ListenerList.Event {

    public final boolean flag;

    public final PlayerState source;

    public PlayerListenerEvent(PlayerState source, boolean flag) {
        this.source = source;
        this.flag = flag;
    }

    /**
     * The listener must be a Player.Listener, or the cast throws ClassCastException.
     */
    @Override
    public final void invoke(Object listener) {
        PlayerState source = this.source;
        boolean flag = this.flag;
        ((androidx.media3.common.Player.Listener) listener).onDeviceVolumeChanged(source.info.value, flag);
    }
}

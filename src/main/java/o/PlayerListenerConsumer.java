/*
 * Event consumer that passes the value of a stored playback snapshot to each Player.Listener it
 * receives.
 */
package o;

public final class PlayerListenerConsumer implements ListenerRegistry.EventConsumer {
    public final PlaybackSnapshot source;

    public PlayerListenerConsumer(PlaybackSnapshot playbackSnapshot) {
        this.source = playbackSnapshot;
    }

    @Override
    public final void accept(Object object) {
        // The snapshot's value is read at each event, not captured at construction, so later
        // changes to it are seen.
        PlaybackSnapshot snapshot = this.source;
        ((androidx.media3.common.Player.Listener)object).createTranslationAppearAnimator(snapshot.value);
    }
}

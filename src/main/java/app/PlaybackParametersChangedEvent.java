/*
 * Holds new playback parameters and passes them to the listener's onPlaybackParametersChanged when
 * invoked; a listener that is not a Player.Listener makes the cast throw.
 */
package app;

import androidx.media3.common.PlaybackParameters;

public final class PlaybackParametersChangedEvent implements ListenerRegistry.Event {
    public final PlaybackParameters parameters;

    public PlaybackParametersChangedEvent(PlaybackParameters playbackParameters) {
        this.parameters = playbackParameters;
    }

    @Override // app.ListenerRegistry.Event
    public final void invoke(Object listener) {
        PlaybackParameters playbackParameters = this.parameters;
        ((androidx.media3.common.Player.Listener) listener).onPlaybackParametersChanged(playbackParameters);
    }
}

/*
 * Forwards each controller-connected notification to the static event handler of the holder it was
 * built with, passing that holder along.
 */
package o;

import androidx.media3.session.MediaSession;

public final class ControllerCallbackAdapter implements MediaControllerHolder.ControllerListener {
    public final MediaControllerHolder holder;

    public ControllerCallbackAdapter(MediaControllerHolder mediaControllerHolder) {
        this.holder = mediaControllerHolder;
    }

    @Override
    public final void onControllerConnected(MediaSession.ControllerInfo controllerInfo) {
        MediaControllerHolder.onControllerEvent(this.holder);
    }
}

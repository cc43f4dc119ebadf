/*
 * Forwards every controller callback to SessionDispatcher.dispatch with the stored dispatcher,
 * whichever controller triggered it.
 */
package o;

import androidx.media3.session.MediaSession;

public final class DispatchingControllerCallback implements SessionDispatcher.ControllerCallback {
    public final SessionDispatcher dispatcher;

    public DispatchingControllerCallback(SessionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onController(MediaSession.ControllerInfo controllerInfo) {
        SessionDispatcher.dispatch(this.dispatcher);
    }
}

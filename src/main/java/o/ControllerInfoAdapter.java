/*
 * Runs a controller task by passing the controller, the callback and the stored flags to the
 * stored SessionStub, then hands its result to that same callback.
 */
package o;

import androidx.media3.session.MediaSession;

public final class ControllerInfoAdapter implements SessionStub.ControllerTask {
    public final SessionStub delegate;
    public final int flags;

    public ControllerInfoAdapter(SessionStub interceptor, int i) {
        this.delegate = interceptor;
        this.flags = i;
    }

    @Override
    public final void run(SessionCallback callback, MediaSession.ControllerInfo controllerInfo) {
        callback.onResult(this.delegate.handle(controllerInfo, callback, this.flags));
    }
}

/*
 * Bridges ControllerTask to SessionManager.dispatchUpdate. The controller info passed to run is
 * ignored, and each call triggers an update on the held session.
 */
package o;

import androidx.media3.session.MediaSession;

public final class ControllerInfoConsumer implements SessionManager.ControllerTask {
    public final SessionManager session;

    public ControllerInfoConsumer(SessionManager session) {
        this.session = session;
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        SessionManager.dispatchUpdate(this.session);
    }
}

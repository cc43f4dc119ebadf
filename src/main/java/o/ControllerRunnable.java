/*
 * Captures a session host and a controller so that running it later calls onController on the
 * host's callback with that controller.
 */
package o;

import androidx.media3.session.MediaSession;

public final class ControllerRunnable implements Runnable {
    public final SessionHost host;
    public final MediaSession.ControllerInfo controllerInfo;

    public ControllerRunnable(final SessionHost host,
                              final MediaSession.ControllerInfo controllerInfo) {
        this.host = host;
        this.controllerInfo = controllerInfo;
    }

    @Override
    public final void run() {
        // The callback is read from the host at run time, not when the runnable is built.
        this.host.callback.onController(this.controllerInfo);
    }
}

/*
 * Controller task that ignores the controller info it receives and calls
 * SessionDispatcher.dispatchAt with the dispatcher and time captured at construction.
 */
package app;

import androidx.media3.session.MediaSession;

public final class DispatchAtTask implements SessionDispatcher.ControllerTask {
    public final long time;
    public final SessionDispatcher dispatcher;

    public DispatchAtTask(SessionDispatcher dispatcher, long time) {
        this.dispatcher = dispatcher;
        this.time = time;
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        SessionDispatcher.dispatchAt(this.dispatcher, this.time);
    }
}

/*
 * Session operation that captures a list, a count and a delay in milliseconds, and passes them,
 * with the session and controller, to SessionRequestHandler.applyItemList when run.
 */
package o;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;

import java.util.List;

public final class ListBackedCallback implements SessionRequestHandler.SessionOperation {
    public final List list;
    public final int count;
    public final long delayMs;

    public ListBackedCallback(List list, int count, long delayMs) {
        this.list = list;
        this.count = count;
        this.delayMs = delayMs;
    }

    @Override // o.SessionRequestHandler.SessionOperation
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // The integer argument of run is not passed on, and the result of applyItemList is
        // returned unchanged.
        return SessionRequestHandler.applyItemList(this.list, this.count, this.delayMs, mediaSessionImpl, controllerInfo);
    }
}

/*
 * Stores an item id and library params; when a session dispatcher runs it, it passes them with the
 * calling controller's info to the library session's handleRequest and returns that result.
 */
package o;

import androidx.media3.session.MediaSession;

/** Forwards a request for an item and its parameters to the library session. */
public final class SessionCommandHandler implements SessionDispatcher.SessionTask
{
    public final String itemId;
    public final MediaLibrary.Params params;
    
    public SessionCommandHandler(final String itemId, final MediaLibrary.Params params) {
        this.itemId = itemId;
        this.params = params;
    }
    
    @Override
    public final Object run(final androidx.media3.session.MediaSessionImpl mediaSessionImpl, final MediaSession.ControllerInfo controllerInfo, final int n) {
        final String itemId = this.itemId;
        final MediaLibrary.Params params = this.params;
        // The cast throws ClassCastException unless the session is a LibrarySessionImpl; the int
        // argument is ignored.
        return ((LibrarySessionImpl) mediaSessionImpl).handleRequest(controllerInfo, itemId, params);
    }
}

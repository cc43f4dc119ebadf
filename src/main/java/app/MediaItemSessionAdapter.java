/*
 * A controller task that holds one media item and, when run, passes it with the session and
 * controller to SessionStubSupport.applyMediaItem, returning whatever that call returns.
 */
package app;

import androidx.media3.session.MediaSession;

public final class MediaItemSessionAdapter implements SessionStubSupport.ControllerTask {
    public final androidx.media3.common.MediaItem mediaItem;

    public MediaItemSessionAdapter(androidx.media3.common.MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override // app.SessionStubSupport.ControllerTask
    public final Object run(androidx.media3.session.MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return SessionStubSupport.applyMediaItem(this.mediaItem, mediaSessionImpl, controllerInfo);
    }
}

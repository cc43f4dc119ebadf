/*
 * A session task that stores a media item and a flag. When run, it passes them with the given
 * session and controller to the static setMediaItem and returns that result, while the int
 * argument goes unused.
 */
package internal;

import androidx.media3.session.MediaSession;

public final class SetMediaItemTask implements DatastoreTestTraceValidationRuleOrBuilder.SessionTask {
    public final androidx.media3.common.MediaItem item;
    public final boolean flag;

    public SetMediaItemTask(androidx.media3.common.MediaItem mediaItem, boolean flag) {
        this.item = mediaItem;
        this.flag = flag;
    }

    @Override
    public final Object run(androidx.media3.session.MediaSessionImpl mediaSessionImpl,
            MediaSession.ControllerInfo controllerInfo, int i) {
        return DatastoreTestTraceValidationRuleOrBuilder.setMediaItem(this.item, this.flag, mediaSessionImpl, controllerInfo);
    }
}

/*
 * Carries a media item and a transition reason, and delivers both to a Player.Listener's
 * onMediaItemTransition when invoked.
 */
package app;

public final class MediaItemTransitionEvent implements ListenerRegistry.Event {
    public final androidx.media3.common.MediaItem mediaItem;
    public final Integer reason;

    public MediaItemTransitionEvent(androidx.media3.common.MediaItem mediaItem, Integer num) {
        this.mediaItem = mediaItem;
        this.reason = num;
    }

    @Override // app.ListenerRegistry.Event
    public final void invoke(Object listener) {
        // The boxed reason is unboxed, so a null reason throws NullPointerException.
        androidx.media3.common.MediaItem item = this.mediaItem;
        ((androidx.media3.common.Player.Listener) listener).onMediaItemTransition(item, this.reason.intValue());
    }
}

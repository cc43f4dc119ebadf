/*
 * Event that, when invoked, casts its target to a Player.Listener and hands it the MediaMetadata
 * given at construction.
 */
package o;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;

public final class MetadataNotifier implements ListenerGroup.Event {
    public final MediaMetadata metadata;

    public MetadataNotifier(MediaMetadata metadata) {
        this.metadata = metadata;
    }
    
    @Override
    public final void invoke(Object o) {
        ((Player.Listener)o).performOnCurrentTab(this.metadata);
    }
}

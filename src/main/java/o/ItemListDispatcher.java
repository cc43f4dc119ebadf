/*
 * Replaces media items in a session player at an index chosen by a controller, mapping each raw
 * index through the command handler before calling the player.
 */
package o;

import androidx.media3.common.MediaItem;
import androidx.media3.session.MediaSession;

import java.util.List;

public final class ItemListDispatcher implements SessionCommandHandler.ListTask {
    public final SessionCommandHandler builder;
    public final int index;

    @Override
    public final void run(ItemPlayer player, MediaSession.ControllerInfo controllerInfo, List list) {
        SessionCommandHandler builder2 = this.builder;
        int i = this.index;
        // A single item replaces the one at the index; otherwise the range [index, index + 1) is replaced.
        if (list.size() == 1) {
            player.replaceItem(builder2.resolveIndex(controllerInfo, player, i), (MediaItem) list.get(0));
            return;
        }
        // Both range bounds are resolved separately through the handler. Every list that does not
        // hold exactly one item, an empty list included, takes this range path.
        player.replaceItems(builder2.resolveIndex(controllerInfo, player, i), builder2.resolveIndex(controllerInfo, player, i + 1), list);
    }

    public ItemListDispatcher(SessionCommandHandler sessionCommandHandler, int i) {
        this.builder = sessionCommandHandler;
        this.index = i;
    }
}

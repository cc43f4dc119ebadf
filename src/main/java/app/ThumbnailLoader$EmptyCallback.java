/*
 * Shared do-nothing completion callback that getThumbnail passes to requestThumbnails when it
 * triggers a fetch.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class ThumbnailLoader$EmptyCallback implements Function0<Unit> {
    public static final ThumbnailLoader$EmptyCallback INSTANCE = new ThumbnailLoader$EmptyCallback();

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    ThumbnailLoader$EmptyCallback() {
    }
}

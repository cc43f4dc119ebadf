/*
 * Turns a boxed index into the slot entry at that index in its loader; getThumbnail hands this
 * lookup to each preload job.
 */
package app;

import kotlin.jvm.functions.Function1;

final class ThumbnailLoader$BitmapLookup implements Function1 {
    private ThumbnailLoader loader;

    @Override
    public final Object invoke(Object value) {
        int index = ((Number) value).intValue();
        return ThumbnailLoader.getSlots(loader).get(index);
    }

    ThumbnailLoader$BitmapLookup(ThumbnailLoader loader) {
        this.loader = loader;
    }
}

/*
 * Completion callback for a preload job: a non-null result becomes the loader's cached entry,
 * tagged with the preloaded key, and any different previous entry is closed.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ThumbnailLoader$CacheResult implements Function1 {
    private ThumbnailLoader loader;
    private Integer key;

    @Override
    public final Object invoke(Object value) {
        NativeAlertManagerSpec bitmap = (NativeAlertManagerSpec) value;
        if (bitmap != null) {
            ThumbnailLoader.setCachedEntry(loader, new TrackedQueryManager(key.intValue(), bitmap));
        }
        // Cleared even on a null result; getThumbnail sets busy before submitting a preload, so
        // without this no further preload would ever start.
        ThumbnailLoader.getBusy(loader).set(false);
        return Unit.INSTANCE;
    }

    ThumbnailLoader$CacheResult(ThumbnailLoader loader, Integer key) {
        this.loader = loader;
        this.key = key;
    }
}

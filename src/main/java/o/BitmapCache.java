/*
 * Keeps a concurrent copy of keyed NativeAlertManagerSpec<Bitmap> handles plus a caller-supplied
 * size map, and totals their byte count once at construction. getValidBitmaps returns a filtered
 * snapshot, and close closes every handle and empties the map, though byteCount keeps its
 * construction-time total.
 */
package o;

import android.graphics.Bitmap;

import java.io.Closeable;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BitmapCache implements Closeable
{
    public final ConcurrentHashMap<Integer, NativeAlertManagerSpec<Bitmap>> bitmaps;
    public final Map<Integer, Integer> sizes;
    final int byteCount;
    
    public BitmapCache(final Map<Integer, ? extends NativeAlertManagerSpec<Bitmap>> map, final Map<Integer, Integer> map2) {
        ConstraintLayoutLayoutParams.performOnCurrentTab(map, "");
        ConstraintLayoutLayoutParams.performOnCurrentTab(map2, "");
        this.sizes = map2;
        // ConcurrentHashMap rejects null keys and values, so a source map containing either makes
        // construction throw NullPointerException.
        this.bitmaps = new ConcurrentHashMap<>(map);
        int i = 0;
        final Iterator<? extends NativeAlertManagerSpec<Bitmap>> iterator = map.values().iterator();
        while (iterator.hasNext()) {
            final NativeAlertManagerSpec<Bitmap> spec = iterator.next();
            int size = 0;
            // Only entries whose setMaxEms() is true are counted; for example, two such entries of
            // 4096 and 1024 bytes plus one false entry give byteCount 5120.
            if (spec.setMaxEms()) {
                size = BitmapSizes.getSizeInBytes(spec.performOnCurrentTab());
            }
            i += size;
        }
        this.byteCount = i;
    }
    
    // Only entries that are still valid and whose bitmap has not been recycled.
    public final Map<Integer, NativeAlertManagerSpec<Bitmap>> getValidBitmaps() {
        final Map<Integer, NativeAlertManagerSpec<Bitmap>> bitmaps = this.bitmaps;
        // The result is a fresh LinkedHashMap in the concurrent map's iteration order, so callers
        // can change it without touching bitmaps.
        final Map<Integer, NativeAlertManagerSpec<Bitmap>> map = new LinkedHashMap<>();
        for (final Map.Entry<Integer, NativeAlertManagerSpec<Bitmap>> entry : bitmaps.entrySet()) {
            final NativeAlertManagerSpec<Bitmap> value = entry.getValue();
            ConstraintLayoutLayoutParams.jitterDelayMs(value, "");
            if (value.setMaxEms() && !((Bitmap) value.performOnCurrentTab()).isRecycled()) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        return map;
    }
    
    @Override
    public final void close() {
        final Collection<NativeAlertManagerSpec<Bitmap>> collection = this.bitmaps.values();
        ConstraintLayoutLayoutParams.jitterDelayMs(collection, "");
        final Iterator<NativeAlertManagerSpec<Bitmap>> iterator = collection.iterator();
        while (iterator.hasNext()) {
            iterator.next().close();
        }
        // Clearing after closing makes later getValidBitmaps calls return an empty map.
        this.bitmaps.clear();
    }
}

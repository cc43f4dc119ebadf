/*
 * Lazily creates one process-wide decodeDocumentsTarget cache sized from the maximum heap, using
 * double-checked locking on the volatile field.
 */
package o;

import kotlin.Unit;

public final class MemoryCacheHolder {
    private static volatile decodeDocumentsTarget instance = null;
    private static int maxSize;
    private static int bitmapSize = 384;

    static {
        new MemoryCacheHolder();
        int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
        // Above 16,777,216 bytes three quarters are used, else half; 268,435,456 gives
        // 201,326,592. Dividing before multiplying keeps the value in int range at the
        // Integer.MAX_VALUE cap.
        int getMaxMemory = maxMemory > 16777216 ? (maxMemory / 4) * 3 : maxMemory / 2;
        maxSize = getMaxMemory;
    }

    private MemoryCacheHolder() {
    }


    /**
     * @return provide a instance of memory cache
     */
    public static decodeDocumentsTarget getInstance() {
        if (instance == null) {
            // Rechecks under the class lock so that concurrent first callers create only one
            // cache.
            synchronized (MemoryCacheHolder.class) {
                if (instance == null) {
                    instance = new decodeDocumentsTarget(bitmapSize, maxSize);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        decodeDocumentsTarget mBitmapCache = instance;
        ConstraintLayoutLayoutParams.setIconSize(mBitmapCache);
        return mBitmapCache;
    }

}

/*
 * Empties the mUnthemedEntries LongSparseArray held by an android.content.res.ThemedResourceCache
 * through reflection. The class and the field are each looked up once and kept in static fields,
 * and the lookup flags are set even when a lookup fails, so a missing class or field is not
 * searched for again.
 */
package o;

import android.util.LongSparseArray;

import java.lang.reflect.Field;

final class UnthemedCacheClearer {
    private static Class<?> themedResourceCacheClass;
    private static boolean classLookedUp;
    static Field fallbackField;
    static Field entriesFieldCache;
    private static Field unthemedEntriesField;
    private static boolean fieldLookedUp;
    static boolean cacheReady;
    static boolean fieldCacheReady;

    // Clears the hidden unthemed entries of a ThemedResourceCache via reflection
    static void clearUnthemedEntries(Object cache) {
        if (!classLookedUp) {
            try {
                themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache");
            }
            catch (ClassNotFoundException classNotFoundException) {
                // class not available on this platform
            }
            // Set even after ClassNotFoundException, so on platforms without the class every later
            // call returns at the null check below.
            classLookedUp = true;
        }
        Class<?> cacheClass = themedResourceCacheClass;
        if (cacheClass == null) {
            return;
        }
        if (!fieldLookedUp) {
            try {
                unthemedEntriesField = cacheClass.getDeclaredField("mUnthemedEntries");
                unthemedEntriesField.setAccessible(true);
            }
            catch (NoSuchFieldException noSuchFieldException) {
                // field not available on this platform
            }
            fieldLookedUp = true;
        }
        Field entriesField = unthemedEntriesField;
        if (entriesField == null) {
            return;
        }
        LongSparseArray entries = null;
        try {
            // The passed object must be an instance of the looked-up class for the field read to
            // succeed; a null field value leaves nothing to clear.
            entries = (LongSparseArray) entriesField.get(cache);
        }
        catch (IllegalAccessException illegalAccessException) {
            // leave entries untouched
        }
        if (entries != null) {
            ArrayClearer.clearEntries(entries);
        }
    }

    /**
     * Small holder whose only method empties the array with LongSparseArray.clear.
     */
    static class ArrayClearer {
        static void clearEntries(LongSparseArray longSparseArray) {
            longSparseArray.clear();
        }
    }
}

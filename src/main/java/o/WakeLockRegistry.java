/*
 * Process-wide registry mapping wake locks to tag strings.
 */
package o;

import android.os.PowerManager;

import java.util.WeakHashMap;

final class WakeLockRegistry {

    public static final WakeLockRegistry INSTANCE = new WakeLockRegistry();

    /**
     * Weak keys drop an entry once its wake lock is no longer strongly referenced; the map is
     * unsynchronized and shared directly.
     */
    private static final WeakHashMap<PowerManager.WakeLock, String> wakeLockTags = new WeakHashMap<>();

    private WakeLockRegistry() {
    }

    public static WeakHashMap<PowerManager.WakeLock, String> getWakeLockTags() {
        return wakeLockTags;
    }
}

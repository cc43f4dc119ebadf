/*
 * Holds a thread-safe two-level map keyed by two strings that leads to ConnectionUtils values.
 */
package o;

import java.util.concurrent.ConcurrentHashMap;

public final class MediaItem {
    public final ConcurrentHashMap<String, ConcurrentHashMap<String, ConnectionUtils>> setIconSize = new ConcurrentHashMap<>();
}

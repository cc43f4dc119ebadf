/*
 * Lists the reasons a cache entry can be evicted.
 */
package o;

public interface CacheEvent {
    enum EvictionReason {
        CACHE_FULL, CONTENT_STALE, USER_FORCED, CACHE_MANAGER_TRIMMED
    }
}

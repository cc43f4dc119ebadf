/*
 * Immutable bundle of four boolean flags, fixed at construction and read through public final
 * fields; nothing checks their combinations, so all sixteen are accepted.
 */
package app.core;

public final class CacheFlags {

    public final boolean allowCache;
    public final boolean allowNetwork;
    public final boolean allowSync;
    public final boolean forceRefresh;

    public CacheFlags(boolean allowCache, boolean allowNetwork, boolean allowSync, boolean forceRefresh) {
        this.allowCache = allowCache;
        this.allowNetwork = allowNetwork;
        this.allowSync = allowSync;
        this.forceRefresh = forceRefresh;
    }
}

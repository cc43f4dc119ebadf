package o;

/* Head of the access queue; links to itself while the queue is empty. */
final class AccessQueueSentinel extends CacheStore.BaseEntry {
    /**
     * Both links start at this, so an empty queue's head points to itself both ways.
     */
    private CacheEntry nextAccess = this;
    private CacheEntry previousAccess = this;

    AccessQueueSentinel() {
    }

    @Override // o.CacheEntry
    public final long getAccessTime() {
        // The largest possible time means no real entry ever reads as newer than the head.
        return Long.MAX_VALUE;
    }

    /**
     * Writes are dropped, so the head's time stays Long.MAX_VALUE.
     */
    @Override // o.CacheEntry
    public final void setAccessTime(long time) {
    }

    @Override // o.CacheEntry
    public final CacheEntry getNextInAccessQueue() {
        return this.nextAccess;
    }

    @Override // o.CacheEntry
    public final void setNextInAccessQueue(CacheEntry next) {
        this.nextAccess = next;
    }

    @Override // o.CacheEntry
    public final CacheEntry getPreviousInAccessQueue() {
        return this.previousAccess;
    }

    @Override // o.CacheEntry
    public final void setPreviousInAccessQueue(CacheEntry previous) {
        this.previousAccess = previous;
    }
}

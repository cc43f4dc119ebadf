package o;

/* Head of the write queue; links to itself while the queue is empty. */
final class WriteQueueSentinel extends CacheStore.BaseEntry {
    /**
     * Both links start at this, so an empty queue's head points to itself both ways.
     */
    private CacheEntry nextWrite = this;
    private CacheEntry previousWrite = this;

    WriteQueueSentinel() {
    }

    @Override // o.CacheEntry
    public final long getWriteTime() {
        // The largest possible time means no real entry ever reads as newer than the head.
        return Long.MAX_VALUE;
    }

    /**
     * Writes are dropped, so the head's time stays Long.MAX_VALUE.
     */
    @Override // o.CacheEntry
    public final void setWriteTime(long time) {
    }

    @Override // o.CacheEntry
    public final CacheEntry getNextInWriteQueue() {
        return this.nextWrite;
    }

    @Override // o.CacheEntry
    public final void setNextInWriteQueue(CacheEntry next) {
        this.nextWrite = next;
    }

    @Override // o.CacheEntry
    public final CacheEntry getPreviousInWriteQueue() {
        return this.previousWrite;
    }

    @Override // o.CacheEntry
    public final void setPreviousInWriteQueue(CacheEntry previous) {
        this.previousWrite = previous;
    }
}

/*
 * Walks the cache's write queue from a given first entry, following next-in-write links until a
 * link returns to the queue head, so the head itself is never yielded.
 */
package o;

import com.google.common.collect.AbstractSequentialIterator;

final class WriteQueueIterator extends AbstractSequentialIterator<CacheEntry> {
    private CacheStore.WriteQueue sentinel;

    WriteQueueIterator(CacheStore.WriteQueue queue, CacheEntry firstOrNull) {
        // A null first entry gives an empty iterator, and computeNext runs only on entries already
        // returned.
        super(firstOrNull);
        this.sentinel = queue;
    }

    @Override // com.google.common.collect.AbstractSequentialIterator
    public final CacheEntry computeNext(CacheEntry previous) {
        CacheEntry next = previous.getNextInWriteQueue();
        // Iteration ends when the queue wraps back to its head.
        return next == this.sentinel.head ? null : next;
    }
}

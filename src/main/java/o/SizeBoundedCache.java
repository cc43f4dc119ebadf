/*
 * Caches values by key under a size budget, where sizeOf defaults to 1, so the default budget is
 * an entry count. The access-ordered LinkedHashMap keeps the least recently used entry first. put
 * adds an entry, then trims from that end until the total fits maxSize. Every eviction, rejection
 * or unequal replacement calls entryRemoved while the lock on this is held. Subclasses override
 * sizeOf and entryRemoved.
 */
package o;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizeBoundedCache<T, Y> {
    private final Map<T, Node<Y>> map;
    private final long initialMaxSize;
    private long maxSize;
    /**
     * Running sum of Node.size over all stored entries.
     */
    private long size;

    public SizeBoundedCache(long initialMaxSize) {
        // access-ordered, so iteration starts at the least recently used entry
        map = new LinkedHashMap<>(100, 0.75f, true);
        this.initialMaxSize = initialMaxSize;
        maxSize = initialMaxSize;
    }

    public final long getMaxSize() {
        synchronized (this) {
            return maxSize;
        }
    }

    /**
     * Under access order, a hit also moves the entry to the most recently used end, which changes
     * the map and so needs the lock.
     */
    public final Y get(T t) {
        synchronized (this) {
            Node<Y> node = map.get(t);
            return node != null ? node.value : null;
    }
}

    public final Y put(T t, Y y) {
        int number;
        synchronized (this) {
            number = sizeOf(y);
            // An item as large as the budget is refused; for example, with maxSize 10 an item of
            // size 10 is not stored, any existing mapping stays, and entryRemoved is told about
            // the refused item.
            if (number < maxSize) {
                if (y != null) {
                    size += number;
                }
                Node<Y> node = map.put(t, y == null ? null : new Node<Y>(y, number));
                if (node != null) {
                    size -= node.size;
                    // Replacing a value with an equal one does not notify entryRemoved.
                    if (!node.value.equals(y)) {
                        entryRemoved(t, node.value);
                    }
                }
                // With the default size of 1 and maxSize 3, a fourth distinct key evicts the least
                // recently used entry.
                trimToSize(maxSize);
                return node != null ? node.value : null;
            } else {
                entryRemoved(t, y);
                return null;
            }
        }
}

    /**
     * Removal here does not call entryRemoved.
     */
    public final Y remove(T t) {
        synchronized (this) {
            Node<Y> node = map.remove(t);
            if (node != null) {
                size -= node.size;
                return node.value;
            } else {
                return null;
            }
        }
    }

    public final void evictAll() {
        trimToSize(0L);
    }

    /**
     * Each pass takes a fresh iterator and removes its first entry, the least recently used one.
     */
    public final void trimToSize(long targetSize) {
        synchronized (this) {
            while (size > targetSize) {
                Iterator<Map.Entry<T, Node<Y>>> iterator = map.entrySet().iterator();
                Map.Entry<T, Node<Y>> toRemove = iterator.next();
                Node<Y> node = toRemove.getValue();
                size -= node.size;
                T key = toRemove.getKey();
                iterator.remove();
                entryRemoved(key, node.value);
            }
        }
    }

    protected void entryRemoved(T key, Y value) {
    }

    /**
     * Must return the same value for a given item over time, because Node stores the size at
     * insert and that stored amount is what gets subtracted later.
     */
    public int sizeOf(Y item) {
        return 1;
    }

    static final class Node<Y> {
        final Y value;
        final int size;

        Node(Y value, int size) {
            this.value = value;
            this.size = size;
        }
    }
}

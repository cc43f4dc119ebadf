/*
 * Map wrapper that keeps insertion order and a running total of value sizes computed by a
 * SizeCalculator. Each method locks on the instance for its whole read or update. put, remove and
 * removeMatching adjust totalSize by subtracting the size of each value taken out and adding the
 * size of the value put in, counting null values as zero.
 */
package o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SizeTrackingMap<K, V> {
    private final SizeCalculator<V> sizer;
    /**
     * Because this is a LinkedHashMap, iteration follows insertion order, so firstKey returns the
     * oldest entry still present.
     */
    final LinkedHashMap<K, V> map = new LinkedHashMap<>();
    /**
     * Equals the sum of sizer.sizeOf over the current non-null values, but only if sizeOf returns
     * the same number for a given value every time.
     */
    int totalSize = 0;

    public SizeTrackingMap(SizeCalculator<V> sizer) {
        this.sizer = sizer;
    }

    public final int size() {
        int size;
        synchronized (this) {
            size = this.map.size();
        }
        return size;
    }

    public final int totalSize() {
        int total;
        synchronized (this) {
            total = this.totalSize;
        }
        return total;
    }

    public final K firstKey() {
        K key = null;
        synchronized (this) {
            if (!this.map.isEmpty()) {
                // An empty map gives null, which cannot be told apart from a stored null key in
                // first place.
                key = this.map.keySet().iterator().next();
            }
        }
        return key;
    }

    public final ArrayList<Map.Entry<K, V>> entries(KeyFilter<K> filter) {
        ArrayList<Map.Entry<K, V>> result;
        synchronized (this) {
            // The list holds the map's own entry objects, not copies. A null filter matches every
            // key.
            ArrayList<Map.Entry<K, V>> matching = new ArrayList<>(this.map.entrySet().size());
            for (Map.Entry<K, V> entry : this.map.entrySet()) {
                if (filter == null || filter.matches(entry.getKey())) {
                    matching.add(entry);
                }
            }
            result = matching;
        }
        return result;
    }

    public final boolean containsKey(K key) {
        boolean containsKey;
        synchronized (this) {
            containsKey = this.map.containsKey(key);
        }
        return containsKey;
    }

    public final V get(K key) {
        V value;
        synchronized (this) {
            value = this.map.get(key);
        }
        return value;
    }

    public final V put(K key, V value) {
        V previous;
        synchronized (this) {
            // Removing before putting moves a re-put key to the end of the order: with keys a, b,
            // putting a again leaves b, a. Replacing a size-3 value with a size-5 one changes
            // totalSize by -3 and then +5.
            previous = this.map.remove(key);
            this.totalSize -= previous == null ? 0 : this.sizer.sizeOf(previous);
            this.map.put(key, value);
            this.totalSize += value != null ? this.sizer.sizeOf(value) : 0;
        }
        return previous;
    }

    public final V remove(K key) {
        V removed;
        synchronized (this) {
            removed = this.map.remove(key);
            this.totalSize -= removed == null ? 0 : this.sizer.sizeOf(removed);
        }
        return removed;
    }

    public final ArrayList<V> removeMatching(KeyFilter<K> filter) {
        ArrayList<V> result;
        synchronized (this) {
            ArrayList<V> removedValues = new ArrayList<>();
            Iterator<Map.Entry<K, V>> it = this.map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<K, V> next = it.next();
                // Entries are removed through the iterator so the scan can delete without a
                // ConcurrentModificationException. A null filter removes every entry.
                if (filter == null || filter.matches(next.getKey())) {
                    removedValues.add(next.getValue());
                    this.totalSize -= next.getValue() == null ? 0 : this.sizer.sizeOf(next.getValue());
                    it.remove();
                }
            }
            result = removedValues;
        }
        return result;
    }
}

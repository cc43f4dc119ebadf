/*
 * A live view of an IndexedMap's values. Size, emptiness, membership and iteration are read
 * straight from the map, and removals delete whole entries from it. Adding is refused outright.
 * Every removal path checks the map's isReadOnly flag first and throws before touching the map.
 */
package o;

import java.util.Collection;
import java.util.Iterator;

public final class MapValuesCollection<V> extends BaseMutableCollection<V> implements Collection<V> {
    /**
     * The backing map, held without copying, so this view and the map always see each other's
     * changes.
     */
    private final IndexedMap<?, V> map;

    public MapValuesCollection(IndexedMap<?, V> map) {
        super();
        NullChecks.checkNotNullParameter(map, "");
        this.map = map;
    }

    @Override
    public final int getSize() {
        return this.map.size();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final boolean add(V v) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection<? extends V> collection) {
        // The null check runs before the throw, so a null argument is reported by the check first.
        NullChecks.checkNotNullParameter(collection, "");
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        // Clearing the values clears the whole map, keys included.
        this.map.clear();
    }

    @Override
    public final Iterator<V> iterator() {
        return new IndexedMap.ValuesIterator<>(this.map);
    }

    @Override
    public final boolean remove(Object obj) {
        IndexedMap<?, V> map = this.map;
        if (map.isReadOnly) {
            throw new UnsupportedOperationException();
        }
        // Only the one entry at the reported index is removed, so a value stored under several
        // keys loses one entry per call.
        int indexOfValue = map.indexOfValue((V) obj);
        // A negative index means no entry holds the value, and the map is left unchanged.
        if (indexOfValue < 0) {
            return false;
        }
        this.map.removeAt(indexOfValue);
        return true;
    }

    @Override
    public final boolean removeAll(Collection<? extends Object> collection) {
        NullChecks.checkNotNullParameter(collection, "");
        if (this.map.isReadOnly) {
            throw new UnsupportedOperationException();
        }
        // The read-only check comes first, so a read-only map fails before any element is
        // examined.
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection<? extends Object> collection) {
        NullChecks.checkNotNullParameter(collection, "");
        if (this.map.isReadOnly) {
            throw new UnsupportedOperationException();
        }
        return super.retainAll(collection);
    }
}

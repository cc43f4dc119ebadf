/*
 * Read-only Collection over a short array whose elements are exposed as zzbeh boxes carrying the
 * short in their isValidPerfMetric field. Lookups unbox the argument and search the array through
 * zzbek.performOnCurrentTab, treating a non-negative result as a hit. Iteration boxes each short
 * afresh, and every mutating method throws UnsupportedOperationException. Equality, hashing and
 * toString are based on the storage array.
 */
package o;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class UShortArray implements Collection, getRequireResidentKey {
    /**
     * Public and mutable. An iterator keeps the array it was created with, so assigning a new
     * array here does not affect iterators already handed out.
     */
    public short[] storage;

    /**
     * Anything that is not a zzbeh, null included, is reported as absent.
     */
    public final boolean contains(Object any) {
        if (!(any instanceof zzbeh)) {
            return false;
        }
        short value = ((zzbeh) any).isValidPerfMetric;
        ConstraintLayoutLayoutParams.performOnCurrentTab(storage, "");
        return zzbek.performOnCurrentTab(storage, value) >= 0;
    }

    /**
     * An empty collection is contained trivially. Otherwise the first element that is not a zzbeh,
     * or is not found, returns false: storage {1, 2} with [zzbeh(2), "x"] fails on "x".
     */
    public final boolean containsAll(Collection collection) {
        ConstraintLayoutLayoutParams.performOnCurrentTab(collection, "");
        ConstraintLayoutLayoutParams.performOnCurrentTab(collection, "");
        Iterable elements = collection;
        if (((Collection) elements).isEmpty()) {
            return true;
        }
        for (Object element : elements) {
            if (element instanceof zzbeh) {
                short value = ((zzbeh) element).isValidPerfMetric;
                ConstraintLayoutLayoutParams.performOnCurrentTab(storage, "");
                if (zzbek.performOnCurrentTab(storage, value) >= 0) {
                    continue;
                }
            }
            return false;
        }
        return true;
    }

    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final int size() {
        throw null;
    }

    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final boolean isEmpty() {
        throw null;
    }

    public Object[] toArray() {
        return zzbcp.setIconSize(this);
    }

    public Object[] toArray(Object[] objArr) {
        ConstraintLayoutLayoutParams.performOnCurrentTab(objArr, "");
        return zzbcp.jitterDelayMs(this, objArr);
    }

    public final boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public Iterator<zzbeh> iterator() {
        return new jitterDelayMs(storage);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof UShortArray)) {
            return false;
        }
        return ConstraintLayoutLayoutParams.setIconSize(storage, ((UShortArray) other).storage);
    }

    /**
     * Uses the array contents, so two instances holding the same shorts in the same order hash
     * alike.
     */
    public int hashCode() {
        return Arrays.hashCode(storage);
    }

    /**
     * Storage {1, 2} prints "UShortArray(storage=[1, 2])".
     */
    @Override
    public String toString() {
        return new StringBuilder().append("UShortArray(storage=").append(Arrays.toString(storage)).append(')')
                .toString();
    }

    /**
     * Forward cursor over the array; isValidPerfMetric is the index of the next element to return.
     */
    static final class jitterDelayMs implements Iterator, getRequireResidentKey {
        private int isValidPerfMetric;
        private final short[] jitterDelayMs;

        public jitterDelayMs(short[] array) {
            ConstraintLayoutLayoutParams.performOnCurrentTab(array, "");
            this.jitterDelayMs = array;
        }

        @Override
        public boolean hasNext() {
            return this.isValidPerfMetric < this.jitterDelayMs.length;
        }

        /**
         * Advances one slot per call. Past the end it throws NoSuchElementException whose message
         * is the current position, such as "2" for a two-element array.
         */
        @Override
        public Object next() {
            int i = this.isValidPerfMetric;
            short[] array = this.jitterDelayMs;
            if (i < array.length) {
                this.isValidPerfMetric = i + 1;
                short value = array[i];
                return new zzbeh(value);
            }
            throw new NoSuchElementException(String.valueOf(this.isValidPerfMetric));
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}

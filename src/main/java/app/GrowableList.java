/*
 * An array-backed list whose live elements sit in the first size slots of the backing array. Each
 * change calls ensureMutable first, then shifts or replaces entries in place and increments
 * modCount. When the array is full it is replaced by one half again as long plus one. A single
 * shared empty instance is built and made immutable when the class loads, and copyWithCapacity
 * makes a new list over a resized copy of the array.
 */
package app;

import java.util.Arrays;
import java.util.RandomAccess;

final class GrowableList<E> extends MutabilityCheckedList<E> implements RandomAccess {
    private static final GrowableList<Object> EMPTY_LIST;
    private E[] elements;
    private int size;

    @Override
    public final CollectionContracts.CopyableList copyWithCapacity(int i) {
        // A capacity below size would cut off live elements, so it is refused; a capacity equal to
        // size is accepted.
        if (i < this.size) {
            throw new IllegalArgumentException();
        }
        E[] copy = Arrays.copyOf(this.elements, i);
        return new GrowableList<>(copy, this.size);
    }

    public static <E> GrowableList<E> emptyList() {
        // Every caller gets this same instance, cast to its own element type.
        return (GrowableList<E>) EMPTY_LIST;
    }

    GrowableList() {
        this((E[]) new Object[10], 0);
    }

    private GrowableList(E[] eArr, int i) {
        this.elements = eArr;
        this.size = i;
    }

    @Override
    public final boolean add(E e) {
        ensureMutable();
        int i = this.size;
        E[] eArr = this.elements;
        // Grow the backing array by half when it is full
        if (i == eArr.length) {
            // The +1 lets a zero-length array grow: length 0 becomes 1, and a full array of 10
            // becomes 16.
            this.elements = (E[]) Arrays.copyOf(eArr, ((i * 3) / 2) + 1);
        }
        E[] eArr2 = this.elements;
        int i2 = this.size;
        this.size = i2 + 1;
        eArr2[i2] = e;
        this.modCount++;
        return true;
    }

    @Override
    public final void add(int i, E e) {
        ensureMutable();
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        int i2 = this.size;
        E[] eArr = this.elements;
        // With spare room the tail from i moves right one slot in place; arraycopy handles the
        // overlapping ranges.
        if (i2 < eArr.length) {
            System.arraycopy(eArr, i, eArr, i + 1, i2 - i);
        } else {
            // Full: copy into a larger array, leaving a gap at the insertion index
            Object[] objArr = new Object[((i2 * 3) / 2) + 1];
            System.arraycopy(eArr, 0, objArr, 0, i);
            System.arraycopy(this.elements, i, objArr, i + 1, this.size - i);
            this.elements = (E[]) objArr;
        }
        this.elements[i] = e;
        this.size++;
        this.modCount++;
    }

    @Override
    public final E get(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        return this.elements[i];
    }

    @Override
    public final E remove(int i) {
        ensureMutable();
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        E[] eArr = this.elements;
        E e = eArr[i];
        int i2 = this.size - 1;
        // Only elements after i slide left; removing the last element needs no copy.
        if (i < i2) {
            System.arraycopy(eArr, i + 1, eArr, i, i2 - i);
        }
        this.size--;
        this.modCount++;
        return e;
    }

    @Override
    public final E set(int i, E e) {
        ensureMutable();
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        E[] eArr = this.elements;
        E e2 = eArr[i];
        eArr[i] = e;
        this.modCount++;
        return e2;
    }

    @Override
    public final int size() {
        return this.size;
    }

    private String outOfBoundsMessage(int i) {
        return new StringBuilder().append("Index:").append(i).append(", Size:").append(this.size).toString();
    }

    static {
        // makeImmutable is called on this zero-capacity list before emptyList can hand it out.
        GrowableList<Object> growableList = new GrowableList<>(new Object[0], 0);
        EMPTY_LIST = growableList;
        growableList.makeImmutable();
    }
}

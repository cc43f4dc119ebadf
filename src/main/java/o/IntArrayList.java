/*
 * A growable list of primitive ints, kept as an int array plus a logical size that counts only the
 * live slots. Boxed List methods cast to or from Integer and work on the same array as getInt and
 * addInt. Each mutator calls ensureMutable before changing anything. Growth uses size × 3/2 + 1 in
 * the single-element adds, and an exact fit in addAll.
 */
package o;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

final class IntArrayList extends MutableListBase implements IntCollection, RandomAccess, OutputStreamSink {
    private int[] values;
    private int size;

    static {
        new IntArrayList(new int[0], 0).makeImmutable();
    }

    /**
     * Starts with spare capacity for ten values.
     */
    IntArrayList() {
        this(new int[10], 0);
    }

    /**
     * Adopts the given array as is. Size must not exceed its length.
     */
    private IntArrayList(int[] values, int size) {
        this.values = values;
        this.size = size;
    }

    @Override
    protected final void removeRange(int fromIndex, int toIndex) {
        this.ensureMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        System.arraycopy(this.values, toIndex, this.values, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        ++this.modCount;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IntArrayList)) {
            return super.equals(object);
        }
        IntArrayList intArrayList = (IntArrayList)object;
        if (this.size != intArrayList.size) {
            return false;
        }
        int[] otherValues = intArrayList.values;
        int index = 0;
        while (index < this.size) {
            if (this.values[index] != otherValues[index]) {
                return false;
            }
            ++index;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        int index = 0;
        while (index < this.size) {
            hash = hash * 31 + this.values[index];
            ++index;
        }
        return hash;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean remove(Object object) {
        this.ensureMutable();
        int index = 0;
        while (index < this.size) {
            if (object.equals(this.values[index])) {
                System.arraycopy(this.values, index + 1, this.values, index, this.size - index - 1);
                --this.size;
                ++this.modCount;
                return true;
            }
            ++index;
        }
        return false;
    }

    @Override
    public final Object remove(int index) {
        this.ensureMutable();
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(this.outOfBoundsMsg(index));
        }
        int removed = this.values[index];
        if (index < this.size - 1) {
            System.arraycopy(this.values, index + 1, this.values, index, this.size - index - 1);
        }
        --this.size;
        ++this.modCount;
        return removed;
    }

    @Override
    public final void add(int index, Object element) {
        int value = (Integer)element;
        this.ensureMutable();
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException(this.outOfBoundsMsg(index));
        }
        if (this.size < this.values.length) {
            System.arraycopy(this.values, index, this.values, index + 1, this.size - index);
        } else {
            int[] newValues = new int[this.size * 3 / 2 + 1];
            System.arraycopy(this.values, 0, newValues, 0, index);
            System.arraycopy(this.values, index, newValues, index + 1, this.size - index);
            this.values = newValues;
        }
        this.values[index] = value;
        ++this.size;
        ++this.modCount;
    }

    @Override
    public final Object set(int index, Object element) {
        int value = (Integer)element;
        this.ensureMutable();
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(this.outOfBoundsMsg(index));
        }
        int previous = this.values[index];
        this.values[index] = value;
        return previous;
    }

    /**
     * Bounds are checked against size, not capacity, so stale slots past the end cannot be read.
     */
    public final int getInt(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(this.outOfBoundsMsg(index));
        }
        return this.values[index];
    }

    @Override
    public final Object get(int index) {
        return this.getInt(index);
    }

    @Override
    public final CollectionSupport.ResizableList copyWithCapacity(int capacity) {
        if (capacity >= this.size) {
            return new IntArrayList(Arrays.copyOf(this.values, capacity), this.size);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final boolean add(Object object) {
        this.addInt((Integer)object);
        return true;
    }

    /**
     * The +1 in the growth formula makes an empty backing array grow to length 1 instead of
     * staying at 0.
     */
    public final void addInt(int value) {
        this.ensureMutable();
        if (this.size == this.values.length) {
            int[] newValues = new int[this.size * 3 / 2 + 1];
            System.arraycopy(this.values, 0, newValues, 0, this.size);
            this.values = newValues;
        }
        int[] array = this.values;
        int position = this.size;
        this.size = position + 1;
        array[position] = value;
    }

    @Override
    public final boolean addAll(Collection collection) {
        this.ensureMutable();
        CollectionSupport.checkNotNull(collection);
        if (!(collection instanceof IntArrayList)) {
            return super.addAll(collection);
        }
        IntArrayList other = (IntArrayList)collection;
        int count = other.size;
        // Adding an empty list returns false and leaves this list untouched.
        if (count == 0) {
            return false;
        }
        int currentSize = this.size;
        // Checks that size + count would not overflow int before the sum is computed.
        if (Integer.MAX_VALUE - currentSize < count) {
            throw new OutOfMemoryError();
        }
        count += currentSize;
        // Here the array grows to exactly the combined size, not by the 3/2 factor.
        if (count > this.values.length) {
            this.values = Arrays.copyOf(this.values, count);
        }
        System.arraycopy(other.values, 0, this.values, this.size, other.size);
        this.size = count;
        ++this.modCount;
        return true;
    }

    /**
     * Produces text such as "Index:3, Size:2".
     */
    private String outOfBoundsMsg(int index) {
        return new StringBuilder().append("Index:").append(index).append(", Size:").append(this.size).toString();
    }
}

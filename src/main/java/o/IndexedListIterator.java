/*
 * Base for list iterators over a fixed number of elements, where the subclass supplies each
 * element through get(int). A single cursor runs from 0 to size: next reads at the cursor and then
 * moves it forward, while previous moves it back and then reads. The iterator cannot change the
 * underlying list.
 */
package o;

import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableListIterator;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator<E> extends UnmodifiableListIterator<E> {
    private final int size;
    private int index;

    protected abstract E get(int index);

    public IndexedListIterator(int size) {
        this(size, 0);
    }

    public IndexedListIterator(int size, int index) {
        // The index may equal size, which starts the iterator at the end; a negative value or one
        // above size throws IndexOutOfBoundsException.
        Preconditions.checkPositionIndex(index, size);
        this.size = size;
        this.index = index;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final E next() {
        if (hasNext()) {
            int i = this.index;
            this.index = i + 1;
            // The cursor moves before get runs, so an exception from get still leaves the element
            // counted as passed.
            return get(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final E previous() {
        if (hasPrevious()) {
            int i = this.index - 1;
            this.index = i;
            return get(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // Returns -1 at the start, as ListIterator requires. With size 3 and index 3, previous
        // returns get(2) and moves the index to 2.
        return this.index - 1;
    }
}

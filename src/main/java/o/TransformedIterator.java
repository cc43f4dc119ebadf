/*
 * Wraps an iterator and runs each element through transform only when next is called; hasNext and
 * remove go straight to the backing iterator.
 */
package o;

import com.google.common.base.Preconditions;

import java.util.Iterator;

public abstract class TransformedIterator<F, T> implements Iterator<T> {
    final Iterator<? extends F> backingIterator;

    protected abstract T transform(F from);

    public TransformedIterator(Iterator<? extends F> iterator) {
        // A null iterator fails here with NullPointerException instead of on first use.
        this.backingIterator = Preconditions.checkNotNull(iterator);
    }

    @Override
    public final boolean hasNext() {
        return this.backingIterator.hasNext();
    }

    @Override
    public final T next() {
        return transform(this.backingIterator.next());
    }

    @Override
    public final void remove() {
        this.backingIterator.remove();
    }
}

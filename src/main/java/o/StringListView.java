/*
 * Read-only List<String> view over a createNodeForChild delegate: size, get, jitterDelayMs,
 * isValidPerfMetric and iteration forward to it, while the mutators it defines throw
 * UnsupportedOperationException. Add, set and remove(int) are left to AbstractList, whose defaults
 * throw, and both iterator kinds wrap the delegate's own iterators only to block their remove, set
 * and add. createTranslationAppearAnimator hands back the view itself.
 */
package o;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class StringListView extends AbstractList<String> implements createNodeForChild, RandomAccess {
    /**
     * Held by reference, so reads reflect the delegate's current contents.
     */
    final createNodeForChild delegate;

    public StringListView(createNodeForChild delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object jitterDelayMs(int i) {
        // Returns the delegate's element as a plain Object, without the String typing that get
        // gives.
        return this.delegate.jitterDelayMs(i);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final List<?> isValidPerfMetric() {
        return this.delegate.isValidPerfMetric();
    }

    @Override
    public final void jitterDelayMs(drawChipSurface surface) {
        // Rejected unconditionally, keeping the view read-only.
        throw new UnsupportedOperationException();
    }

    @Override
    public final ListIterator<String> listIterator(final int index) {
        return new ListIterator<String>() {
            // Created when listIterator is called, so any bounds check on index is the delegate's,
            // made at that moment.
            private ListIterator<String> iterator = StringListView.this.delegate.listIterator(index);

            @Override
            public final boolean hasNext() {
                return this.iterator.hasNext();
            }

            @Override
            public final int nextIndex() {
                return this.iterator.nextIndex();
            }

            @Override
            public final String next() {
                return this.iterator.next();
            }

            @Override
            public final boolean hasPrevious() {
                return this.iterator.hasPrevious();
            }

            @Override
            public final String previous() {
                return this.iterator.previous();
            }

            @Override
            public final int previousIndex() {
                return this.iterator.previousIndex();
            }

            @Override
            public final void remove() {
                // Each mutating iterator operation throws without touching the delegate's
                // iterator.
                throw new UnsupportedOperationException();
            }

            @Override
            public final void set(String str) {
                throw new UnsupportedOperationException();
            }

            @Override
            public final void add(String str) {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public final Iterator<String> iterator() {
        return new Iterator<String>() {
            // Wraps the delegate's iterator only so that remove can be blocked.
            private Iterator<String> iterator = StringListView.this.delegate.iterator();

            @Override
            public final boolean hasNext() {
                return this.iterator.hasNext();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException();
            }

            @Override
            public final String next() {
                return this.iterator.next();
            }
        };
    }

    @Override
    public final String get(int index) {
        // Index rules, including out-of-range handling, are those of the delegate's get.
        return this.delegate.get(index);
    }

    @Override
    public final createNodeForChild createTranslationAppearAnimator() {
        // Returns this view, not the delegate.
        return this;
    }
}

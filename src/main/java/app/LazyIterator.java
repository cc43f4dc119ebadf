/*
 * Base iterator that produces elements on demand: subclasses implement computeNext and call
 * markDone when none remain. hasNext computes and caches at most one element ahead, tracked by
 * State, and next hands out the cached element and resets to NOT_READY so the following hasNext
 * computes again.
 */
package app;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class LazyIterator<T> implements Iterator<T> {
    private T next;
    private State state = State.NOT_READY;

    protected abstract T computeNext();

    enum State {
        READY,
        NOT_READY,
        DONE,
        FAILED
    }

    // Called from computeNext() to signal that no elements are left
    public final T markDone() {
        this.state = State.DONE;
        return null;
    }

    @Override
    public final boolean hasNext() {
        boolean result = true;
        // Once computeNext has thrown, every later hasNext or next call fails here with
        // IllegalStateException.
        com.google.common.base.Preconditions.checkState(this.state != State.FAILED);
        switch (this.state) {
            case DONE:
                return false;
            case READY:
                return true;
            default:
                // Stays FAILED if computeNext() throws
                this.state = State.FAILED;
                this.next = computeNext();
                // markDone during computeNext sets DONE, so its null return is never handed out as
                // an element.
                if (this.state == State.DONE) {
                    result = false;
                } else {
                    this.state = State.READY;
                }
                return result;
        }
    }

    @Override
    public final T next() {
        if (hasNext()) {
            this.state = State.NOT_READY;
            T t = this.next;
            // Clearing the field drops the iterator's reference to the element it just returned.
            this.next = null;
            return t;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}

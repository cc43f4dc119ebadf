package o;

import java.util.NoSuchElementException;

/**
 * Abstract class representing an iterator over a range of longs.
 */
public abstract class BoundedLongIterator implements AdvancingIterator
{
    private final long   min;
    private final long   max;
    private long         current;
    
    
    /**
     * Constructor for BoundedLongIterator(min, max). Calling hasNext will
     * advance the iterator, so a typical use case is:
     * 
     * while (it.hasNext()) {
     *   doSomethingWith(it.current());
     * }
     * 
     * Note: this will not work if it.current() can be Long.MAX_VALUE.
     * 
     * @param pMin
     *            the starting point of the range.
     * @param pMax
     *            the ending point, inclusive, of the range.
     */
    public BoundedLongIterator(final long pMin, final long pMax) {
        min = pMin;
        max = pMax;
        // Starts one below min because hasNext pre-increments; with min 5, the first hasNext makes
        // current 5.
        current = pMin - 1;
    }
    
    
    @Override
    public final boolean hasNext() {
        // Every call advances, even one that returns false, so calling twice skips a value.
        if (++current > max) {
            return false;
        }
        return true;
    }
    
    
    /**
     * Throws NoSuchElementException before the first hasNext or after hasNext has returned false.
     */
    public final void assertValid() {
        if (current < min || current > max) {
            throw new NoSuchElementException();
        }
    }
    
    
    public final long current() {
        return current;
    }
}

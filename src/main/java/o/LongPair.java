package o;

/**
 * An immutable pair of longs.
 */
public final class LongPair
{
    /** The first element of the pair. */
    public final long first;
    
    /** The second element of the pair. */
    public final long second;
    
    /**
     * Constructor for pair.
     * 
     * @param a1
     *            first element of the pair.
     * @param a2
     *            the second element of the pair.
     */
    public LongPair(long a1, long a2) {
        this.first = a1;
        this.second = a2;
    }
}

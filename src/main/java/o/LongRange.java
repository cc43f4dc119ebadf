/*
 * Range of longs that counts as empty when start is greater than end; equality and hashing treat
 * every empty range as the same value.
 */
package o;

public final class LongRange extends LongBounds {
    static {
        new Marker((byte) 0);
        new LongRange(1, 0);
    }

    public LongRange(long start, long end) {
        super(start, end);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LongRange) {
            // All empty ranges are equal
            if (this.start > end && ((LongRange) obj).start >
                    ((LongRange) obj).end) {
                return true;
            }
            if (this.start == ((LongRange) obj).start &&
                    end == ((LongRange) obj).end) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Returns -1 for every empty range so the hash agrees with equals, under which 5..2 equals
        // 9..0.
        if (this.start > end) {
            return -1;
        }
        long first = this.start;
        // Mixes the high and low halves of each long, as Long.hashCode does, and weights start by
        // 31.
        return (int) ((31 * (first ^ (first >>> 32))) + (end ^ (end >>> 32)));
    }

    @Override
    public final boolean isEmpty() {
        return this.start > end;
    }

    @Override
    public final String toString() {
        // Empty ranges print as they were built, such as 1..0.
        return this.start + ".." + end;
    }

    public static final class Marker {
        private Marker() {}

        public Marker(byte b) {
            this();
        }
    }
}

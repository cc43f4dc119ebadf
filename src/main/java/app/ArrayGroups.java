/*
 * Holds two int arrays, two long arrays, an int and a long in an immutable result object.
 */
package app;

final class ArrayGroups {
    public static final class Result {
        public final int[] firstInts;
        public final long[] firstLongs;
        public final int intValue;
        public final long[] secondLongs;
        public final int[] secondInts;
        public final long longValue;

        /**
         * The trailing byte is ignored and only tells this package-visible constructor apart from
         * the private one it forwards to.
         */
        Result(long[] firstLongs, int[] firstInts, int intValue, long[] secondLongs, int[] secondInts, long longValue,
                byte unused) {
            this(firstLongs, firstInts, intValue, secondLongs, secondInts, longValue);
        }

        private Result(long[] firstLongs, int[] firstInts, int intValue, long[] secondLongs, int[] secondInts,
                long longValue) {
            // Arrays are kept by reference, so only the fields are fixed, not the contents of the
            // arrays.
            this.firstLongs = firstLongs;
            this.firstInts = firstInts;
            this.intValue = intValue;
            this.secondLongs = secondLongs;
            this.secondInts = secondInts;
            this.longValue = longValue;
        }
    }
}

/*
 * Index.ATTRS holds six fixed int values, and the constants ZERO to FIVE name each position so
 * callers can index the array by name.
 */
package o;

public final class ThemeAttrs {
    
    public static final class Index
    {
        public static final int ATTRS[];
        public static final int FIVE = 5;
        public static final int FOUR = 4;
        public static final int ONE = 1;
        public static final int THREE = 3;
        public static final int TWO = 2;
        public static final int ZERO = 0;
        static 
        {
            ATTRS = (new int[] {
                0x7f040108, 0x7f04010c, 0x7f04010d, 0x7f04010e, 0x7f04010f, 0x7f040114
            });
        }
    }
}

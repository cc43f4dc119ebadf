/*
 * Lists twelve integer values in one shared array, and twelve named constants, 0 to 11, that give
 * their positions in it. Code can read an entry through its constant, such as ATTRS[ATTR_3],
 * instead of a bare index.
 */
package o;

public final class AttributeIds {

    public static final class Styleable {
        public static final int[] ATTRS = new int[]{16842948, 16842987, 16842993, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969226, 2130969549, 2130969624, 2130969630};
        public static final int ATTR_0 = 0;
        public static final int ATTR_1 = 1;
        public static final int ATTR_10 = 10;
        public static final int ATTR_11 = 11;
        public static final int ATTR_2 = 2;
        public static final int ATTR_3 = 3;
        public static final int ATTR_4 = 4;
        public static final int ATTR_5 = 5;
        public static final int ATTR_6 = 6;
        public static final int ATTR_7 = 7;
        public static final int ATTR_8 = 8;
        public static final int ATTR_9 = 9;
    }
}

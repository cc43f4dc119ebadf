package o;

public final class ResourceIds
{
    /**
     * Index constants are positions into these arrays; ARRAY_B has seven entries, indices 0 to 6.
     */
    public static final class Styleable
    {
        public static final int[] ARRAY_A = new int[]{2130969216, 2130969643};
        public static final int[] ARRAY_B = new int[]{16842931, 2130969227, 2130969228, 2130969229, 2130969274, 2130969283, 2130969284};

        public static final int ATTR_0A = 0;
        public static final int ATTR_1A = 1;
        public static final int ATTR_2 = 2;
        public static final int ATTR_3 = 3;
        public static final int ATTR_4 = 4;
        public static final int ATTR_5 = 5;
        public static final int ATTR_6 = 6;

        public static final int ATTR_0B = 0;
        public static final int ATTR_1B = 1;
    }
}

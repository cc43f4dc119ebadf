/*
 * Names fixed positions into two int arrays of attribute ids, attrIds with 37 entries and
 * attrIdsExtra with 39, all held in the nested Attr class and filled once by its static
 * initializer. Callers read an id as Attr.attrIds[Attr.INDEX_n] or
 * Attr.attrIdsExtra[Attr.INDEX_n], and the number in each constant's name equals its value.
 * Nothing is computed: every value is a literal, and the arrays are the only data the class holds.
 */
package o;

/**
 * Only a container: the outer class declares no members of its own besides Attr.
 */
public final class AttrIndexes {

    // Indexes into the attribute id arrays below.
    public static final class Attr {
        /**
         * 37 is one past the last position of attrIds (36), so this constant only addresses
         * attrIdsExtra; used on attrIds it throws ArrayIndexOutOfBoundsException.
         */
        public static final int INDEX_37;
        /**
         * Positions 8 through 27 each have an _A and a _B constant holding the same value, so
         * either name of a pair reads the same array slot.
         */
        public static final int INDEX_8_A;
        public static final int INDEX_27_A;
        public static final int INDEX_21_A;
        public static final int INDEX_17_A;
        public static final int INDEX_25_A;
        public static final int INDEX_29;
        public static final int INDEX_25_B;
        public static final int INDEX_21_B;
        public static final int INDEX_22_A;
        public static final int INDEX_12_A;
        public static final int INDEX_7;
        public static final int INDEX_36;
        public static final int INDEX_14_A;
        /**
         * No constant holds 3, so the fourth entry of each array has no name here; positions 0, 1,
         * 2, 4 to 7 and 28 to 38 have exactly one constant each.
         */
        public static final int INDEX_2;
        public static final int INDEX_23_A;
        public static final int INDEX_19_A;
        public static final int INDEX_33;
        public static final int INDEX_13_A;
        public static final int INDEX_19_B;
        public static final int INDEX_5;
        public static final int INDEX_8_B;
        public static final int INDEX_26_A;
        public static final int INDEX_32;
        public static final int INDEX_26_B;
        public static final int INDEX_20_A;
        public static final int INDEX_6;
        public static final int INDEX_30;
        public static final int INDEX_31;
        public static final int INDEX_11_A;
        public static final int INDEX_0;
        public static final int INDEX_18_A;
        public static final int INDEX_4;
        public static final int INDEX_9_A;
        public static final int INDEX_28;
        public static final int INDEX_20_B;
        /**
         * 38 is the last position of attrIdsExtra, whose 39 entries run from 0 to 38.
         */
        public static final int INDEX_38;
        public static final int INDEX_1;
        public static final int INDEX_22_B;
        public static final int INDEX_9_B;
        public static final int INDEX_10_A;
        public static final int INDEX_18_B;
        public static final int INDEX_24_A;
        public static final int INDEX_16_A;
        public static final int INDEX_15_A;
        public static final int INDEX_10_B;
        public static final int INDEX_34;
        public static final int INDEX_15_B;
        public static final int INDEX_27_B;
        public static final int INDEX_16_B;
        public static final int INDEX_11_B;
        public static final int INDEX_14_B;
        public static final int INDEX_24_B;
        public static final int INDEX_12_B;
        public static final int INDEX_17_B;
        public static final int INDEX_13_B;
        public static final int INDEX_35;
        public static final int INDEX_23_B;
        /**
         * 37 ids in ascending order, at positions 0 to 36.
         */
        public static final int[] attrIds;
        /**
         * 39 ids that rise by exactly one from each entry to the next, at positions 0 to 38.
         */
        public static final int[] attrIdsExtra;

        static {
            // Assigning the constants here rather than at their declarations makes them ordinary
            // static finals, not compile-time constants, so other classes read them at run time
            // after Attr initializes and cannot use them as switch case labels.
            INDEX_37 = 37;
            INDEX_8_A = 8;
            INDEX_27_A = 27;
            INDEX_21_A = 21;
            INDEX_17_A = 17;
            INDEX_25_A = 25;
            INDEX_29 = 29;
            INDEX_25_B = 25;
            INDEX_21_B = 21;
            INDEX_22_A = 22;
            INDEX_12_A = 12;
            INDEX_7 = 7;
            INDEX_36 = 36;
            INDEX_14_A = 14;
            INDEX_2 = 2;
            INDEX_23_A = 23;
            INDEX_19_A = 19;
            INDEX_33 = 33;
            INDEX_13_A = 13;
            INDEX_19_B = 19;
            INDEX_5 = 5;
            INDEX_8_B = 8;
            INDEX_26_A = 26;
            INDEX_32 = 32;
            INDEX_26_B = 26;
            INDEX_20_A = 20;
            INDEX_6 = 6;
            INDEX_30 = 30;
            INDEX_31 = 31;
            INDEX_11_A = 11;
            INDEX_0 = 0;
            INDEX_18_A = 18;
            INDEX_4 = 4;
            INDEX_9_A = 9;
            INDEX_28 = 28;
            INDEX_20_B = 20;
            INDEX_38 = 38;
            INDEX_1 = 1;
            INDEX_22_B = 22;
            INDEX_9_B = 9;
            INDEX_10_A = 10;
            INDEX_18_B = 18;
            INDEX_24_A = 24;
            INDEX_16_A = 16;
            INDEX_15_A = 15;
            INDEX_10_B = 10;
            INDEX_34 = 34;
            INDEX_15_B = 15;
            INDEX_27_B = 27;
            INDEX_16_B = 16;
            INDEX_11_B = 11;
            INDEX_14_B = 14;
            INDEX_24_B = 24;
            INDEX_12_B = 12;
            INDEX_17_B = 17;
            INDEX_13_B = 13;
            INDEX_35 = 35;
            INDEX_23_B = 23;
            // For example attrIds[INDEX_2] is the third entry, 2130968666.
            attrIds = new int[]{16842766, 2130968665, 2130968666, 2130968690, 2130969006, 2130969021,
                    2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059,
                    2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067,
                    2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969143, 2130969156,
                    2130969378, 2130969522, 2130969551, 2130969587, 2130969590, 2130969597, 2130969822};
            // For example attrIdsExtra[INDEX_38] is the final entry, 2130969423.
            attrIdsExtra = new int[]{2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391,
                    2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399,
                    2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407,
                    2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415,
                    2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423};
        }
    }
}

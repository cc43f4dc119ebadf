/*
 * Holds two fixed int arrays and a set of int constants that fall inside the arrays' bounds, so
 * callers can read an array entry by a named position instead of a bare number.
 */
package resources;

public final class ViewAttrs {
    
    
    /**
     * Has only static members, so it is used without instances, and both arrays are filled once,
     * when the class is first initialized.
     */
    public static final class Ids
    {
        /**
         * Holds 29 values in ascending order, so positions 0 through 28 are valid.
         */
        public static final int[] PERF_METRIC_ATTRS;
        /**
         * Holds 30 values; it drops the first entry of the other array and puts two smaller ones
         * in front, so an entry at position 1 or later there sits one position later here, e.g.
         * position 1 there is position 2 here.
         */
        public static final int[] PERF_METRIC_ATTRS_ALT;
        /**
         * Values 0 through 28 each appear once among the constants up to attrIndex5, covering
         * every position of the 29-entry array, though not in numeric order.
         */
        public static final int attrIndex0 = 0;
        public static final int attrIndex1 = 1;
        public static final int attrIndex2 = 2;
        public static final int attrIndex3 = 3;
        public static final int attrIndex4 = 4;
        public static final int attrIndex6 = 6;
        public static final int lambdaIndex8 = 8;
        public static final int attrIndex9 = 9;
        public static final int attrIndex10 = 10;
        public static final int attrIndex11 = 11;
        public static final int OptionalProvider1 = 12;
        public static final int accessIndex = 13;
        public static final int OptionalProvider0 = 14;
        public static final int attrIndex15 = 15;
        public static final int attrIndex16 = 16;
        public static final int attrIndex17 = 17;
        public static final int OptionalProvider2 = 18;
        public static final int attrIndex19 = 19;
        public static final int attrIndex20 = 20;
        public static final int SessionLifecycleSortKey = 21;
        public static final int attrIndex22 = 22;
        public static final int attrIndex23 = 23;
        public static final int attrIndex24 = 24;
        public static final int attrIndex25 = 25;
        public static final int attrIndex26 = 26;
        public static final int attrIndex27 = 27;
        public static final int attrIndex28 = 28;
        public static final int attrIndex7 = 7;
        /**
         * Repeats the value 1; read against the 30-entry array, it and altAttrIndex0 select the
         * two leading entries that the other array lacks.
         */
        public static final int altAttrIndex1 = 1;
        public static final int attrIndex5 = 5;
        public static final int altAttrIndex0 = 0;
        
        static {
            // Inserting or removing an entry shifts every later position, so the position
            // constants would then select different values.
            PERF_METRIC_ATTRS = new int[] { 2130968616, 2130968657, 2130969074, 2130969075, 2130969076, 2130969477, 2130969503, 2130969504, 2130969521, 2130969524, 2130969525, 2130969526, 2130969547, 2130969548, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130969830 };
            PERF_METRIC_ATTRS_ALT = new int[] { 2130968615, 2130968617, 2130968657, 2130969074, 2130969075, 2130969076, 2130969477, 2130969503, 2130969504, 2130969521, 2130969524, 2130969525, 2130969526, 2130969547, 2130969548, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130969830 };
        }
    }
}

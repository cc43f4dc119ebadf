/*
 * Holds constant int tables in fixed orders, together with many named int constants whose values
 * run from 0 to 11. Callers use the names instead of the literals.
 */
package o;

public final class FabPresenterExternalSyntheticLambda5 {
    public static final class Constants {
        /**
         * Five entries, so only the constants with values 0 to 4 are in range here.
         */
        public static final int[] colorItemAttrs = {16843173, 16843551, 16844359, 2130968628, 2130969217};
        /**
         * Several names share one value (index0a to index0e are all 0), so the letter suffix never
         * changes the number.
         */
        public static final int index0a = 0;
        public static final int index8a = 8;
        /**
         * Seven entries: values 0 to 6 are in range, while index8a and above would throw
         * ArrayIndexOutOfBoundsException.
         */
        public static final int[] fontFamilyAttrs = {2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121};
        public static final int index5a = 5;
        public static final int index9a = 9;
        public static final int index2a = 2;
        public static final int index1a = 1;
        /**
         * Ten entries: index8a and index9a fit, but index10 and index11 would throw
         * ArrayIndexOutOfBoundsException.
         */
        public static final int[] fontAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969113, 2130969122, 2130969123, 2130969124, 2130969820};
        public static final int index6a = 6;
        public static final int index6b = 6;
        public static final int index1b = 1;
        public static final int index1c = 1;
        public static final int index3a = 3;
        /**
         * Twelve entries, the only table where index10 and index11 fit, with index11 being the
         * last slot.
         */
        public static final int[] gradientAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int index0b = 0;
        public static final int index2b = 2;
        public static final int index7a = 7;
        public static final int index2c = 2;
        public static final int index4a = 4;
        public static final int index4b = 4;
        public static final int index3b = 3;
        /**
         * Two entries, so only constants valued 0 or 1 may index it.
         */
        public static final int[] gradientItemAttrs = {16843173, 16844052};
        public static final int index5b = 5;
        public static final int index7b = 7;
        public static final int index11 = 11;
        public static final int index4c = 4;
        public static final int index2d = 2;
        public static final int index3c = 3;
        public static final int index1d = 1;
        public static final int index3d = 3;
        public static final int index0c = 0;
        public static final int index8b = 8;
        public static final int index1e = 1;
        public static final int index9b = 9;
        public static final int index5c = 5;
        public static final int index0d = 0;
        public static final int index0e = 0;
        public static final int index4d = 4;
        public static final int index10 = 10;
        public static final int index6c = 6;
    }
}

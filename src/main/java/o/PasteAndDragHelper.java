/*
 * Holds fixed tables of int ids and integer positions inside those tables, and has no methods of
 * its own. The outer class only encloses two nested classes. Styleable declares eleven int arrays
 * and many int fields, and fills all of them in one static initializer the first time the class is
 * initialized. Each INDEX field holds the number in its name, and letter suffixes only keep names
 * with equal values distinct. Code elsewhere is expected to read a table entry as ARRAY[INDEX];
 * which array a given index goes with is not recorded here.
 */
package o;

/**
 * Declared final and given only nested classes, so it has no state and no behaviour; all content
 * sits in the two static nested classes.
 */
public final class PasteAndDragHelper {
    /**
     * Has no fields or methods, and its private constructor means only code inside
     * PasteAndDragHelper can create an instance.
     */
    public static final class Holder {
        /**
         * Empty body; with this the only constructor, Java adds no public default constructor.
         */
        private Holder() {
        }
    }

    // Attribute id arrays and the positions of single attributes within them.
    public static final class Styleable {
        /**
         * None of these fields has an initializer on its declaration, so none is a compile-time
         * constant even though each is final. Reads from other classes therefore go through the
         * field at run time and are not inlined. The values cannot serve as switch case labels,
         * and the first read triggers the static block below.
         */
        public static final int INDEX_90;
        public static final int INDEX_2;
        public static final int INDEX_84;
        public static final int INDEX_51;
        public static final int INDEX_1;
        public static final int INDEX_73;
        public static final int INDEX_87;
        public static final int INDEX_108;
        public static final int INDEX_19;
        public static final int INDEX_80;
        /**
         * 67 is the last valid position in LAYOUT_ATTRS, which has 68 entries, and a valid
         * position in every array of at least 68 entries.
         */
        public static final int INDEX_67;
        public static final int INDEX_21;
        public static final int INDEX_85;
        /**
         * INDEX_55_B and INDEX_55_C hold the same 55; the letter only separates the names, and the
         * three fields can be swapped for each other without changing any lookup.
         */
        public static final int INDEX_55;
        public static final int INDEX_64;
        public static final int INDEX_107;
        public static final int INDEX_105;
        public static final int INDEX_98;
        public static final int INDEX_60;
        public static final int INDEX_48;
        public static final int INDEX_56;
        public static final int INDEX_59;
        public static final int INDEX_55_B;
        public static final int INDEX_46;
        public static final int INDEX_51_B;
        public static final int INDEX_50;
        public static final int INDEX_99;
        public static final int INDEX_49;
        public static final int INDEX_71;
        public static final int INDEX_19_B;
        public static final int INDEX_40;
        public static final int INDEX_29;
        public static final int INDEX_58;
        public static final int INDEX_78;
        public static final int INDEX_30;
        public static final int INDEX_69;
        public static final int INDEX_43;
        public static final int INDEX_39;
        public static final int INDEX_45;
        public static final int INDEX_14;
        public static final int INDEX_58_B;
        public static final int INDEX_89;
        public static final int INDEX_11;
        public static final int INDEX_92;
        public static final int INDEX_55_C;
        public static final int INDEX_38;
        public static final int INDEX_82;
        /**
         * INDEX_0 through INDEX_0_J all hold 0, the first slot. That slot exists in every one of
         * the eleven arrays, since none of them is empty.
         */
        public static final int INDEX_0;
        public static final int INDEX_36;
        public static final int INDEX_25;
        public static final int INDEX_4;
        public static final int INDEX_65;
        public static final int INDEX_62;
        public static final int INDEX_4_B;
        public static final int INDEX_49_B;
        public static final int INDEX_101;
        public static final int INDEX_41;
        public static final int INDEX_22;
        public static final int INDEX_5;
        public static final int INDEX_12;
        public static final int INDEX_83;
        public static final int INDEX_34;
        public static final int INDEX_88;
        public static final int INDEX_57;
        public static final int INDEX_1_B;
        public static final int INDEX_86;
        public static final int INDEX_23;
        public static final int INDEX_18;
        public static final int INDEX_88_B;
        public static final int INDEX_77;
        public static final int INDEX_44;
        public static final int INDEX_3;
        public static final int INDEX_80_B;
        public static final int INDEX_0_B;
        public static final int INDEX_86_B;
        public static final int INDEX_1_C;
        public static final int INDEX_20;
        public static final int INDEX_58_C;
        public static final int INDEX_3_B;
        public static final int INDEX_53;
        public static final int INDEX_84_B;
        public static final int INDEX_47;
        public static final int INDEX_4_C;
        public static final int INDEX_22_B;
        public static final int INDEX_37;
        public static final int INDEX_5_B;
        public static final int INDEX_1_D;
        public static final int INDEX_68;
        public static final int INDEX_4_D;
        public static final int INDEX_53_B;
        public static final int INDEX_62_B;
        public static final int INDEX_64_B;
        public static final int INDEX_23_B;
        public static final int INDEX_15;
        public static final int INDEX_10;
        public static final int INDEX_21_B;
        public static final int INDEX_2_B;
        public static final int INDEX_28;
        public static final int INDEX_1_E;
        public static final int INDEX_79;
        public static final int INDEX_42;
        public static final int INDEX_18_B;
        public static final int INDEX_3_C;
        public static final int INDEX_89_B;
        public static final int INDEX_0_C;
        public static final int INDEX_75;
        public static final int INDEX_96;
        public static final int INDEX_68_B;
        public static final int INDEX_19_C;
        public static final int INDEX_61;
        public static final int INDEX_0_D;
        public static final int INDEX_9;
        public static final int INDEX_7;
        public static final int INDEX_77_B;
        public static final int INDEX_44_B;
        public static final int INDEX_69_B;
        public static final int INDEX_73_B;
        public static final int INDEX_3_D;
        public static final int INDEX_95;
        public static final int INDEX_6;
        public static final int INDEX_54;
        public static final int INDEX_54_B;
        public static final int INDEX_46_B;
        public static final int INDEX_79_B;
        public static final int INDEX_0_E;
        public static final int INDEX_67_B;
        public static final int INDEX_41_B;
        public static final int INDEX_70;
        public static final int INDEX_27;
        public static final int INDEX_60_B;
        public static final int INDEX_23_C;
        public static final int INDEX_66;
        public static final int INDEX_76;
        public static final int INDEX_59_B;
        public static final int INDEX_1_F;
        public static final int INDEX_102;
        public static final int INDEX_50_B;
        public static final int INDEX_1_G;
        public static final int INDEX_2_C;
        public static final int INDEX_7_B;
        public static final int INDEX_63;
        public static final int INDEX_52;
        public static final int INDEX_57_B;
        public static final int INDEX_81;
        public static final int INDEX_0_F;
        public static final int INDEX_63_B;
        public static final int INDEX_74;
        public static final int INDEX_56_B;
        public static final int INDEX_1_H;
        public static final int INDEX_90_B;
        /**
         * 109 is the largest index value in the class. It is the final slot of the 110-entry
         * VIEW_ATTRS, so VIEW_ATTRS[INDEX_109] yields 2130969832. It is also in range for the
         * 112-entry VIEW_ATTRS_WITH_PIVOT, but is out of range for every other array.
         */
        public static final int INDEX_109;
        public static final int INDEX_100;
        public static final int INDEX_25_B;
        public static final int INDEX_16;
        public static final int INDEX_26;
        public static final int INDEX_20_B;
        public static final int INDEX_20_C;
        public static final int INDEX_83_B;
        public static final int INDEX_27_B;
        public static final int INDEX_5_C;
        public static final int INDEX_2_D;
        public static final int INDEX_4_E;
        public static final int INDEX_57_C;
        public static final int INDEX_10_B;
        public static final int INDEX_87_B;
        public static final int INDEX_8;
        public static final int INDEX_48_B;
        public static final int INDEX_43_B;
        public static final int INDEX_66_B;
        public static final int INDEX_5_D;
        public static final int INDEX_13;
        public static final int INDEX_8_B;
        public static final int INDEX_26_B;
        public static final int INDEX_5_E;
        public static final int INDEX_40_B;
        public static final int INDEX_8_C;
        public static final int INDEX_8_D;
        public static final int INDEX_24;
        public static final int INDEX_72;
        public static final int INDEX_6_B;
        public static final int INDEX_4_F;
        public static final int INDEX_39_B;
        public static final int INDEX_103;
        public static final int INDEX_17;
        public static final int INDEX_13_B;
        public static final int INDEX_45_B;
        public static final int INDEX_2_E;
        public static final int INDEX_20_D;
        public static final int INDEX_7_C;
        public static final int INDEX_94;
        public static final int INDEX_91;
        public static final int INDEX_10_C;
        public static final int INDEX_0_G;
        public static final int INDEX_42_B;
        public static final int INDEX_21_C;
        public static final int INDEX_14_B;
        public static final int INDEX_18_C;
        public static final int INDEX_62_C;
        public static final int INDEX_15_B;
        public static final int INDEX_60_C;
        public static final int INDEX_3_E;
        public static final int INDEX_65_B;
        public static final int INDEX_28_B;
        public static final int INDEX_85_B;
        public static final int INDEX_15_C;
        public static final int INDEX_82_B;
        public static final int INDEX_3_F;
        public static final int INDEX_22_C;
        public static final int INDEX_31;
        public static final int INDEX_61_B;
        public static final int INDEX_76_B;
        public static final int INDEX_35;
        public static final int INDEX_9_B;
        public static final int INDEX_104;
        public static final int INDEX_61_C;
        public static final int INDEX_1_I;
        public static final int INDEX_47_B;
        public static final int INDEX_0_H;
        public static final int INDEX_97;
        public static final int INDEX_3_G;
        public static final int INDEX_7_D;
        public static final int INDEX_24_B;
        public static final int INDEX_6_C;
        public static final int INDEX_34_B;
        public static final int INDEX_0_I;
        public static final int INDEX_8_E;
        public static final int INDEX_9_C;
        public static final int INDEX_72_B;
        public static final int INDEX_0_J;
        public static final int INDEX_75_B;
        public static final int INDEX_17_B;
        public static final int INDEX_56_C;
        public static final int INDEX_6_D;
        public static final int INDEX_7_E;
        public static final int INDEX_2_F;
        public static final int INDEX_59_C;
        public static final int INDEX_19_D;
        public static final int INDEX_16_B;
        public static final int INDEX_63_C;
        public static final int INDEX_74_B;
        public static final int INDEX_93;
        public static final int INDEX_18_D;
        public static final int INDEX_81_B;
        public static final int INDEX_17_C;
        public static final int INDEX_4_G;
        public static final int INDEX_71_B;
        public static final int INDEX_24_C;
        public static final int INDEX_78_B;
        public static final int INDEX_16_C;
        public static final int INDEX_32;
        public static final int INDEX_27_C;
        public static final int INDEX_70_B;
        public static final int INDEX_29_B;
        public static final int INDEX_30_B;
        public static final int INDEX_28_C;
        /**
         * The array reference is final but the array holds values that can be changed, because
         * Java arrays carry no read-only flag. Each of these eleven tables lists its values in
         * strictly ascending order with no repeats.
         */
        public static final int[] VIEW_ATTRS;
        /**
         * 91 entries, so positions run 0 to 90. It shares many values with VIEW_ATTRS but has
         * others of its own, so the same position can name different ids in the two arrays.
         */
        public static final int[] VIEW_GROUP_ATTRS;
        /**
         * Two entries only, so just positions 0 and 1 are in range here; any INDEX above 1 would
         * throw ArrayIndexOutOfBoundsException.
         */
        public static final int[] PLACEHOLDER_ATTRS;
        /**
         * Equals VIEW_ATTRS with three values added (16843189, 16843190, 2130968969) and
         * 2130969832 removed, giving 112 entries. Positions after the first insert shift: slot 13
         * is 16843551 in VIEW_ATTRS but 16843189 here.
         */
        public static final int[] VIEW_ATTRS_WITH_PIVOT;
        /**
         * Nine entries, positions 0 to 8. The values skip 2130968956, so they are not one unbroken
         * run.
         */
        public static final int[] CUSTOM_VALUE_ATTRS;
        /**
         * 68 entries. Its first value matches VIEW_ATTRS[0], but slot 1 is 16842996 here and
         * 16842960 there, so indices must be matched to this array.
         */
        public static final int[] LAYOUT_ATTRS;
        /**
         * Six entries, positions 0 to 5. It includes 2130969449, which VIEW_ATTRS does not
         * contain.
         */
        public static final int[] MOTION_ATTRS;
        /**
         * Five entries, each of which also appears in VIEW_ATTRS, though at different positions;
         * for example, 2130969832 is slot 4 here and slot 109 there.
         */
        public static final int[] PROPERTY_ATTRS;
        /**
         * Two entries; its second value, 2130968859, is also the first entry of VARIANT_ATTRS.
         */
        public static final int[] STATE_ATTRS;
        /**
         * Eleven entries, positions 0 to 10, and all of them appear in VIEW_ATTRS. The first nine
         * form the unbroken run 16843552 to 16843560.
         */
        public static final int[] TRANSFORM_ATTRS;
        /**
         * Five entries: 2130968859 and then the unbroken run 2130969538 to 2130969541.
         */
        public static final int[] VARIANT_ATTRS;

        static {
            // Each INDEX value equals the number in its field name; keep the two in step when
            // editing so a name never points to a different slot than it claims.
            INDEX_90 = 90;
            INDEX_2 = 2;
            INDEX_84 = 84;
            INDEX_51 = 51;
            INDEX_1 = 1;
            INDEX_73 = 73;
            INDEX_87 = 87;
            INDEX_108 = 108;
            INDEX_19 = 19;
            INDEX_80 = 80;
            INDEX_67 = 67;
            INDEX_21 = 21;
            INDEX_85 = 85;
            INDEX_55 = 55;
            INDEX_64 = 64;
            INDEX_107 = 107;
            INDEX_105 = 105;
            INDEX_98 = 98;
            INDEX_60 = 60;
            INDEX_48 = 48;
            INDEX_56 = 56;
            INDEX_59 = 59;
            // Second field holding 55. It is assigned separately from INDEX_55 and does not refer
            // to it, so changing one leaves the other as it is.
            INDEX_55_B = 55;
            INDEX_46 = 46;
            INDEX_51_B = 51;
            INDEX_50 = 50;
            INDEX_99 = 99;
            INDEX_49 = 49;
            INDEX_71 = 71;
            INDEX_19_B = 19;
            INDEX_40 = 40;
            INDEX_29 = 29;
            INDEX_58 = 58;
            INDEX_78 = 78;
            INDEX_30 = 30;
            INDEX_69 = 69;
            INDEX_43 = 43;
            INDEX_39 = 39;
            INDEX_45 = 45;
            INDEX_14 = 14;
            INDEX_58_B = 58;
            INDEX_89 = 89;
            INDEX_11 = 11;
            INDEX_92 = 92;
            INDEX_55_C = 55;
            INDEX_38 = 38;
            INDEX_82 = 82;
            // Assigning 0 here and to each INDEX_0 variant keeps every such field pointing at the
            // first slot of whichever array it is used with.
            INDEX_0 = 0;
            INDEX_36 = 36;
            INDEX_25 = 25;
            INDEX_4 = 4;
            INDEX_65 = 65;
            INDEX_62 = 62;
            INDEX_4_B = 4;
            INDEX_49_B = 49;
            INDEX_101 = 101;
            INDEX_41 = 41;
            INDEX_22 = 22;
            INDEX_5 = 5;
            INDEX_12 = 12;
            INDEX_83 = 83;
            INDEX_34 = 34;
            INDEX_88 = 88;
            INDEX_57 = 57;
            INDEX_1_B = 1;
            INDEX_86 = 86;
            INDEX_23 = 23;
            INDEX_18 = 18;
            INDEX_88_B = 88;
            INDEX_77 = 77;
            INDEX_44 = 44;
            INDEX_3 = 3;
            INDEX_80_B = 80;
            INDEX_0_B = 0;
            INDEX_86_B = 86;
            INDEX_1_C = 1;
            INDEX_20 = 20;
            INDEX_58_C = 58;
            INDEX_3_B = 3;
            INDEX_53 = 53;
            INDEX_84_B = 84;
            INDEX_47 = 47;
            INDEX_4_C = 4;
            INDEX_22_B = 22;
            INDEX_37 = 37;
            INDEX_5_B = 5;
            INDEX_1_D = 1;
            INDEX_68 = 68;
            INDEX_4_D = 4;
            INDEX_53_B = 53;
            INDEX_62_B = 62;
            INDEX_64_B = 64;
            INDEX_23_B = 23;
            INDEX_15 = 15;
            INDEX_10 = 10;
            INDEX_21_B = 21;
            INDEX_2_B = 2;
            INDEX_28 = 28;
            INDEX_1_E = 1;
            INDEX_79 = 79;
            INDEX_42 = 42;
            INDEX_18_B = 18;
            INDEX_3_C = 3;
            INDEX_89_B = 89;
            INDEX_0_C = 0;
            INDEX_75 = 75;
            INDEX_96 = 96;
            INDEX_68_B = 68;
            INDEX_19_C = 19;
            INDEX_61 = 61;
            INDEX_0_D = 0;
            INDEX_9 = 9;
            INDEX_7 = 7;
            INDEX_77_B = 77;
            INDEX_44_B = 44;
            INDEX_69_B = 69;
            INDEX_73_B = 73;
            INDEX_3_D = 3;
            INDEX_95 = 95;
            INDEX_6 = 6;
            INDEX_54 = 54;
            INDEX_54_B = 54;
            INDEX_46_B = 46;
            INDEX_79_B = 79;
            INDEX_0_E = 0;
            INDEX_67_B = 67;
            INDEX_41_B = 41;
            INDEX_70 = 70;
            INDEX_27 = 27;
            INDEX_60_B = 60;
            INDEX_23_C = 23;
            INDEX_66 = 66;
            INDEX_76 = 76;
            INDEX_59_B = 59;
            INDEX_1_F = 1;
            INDEX_102 = 102;
            INDEX_50_B = 50;
            INDEX_1_G = 1;
            INDEX_2_C = 2;
            INDEX_7_B = 7;
            INDEX_63 = 63;
            INDEX_52 = 52;
            INDEX_57_B = 57;
            INDEX_81 = 81;
            INDEX_0_F = 0;
            INDEX_63_B = 63;
            INDEX_74 = 74;
            INDEX_56_B = 56;
            INDEX_1_H = 1;
            INDEX_90_B = 90;
            // The single value above 108; it fits only the two arrays with more than 109 entries.
            INDEX_109 = 109;
            INDEX_100 = 100;
            INDEX_25_B = 25;
            INDEX_16 = 16;
            INDEX_26 = 26;
            INDEX_20_B = 20;
            INDEX_20_C = 20;
            INDEX_83_B = 83;
            INDEX_27_B = 27;
            INDEX_5_C = 5;
            INDEX_2_D = 2;
            INDEX_4_E = 4;
            INDEX_57_C = 57;
            INDEX_10_B = 10;
            INDEX_87_B = 87;
            INDEX_8 = 8;
            INDEX_48_B = 48;
            INDEX_43_B = 43;
            INDEX_66_B = 66;
            INDEX_5_D = 5;
            INDEX_13 = 13;
            INDEX_8_B = 8;
            INDEX_26_B = 26;
            INDEX_5_E = 5;
            INDEX_40_B = 40;
            INDEX_8_C = 8;
            INDEX_8_D = 8;
            INDEX_24 = 24;
            INDEX_72 = 72;
            INDEX_6_B = 6;
            INDEX_4_F = 4;
            INDEX_39_B = 39;
            INDEX_103 = 103;
            INDEX_17 = 17;
            INDEX_13_B = 13;
            INDEX_45_B = 45;
            INDEX_2_E = 2;
            INDEX_20_D = 20;
            INDEX_7_C = 7;
            INDEX_94 = 94;
            INDEX_91 = 91;
            INDEX_10_C = 10;
            INDEX_0_G = 0;
            INDEX_42_B = 42;
            INDEX_21_C = 21;
            INDEX_14_B = 14;
            INDEX_18_C = 18;
            INDEX_62_C = 62;
            INDEX_15_B = 15;
            INDEX_60_C = 60;
            INDEX_3_E = 3;
            INDEX_65_B = 65;
            INDEX_28_B = 28;
            INDEX_85_B = 85;
            INDEX_15_C = 15;
            INDEX_82_B = 82;
            INDEX_3_F = 3;
            INDEX_22_C = 22;
            INDEX_31 = 31;
            INDEX_61_B = 61;
            INDEX_76_B = 76;
            INDEX_35 = 35;
            INDEX_9_B = 9;
            INDEX_104 = 104;
            INDEX_61_C = 61;
            INDEX_1_I = 1;
            INDEX_47_B = 47;
            INDEX_0_H = 0;
            INDEX_97 = 97;
            INDEX_3_G = 3;
            INDEX_7_D = 7;
            INDEX_24_B = 24;
            INDEX_6_C = 6;
            INDEX_34_B = 34;
            INDEX_0_I = 0;
            INDEX_8_E = 8;
            INDEX_9_C = 9;
            INDEX_72_B = 72;
            INDEX_0_J = 0;
            INDEX_75_B = 75;
            INDEX_17_B = 17;
            INDEX_56_C = 56;
            INDEX_6_D = 6;
            INDEX_7_E = 7;
            INDEX_2_F = 2;
            INDEX_59_C = 59;
            INDEX_19_D = 19;
            INDEX_16_B = 16;
            INDEX_63_C = 63;
            INDEX_74_B = 74;
            INDEX_93 = 93;
            INDEX_18_D = 18;
            INDEX_81_B = 81;
            INDEX_17_C = 17;
            INDEX_4_G = 4;
            INDEX_71_B = 71;
            INDEX_24_C = 24;
            INDEX_78_B = 78;
            INDEX_16_C = 16;
            INDEX_32 = 32;
            INDEX_27_C = 27;
            INDEX_70_B = 70;
            INDEX_29_B = 29;
            INDEX_30_B = 30;
            INDEX_28_C = 28;
            // Built in one array creation, so each static read returns this same instance. Entries
            // fall in two numeric bands, values from 16842948 upward and values from 2130968631
            // upward, and the lower band always comes first because of the ascending order. Worked
            // example: VIEW_ATTRS[INDEX_0] gives 16842948 and VIEW_ATTRS[INDEX_13] gives 16843551.
            VIEW_ATTRS = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968676, 2130968677, 2130968678, 2130968733, 2130968857, 2130968858, 2130968986, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969450, 2130969451, 2130969494, 2130969502, 2130969812, 2130969814, 2130969832};
            // The last entry, at position 90, is 2130969285. That is the largest value among the
            // view-style arrays here and does not appear in VIEW_ATTRS.
            VIEW_GROUP_ATTRS = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968676, 2130968677, 2130968678, 2130968733, 2130968854, 2130968857, 2130968858, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969224, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969285};
            // Values are ascending, like every table in this class, even with only two entries.
            PLACEHOLDER_ATTRS = new int[]{2130968860, 2130969508};
            // When the three extra values are inserted, keep the strictly ascending order:
            // 16843189 and 16843190 come after 16843072, and 2130968969 comes after 2130968858.
            VIEW_ATTRS_WITH_PIVOT = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968676, 2130968677, 2130968678, 2130968733, 2130968857, 2130968858, 2130968969, 2130968986, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969450, 2130969451, 2130969494, 2130969502, 2130969812, 2130969814};
            // CUSTOM_VALUE_ATTRS[8] is 2130968958, its last entry; an index of 9 or more is out of
            // range here.
            CUSTOM_VALUE_ATTRS = new int[]{2130968640, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968957, 2130968958};
            // The upper band skips 2130969263, which VIEW_ATTRS has, and ends with 2130969377,
            // 2130969381, 2130969424 and 2130969428, which VIEW_ATTRS lacks. That is why its
            // length and positions differ.
            LAYOUT_ATTRS = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968676, 2130968677, 2130968678, 2130968733, 2130968857, 2130968858, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969377, 2130969381, 2130969424, 2130969428};
            // Position 2 holds 2130969449 and position 3 holds 2130969451; the value 2130969450
            // between them is absent here.
            MOTION_ATTRS = new int[]{2130968631, 2130968986, 2130969449, 2130969451, 2130969494, 2130969812};
            // Mixes both bands: two low values at positions 0 and 1, then three high values at
            // positions 2 to 4.
            PROPERTY_ATTRS = new int[]{16842972, 16843551, 2130969263, 2130969450, 2130969832};
            // Position 0 is 16842960, the same value as VIEW_ATTRS[1].
            STATE_ATTRS = new int[]{16842960, 2130968859};
            // Every value is in the low band, so all eleven entries are below any entry of the
            // upper band.
            TRANSFORM_ATTRS = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};
            // Position 0 matches STATE_ATTRS[1]; positions 1 to 4 hold the consecutive values
            // 2130969538 to 2130969541.
            VARIANT_ATTRS = new int[]{2130968859, 2130969538, 2130969539, 2130969540, 2130969541};
        }
    }
}

/*
 * Holds attribute-id arrays and the positions of the name, id and tag entries within them.
 */
package app;

public final class ViewAttrs {
    /** Indices into the name/id/tag attribute arrays. */
    public static final class NameIdTag {
        public static final int ID_INDEX;
        public static final int NAME_INDEX;
        public static final int TAG_INDEX_SHORT;
        public static final int NAME_INDEX_SHORT;
        public static final int TAG_INDEX;
        public static final int[] FULL_ATTRS;
        public static final int[] SHORT_ATTRS;

        static {
            ID_INDEX = 1;
            NAME_INDEX = 0;
            TAG_INDEX_SHORT = 1;
            NAME_INDEX_SHORT = 0;
            TAG_INDEX = 2;
            // FULL_ATTRS lists name, id and tag in that order. SHORT_ATTRS drops the id, so the
            // tag moves to index 1.
            FULL_ATTRS = new int[]{16842755, 16842960, 16842961};
            SHORT_ATTRS = new int[]{16842755, 16842961};
        }
    }
}

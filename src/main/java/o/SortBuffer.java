/*
 * State holder with comparators that order items by index or by weight, a fixed five-slot buckets
 * array, an item list and counters.
 */
package o;

import java.util.ArrayList;
import java.util.Comparator;

public final class SortBuffer {
    public static final Comparator<Item> byIndex = (first, second) -> first.index - second.index;
    /**
     * Float.compare orders NaN after every number and -0.0 before 0.0.
     */
    public static final Comparator<Item> byWeight = (first, second) -> java.lang.Float.compare(first.weight, second.weight);

    public final int maxCount;
    public final Item[] buckets;
    public final ArrayList<Item> items;
    public int lastIndex;
    public int sum;
    public int skipped;
    public int totalSize;
    public SortBuffer(int maxCount) {
        this.maxCount = maxCount;
        this.buckets = new Item[5];
        this.items = new ArrayList();
        // lastIndex starts at -1, while sum, skipped and totalSize start at 0.
        this.lastIndex = -1;
    }

    public static final class Item {
        public float weight;
        public int index;
        public int position;

        private Item() {}

        /**
         * The byte argument is ignored and all fields keep their defaults.
         */
        public Item(byte b) {
            this();
        }
    }

}

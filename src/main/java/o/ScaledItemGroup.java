/*
 * Holds an array of Items, a scale factor and a Config. Each constructor starts from a shared
 * empty array and fills in up to two items. addItem grows the array by copying it into a new one a
 * single slot longer.
 */
package o;

public final class ScaledItemGroup {
    /**
     * addItem replaces the array instead of writing into it, so this shared instance is never
     * modified.
     */
    private static final Item[] EMPTY;

    double scale;
    Config config;

    static {
        EMPTY = new Item[0];
    }

    public ScaledItemGroup(double actualScale, Config newConfig) {
        items = EMPTY;
        scale = actualScale;
        config = newConfig;
    }

    public ScaledItemGroup(Item item, double actualScale, Config newConfig) {
        items = EMPTY;
        // Overwritten by actualScale a few lines down.
        scale = 1.0d;
        if (item != null) {
            items = new Item[1];
            items[0] = item;
        }
        scale = actualScale;
        config = newConfig;
    }

    Item[] items;

    public ScaledItemGroup(Item item, Item item2, double actualScale, Config newConfig) {
        items = EMPTY;
        scale = 1.0d;
        // A null first item leaves the group empty even when item2 is non-null.
        if (item != null) {
            if (item2 == null) {
                items = new Item[1];
                items[0] = item;
            } else {
                items = new Item[2];
                items[0] = item;
                items[1] = item2;
            }
        }
        scale = actualScale;
        config = newConfig;
    }

    public ScaledItemGroup(Item item, Item item2, Config newConfig) {
        items = EMPTY;
        scale = 1.0d;
        // Unlike the other item constructors, both items are stored even if null, and the scale
        // stays 1.0.
        items = new Item[2];
        items[0] = item;
        items[1] = item2;
        config = newConfig;
    }

    public ScaledItemGroup() {
        items = EMPTY;
        scale = 1.0d;
    }

    /**
     * Every call copies the whole array, so adding n items one at a time costs O(n²) element
     * copies.
     */
    public final void addItem(Item item) {
        Item[] oldItems = items;
        items = new Item[oldItems.length + 1];
        for (int i = 0; i < oldItems.length; i++) {
            items[i] = oldItems[i];
        }
        items[items.length - 1] = item;
    }
}

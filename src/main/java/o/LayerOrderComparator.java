/*
 * Orders LayerItem objects by a key of major*128 + minor taken from their Dimensions. A
 * PinnedDimensions marked pinned adds 2097152 to its side of the difference, so pinned items sort
 * after unpinned ones.
 */
package o;

import java.util.Comparator;

public final class LayerOrderComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        LayerItem layerItem = (LayerItem) o1;
        LayerItem layerItem2 = (LayerItem) o2;
        Dimensions dims = layerItem.getDimensions();
        Dimensions dims2 = layerItem2.getDimensions();
        int adjustment = 0;
        // Pinned entries sort after all unpinned ones
        int pinnedBonus = 2097152;
        // Example: major 1 and minor 3 give 131, while major 0 and minor 5 give 5, so the
        // difference is 126 and the first item sorts later.
        int diff = (dims.minor + (dims.major << 7)) - (dims2.minor + (dims2.major << 7));
        if (dims instanceof PinnedDimensions) {
            if (((PinnedDimensions) dims).pinned) {
                diff += 2097152;
            }
        }
        if (dims2 instanceof PinnedDimensions) {
            if (!((PinnedDimensions) dims2).pinned) {
                pinnedBonus = 0;
            }
            adjustment = pinnedBonus;
        }
        return diff - adjustment;
    }
}

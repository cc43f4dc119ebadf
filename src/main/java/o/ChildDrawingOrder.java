/*
 * Maps a drawing position to a child index and refreshes that order.
 */
package o;

public interface ChildDrawingOrder {
    int getZIndexMappedChildIndex(int i);

    void updateDrawingOrder();
}

/*
 * Contract for filling a caller's Rect, reporting a boolean flag, and updating a clipping
 * rectangle.
 */
package o;

import android.graphics.Rect;

public interface SubviewClippingHost {
    void getClippingRect(Rect rect);

    boolean getRemoveClippedSubviews();

    void updateClippingRect();
}

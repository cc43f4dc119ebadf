/*
 * Declares one method mapping a LayoutNode and Rect to LayoutBounds.
 */
package o;

import android.graphics.Rect;

public interface BoundsCalculator {
    LayoutBounds getBounds(LayoutNode node, Rect rect);
}

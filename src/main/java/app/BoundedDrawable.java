/*
 * Exposes a drawable together with a bounding rectangle through two getters.
 */
package app;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public interface BoundedDrawable {
    Rect getBounds();

    Drawable getDrawable();
}

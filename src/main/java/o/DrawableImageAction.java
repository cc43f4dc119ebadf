/*
 * Shows a value on its ImageView as a drawable; setValue casts, so a non-Drawable value throws
 * ClassCastException.
 */
package o;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class DrawableImageAction extends ImageViewAction {
    public DrawableImageAction(ImageView imageView) {
        super(imageView);
    }

    @Override
    protected final void setValue(Object value) {
        Drawable drawable = (Drawable) value;
        ((ImageView) this.view).setImageDrawable(drawable);
    }
}

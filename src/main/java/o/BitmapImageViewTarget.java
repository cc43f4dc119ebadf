/*
 * Shows a loaded value in an ImageView by casting it to a Bitmap and setting it as the view's
 * image.
 */
package o;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapImageViewTarget extends setAccessibilityActions {
    @Override
    protected final void jitterDelayMs(Object obj) {
        ((ImageView) isValidPerfMetric).setImageBitmap((Bitmap) obj);
    }

    public BitmapImageViewTarget(ImageView imageView) {
        super(imageView);
    }
}

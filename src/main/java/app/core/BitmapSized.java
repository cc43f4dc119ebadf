package app.core;

import android.graphics.Bitmap;

/**
 * Helper for Bitmaps which implements the Sized interface
 */

public final class BitmapSized implements Sized {
    /**
     * Public and mutable; both sizes are read from whichever bitmap is set at call time.
     */
    public Bitmap bitmap;

    public BitmapSized(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }
}

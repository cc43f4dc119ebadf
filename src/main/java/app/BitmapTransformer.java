/*
 * Two entry points build a bitmap reference from an image source, options and pixel configuration.
 */
package app;

import android.graphics.Bitmap;

public interface BitmapTransformer {
    BitmapReference transformPrimary(ImageSource source, ImageOptions options, Bitmap.Config config);

    BitmapReference transformSecondary(ImageSource source, ImageOptions options, Bitmap.Config config);
}

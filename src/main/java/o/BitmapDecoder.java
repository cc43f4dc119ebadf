/*
 * Declares decoding of an encoded image source into a managed Bitmap reference for a given config,
 * region and color space, with or without an explicit sample size.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.Rect;

public interface BitmapDecoder {
   ManagedReference<Bitmap> decodeBitmap(EncodedImageSource source, Bitmap.Config config, Rect region, ColorSpace colorSpace);

   ManagedReference<Bitmap> decodeBitmapSampled(EncodedImageSource source, Bitmap.Config config, Rect region, int sampleSize, ColorSpace colorSpace);
}

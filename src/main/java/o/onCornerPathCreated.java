/*
 * Declares a sink that takes indexed bitmaps, reports its width and height, and accepts a clip
 * rectangle.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.Rect;

public interface onCornerPathCreated {
    boolean offerBitmap(int index, Bitmap bitmap);

    int getHeight();

    void setClipRect(Rect rect);

    int getWidth();
}

/*
 * Declares decode, which yields a Bitmap from two ints and a Bitmap.Config, possibly throwing
 * IOException.
 */
package o;

import android.graphics.Bitmap;

import java.io.IOException;

public interface ImageDecoder {
    Bitmap decode(int i, int i2, Bitmap.Config config) throws IOException;
}

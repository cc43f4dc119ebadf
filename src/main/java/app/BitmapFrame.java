/*
 * Pairs an integer id with a releasable bitmap reference, and closing the frame closes only that
 * reference.
 */
package app;

import android.graphics.Bitmap;

import java.io.Closeable;

public final class BitmapFrame
  implements Closeable
{
  final ReleasableReference<Bitmap> bitmap;
  int id;
  
  public BitmapFrame(int id, ReleasableReference<Bitmap> bitmap)
  {
    this.id = id;
    this.bitmap = bitmap;
  }
  
  @Override
  public final void close()
  {
    bitmap.close();
  }
}

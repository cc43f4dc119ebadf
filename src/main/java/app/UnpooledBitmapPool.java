/*
 * Bitmap pool that keeps nothing: both allocation methods create a new bitmap each time, release
 * recycles the bitmap at once, and the memory hooks have nothing to clear. release is the only
 * override that is not final, so subclasses can change it.
 */
package app;

import android.graphics.Bitmap;

public class UnpooledBitmapPool implements BitmapPool {
    @Override
    public final void clearMemory() {
    }

    @Override
    public final void trimMemory(int level) {
    }

    @Override
    public void release(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public final Bitmap allocate(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public final Bitmap allocateFromConfig(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
}

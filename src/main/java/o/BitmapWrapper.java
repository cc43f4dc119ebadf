/*
 * Pairs an int id with a Bitmap resource so the two travel together, and closing the wrapper
 * closes that resource.
 */
package o;

import android.graphics.Bitmap;

import java.io.Closeable;

final class BitmapWrapper
        implements Closeable {
    final int id;
    final Resource<Bitmap> resource;

    public BitmapWrapper(int id, Resource<Bitmap> resource) {
        Preconditions.checkNotNull(resource, "");
        this.id = id;
        this.resource = resource;
    }

    @Override
    public final void close() {
        resource.close();
    }
}

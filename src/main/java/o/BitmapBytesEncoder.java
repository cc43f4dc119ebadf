/*
 * Turns a Bitmap resource into a byte-array resource by compressing it into an in-memory stream,
 * with the public constructor fixing JPEG at quality 100.
 */
package o;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;

import java.io.ByteArrayOutputStream;

public final class BitmapBytesEncoder
    implements setSessionPersistenceKey<Bitmap, byte[]> {
    private final Bitmap.CompressFormat format;

    private final int quality;

    public BitmapBytesEncoder() {
        this(Bitmap.CompressFormat.JPEG);
    }

    private BitmapBytesEncoder(final Bitmap.CompressFormat compressFormat) {
        format = compressFormat;
        quality = 100;
    }

    @Override
    public final postShowOverflowMenu<byte[]> createTranslationAppearAnimator(
        final postShowOverflowMenu<Bitmap> resource,
        final Options options) {
        final ByteArrayOutputStream stream;
        stream = new ByteArrayOutputStream();
        // The bitmap must be compressed before its resource is recycled below, so these two calls
        // cannot swap.
        resource.jitterDelayMs().compress(format, quality, stream);
        resource.recycle();
        return new mergeSnapshotVersion(stream.toByteArray());
    }
}

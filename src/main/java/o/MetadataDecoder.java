package o;

import android.graphics.Bitmap;

/**
 * Decoded image backed by a bitmap; the factory methods wrap either a bitmap with its
 * recycler or a shared bitmap handle.
 */
public interface MetadataDecoder extends DecodedImage {
    /**
     * Delegates with trackIndex 0.
     */
    public static MetadataDecoder create(Bitmap bitmap, Recycler<Bitmap> bitmapPool,
            DecodeInfo options) {
        return createWithAlpha(bitmap, bitmapPool, options, 0);
    }

    /**
     * Passes 0 for both corsMarginX and startTime.
     */
    public static MetadataDecoder create(SharedHandle<Bitmap> cached, DecodeInfo options) {
        return createWithRange(cached, options, 0, 0);
    }

    /**
     * trackIndex is forwarded; the second value is always 0.
     */
    public static MetadataDecoder createWithAlpha(Bitmap bitmap, Recycler<Bitmap> bitmapPool,
            DecodeInfo options, int trackIndex) {
        // Both factories call ensureReady before building a DecodedBitmap.
        BitmapSupport.ensureReady();
        return new DecodedBitmap(bitmap, bitmapPool, options, trackIndex, 0);
    }

    public static MetadataDecoder createWithRange(SharedHandle<Bitmap> cached, DecodeInfo options, int corsMarginX, int startTime) {
        BitmapSupport.ensureReady();
        return new DecodedBitmap(cached, options, corsMarginX, startTime);
    }

    int getFrameCount();

    SharedHandle<Bitmap> getSource();

    int getFrameDelay();
}

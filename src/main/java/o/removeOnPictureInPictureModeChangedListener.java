/*
 * Adapts a decoder that yields Bitmap resources into one that yields BitmapDrawable resources. The
 * accept check passes straight through. Decoded output is wrapped, together with the stored
 * Resources, in a FirebaseRemoteConfigExternalSyntheticLambda7.
 */
package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

public final class removeOnPictureInPictureModeChangedListener<DataType> implements detachAndScrapAttachedViews<DataType, BitmapDrawable> {
    private final detachAndScrapAttachedViews<DataType, Bitmap> bitmapDecoder;
    private final Resources resources;

    @Override // o.detachAndScrapAttachedViews
    public final boolean performOnCurrentTab(DataType source, com.bumptech.glide.load.Options options) throws IOException {
        // Whether a source is accepted depends only on the wrapped decoder.
        return this.bitmapDecoder.performOnCurrentTab(source, options);
    }

    /**
     * Both arguments are required: resources is checked first, and a null in either throws
     * NullPointerException with the same message.
     */
    public removeOnPictureInPictureModeChangedListener(Resources resources, detachAndScrapAttachedViews<DataType, Bitmap> decoder) {
        if (resources == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.resources = resources;
        if (decoder != null) {
            this.bitmapDecoder = decoder;
            return;
        }
        throw new NullPointerException("Argument must not be null");
    }

    @Override // o.detachAndScrapAttachedViews
    public final postShowOverflowMenu<BitmapDrawable> isValidPerfMetric(DataType source, int width, int height, com.bumptech.glide.load.Options options) throws IOException {
        postShowOverflowMenu<Bitmap> bitmapResource = this.bitmapDecoder.isValidPerfMetric(source, width, height, options);
        // A null from the wrapped decoder is passed on unwrapped instead of being given to the
        // wrapper.
        if (bitmapResource == null) {
            return null;
        }
        return new FirebaseRemoteConfigExternalSyntheticLambda7(this.resources, bitmapResource);
    }
}

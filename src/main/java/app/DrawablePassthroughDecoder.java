/*
 * Decoder that claims every source and wraps it, cast to Drawable, in a DrawableHolder.
 */
package app;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;

public final class DrawablePassthroughDecoder implements Decoder {
    @Override
    public final boolean handles(Object source, Options options) {
        return true;
    }

    @Override
    public final DecodedResource decode(Object source, int width, int height, Options options) {
        Drawable drawable = (Drawable) source;
        // A null source yields null instead of a holder; size and options are ignored.
        if (drawable != null) {
            return new DrawableHolder(drawable);
        }
        return null;
    }
}

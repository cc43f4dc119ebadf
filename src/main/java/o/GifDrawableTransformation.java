/*
 * Applies a bitmap transformation to a drawable resource by changing the drawable in place. A
 * bitmap taken from the drawable's internal state is wrapped with Glide's bitmap pool, the wrapped
 * transformation runs on it, and the result is stored back into that state together with the
 * transformation. Equality, hashing and the disk cache key all come from the wrapped
 * transformation, so two wrappers around equal transformations are interchangeable for caching.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import java.security.MessageDigest;

public final class GifDrawableTransformation implements Transformation<ReactRootView> {
    private final Transformation<Bitmap> wrapped;

    public GifDrawableTransformation(Transformation<Bitmap> transformation) {
        // Null is rejected here because every method uses the wrapped transformation without
        // checking it.
        if (transformation == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.wrapped = transformation;
    }

    @Override
    public final postShowOverflowMenu<ReactRootView> transform(Context context, postShowOverflowMenu<ReactRootView> resource, int i, int i2) {
        ReactRootView gifDrawable = resource.jitterDelayMs();
        // The pool comes from the Glide instance for this context, so the temporary bitmap
        // resource draws on the same pool as other loads.
        emptyFloatList bitmapPool = Glide.jitterDelayMs(context).performOnCurrentTab;
        postShowOverflowMenu<Bitmap> bitmapResource = new accesshitSlopSet(gifDrawable.jitterDelayMs.setIconSize.jitterDelayMs, bitmapPool);
        postShowOverflowMenu<Bitmap> transform = this.wrapped.transform(context, bitmapResource, i, i2);
        if (!bitmapResource.equals(transform)) {
            bitmapResource.t_();
        }
        Bitmap bitmap = transform.jitterDelayMs();
        // The transformation is passed along with the bitmap, so the drawable's state records what
        // produced it.
        gifDrawable.jitterDelayMs.setIconSize.afC_(this.wrapped, bitmap);
        // The input resource itself is returned, because the result lives inside the drawable
        // rather than in a new resource.
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only the wrapped transformation writes to the digest, so this wrapper adds nothing to
        // the cache key.
        this.wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof GifDrawableTransformation) {
            return this.wrapped.equals(((GifDrawableTransformation) obj).wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }
}

/*
 * Applies a Bitmap transformation to a Drawable resource by converting the drawable to a bitmap
 * resource, transforming that, and wrapping the result back into a drawable resource built with
 * the context's resources. Equality, hashing and the disk cache key come only from the wrapped
 * bitmap transformation, so two instances that differ only in the failure flag count as equal and
 * share cache keys.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import java.security.MessageDigest;

public final class YogaJustify implements Transformation<Drawable> {
    private final Transformation<Bitmap> bitmapTransformation;
    /**
     * When true, a drawable that cannot be converted raises IllegalArgumentException; when false,
     * the input resource is returned unchanged.
     */
    private final boolean throwOnFailure;

    @Override // com.bumptech.glide.load.Transformation
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.bitmapTransformation.updateDiskCacheKey(messageDigest);
    }

    @Override // com.bumptech.glide.load.Transformation
    public final boolean equals(Object obj) {
        if (obj instanceof YogaJustify) {
            return this.bitmapTransformation.equals(((YogaJustify) obj).bitmapTransformation);
        }
        return false;
    }

    @Override // com.bumptech.glide.load.Transformation
    public final int hashCode() {
        return this.bitmapTransformation.hashCode();
    }

    public YogaJustify(Transformation<Bitmap> transformation, boolean throwOnFailure) {
        this.bitmapTransformation = transformation;
        this.throwOnFailure = throwOnFailure;
    }

    @Override // com.bumptech.glide.load.Transformation
    public final postShowOverflowMenu<Drawable> transform(Context context, postShowOverflowMenu<Drawable> resource, int width, int height) {
        // The bitmap pool taken from the Glide singleton for this context supplies bitmaps for the
        // conversion.
        emptyFloatList bitmapPool = Glide.get(context).performOnCurrentTab;
        Drawable drawable = resource.jitterDelayMs();
        postShowOverflowMenu<Bitmap> bitmapResource = FirebaseRemoteConfigExternalSyntheticLambda4.toBitmapResource(bitmapPool, drawable, width, height);
        if (bitmapResource == null) {
            if (!this.throwOnFailure) {
                return resource;
            }
            throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
        }
        postShowOverflowMenu<Bitmap> transformed = this.bitmapTransformation.transform(context, bitmapResource, width, height);
        // If the transformation hands back the converted bitmap resource itself, that resource is
        // recycled and the original drawable resource is returned, so no new wrapper is built.
        if (transformed.equals(bitmapResource)) {
            transformed.recycle();
            return resource;
        }
        Resources resources = context.getResources();
        if (transformed == null) {
            return null;
        }
        // The transformed bitmap is wrapped as a drawable resource using the context's resources
        // and cast to the drawable resource type.
        return (postShowOverflowMenu<Drawable>) (postShowOverflowMenu) new FirebaseRemoteConfigExternalSyntheticLambda7(resources, transformed);
    }
}

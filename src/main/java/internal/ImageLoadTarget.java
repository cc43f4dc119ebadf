package internal;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** A Glide bitmap target that hands the loaded bitmap on as a plain object. */
public abstract class ImageLoadTarget extends CustomTarget<Bitmap> {
    public abstract void onResourceReady(Object resource);

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        onResourceReady((Object) resource);
    }
}

/*
 * Overrides hooks of copydefault with Bitmap-specific work: it creates small RGB_565 bitmaps,
 * clears the bitmaps the superclass returns, accepts only bitmaps that are unrecycled and mutable,
 * reports a bitmap's allocated byte count and recycles bitmaps passed to it.
 */
package o;

import android.graphics.Bitmap;

public final class EventRegistrationZombieListener extends copydefault implements clearMatches {

    @Override
    protected final void setIconSize(Object obj) {
        ((Bitmap) obj).recycle();
    }

    @Override
    protected final int performOnCurrentTab(Object obj) {
        return ((Bitmap) obj).getAllocationByteCount();
    }

    public EventRegistrationZombieListener(updateViewVisibility updateviewvisibility, setTopOutLineColor settopoutlinecolor, enqueueAndForgetEvenAfterShutdown enqueueandforgeteventafter, boolean z) {
        super(updateviewvisibility, settopoutlinecolor, enqueueandforgeteventafter, z);
    }

    @Override
    protected final Object isValidPerfMetric(int i) {
        // RGB_565 uses 2 bytes per pixel, so a 1-pixel-wide bitmap with ceil(i/2) rows holds about
        // i bytes; i = 10 gives 5 rows (10 bytes), i = 7 gives 4 rows (8 bytes).
        return Bitmap.createBitmap(1, (int) Math.ceil(i / 2.0d), Bitmap.Config.RGB_565);
    }

    @Override
    protected final Object isValidPerfMetric(getThreadPool getthreadpool) {
        Bitmap bitmap = (Bitmap) super.isValidPerfMetric(getthreadpool);
        if (bitmap != null) {
            // eraseColor(0) resets every pixel of the bitmap the superclass returned; a null
            // result passes through unchanged.
            bitmap.eraseColor(0);
        }
        return bitmap;
    }

    @Override
    protected final boolean isValidPerfMetric(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // Mutability matters because eraseColor throws on an immutable bitmap.
        return !bitmap.isRecycled() && bitmap.isMutable();
    }

    @Override
    protected final int createTranslationAppearAnimator(int i) {
        return i;
    }

    @Override
    protected final int setIconSize(int i) {
        return i;
    }
}

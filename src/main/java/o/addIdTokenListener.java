/*
 * Wraps a Bitmap with a closeable handle that owns it, a rotation and an orientation code. Closing
 * takes the handle out under the lock once and closes it. After that the bitmap reads as null,
 * width, height and size read as 0, and isClosed is true. Width and height are given as the bitmap
 * will be shown, with the sides swapped when rotated.
 */
package o;

import android.graphics.Bitmap;

public class addIdTokenListener extends decodeBase64 implements extractAllPointersData {
    /**
     * Volatile so the getters can read it without the lock while close clears it on another
     * thread.
     */
    private volatile Bitmap bitmap;
    private final onActivityResult callback;
    private final int orientation;
    private final int rotation;
    private NativeAlertManagerSpec<Bitmap> spec;

    protected addIdTokenListener(Bitmap bitmap, setFeatureDrawableAlpha<Bitmap> bitmapHandler, onActivityResult callback, int rotation, int orientation) {
        this.bitmap = bitmap;
        // A raw bitmap is wrapped with its handler into a new handle that this object owns.
        this.spec = NativeAlertManagerSpec.isValidPerfMetric(this.bitmap, bitmapHandler);
        this.callback = callback;
        this.rotation = rotation;
        this.orientation = orientation;
    }

    protected addIdTokenListener(NativeAlertManagerSpec<Bitmap> nativeAlertManagerSpec, onActivityResult callback, int rotation, int orientation) {
        // Takes its own handle from the passed one rather than storing it, so the caller still
        // holds and closes its own.
        NativeAlertManagerSpec<Bitmap> jitterDelayMs = nativeAlertManagerSpec.jitterDelayMs();
        this.spec = jitterDelayMs;
        this.bitmap = this.spec.performOnCurrentTab();
        this.callback = callback;
        this.rotation = rotation;
        this.orientation = orientation;
    }

    public static boolean performOnCurrentTab() {
        return false;
    }

    @Override
    public void close() {
        // Only the first close gets a non-null handle from releaseSpec, so later calls do nothing.
        NativeAlertManagerSpec<Bitmap> releaseSpec = releaseSpec();
        if (releaseSpec != null) {
            releaseSpec.close();
        }
    }

    private synchronized NativeAlertManagerSpec<Bitmap> releaseSpec() {
        NativeAlertManagerSpec<Bitmap> nativeAlertManagerSpec;
        nativeAlertManagerSpec = this.spec;
        this.spec = null;
        this.bitmap = null;
        return nativeAlertManagerSpec;
    }

    @Override
    public final synchronized NativeAlertManagerSpec<Bitmap> setCurrentDocument() {
        return NativeAlertManagerSpec.isValidPerfMetric(this.spec);
    }

    @Override
    public final synchronized boolean isClosed() {
        return this.spec == null;
    }

    @Override
    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    @Override
    public final int setMaxEms() {
        Bitmap bitmap = this.bitmap;
        return setIssuerBytes.getSizeInBytes(bitmap);
    }

    // Width and height swap for quarter-turn rotations and for orientations 5 and 7
    @Override
    public final int getWidth() {
        // Rotation 90 gives 90 % 180 = 90, so width returns the bitmap's height. Rotation 180
        // keeps the sides. Rotation -90 gives -90, which is still non-zero and swaps.
        if (this.rotation % 180 != 0 || this.orientation == 5 || this.orientation == 7) {
            Bitmap bitmap = this.bitmap;
            // After close the bitmap is null, so this reports 0.
            return bitmap != null ? bitmap.getHeight() : 0;
        }
        Bitmap bitmap3 = this.bitmap;
        return bitmap3 != null ? bitmap3.getWidth() : 0;
    }

    @Override
    public final int getHeight() {
        if (this.rotation % 180 != 0 || this.orientation == 5 || this.orientation == 7) {
            Bitmap bitmap = this.bitmap;
            return bitmap != null ? bitmap.getWidth() : 0;
        }
        Bitmap bitmap3 = this.bitmap;
        return bitmap3 != null ? bitmap3.getHeight() : 0;
    }

    @Override
    public final int OverwritingInputMerger() {
        return this.rotation;
    }

    @Override
    public final int skipDelay() {
        return this.orientation;
    }

    @Override
    public final onActivityResult setIconSize() {
        return this.callback;
    }
}

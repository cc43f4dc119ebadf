/*
 * Decodes a Bitmap of requested dimensions with BitmapFactory, reading the source bytes from a
 * setSublocality helper and copying them into an array from a getCurrentSelectorBox pool. The
 * constructor builds the helper from the given drawDividersVertical and creates the pool lazily,
 * caching it on that object. decode gets a reference to the source data and wraps it in a stream
 * that supplies the sample size. It then copies the data into a pooled array and decodes from
 * there. Both the success path and the failure path release the buffer reference, close the stream
 * and release the source reference.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

public final class onRangeMergeUpdate implements getTopLeftOnBit {
    private static jitterDelayMs performOnCurrentTab = new jitterDelayMs((byte) 0);
    private final setSublocality jitterDelayMs;
    private final getCurrentSelectorBox setIconSize;

    public onRangeMergeUpdate(drawDividersVertical drawdividersvertical) {
        ConstraintLayoutLayoutParams.performOnCurrentTab(drawdividersvertical, "");
        this.jitterDelayMs = new setSublocality(drawdividersvertical.createTranslationAppearAnimator(0));
        // The pool is created only when the object has none yet and is stored back on it, so every
        // instance built from the same drawDividersVertical shares one pool.
        if (drawdividersvertical.isValidPerfMetric == null) {
            JsonSerializer serializer = drawdividersvertical.createTranslationAppearAnimator;
            drawdividersvertical.isValidPerfMetric = new getCurrentSelectorBox(serializer.skipDelay, drawdividersvertical.createTranslationAppearAnimator.releaser);
        }
        getCurrentSelectorBox selectorBox = drawdividersvertical.isValidPerfMetric;
        ConstraintLayoutLayoutParams.jitterDelayMs(selectorBox, "");
        this.setIconSize = selectorBox;
    }

    @Override
    public final Bitmap decode(int i, int j, Bitmap.Config inPreferredConfig) throws IOException {
        ConstraintLayoutLayoutParams.performOnCurrentTab(inPreferredConfig, "");
        // Dimensions are narrowed to short, so values outside -32768..32767 wrap; for example
        // 40000 becomes -25536.
        NativeAlertManagerSpec<setCheckableResource> sourceRef = jitterDelayMs.createTranslationAppearAnimator((short) i, (short) j);
        ConstraintLayoutLayoutParams.jitterDelayMs(sourceRef, "");
        NativeAlertManagerSpec bufferRef = null;
        access8400 stream = null;
        Bitmap bitmap;
        try {
            stream = new access8400(sourceRef);
            stream.createTranslationAppearAnimator = dispatchCreateViewTranslationRequest.setCurrentDocument;
            // This sample size becomes inSampleSize, so a value of 4 decodes the image at a
            // quarter of its width and height.
            int sampleSize = stream.setCurrentDocument;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = true;
            options.inPreferredConfig = inPreferredConfig;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inSampleSize = sampleSize;
            options.inMutable = true;
            int length = sourceRef.performOnCurrentTab().isValidPerfMetric();
            Object source = sourceRef.performOnCurrentTab();
            ConstraintLayoutLayoutParams.jitterDelayMs(source, "");
            setCheckableResource resource = (setCheckableResource) source;
            getCurrentSelectorBox pool = this.setIconSize;
            // Copy the resource's bytes into a pooled buffer and decode them from there.
            bufferRef = NativeAlertManagerSpec.isValidPerfMetric((byte[]) pool.performOnCurrentTab.jitterDelayMs(length + 2), pool.createTranslationAppearAnimator);
            Object buffer = bufferRef.performOnCurrentTab();
            ConstraintLayoutLayoutParams.jitterDelayMs(buffer, "");
            byte[] bytes = (byte[]) buffer;
            resource.jitterDelayMs(0, bytes, 0, length);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, length, options);
            // A null result means BitmapFactory could not decode the bytes; throwing here goes
            // through the catch block, so every reference is still released.
            if (bitmap == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            // Alpha is turned on and every pixel is cleared to transparent, so the returned bitmap
            // keeps the decoded size and config but none of the decoded pixels.
            bitmap.setHasAlpha(true);
            bitmap.eraseColor(0);
        } catch (Throwable e) {
            NativeAlertManagerSpec.performOnCurrentTab(bufferRef);
            if (stream != null) {
                stream.close();
            }
            NativeAlertManagerSpec.performOnCurrentTab(sourceRef);
            throw e;
        }
        // The success path does the same releases as the catch block, in the same order.
        NativeAlertManagerSpec.performOnCurrentTab(bufferRef);
        stream.close();
        NativeAlertManagerSpec.performOnCurrentTab(sourceRef);
        return bitmap;
    }

    public static final class jitterDelayMs {
        private jitterDelayMs() {
        }

        public jitterDelayMs(byte b) {
            this();
        }
    }
}

/*
 * Turns a provided image into a Drawable. Bitmap-backed images become a BitmapDrawable, which is
 * wrapped in getMicroVersion unless both of the image's two values are in their plain cases. Other
 * images go to the optional fallback, if it accepts them; otherwise the result is null. When
 * tracing is enabled, each call is bracketed by a setOrder trace section.
 */
package o;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class removeNestedType implements sessionId {
    private final sessionId fallback;
    private final Resources resources;

    @Override // o.sessionId
    public final boolean createTranslationAppearAnimator(clearProvided provided) {
        return true;
    }

    public removeNestedType(Resources resources, sessionId fallback) {
        this.resources = resources;
        this.fallback = fallback;
    }

    @Override // o.sessionId
    public final Drawable createDrawable(clearProvided provided) {
        try {
            if (setOrder.jitterDelayMs()) {
                setOrder.createTranslationAppearAnimator("DefaultDrawableFactory#createDrawable");
            }
            if (provided instanceof extractAllPointersData) {
                extractAllPointersData bitmapImage = (extractAllPointersData) provided;
                BitmapDrawable bitmapDrawable = new BitmapDrawable(this.resources, bitmapImage.getUnderlyingBitmap());
                // The first value 0 or -1 and the second 0 or 1 keep the plain drawable; e.g. 0
                // and 1 returns it as is, while 3 and 0 gets wrapped.
                if (bitmapImage.OverwritingInputMerger() == 0 || bitmapImage.OverwritingInputMerger() == -1) {
                    if (bitmapImage.skipDelay() == 1 || bitmapImage.skipDelay() == 0) {
                        return bitmapDrawable;
                    }
                }
                getMicroVersion orientedDrawable = new getMicroVersion(bitmapDrawable, bitmapImage.OverwritingInputMerger(), bitmapImage.skipDelay());
                return orientedDrawable;
            } else if (this.fallback == null || !this.fallback.createTranslationAppearAnimator(provided)) {
                return null;
            } else {
                Drawable createDrawable = this.fallback.createDrawable(provided);
                return createDrawable;
            }
        } finally {
            // The section ends in finally, so it closes on every return path and on exceptions.
            if (setOrder.jitterDelayMs()) {
                setOrder.isValidPerfMetric();
            }
        }
    }
}

/*
 * Takes a bitmap from a provider and marks it as having alpha when the listener's flag is true. It
 * returns false only when either argument is null and true otherwise.
 */
package o;

import android.graphics.Bitmap;

public final class applyTopInset
{
    static {
        new applyTopInset();
    }
    
    private applyTopInset() {
    }
    
    public static final boolean isValidPerfMetric(final ToolbarOnMenuItemClickListener toolbarOnMenuItemClickListener, final NativeAlertManagerSpec<Bitmap> nativeAlertManagerSpec) {
        if (toolbarOnMenuItemClickListener == null || nativeAlertManagerSpec == null) {
            return false;
        }
        final Object performOnCurrentTab = nativeAlertManagerSpec.performOnCurrentTab();
        ConstraintLayoutLayoutParams.jitterDelayMs(performOnCurrentTab, "");
        // The cast assumes the provided value is a Bitmap; any other type throws
        // ClassCastException.
        final Bitmap bitmap = (Bitmap)performOnCurrentTab;
        if (toolbarOnMenuItemClickListener.performOnCurrentTab()) {
            bitmap.setHasAlpha(true);
        }
        return true;
    }
}

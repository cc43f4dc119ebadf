/*
 * Static helpers that set the check-mark tint list and tint mode of a CheckedTextView through a
 * nested class that calls the view's own setters, and read back its check-mark drawable.
 */
package app;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CheckedTextView;

public final class CheckedTextViewHelper {
    public static void setCheckMarkTintList(CheckedTextView checkedTextView, ColorStateList tintList) {
        Api21Impl.applyTintList(checkedTextView, tintList);
    }

    public static void setCheckMarkTintMode(CheckedTextView checkedTextView, PorterDuff.Mode tintMode) {
        Api21Impl.applyTintMode(checkedTextView, tintMode);
    }

    public static Drawable getCheckMarkDrawable(CheckedTextView checkedTextView) {
        return checkedTextView.getCheckMarkDrawable();
    }

    /**
     * Each method passes its argument unchanged to the matching CheckedTextView setter; the outer
     * methods only delegate here.
     */
    static class Api21Impl {
        static void applyTintList(CheckedTextView checkedTextView, ColorStateList tintList) {
            checkedTextView.setCheckMarkTintList(tintList);
        }

        static void applyTintMode(CheckedTextView checkedTextView, PorterDuff.Mode tintMode) {
            checkedTextView.setCheckMarkTintMode(tintMode);
        }
    }
}

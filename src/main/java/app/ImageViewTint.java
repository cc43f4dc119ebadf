/*
 * Exposes static getters and setters for an ImageView's image tint list and tint blending mode,
 * routing each call through the nested helper, which calls the matching ImageView method and
 * passes its value straight back.
 */
package app;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public class ImageViewTint {
    public static ColorStateList getImageTintList(ImageView view) {
        return ImageViewTint.TintHelper.getTint(view);
    }

    public static void setImageTintList(ImageView view, ColorStateList tintList) {
        ImageViewTint.TintHelper.setTint(view, tintList);
    }

    public static PorterDuff.Mode getImageTintMode(ImageView view) {
        return ImageViewTint.TintHelper.getTintMode(view);
    }

    public static void setImageTintMode(ImageView view, PorterDuff.Mode tintMode) {
        ImageViewTint.TintHelper.setTintMode(view, tintMode);
    }

    /**
     * Keeps every direct ImageView tint call in one place; the public methods above only forward
     * to it.
     */
    static class TintHelper {

        static ColorStateList getTint(ImageView view) {
            return view.getImageTintList();
        }

        static void setTint(ImageView view, ColorStateList tintList) {
            view.setImageTintList(tintList);
        }

        static PorterDuff.Mode getTintMode(ImageView view) {
            return view.getImageTintMode();
        }

        static void setTintMode(ImageView view, PorterDuff.Mode tintMode) {
            view.setImageTintMode(tintMode);
        }
    }
}

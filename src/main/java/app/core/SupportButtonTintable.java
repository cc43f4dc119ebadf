package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Access to a button's support tint attributes.
 */
public interface SupportButtonTintable {
    /**
     * Applies a tint to the button drawable.
     *
     * @param tint the tint to apply
     */
    void setSupportButtonTintList(ColorStateList tint);

    /**
     * Specifies the blending mode used to apply the tint specified by
     * {@link #setSupportButtonTintList(ColorStateList)} to the button
     * drawable.
     *
     * @param tintMode the blending mode used to apply the tint
     */
    void setSupportButtonTintMode(PorterDuff.Mode tintMode);
}

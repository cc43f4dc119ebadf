/*
 * Resolves a single theme attribute to a ColorStateList, which may be null if the theme does not
 * define it.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public final class ThemeAttributes {
    public static ColorStateList resolveColorStateList(Context context, int i) {
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{i});
        try {
            // Index 0 because only one attribute was requested.
            return obtainStyledAttributes.getColorStateList(0);
        } finally {
            // In finally so the TypedArray is recycled even if the lookup throws.
            obtainStyledAttributes.recycle();
        }
    }
}

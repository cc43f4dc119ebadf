/*
 * Mutable holder for a tint list and a tint mode, each paired with a has-flag.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public final class TintInfo {
   public boolean hasTintList;
   public boolean hasTintMode;
   public PorterDuff.Mode tintMode;
   public ColorStateList tintList;
}

/*
 * Shows a new vocal-range lamp bitmap and stores the matching value on the lamp view as a
 * two-decimal string tag.
 */
package com.zenrenor.singsharp.main.singboardFragment;

import com.zenrenor.singsharp.R;
import android.graphics.Bitmap;
import android.widget.ImageView;

final class SingboardActivity$35 implements Runnable {
   private final SingboardActivity activity;
   private final Bitmap bitmap;
   private final float value;

   SingboardActivity$35(SingboardActivity activity, Bitmap bitmap, float value) {
      this.activity = activity;
      this.bitmap = bitmap;
      this.value = value;
   }

   @Override
   public final void run() {
      // Nothing happens when no bitmap was supplied or the lamp view is not in the current layout.
      if(this.bitmap != null && this.activity.findViewById(R.id.vocal_range_sing_lamp) != null) {
         // String.format uses the default locale, so 1.5 is tagged "1.50", or "1,50" where a comma
         // is the decimal mark.
         this.activity.findViewById(R.id.vocal_range_sing_lamp).setTag((new StringBuilder()).append(String.format("%.02f", new Object[]{Float.valueOf(this.value)})).toString());
         ((ImageView)this.activity.findViewById(R.id.vocal_range_sing_lamp)).setImageBitmap(this.bitmap);
      }

   }
}

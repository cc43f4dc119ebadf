/*
 * Fades one view out over the given duration and hides it. If a second view is then INVISIBLE, it
 * fades that view back in with the activity's shared fade animation. The fade-in is skipped when
 * the second view is visible or GONE.
 */
package com.zenrenor.singsharp.main.singboardFragment;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

final class SingboardActivity$33 implements Runnable {
   private final SingboardActivity activity;
   private final float durationMs;

   SingboardActivity$33(SingboardActivity activity, float durationMs) {
      this.activity = activity;
      this.durationMs = durationMs;
   }

   @Override
   public final void run() {
      Animation animation = new AlphaAnimation(1.0F, 0.0F);
      // The float is cut to an int before widening, so 350.9 becomes 350 ms.
      animation.setDuration((long)((int)this.durationMs));
      this.activity.findViewById(2131362322).startAnimation(animation);
      this.activity.findViewById(2131362322).setVisibility(4);
      if(this.activity.findViewById(2131362830).getVisibility() == 4) {
         // Any animation still running on the second view is dropped, so the new fade starts
         // clean.
         this.activity.findViewById(2131362830).clearAnimation();
         this.activity.findViewById(2131362830).startAnimation(SingboardActivity.getFadeAnimation(this.activity));
         this.activity.findViewById(2131362830).setVisibility(0);
      }

   }
}

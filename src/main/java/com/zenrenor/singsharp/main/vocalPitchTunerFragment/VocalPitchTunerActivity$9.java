/*
 * Hands the stored value to the activity's access$35200 when the animation starts. When it ends,
 * and unless fadeOut is set, the left dial view and the view from access$34400 are set back to
 * full opacity. The two opacity checks are made separately, one for each view. Repeat events are
 * ignored.
 */
package com.zenrenor.singsharp.main.vocalPitchTunerFragment;

import android.view.animation.Animation;

final class VocalPitchTunerActivity$9 implements Animation.AnimationListener {
   private final VocalPitchTunerActivity activity;
   private final float value;
   private final boolean fadeOut;

   VocalPitchTunerActivity$9(VocalPitchTunerActivity activity, float value, boolean fadeOut) {
      this.activity = activity;
      this.value = value;
      this.fadeOut = fadeOut;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      // With fadeOut set, both views keep whatever alpha they already had after the animation.
      if(!this.fadeOut) {
         if(VocalPitchTunerActivity.getLeftDialView(this.activity).getAlpha() != 1.0F) {
            VocalPitchTunerActivity.getLeftDialView(this.activity).setAlpha(1.0F);
         }

         // Each view is checked on its own, so one can be reset while the other is already at 1.
         if(VocalPitchTunerActivity.access$34400(this.activity).getAlpha() != 1.0F) {
            VocalPitchTunerActivity.access$34400(this.activity).setAlpha(1.0F);
         }
      }

   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
      // The value is applied on the start callback, so it takes effect as the animation begins,
      // not once it finishes.
      VocalPitchTunerActivity.access$35200(this.activity, this.value);
   }
}

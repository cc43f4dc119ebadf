/*
 * When an animation ends, sets the result title's text and places it above the result panel. The
 * text comes from the mode of the first config. The top margin is derived from the panel's
 * on-screen y, the activity's current position, its scale and its offset.
 */
package com.zenrenor.singsharp.main.music_sense_fragment;

import com.zenrenor.singsharp.R;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class MusicSenseActivity$14 extends AnimatorListenerAdapter {
   private MusicSenseActivity activity;

   MusicSenseActivity$14(MusicSenseActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      super.onAnimationEnd(animator);

      try {
         int[] location = new int[2];
         this.activity.findViewById(R.id.resultPanel).getLocationOnScreen(location);
         // With no configs the title is left hidden and unplaced; a mode other than 0, 1 or 2
         // keeps the current text but still places and shows the title.
         if (this.activity.configs.size() > 0) {
            if (this.activity.configs.get(0).mode == 0) {
               ((TextView) this.activity.findViewById(R.id.resultTitle))
                     .setText(this.activity.getString(2131820833));
            } else if (this.activity.configs.get(0).mode == 1) {
               ((TextView) this.activity.findViewById(R.id.resultTitle))
                     .setText(this.activity.getString(2131820834));
            } else if (this.activity.configs.get(0).mode == 2) {
               ((TextView) this.activity.findViewById(R.id.resultTitle))
                     .setText(this.activity.getString(2131820832));
            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
            // Example: panel y 1200, position 2, scale 3.0 and offset 100 give 1200 - 300 - 100 =
            // 800 as the top margin.
            params.setMargins(0,
                  location[1] - (int) (this.activity.getCurrentPosition() * 50.0F
                  * MusicSenseActivity.getScale(this.activity))
                  - MusicSenseActivity.getOffset(this.activity), 0, 0);
            // Rule 14 is CENTER_HORIZONTAL and -1 is TRUE, which centres the wrap-content title
            // across its parent.
            params.addRule(14, -1);
            this.activity.findViewById(R.id.resultTitle).setLayoutParams(params);
            this.activity.findViewById(R.id.resultTitle).setVisibility(View.VISIBLE);
         }
      } catch (Exception e) {
         // ignored
      }
   }
}

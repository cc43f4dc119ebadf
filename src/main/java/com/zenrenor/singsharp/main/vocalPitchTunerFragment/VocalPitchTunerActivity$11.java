/*
 * When its animation ends, it shows the note name for the stored pitch on the left note label. If
 * the label's alpha is not exactly 1, it is first set back to full opacity. When resetText is
 * true, the end of the animation leaves the label as it is. The start and repeat callbacks do
 * nothing.
 */
package com.zenrenor.singsharp.main.vocalPitchTunerFragment;

import android.view.animation.Animation;

import o.NoteUtil;

final class VocalPitchTunerActivity$11 implements Animation.AnimationListener {
   private final VocalPitchTunerActivity activity;
   private final boolean resetText;
   private final float pitch;

   VocalPitchTunerActivity$11(VocalPitchTunerActivity activity, boolean resetText, float pitch) {
      this.activity = activity;
      this.resetText = resetText;
      this.pitch = pitch;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      if(!this.resetText) {
         // Alpha is written only when it differs from 1, so an already opaque label is not
         // touched.
         if(VocalPitchTunerActivity.getLeftNoteLabel(this.activity).getAlpha() != 1.0F) {
            VocalPitchTunerActivity.getLeftNoteLabel(this.activity).setAlpha(1.0F);
         }

         // The pitch is turned into a note name by NoteUtil when the animation ends, not when the
         // listener is built.
         String noteName = NoteUtil.toNoteName(this.pitch);
         VocalPitchTunerActivity.getLeftNoteLabel(this.activity).setText(noteName);
      }

   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }
}

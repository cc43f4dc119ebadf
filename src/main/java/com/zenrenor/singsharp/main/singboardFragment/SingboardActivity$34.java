/*
 * Hands the media player's playback-finished event straight to the activity's onPlaybackCompleted
 * handler.
 */
package com.zenrenor.singsharp.main.singboardFragment;

import android.media.MediaPlayer;

final class SingboardActivity$34 implements MediaPlayer.OnCompletionListener {
   private final SingboardActivity activity;

   SingboardActivity$34(SingboardActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCompletion(MediaPlayer player) {
      this.activity.onPlaybackCompleted();
   }
}

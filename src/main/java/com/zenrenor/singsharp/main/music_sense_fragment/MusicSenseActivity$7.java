/*
 * Loads the bundled sound font into a new synthesizer, marks MIDI as ready and posts the task that
 * re-enables the play buttons to the UI thread. If any throwable occurs, it posts a failure dialog
 * instead, whose texts depend on whether memory ran out.
 */
package com.zenrenor.singsharp.main.music_sense_fragment;

import common.SoundFont;
import common.Synthesizer;

final class MusicSenseActivity$7 implements Runnable {
   final MusicSenseActivity activity;

   MusicSenseActivity$7(MusicSenseActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void run() {
      try {
         SoundFont soundFont = new SoundFont(this.activity.getAssets().open("YamahaGrandLitev20.sf2"));
         MusicSenseActivity.setSynthesizer(this.activity, new Synthesizer());
         MusicSenseActivity.getController(this.activity).reset();
         MusicSenseActivity.getController(this.activity).loadSoundFont(soundFont);
         MusicSenseActivity.setSenseState(this.activity,
               MusicSenseActivity.getController(this.activity).getOutput());
         // Set only after the sound font has loaded and before the buttons are re-enabled; the
         // failure path never sets it.
         this.activity.midiReady = true;
         this.activity.runOnUiThread(new MusicSenseActivity$7$2(this));
      } catch (Throwable e) {
         // OutOfMemoryError gives title 2131820789 and message 2131820949; anything else gives no
         // title (-1) and uses 2131820789 as the message.
         boolean outOfMemory = e instanceof OutOfMemoryError;
         int titleRes = 2131820789;
         int messageRes;
         if (outOfMemory) {
            messageRes = 2131820949;
         } else {
            titleRes = -1;
            messageRes = 2131820789;
         }
         this.activity.runOnUiThread(new MusicSenseActivity$7$5(this, titleRes, messageRes));
      }
   }
}

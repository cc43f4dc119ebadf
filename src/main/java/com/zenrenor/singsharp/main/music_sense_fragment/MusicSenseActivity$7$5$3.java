/*
 * Dialog button handler that closes the activity whose sound font failed to load, whichever button
 * was pressed.
 */
package com.zenrenor.singsharp.main.music_sense_fragment;

import android.content.DialogInterface;

final class MusicSenseActivity$7$5$3 implements DialogInterface.OnClickListener {
   private MusicSenseActivity$7$5 outer;

   MusicSenseActivity$7$5$3(MusicSenseActivity$7$5 outer) {
      this.outer = outer;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.outer.outer.activity.finish();
   }
}

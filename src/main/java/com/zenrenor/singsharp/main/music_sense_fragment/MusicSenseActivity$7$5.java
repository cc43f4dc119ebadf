/*
 * Shows the load-failure dialog on the UI thread with the title and message resource IDs chosen by
 * the loader, plus a button whose handler finishes the activity.
 */
package com.zenrenor.singsharp.main.music_sense_fragment;

import o.AppUtils;

final class MusicSenseActivity$7$5 implements Runnable {
   final MusicSenseActivity$7 outer;
   private int titleRes;
   private int messageRes;

   MusicSenseActivity$7$5(MusicSenseActivity$7 outer, int titleRes, int messageRes) {
      this.outer = outer;
      this.titleRes = titleRes;
      this.messageRes = messageRes;
   }

   @Override
   public final void run() {
      AppUtils.showDialogRes(this.outer.activity, this.titleRes, this.messageRes, true, 2131820947,
            new MusicSenseActivity$7$5$3(this), -1, null);
   }
}

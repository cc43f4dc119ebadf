package com.zenrenor.singsharp.main.singboardFragment;

import android.content.Context;
import android.content.DialogInterface;

import com.zenrenor.singsharp.MainApplication;

/**
 * Dialog button handler that sets the application state flag, then dispatches through the
 * activity.
 */
final class SingboardActivity$5 implements DialogInterface.OnClickListener {
   private final SingboardActivity activity;

   SingboardActivity$5(SingboardActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // The flag is set before the dispatch, so it stays set even if the dispatch throws.
      try {
         ((MainApplication)this.activity.getApplication()).appState.setFlag(true);
         // Static dispatch through the activity; the last key is derived from the length of a resource string prefix.
         SingboardActivity.dispatch(new Object[]{this.activity}, 889291662, -889291662, ((Context)Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2131821049).substring(0, 2).length() + 629277158);
      } catch (Throwable thrown) {
         // Any throwable, including reflective ones, leaves onClick unchanged and undeclared.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}

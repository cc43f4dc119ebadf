/*
 * Dialog click handler that ignores which button was pressed and passes its DismissListener to the
 * shared DialogDismisser.
 */
package o;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
   private DismissListener listener;

   public DismissClickListener(DismissListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      DialogDismisser.INSTANCE.dismiss(this.listener);
   }
}

/*
 * Empty click handler for the alert shown when the two passwords differ.
 */
package app.core;

import android.content.DialogInterface;

final class PasswordMismatchListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}

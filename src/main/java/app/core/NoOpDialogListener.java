/*
 * Dialog click listener that ignores clicks; used for the headset dialog.
 */
package app.core;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
  @Override
  public void onClick(DialogInterface dialog, int which) {}
}

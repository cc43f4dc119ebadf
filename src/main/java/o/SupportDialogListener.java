/*
 * Close-button handler that shows a cancelable dialog built from string resources; the negative
 * button copies a fixed share text to the clipboard through ClipboardCopyListener, and the
 * positive button only cancels the dialog.
 */
package o;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

final class SupportDialogListener implements View.OnClickListener {
    SupportDialogListener(FullScreenPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.msg_close_support));
        builder.setCancelable(true);

        builder.setNegativeButton(
                activity.getString(R.string.txt_no),
                new ClipboardCopyListener(SupportDialogListener.this, "https://share.example/app"));

        builder.setPositiveButton(
                activity.getString(R.string.txt_yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        // A new dialog is built on every click; neither button finishes the activity.
        builder.create().show();
    }

    final FullScreenPlayerActivity activity;
}

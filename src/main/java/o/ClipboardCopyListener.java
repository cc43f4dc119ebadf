/*
 * Dialog button handler that puts a fixed string on the system clipboard as plain text, reaching
 * the clipboard service through the activity of the parent SupportDialogListener.
 */
package o;

import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;

final class ClipboardCopyListener implements DialogInterface.OnClickListener {
    ClipboardCopyListener(SupportDialogListener parent, String sampleText) {
        this.parent = parent;
        this.sampleText = sampleText;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) parent.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label only describes the clip to the user; the copied content is sampleText.
        ClipData clip = ClipData.newPlainText("Copied Text", sampleText);
        clipboard.setPrimaryClip(clip);
    }

    private SupportDialogListener parent;
    private String sampleText;
}

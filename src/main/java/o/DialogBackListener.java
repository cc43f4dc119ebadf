/*
 * Dialog button handler that treats a press on any button as a back press on the playback
 * activity.
 */
package o;

import android.content.DialogInterface;

final class DialogBackListener implements DialogInterface.OnClickListener {

    private PlaybackActivity activity;

    DialogBackListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.onBackPressed();
    }
}

/*
 * Closes the hosting activity when the first set's playback error dialog is confirmed, whatever
 * button index arrives.
 */
package o;

import android.content.DialogInterface;

final class Set1ExitDialogListener implements DialogInterface.OnClickListener {
    private Set1PlaybackCallback playback;

    Set1ExitDialogListener(Set1PlaybackCallback callback) {
        playback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        playback.outer.fragment.getActivity().finish();
    }
}

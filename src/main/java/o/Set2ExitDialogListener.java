/*
 * Closes the hosting activity when the second set's playback error dialog is confirmed, whatever
 * button index arrives.
 */
package o;

import android.content.DialogInterface;

final class Set2ExitDialogListener implements DialogInterface.OnClickListener {
    private Set2PlaybackCallback playback;

    Set2ExitDialogListener(Set2PlaybackCallback callback) {
        playback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        playback.outer.fragment.getActivity().finish();
    }
}

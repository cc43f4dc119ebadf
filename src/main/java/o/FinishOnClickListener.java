/*
 * Closes the hosting activity when the dialog button is pressed, reaching the fragment through the
 * progress listener and its start listener; the button id is ignored.
 */
package o;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
    private TaskProgressListener progressListener;

    FinishOnClickListener(TaskProgressListener taskProgressListener) {
        progressListener = taskProgressListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        progressListener.startListener.fragment.getActivity().finish();
    }
}

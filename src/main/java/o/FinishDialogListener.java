/*
 * Dialog button handler that finishes the activity hosting the fragment reached through the
 * callback and its replay listener.
 */
package o;

import android.content.DialogInterface;

final class FinishDialogListener implements DialogInterface.OnClickListener {
    private SubmitCallback submitCallback;

    FinishDialogListener(SubmitCallback o1) {
        this.submitCallback = o1;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        this.submitCallback.listener.fragment.getActivity().finish();
    }
}

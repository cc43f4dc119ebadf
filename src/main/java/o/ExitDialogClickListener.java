/*
 * Handles a dialog button press by finishing the activity that hosts the quiz fragment, reached
 * through the callback's listener and binder; which button was pressed is ignored.
 */
package o;

import android.content.DialogInterface;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    private AnswerProgressCallback answerProgressCallback;

    ExitDialogClickListener(AnswerProgressCallback answerProgressCallback) {
        this.answerProgressCallback = answerProgressCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.answerProgressCallback.listener.binder.noteQuizFragment.getActivity().finish();
    }
}

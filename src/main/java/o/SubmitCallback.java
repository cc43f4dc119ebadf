/*
 * Turns MidiPlayerTask progress into fragment states. Playback start dims the controls, progress
 * values highlight the option being played and then re-enable answering, and status -1 shows a
 * dialog whose button closes the activity.
 */
package o;

import com.zenrenor.singsharp.R;

final class SubmitCallback implements MidiPlayerTask.ProgressListener {
    final AnswerSubmitListener listener;

    SubmitCallback(AnswerSubmitListener o1) {
        listener = o1;
    }

    @Override
    public final void setTime(float interval) {
        // PLAYING also starts the fragment's answer clock if it has not started yet.
        listener.fragment.setState(NoteBarUtils.PlaybackState.PLAYING.code);
    }

    @Override
    public final void onProgress(Float... value) {
        // Progress can arrive after the fragment has left its activity; returning early keeps
        // setState and resource lookups from running then.
        if (listener.fragment.getActivity() == null) {
            return;
        }
        // The boxed Float is unboxed for each exact comparison: -1 switches to ANSWERING, 0
        // highlights option 1's icon and exactly 0.6f highlights option 2's. Any other value is
        // ignored.
        if (value[0] == -1) {
            listener.fragment.setState(NoteBarUtils.PlaybackState.ANSWERING.code);
        } else if (value[0] == 0) {
            listener.fragment.updateOptionIcon(true, R.id.option1_section);
            listener.fragment.updateOptionIcon(false, R.id.option2_section);
        } else if (value[0] == 0.6f) {
            listener.fragment.updateOptionIcon(false, R.id.option1_section);
            listener.fragment.updateOptionIcon(true, R.id.option2_section);
        }
    }

    @Override
    public final void setStatus(int error) {
        // Only status -1 is handled: the dialog's OK button finishes the activity through
        // FinishDialogListener.
        if (error == -1) {
            AppUtils.showDialogRes(listener.fragment.getActivity(), -1,
                    R.string.no_upgrade_message, false, R.string.ok,
                    new FinishDialogListener(this), -1, null);
        }
    }
}

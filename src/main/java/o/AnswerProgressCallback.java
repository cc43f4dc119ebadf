/*
 * Reacts to MIDI playback callbacks for a note quiz. While a melody plays it locks the key buttons
 * and reveals answer rows with a score animation. When playback ends it unlocks the keys and
 * switches the fragment to the answering state. Every UI element is reached through
 * listener.binder.noteQuizFragment, so that fragment's tempViews, answerRows and config must be
 * populated before playback starts.
 */
package o;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zenrenor.singsharp.R;

final class AnswerProgressCallback implements MidiPlayerTask.ProgressListener {
    final ReplayCounterClickListener listener;
    AnswerProgressCallback(ReplayCounterClickListener answerSubmitListener) {
        this.listener = answerSubmitListener;
    }

    @Override
    public final void setTime(float f) {
        // Keys stay unclickable during playback, so no answer can be entered until onProgress
        // receives the end marker.
        for (int i = 0; i < this.listener.binder.noteQuizFragment.tempViews.size(); i++) {
            this.listener.binder.noteQuizFragment.tempViews.get(i).findViewById(R.id.buttonKey).setClickable(false);
        }
        this.listener.binder.noteQuizFragment.setState(NoteBarUtils.PlaybackState.PLAYING.code);
    }

    @Override
    public final void onProgress(Float... floats) {
        int i = 0;
        // A progress value of -1 marks the end of playback; every other value goes to the reveal
        // steps below.
        if (floats[0].floatValue() == -1.0f) {
            while (i < this.listener.binder.noteQuizFragment.tempViews.size()) {
                this.listener.binder.noteQuizFragment.tempViews.get(i).findViewById(R.id.buttonKey).setClickable(true);
                i++;
            }
            this.listener.binder.noteQuizFragment.setState(NoteBarUtils.PlaybackState.ANSWERING.code);
        } else if (((int) (floats[0].floatValue() * 10.0f)) % 6 == 0) {
            Animation loadAnimation = AnimationUtils.loadAnimation(this.listener.binder.noteQuizFragment.getActivity(), R.anim.score_up_circle);
            if (this.listener.binder.noteQuizFragment.config.horizontal) {
                // In the horizontal layout only values under 0.6, such as 0, pass this test, and
                // then every row is shown at once.
                if (((int) (floats[0].floatValue() / 0.6)) == 0) {
                    while (i < this.listener.binder.noteQuizFragment.answerRows.size()) {
                        this.listener.binder.noteQuizFragment.answerRows.get(i).setVisibility(View.VISIBLE);
                        this.listener.binder.noteQuizFragment.answerRows.get(i).startAnimation(loadAnimation);
                        i++;
                    }
                }
            } else {
                this.listener.binder.noteQuizFragment.answerRows.get((int) Math.round(floats[0].floatValue() / 0.6)).startAnimation(loadAnimation);
                this.listener.binder.noteQuizFragment.answerRows.get((int) Math.round(floats[0].floatValue() / 0.6)).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void setStatus(int i) {
        // Only status -1 is handled, by opening the exception dialog; other codes are ignored.
        if (i == -1) {
            AppUtils.showDialogRes(this.listener.binder.noteQuizFragment.getActivity(), -1, R.string.music_sense_page_exception_dialog_title, false, R.string.music_sense_page_exception_dialog_content, new ExitDialogClickListener(this), -1, null);
        }
    }
}

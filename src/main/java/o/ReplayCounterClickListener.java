/*
 * Replays a quiz's notes on click: the fragment's configured notes are copied into a grid shaped
 * by its layout, and that grid goes, with the hosting activity's playback engine and parameters,
 * to a MidiPlayerTask started from here.
 */
package o;

import android.view.View;

import com.zenrenor.singsharp.main.music_sense_fragment.MusicSenseActivity;

import java.lang.reflect.Array;

final class ReplayCounterClickListener implements View.OnClickListener {
    final AnswerSheetBinder binder;
    ReplayCounterClickListener(AnswerSheetBinder answerSheetBinder) {
        this.binder = answerSheetBinder;
    }

    @Override
    public final void onClick(View view) {
        int[][] iArr;
        // Horizontal gives one row of all notes, e.g. {60, 64} becomes {{60, 64}}; otherwise one
        // note per row, {{60}, {64}}.
        if (this.binder.noteQuizFragment.config.horizontal) {
            iArr = (int[][]) Array.newInstance(int.class, 1, this.binder.noteQuizFragment.config.notes.length);
            for (int i = 0; i < this.binder.noteQuizFragment.config.notes.length; i++) {
                iArr[0][i] = this.binder.noteQuizFragment.config.notes[i];
            }
        } else {
            iArr = (int[][]) Array.newInstance(int.class, this.binder.noteQuizFragment.config.notes.length, 1);
            for (int i2 = 0; i2 < this.binder.noteQuizFragment.config.notes.length; i2++) {
                iArr[i2][0] = this.binder.noteQuizFragment.config.notes[i2];
            }
        }
        // Any exception, including a failed cast of the activity, is caught and ignored, so the
        // click then plays nothing.
        try {
            MidiPlayerTask midiPlayerTask = new MidiPlayerTask(((MusicSenseActivity) this.binder.noteQuizFragment.getActivity()).getPlaybackEngine(), ((MusicSenseActivity) this.binder.noteQuizFragment.getActivity()).getPlaybackParams(), iArr, new AnswerProgressCallback(this));
            midiPlayerTask.execute(new Void[0]);
        } catch (Exception e) {
        }
    }
}

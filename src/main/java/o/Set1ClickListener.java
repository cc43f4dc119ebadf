/*
 * Plays the first note set when its button is tapped, building a note grid from config.firstNotes
 * and starting a MidiPlayerTask that reports to a Set1PlaybackCallback.
 */
package o;

import android.view.View;

import com.zenrenor.singsharp.main.music_sense_fragment.MusicSenseActivity;

final class Set1ClickListener implements View.OnClickListener {
    final SenseQuizFragment fragment;

    Set1ClickListener(SenseQuizFragment owner) {
        fragment = owner;
    }

    @Override
    public final void onClick(View v) {
        SenseQuizFragment.log("MidiPlayerTask", "play set 1 click");
        int[][] noteSection;
        // Reversed puts every note in one row, otherwise each note gets its own one-element row;
        // notes {60, 64, 67} become {{60, 64, 67}} or {{60}, {64}, {67}}.
        if (fragment.config.reversed) {
            noteSection = new int[1][fragment.config.firstNotes.length];
            for (int i = 0; i < fragment.config.firstNotes.length; i++) {
                noteSection[0][i] = fragment.config.firstNotes[i];
            }
        } else {
            noteSection = new int[fragment.config.firstNotes.length][1];
            for (int i = 0; i < fragment.config.firstNotes.length; i++) {
                noteSection[i][0] = fragment.config.firstNotes[i];
            }
        }
        try {
            // Engine and parameters come from the hosting activity; a failure to start the task is
            // swallowed and the view keeps its state.
            new MidiPlayerTask((((MusicSenseActivity) fragment.getActivity()).getPlaybackEngine()), (((MusicSenseActivity) fragment.getActivity()).getPlaybackParams()), noteSection, new Set1PlaybackCallback(this)).execute(new Void[0]);
        } catch (Exception e) {
        }
    }
}

/*
 * Plays the second note set when its button is tapped, building a note grid from
 * config.secondNotes and starting a MidiPlayerTask that reports to a Set2PlaybackCallback.
 */
package o;

import android.view.View;

import com.zenrenor.singsharp.main.music_sense_fragment.MusicSenseActivity;

final class Set2ClickListener implements View.OnClickListener {
    final SenseQuizFragment fragment;

    Set2ClickListener(SenseQuizFragment owner) {
        fragment = owner;
    }

    @Override
    public final void onClick(View v) {
        int[][] noteSection;
        // Same grid shapes as for the first set: one row of all notes when reversed, otherwise one
        // row per note, so {62, 65} becomes {{62, 65}} or {{62}, {65}}.
        if (fragment.config.reversed) {
            noteSection = new int[1][fragment.config.secondNotes.length];
            for (int i = 0; i < fragment.config.secondNotes.length; i++) {
                noteSection[0][i] = fragment.config.secondNotes[i];
            }
        } else {
            noteSection = new int[fragment.config.secondNotes.length][1];
            for (int i = 0; i < fragment.config.secondNotes.length; i++) {
                noteSection[i][0] = fragment.config.secondNotes[i];
            }
        }
        try {
            new MidiPlayerTask((((MusicSenseActivity) fragment.getActivity()).getPlaybackEngine()), (((MusicSenseActivity) fragment.getActivity()).getPlaybackParams()), noteSection, new Set2PlaybackCallback(this)).execute(new Void[0]);
        } catch (Exception e) {
        }
    }
}

/*
 * Starts playback when the play button is tapped. It turns the fragment's config.notes into a
 * grid, then hands the grid, the activity's playback engine and params, and a new
 * TaskProgressListener to a MidiPlayerTask.
 */
package o;

import android.util.Log;
import android.view.View;

import com.zenrenor.singsharp.main.music_sense_fragment.MusicSenseActivity;

final class StartTaskClickListener implements View.OnClickListener {
    final SolfegePracticeFragment fragment;

    StartTaskClickListener(SolfegePracticeFragment solfegePracticeFragment) {
        fragment = solfegePracticeFragment;
    }

    @Override
    public final void onClick(View view) {
        // A chord becomes one row holding every note, so notes 60, 64 and 67 give [[60, 64, 67]].
        // Otherwise each note gets its own row: [[60], [64], [67]].
        int[][] correctNotes;
        if (fragment.config.isChord) {
            correctNotes = new int[1][fragment.config.notes.length];
            for (int i = 0; i < fragment.config.notes.length; i++) {
                correctNotes[0][i] = fragment.config.notes[i];
            }
        } else {
            correctNotes = new int[fragment.config.notes.length][1];
            for (int i = 0; i < fragment.config.notes.length; i++) {
                correctNotes[i][0] = fragment.config.notes[i];
            }
        }

        try {
            // The activity must be a MusicSenseActivity; the casts fail otherwise.
            MidiPlayerTask task = new MidiPlayerTask(((MusicSenseActivity) fragment.getActivity()).getPlaybackEngine(), ((MusicSenseActivity) fragment.getActivity()).getPlaybackParams(), correctNotes, new TaskProgressListener(this));
            task.execute();
        } catch (Exception e){
            // failures while starting playback are logged
            Log.e("StartTaskClickListener", "Failed to start playback", e);
        }
    }
}

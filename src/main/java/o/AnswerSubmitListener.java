/*
 * Handles the replay button. It passes both note arrays from the fragment's config to the utility,
 * flattens them into one-note rows (first notes, then second), and plays them with MidiPlayerTask,
 * whose progress reaches the fragment through SubmitCallback.
 */
package o;

import android.util.Log;
import android.view.View;

import com.zenrenor.singsharp.main.music_sense_fragment.MusicSenseActivity;

final class AnswerSubmitListener implements View.OnClickListener {
    final AnswerFragment fragment;

    AnswerSubmitListener(AnswerFragment lambda) {
        fragment = lambda;
    }

    @Override
    public final void onClick(View view) {
        AnswerFragment.invokeUtility(-687048530, "performOnCurrentTab",
                new Class<?>[]{String.class, String.class, int[].class}, "Asc", "set1", fragment.config.firstNotes);

        AnswerFragment.invokeUtility(-687048530, "performOnCurrentTab",
                new Class<?>[]{String.class, String.class, int[].class}, "Asc", "set2", fragment.config.secondNotes);

        // For example, firstNotes {60, 64} and secondNotes {62} give {{60}, {64}, {62}}: each row
        // holds one note, and the second array starts at index firstNotes.length.
        int[][] key = new int[fragment.config.firstNotes.length + fragment.config.secondNotes.length][1];
        for (int i = 0; i < fragment.config.firstNotes.length; i++) {
            key[i][0] = fragment.config.firstNotes[i];
            AnswerFragment.invokeUtility(1099811729, "jitterDelayMs", new Class<?>[]{String.class, String.class},
                    "Asc", "add to 1:" + i + " value:" + key[i][0]);
        }
        for (int j = 0; j < fragment.config.secondNotes.length; j++) {
            key[fragment.config.firstNotes.length + j][0] = fragment.config.secondNotes[j];
            AnswerFragment.invokeUtility(1099811729, "jitterDelayMs", new Class<?>[]{String.class, String.class},
                    "Asc", "add to 2:" + (fragment.config.firstNotes.length + j) + " value:" + key[fragment.config.firstNotes.length + j][0]);
        }
        // Failures creating or starting the player are logged, and startTime is then left unset.
        try {
            MidiPlayerTask player = new MidiPlayerTask(((MusicSenseActivity) fragment.getActivity()).getPlaybackEngine(),
                    ((MusicSenseActivity) fragment.getActivity()).getPlaybackParams(), key, new SubmitCallback(this));
            player.execute();
        } catch (Exception e) {
            Log.e("AnswerSubmitListener", "Replay playback failed", e);
            return;
        }

        // The clock is started only if nothing has started it yet, so repeated replays do not
        // reset the current interval.
        if (fragment.startTime == 0l)
            fragment.startTime = System.currentTimeMillis() / 1000;
    }
}

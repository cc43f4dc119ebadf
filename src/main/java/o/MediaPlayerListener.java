/*
 * Runs when the first media player is prepared, then opens the recorded track under the app's
 * files directory, named after the current track. If that file exists, a MusicPlayer is built
 * whose PreparedListener reports duration and success. If the file is missing, or building the
 * player throws IllegalStateException, the track player instead gets the background-track error
 * code as its duration and completion state.
 */
package o;

import android.media.MediaPlayer;

import java.io.File;

final class MediaPlayerListener implements MediaPlayer.OnPreparedListener {
    final TrackPlayer trackPlayer;

    MediaPlayerListener(TrackPlayer trackPlayer) {
        this.trackPlayer = trackPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer media) {
        File file = new File(TrackPlayer.getContext(this.trackPlayer).getFilesDir() + TrackPlayer.getTrack(this.trackPlayer).name);
        file.setReadable(true);
        file.setWritable(true);
        if (file.exists()) {
            try {
                this.trackPlayer.recordedPlayer = new MusicPlayer(TrackPlayer.getContext(this.trackPlayer).getFilesDir() + TrackPlayer.getTrack(this.trackPlayer).name, new PreparedListener(this), new MediaPlayer.OnCompletionListener() {
                    private MediaPlayerListener owner = MediaPlayerListener.this;

                    @Override
                    public final void onCompletion(MediaPlayer media) {

                    }
                });
                // Returning here skips the error report below, which runs only for a missing file
                // or a failed player.
                return;
            } catch (IllegalStateException e) {
                // Reported as a background track error below.
            }
        }
        TrackPlayer.setDuration(this.trackPlayer, NoteBarUtils.TrackStatus.BACKGROUND_TRACK_ERROR.value);
        TrackPlayer.getStateMachine(this.trackPlayer).onInitCompleted(NoteBarUtils.TrackStatus.BACKGROUND_TRACK_ERROR.value);
    }
}

/*
 * Finishes setup once the recorded track's player is prepared, storing its duration in the track
 * player; for example, 3500 ms is stored as 3.5.
 */
package o;

import android.media.MediaPlayer;

final class PreparedListener implements MediaPlayer.OnPreparedListener {
    private MediaPlayerListener listener;

    PreparedListener(MediaPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        // Duration is converted from milliseconds to seconds.
        TrackPlayer.setDuration(this.listener.trackPlayer, ((float) this.listener.trackPlayer.recordedPlayer.mediaPlayer.getDuration()) / 1000.0F);
        // Success is reported only while the state is still PENDING, so an outcome already
        // reported is not replaced.
        if (TrackPlayer.getState(this.listener.trackPlayer) == NoteBarUtils.TrackStatus.PENDING.value) {
            TrackPlayer.getStateMachine(this.listener.trackPlayer).onInitCompleted(NoteBarUtils.TrackStatus.SUCCESS.value);
        }

    }
}

package o;

import android.view.View;

final class NextClickListener implements View.OnClickListener {

    private PlaybackActivity activity;

    NextClickListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A finished track makes this button restart instead; a null engine always
        // proceeds.
        if (this.activity.playbackEngine != null && this.activity.playbackEngine.trackPlayer.isCompleted) {
            this.activity.restartButtonPressed(null);
        } else {
            this.activity.togglePlayback();
        }
    }
}

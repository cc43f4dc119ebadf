/*
 * Click handler that asks the playback activity to restart, passing no view to its restart method.
 */
package o;

import android.view.View;

final class RestartClickListener implements View.OnClickListener {

    private PlaybackActivity activity;

    RestartClickListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.restartButtonPressed(null);
    }
}

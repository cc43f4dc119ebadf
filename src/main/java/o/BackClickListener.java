/*
 * Click handler that forwards any tap on its view to the playback activity's back-press handling.
 */
package o;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    private PlaybackActivity activity;

    BackClickListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}

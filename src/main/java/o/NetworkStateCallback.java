/*
 * Network callback that, once a network becomes available, reloads the player only while the
 * activity shows its error view, so reconnecting during normal playback does not restart it; loss
 * is only logged.
 */
package o;

import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;

final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    final FullScreenPlayerActivity activity;
    final String videoId;

    NetworkStateCallback(FullScreenPlayerActivity activity, String videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public void onAvailable(Network network) {
        FullScreenPlayerActivity.debugLog("onAvailable:" + videoId);
        if (activity.findViewById(R.id.loading_error_view).getVisibility() == View.VISIBLE) {
            // The reload is posted to the UI thread because this callback runs off it.
            activity.runOnUiThread(new NetworkRetryRunnable(this));
        }
    }

    @Override
    public void onLost(Network network) {
        FullScreenPlayerActivity.debugLog("onLost");
    }
}

/*
 * Posted to the UI thread to reload the player for the callback's activity and video id.
 */
package o;

final class NetworkRetryRunnable implements Runnable {
    private NetworkStateCallback callback;

    NetworkRetryRunnable(NetworkStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        NetworkStateCallback callback = this.callback;
        callback.activity.loadPlayer(callback.videoId);
    }
}

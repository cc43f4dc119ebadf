/*
 * Returns the connectivity manager's active network, which may be null when none is active.
 */
package app;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkHelper {
    public static final Network getActiveNetwork(ConnectivityManager connectivityManager) {
        return connectivityManager.getActiveNetwork();
    }
}

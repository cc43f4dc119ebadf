/*
 * Static helpers that forward calls to ConnectivityManager and NetworkCapabilities after a Kotlin
 * non-null check on each receiver, so a null manager, callback or capabilities object fails at the
 * check with a NullPointerException before the platform call.
 */
package app;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityHelper {
    public static final void unregisterNetworkCallbackSafe(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        Intrinsics.checkNotNull(connectivityManager, "");
        Intrinsics.checkNotNull(networkCallback, "");
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }

    /**
     * The network argument is passed on unchecked, and the result is whatever the manager reports
     * for it, which can be null.
     */
    public static final NetworkCapabilities getNetworkCapabilitiesSafe(ConnectivityManager connectivityManager, Network network) {
        Intrinsics.checkNotNull(connectivityManager, "");
        return connectivityManager.getNetworkCapabilities(network);
    }

    public static final boolean hasCapabilitySafe(NetworkCapabilities networkCapabilities, int capability) {
        Intrinsics.checkNotNull(networkCapabilities, "");
        return networkCapabilities.hasCapability(capability);
    }
}

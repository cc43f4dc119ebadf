package o;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads a provider's last known location from a LocationManager and has a small cache record with
 * a flag and a time.
 */
final class ForwardingListeningExecutorService {
    /**
     * A static slot for a shared instance, but nothing here assigns it.
     */
    static ForwardingListeningExecutorService instance;
    final LocationCache cache = new LocationCache();
    final Context context;
    private final LocationManager locationManager;

    static final class LocationCache {
        boolean hasLocation;
        long time;
    }

    ForwardingListeningExecutorService(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    /**
     * Returns null when the provider is disabled or when any exception is thrown, for example a
     * SecurityException when location permission is missing. Callers must treat null as no
     * location.
     */
    final Location getLocation(String str) {
        try {
            if (this.locationManager.isProviderEnabled(str)) {
                return this.locationManager.getLastKnownLocation(str);
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }
}

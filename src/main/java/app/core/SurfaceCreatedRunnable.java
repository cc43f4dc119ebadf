/*
 * Runnable that sends a surfaceCreated event with an empty argument array through zzbcr.zza to the
 * stored event source.
 */
package app.core;

import com.google.android.gms.internal.ads.zzbcr;

public final class SurfaceCreatedRunnable implements Runnable {
    private final zzbcr eventSource;

    public SurfaceCreatedRunnable(zzbcr eventSource) {
        this.eventSource = eventSource;
    }

    @Override
    public final void run() {
        zzbcr.zza(this.eventSource, "surfaceCreated", new String[0]);
    }
}

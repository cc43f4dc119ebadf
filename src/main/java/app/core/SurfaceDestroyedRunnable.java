/*
 * Runnable that sends a surfaceDestroyed event with an empty argument array through zzbcr.zza to
 * the stored event source.
 */
package app.core;

import com.google.android.gms.internal.ads.zzbcr;

public final class SurfaceDestroyedRunnable implements Runnable {
    private final zzbcr eventSource;

    public SurfaceDestroyedRunnable(zzbcr eventSource) {
        this.eventSource = eventSource;
    }

    @Override
    public final void run() {
        zzbcr.zza(this.eventSource, "surfaceDestroyed", new String[0]);
    }
}

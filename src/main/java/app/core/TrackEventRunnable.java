/*
 * Defers one tracking call: when run, it passes the label and the start and end times to zze on
 * the object that zzto.zza returns for the tracker.
 */
package app.core;

import com.google.android.gms.internal.ads.zzto;

public final class TrackEventRunnable implements Runnable {
    private final zzto tracker;
    private final String label;
    private final long startTime;
    private final long endTime;

    public TrackEventRunnable(zzto tracker, String label, long startTime, long endTime) {
        this.tracker = tracker;
        this.label = label;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        zzto.zza(this.tracker).zze(this.label, this.startTime, this.endTime);
    }
}

/*
 * Runnable that captures every argument of one measurement event call at construction and, when
 * run, forwards them unchanged, in constructor order, to the static zzgp.zza with the zzgp
 * instance first.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzgp;

public final class MeasurementEventTask implements Runnable {
    private final long timestamp;
    private final Bundle params;
    private final boolean appEvent;
    private final boolean immediate;
    private final boolean interceptable;
    private final String origin;
    private final String name;
    private final String appId;
    private final zzgp measurement;

    public MeasurementEventTask(zzgp measurement, String origin, String name, long timestamp, Bundle params, boolean appEvent, boolean immediate, boolean interceptable, String appId) {
        this.measurement = measurement;
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        // The Bundle is kept by reference, so changes made to it before run() executes are seen by
        // zzgp.zza.
        this.params = params;
        this.appEvent = appEvent;
        this.immediate = immediate;
        this.interceptable = interceptable;
        this.appId = appId;
    }

    @Override
    public final void run() {
        zzgp.zza(this.measurement, this.origin, this.name, this.timestamp, this.params, this.appEvent, this.immediate, this.interceptable, this.appId);
    }
}

/*
 * Runnable that, when run, passes the same AtomicReference object it was built with to
 * measurement.zzs().zza, so the creator and that callee share one reference.
 */
package app.core;

import com.google.android.gms.measurement.internal.zzgp;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceDispatchTask implements Runnable {
    private final AtomicReference reference;
    private final zzgp measurement;

    public ReferenceDispatchTask(zzgp measurement, AtomicReference reference) {
        this.measurement = measurement;
        this.reference = reference;
    }

    @Override
    public final void run() {
        this.measurement.zzs().zza(this.reference);
    }
}

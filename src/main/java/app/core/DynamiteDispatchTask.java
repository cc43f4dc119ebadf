/*
 * Runnable holding a service and a zzp callback; run() reads zzj.zzib() at run time rather than at
 * construction, and hands it with the callback to zzj.zzz().zza.
 */
package app.core;

import com.google.android.gms.internal.measurement.zzp;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class DynamiteDispatchTask implements Runnable {
    private final zzp callback;
    private final AppMeasurementDynamiteService service;

    public DynamiteDispatchTask(AppMeasurementDynamiteService service, zzp callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.service.zzj.zzz().zza(this.callback, this.service.zzj.zzib());
    }
}

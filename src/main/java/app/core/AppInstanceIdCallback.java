package app.core;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzl;
import com.google.android.gms.internal.measurement.zzz;

public final class AppInstanceIdCallback extends zzz.u1c3 {
    private final zzl callback;
    private final zzz service;

    public AppInstanceIdCallback(zzz appService, zzl callback2) {
        // zzz.u1c3 is an inner class, so its super constructor needs an enclosing zzz instance,
        // which appService supplies.
        appService.super();
        this.service = appService;
        this.callback = callback2;
    }

    // Asks the measurement service for the app instance id.
    @Override
    public final void ॱ() throws RemoteException {
        zzz.zzc(this.service).getAppInstanceId(this.callback);
    }

    // Reports an empty result when the service cannot be reached.
    @Override
    public final void ˊ() {
        this.callback.zzb(null);
    }
}

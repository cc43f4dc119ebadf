/*
 * Runnable that reports a load failure. run converts the stored error code with zzaoh.zza and
 * passes it to onAdFailedToLoad on the object that zzanv.zza returns for the listener. A
 * RemoteException is logged through zzbae.zze instead of being propagated.
 */
package app.core;

import android.os.RemoteException;

import com.google.ads.AdRequest;
import com.google.android.gms.internal.ads.zzanv;
import com.google.android.gms.internal.ads.zzaoh;
import com.google.android.gms.internal.ads.zzbae;

public final class AdFailedNotifier implements Runnable {
    private final zzanv listener;
    private final AdRequest.ErrorCode errorCode;

    public AdFailedNotifier(zzanv listener, AdRequest.ErrorCode errorCode) {
        this.listener = listener;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        try {
            zzanv.zza(this.listener).onAdFailedToLoad(zzaoh.zza(this.errorCode));
        } catch (RemoteException remote) {
            zzbae.zze("#007 Could not call remote method.", remote);
        }
    }
}

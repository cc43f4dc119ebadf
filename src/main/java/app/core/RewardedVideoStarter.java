/*
 * On zza, asks the holder's zzdge, treated as a zzaow, to show with the wrapped context, and tells
 * the zzcjw listener through zzakq only when that call returns true.
 */
package app.core;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzaow;
import com.google.android.gms.internal.ads.zzaxa;
import com.google.android.gms.internal.ads.zzbwy;
import com.google.android.gms.internal.ads.zzcjw;
import com.google.android.gms.internal.ads.zzcjx;

public final class RewardedVideoStarter implements zzbwy {
    private final zzcjx ad;
    private final zzcjw listener;

    public RewardedVideoStarter(zzcjx adHolder, zzcjw adListener) {
        this.ad = adHolder;
        this.listener = adListener;
    }

    @Override
    public final void zza(boolean z, Context context) {
        zzcjx adHolder = this.ad;
        zzcjw adListener = this.listener;
        try {
            // The boolean z parameter is not used; only the context is passed on.
            if (((zzaow) adHolder.zzdge).zzz(ObjectWrapper.wrap(context))) {
                adListener.zzakq();
            } else {
                // A false result only logs a message; adListener is not notified.
                zzaxa.zzep("Can't show rewarded video.");
            }
        } catch (RemoteException e) {
            // A RemoteException is logged with the same message and the listener is not called.
            zzaxa.zzd("Can't show rewarded video.", e);
        }
    }
}

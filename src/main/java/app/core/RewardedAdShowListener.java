/*
 * On zza, sets immersive mode and then calls zzs with the wrapped context, both on the holder's
 * zzdge, which it treats as a zzamt.
 */
package app.core;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzamt;
import com.google.android.gms.internal.ads.zzaxa;
import com.google.android.gms.internal.ads.zzbwy;
import com.google.android.gms.internal.ads.zzcjx;

public final class RewardedAdShowListener implements zzbwy {
    private final zzcjx ad;

    public RewardedAdShowListener(zzcjx adHolder) {
        this.ad = adHolder;
    }

    @Override
    public final void zza(boolean z, Context context) {
        zzcjx adHolder = this.ad;
        // zzdge must hold a zzamt for these casts to succeed.
        try {
            ((zzamt) adHolder.zzdge).setImmersiveMode(z);
            ((zzamt) adHolder.zzdge).zzs(ObjectWrapper.wrap(context));
        } catch (RemoteException e) {
            // A RemoteException is logged and not rethrown, so zzs is skipped when
            // setImmersiveMode fails.
            zzaxa.zzd("Cannot show rewarded .", e);
        }
    }
}

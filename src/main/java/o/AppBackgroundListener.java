/*
 * Tracks whether the app is in the background on the owning zzcb: entering the background sets the
 * flag and calls owner.zza(), while returning clears it and calls zzc() only when zzcb.zzb(owner)
 * holds.
 */
package o;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.firebase.auth.internal.zzcb;

public final class AppBackgroundListener implements BackgroundDetector.BackgroundStateChangeListener {
    private final zzcb owner;

    public AppBackgroundListener(zzcb owner) {
        this.owner = owner;
    }

    @Override
    public final void onBackgroundStateChanged(boolean z) {
        if (z) {
            zzcb.zza(this.owner, true);
            this.owner.zza();
            return;
        }
        zzcb.zza(this.owner, false);
        if (zzcb.zzb(this.owner)) {
            zzcb.zza(this.owner).zzc();
        }
    }
}

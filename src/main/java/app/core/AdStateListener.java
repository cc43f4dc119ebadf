/*
 * Forwards each zzae callback to the wrapped zzbbr by calling its zzxe, ignoring the boolean
 * argument.
 */
package app.core;

import com.google.android.gms.internal.ads.zzbbr;
import com.google.android.gms.internal.ads.zzbik;

public final class AdStateListener implements zzbik {
    private final zzbbr target;

    @Override
    public final void zzae(boolean z) {
        this.target.zzxe();
    }

    public AdStateListener(zzbbr target) {
        this.target = target;
    }
}

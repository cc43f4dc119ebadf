/*
 * Supplies an overlay object for an Activity through three DeferredAdTask overrides: a preparation
 * step that passes the activity and the "ad_overlay" key to zzyf.zzb and returns null, a local
 * route through the held zzyf, and a remote route through a zzzt provider.
 */
package app.core;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzyf;
import com.google.android.gms.internal.ads.zzzt;

public final class OverlayAdTask extends DeferredAdTask {
    private final Activity activity;
    private final zzyf adHolder;
    public OverlayAdTask(zzyf adOverlayMaker, Activity activity) {
        this.adHolder = adOverlayMaker;
        this.activity = activity;
    }
    @Override
    protected final Object prepareOverlay() {
        zzyf.zzb(this.activity, "ad_overlay");
        return null;
    }
    @Override
    public final Object createOverlay() {
        return zzyf.zzg(this.adHolder).zzc(this.activity);
    }

    @Override
    public final Object createRemoteOverlay(zzzt adOverlayProvider) throws RemoteException {
        // ObjectWrapper.wrap lets the activity pass across the provider call; any RemoteException
        // from the provider goes on to the caller.
        return adOverlayProvider.zzf(ObjectWrapper.wrap(this.activity));
    }

}

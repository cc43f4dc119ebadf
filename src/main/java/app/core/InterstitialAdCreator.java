/*
 * Gives DeferredAdTask three ways to produce an interstitial ad from one stored context, config,
 * ad unit id and mediation adapter: through the zzyf client, through a zzzt binder, or as an empty
 * zzabo result.
 */
package app.core;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzabo;
import com.google.android.gms.internal.ads.zzamq;
import com.google.android.gms.internal.ads.zzyb;
import com.google.android.gms.internal.ads.zzyf;
import com.google.android.gms.internal.ads.zzzt;

public final class InterstitialAdCreator extends DeferredAdTask {
    private final Context context;
    private final zzamq mediationAdapter;
    private final String adUnitId;
    private final zzyb adConfig;
    private final zzyf adClient;

    public InterstitialAdCreator(zzyf adClient, Context context, zzyb adConfig, String adUnitId, zzamq mediationAdapter) {
        this.adClient = adClient;
        this.context = context;
        this.adConfig = adConfig;
        this.adUnitId = adUnitId;
        this.mediationAdapter = mediationAdapter;
    }

    @Override
    public final Object createEmptyResult() {
        // Each call passes the context and the "interstitial" label to zzyf.zzb, then returns a
        // new zzabo.
        zzyf.zzb(this.context, "interstitial");
        return new zzabo();
    }

    @Override
    public final Object loadInterstitial() {
        return zzyf.zza(this.adClient).zza(this.context, this.adConfig, this.adUnitId, this.mediationAdapter, 2);
    }

    @Override
    public final Object loadInterstitialFromBinder(zzzt binder) throws RemoteException {
        // The context is wrapped with ObjectWrapper so it can be passed across the binder; a
        // RemoteException from the call is thrown on to the caller.
        return binder.zzb(ObjectWrapper.wrap(this.context), this.adConfig, this.adUnitId, this.mediationAdapter, 15000000);
    }
}

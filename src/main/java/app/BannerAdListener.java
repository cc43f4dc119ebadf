/*
 * Forwards each ad lifecycle callback, plus app events, to one MediationBannerListener, always
 * passing along the adapter given at construction so the listener can tell which adapter raised
 * the event. The class holds no other state and does no filtering: each callback maps to exactly
 * one listener call.
 */
package app;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AppEventListener;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.mediation.MediationBannerListener;

public final class BannerAdListener extends AdListener implements AppEventListener, zza {
    /**
     * Assigned only in the constructor, then passed as the event source in every forwarded
     * callback.
     */
    private AbstractAdViewAdapter adapter;
    private MediationBannerListener listener;

    @Override // com.google.android.gms.ads.internal.client.zza
    public final void onAdClicked() {
        this.listener.onAdClicked(this.adapter);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        this.listener.onAdClosed(this.adapter);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.listener.onAdFailedToLoad(this.adapter, loadAdError);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        this.listener.onAdLoaded(this.adapter);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdOpened() {
        this.listener.onAdOpened(this.adapter);
    }

    @Override // com.google.android.gms.ads.admanager.AppEventListener
    public final void onAppEvent(String name, String data) {
        // App events go to listener.zzd, with the event name and data passed on unchanged.
        this.listener.zzd(this.adapter, name, data);
    }

    public BannerAdListener(AbstractAdViewAdapter adapter, MediationBannerListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }
}

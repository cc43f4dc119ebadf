/*
 * Relays full-screen interstitial ad events from the Google Mobile Ads callback to a mediation
 * listener and passes the stored adapter with each one: showing maps to onAdOpened and dismissal
 * to onAdClosed.
 */
package app;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

/**
 * Only these two callback events are overridden, so other events are not forwarded to the
 * listener.
 */
final class InterstitialContentCallback extends FullScreenContentCallback {
    private AbstractAdViewAdapter adapter;
    private MediationInterstitialListener listener;

    public InterstitialContentCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationInterstitialListener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = mediationInterstitialListener;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        this.listener.onAdClosed(this.adapter);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        this.listener.onAdOpened(this.adapter);
    }
}

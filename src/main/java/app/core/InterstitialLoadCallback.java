/*
 * Passes a mediation interstitial load result on to two listeners. On success the loaded ad goes
 * to the interstitial listener, zzsw is then called on the load listener, and a callback adapter
 * wrapping the adapter is returned. On failure the error text goes to zzdb. RemoteExceptions are
 * logged with an empty message and never rethrown.
 */
package app.core;

import android.os.RemoteException;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.internal.ads.zzamw;
import com.google.android.gms.internal.ads.zzaon;
import com.google.android.gms.internal.ads.zzapd;
import com.google.android.gms.internal.ads.zzbae;

public final class InterstitialLoadCallback implements MediationAdLoadCallback {
    private final zzamw adapter;
    private final zzaon adLoadListener;
    private final zzapd interstitialListener;

    public InterstitialLoadCallback(zzapd interstitialListener, zzaon adLoadListener, zzamw adapter) {
        this.interstitialListener = interstitialListener;
        this.adLoadListener = adLoadListener;
        this.adapter = adapter;
    }

    @Override
    public final Object onSuccess(Object mediationAd) {
        // Throws ClassCastException if the result is not a MediationInterstitialAd.
        MediationInterstitialAd ad = (MediationInterstitialAd) mediationAd;
        try {
            // If this call throws RemoteException, zzsw is skipped and the error is logged, but
            // the adapter is still returned.
            zzapd.zza(this.interstitialListener, ad);
            this.adLoadListener.zzsw();
        } catch (RemoteException remote) {
            zzbae.zzc("", remote);
        }
        return new InterstitialCallbackAdapter(this.adapter);
    }

    @Override
    public final void onFailure(String error) {
        try {
            this.adLoadListener.zzdb(error);
        } catch (RemoteException remote) {
            zzbae.zzc("", remote);
        }
    }
}

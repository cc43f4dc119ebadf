/*
 * Wraps an existing UnifiedNativeAd as a UnifiedNativeAdMapper. The constructor copies the ad's
 * headline, images, body, icon, call to action, advertiser, star rating, store, price and video
 * controller onto the mapper, and marks both impression recording and click handling as
 * overridden. trackViews then attaches the same wrapped ad to whichever view is being tracked.
 */
package app;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zze;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.Map;

final class ForwardingNativeAdMapper extends UnifiedNativeAdMapper {
    private final UnifiedNativeAd nativeAd;

    public ForwardingNativeAdMapper(UnifiedNativeAd unifiedNativeAd) {
        this.nativeAd = unifiedNativeAd;
        setHeadline(unifiedNativeAd.getHeadline());
        setImages(unifiedNativeAd.getImages());
        setBody(unifiedNativeAd.getBody());
        setIcon(unifiedNativeAd.getIcon());
        setCallToAction(unifiedNativeAd.getCallToAction());
        setAdvertiser(unifiedNativeAd.getAdvertiser());
        setStarRating(unifiedNativeAd.getStarRating());
        setStore(unifiedNativeAd.getStore());
        setPrice(unifiedNativeAd.getPrice());
        zzd(unifiedNativeAd.zza());
        setOverrideImpressionRecording(true);
        setOverrideClickHandling(true);
        zze(unifiedNativeAd.getVideoController());
    }

    @Override
    public final void trackViews(View view, Map<String, View> map, Map<String, View> map2) {
        // The ad goes straight to the view when it is a zzg. Otherwise it goes to the entry found
        // for the view in zze.zza, and nothing happens if that lookup yields null.
        if (view instanceof zzg) {
            zzg nativeAdView = (zzg) view;
            nativeAdView.setNativeAd(this.nativeAd);
        } else if (((zze) com.google.android.gms.ads.formats.zze.zza.get(view)) != null) {
            ((zze) com.google.android.gms.ads.formats.zze.zza.get(view)).setNativeAd(this.nativeAd);
        }
    }
}

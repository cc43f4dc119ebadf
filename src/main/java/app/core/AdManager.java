/*
 * Loads banner and interstitial ads from the Google Mobile Ads and Facebook Audience Network SDKs,
 * trying networks in the order held in networks and moving to the next one when a load fails. Each
 * load method builds a fresh ad object in its public field, attaches a listener and starts the
 * request. The listeners report to the single AdCallback. On failure they call reloadConfig and
 * then the next network's load method, or call onAdFailed once the last network has failed. A
 * failed ad's field is set to null, so isInterstitialReady and getLoadedBanner, which walk the
 * same order, skip it.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.util.Arrays;

public final class AdManager {
    /**
     * Used to build every ad view and to read the banner and Facebook unit IDs; held for the
     * manager's whole lifetime.
     */
    private Context context;

    /**
     * Null until loadGoogleBanner runs, and null again after that banner fails to load.
     */
    com.google.android.gms.ads.AdView googleBanner;

    public com.google.android.gms.ads.InterstitialAd googleInterstitial;

    public AdView facebookBanner;

    public InterstitialAd facebookInterstitial;

    /**
     * Single receiver for all four load paths. onAdLoaded2 fires for any banner or interstitial
     * load. onAdFailed carries the error code of the network tried last. onAdClosed2 fires when an
     * interstitial is closed or dismissed.
     */
    public interface AdCallback {
        void onAdLoaded2();

        void onAdFailed(int errorCode);

        void onAdClosed2();
    }

    /**
     * May stay null; every listener checks it before calling, so loads still run without a
     * receiver.
     */
    public AdCallback callback;

    public String logTag = "AdService";

    /**
     * Fallback order: the failure listeners map index 0 to Google and index 1 to Facebook, and
     * reloadConfig resets the array to this default.
     */
    public String[] networks = {"Google", "Facebook"};

    private String bannerUnitId = "";

    private String interstitialUnitId = "";

    private String facebookBannerId = "";

    private String facebookInterstitialId = "";

    /**
     * The unit IDs are read here and then read again by reloadConfig, which also resets the
     * network order.
     */
    public AdManager(Context ctx) {
        context = ctx;

        bannerUnitId = AppUtils.getAdmobBannerId(context);
        interstitialUnitId = AppUtils.getAdmobInterstitialId();
        facebookBannerId = AppUtils.getFacebookBannerId(context);
        facebookInterstitialId = AppUtils.getFacebookInterstitialId(context);

        reloadConfig();
    }

    /**
     * Runs before every fallback load, so the order is back to Google then Facebook whenever a
     * failure listener computes the next network. It also logs the banner IDs through
     * AppUtils.logError.
     */
    public void reloadConfig() {
        networks = new String[] {"Google", "Facebook"};

        bannerUnitId = AppUtils.getAdmobBannerId(context);
        interstitialUnitId = AppUtils.getAdmobInterstitialId();
        facebookBannerId = AppUtils.getFacebookBannerId(context);
        facebookInterstitialId = AppUtils.getFacebookInterstitialId(context);

        AppUtils.logError(logTag, "AD Type 2:FACEBOOK");
        AppUtils.logError(logTag, bannerUnitId);
        AppUtils.logError(logTag, facebookBannerId);
    }

    /**
     * Walks networks in order and returns true at the first ready ad: a Google interstitial that
     * reports isLoaded, or a Facebook one that is loaded and not invalidated. Returns false when
     * the fields are null or nothing is ready.
     */
    public boolean isInterstitialReady() {
        for (int i = 0; i < networks.length; i++) {
            if (networks[i].equalsIgnoreCase("Google")) {
                if (googleInterstitial != null && googleInterstitial.isLoaded())
                    return true;
            } else

            if (networks[i].equalsIgnoreCase("Facebook")) {
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()
                        && !facebookInterstitial.isAdInvalidated())
                    return true;
            }
        }

        return false;
    }

    /**
     * Returns the first non-null banner field in network order without checking load state, so a
     * banner still loading is returned too. After a Google failure that field is nulled, so the
     * Facebook banner comes back instead; null when both are null.
     */
    public Object getLoadedBanner() {
        for (int i = 0; i < networks.length; i++) {
            if (networks[i].equalsIgnoreCase("Google")) {
                if (googleBanner != null)
                    return googleBanner;
            }  else

            if (networks[i].equalsIgnoreCase("Facebook")) {
                if (facebookBanner != null)
                    return facebookBanner;
            }
        }

        return null;
    }

    /**
     * Each call replaces googleBanner with a new standard banner view on a black background, using
     * the current bannerUnitId.
     */
    public void loadGoogleBanner() {
        googleBanner = new com.google.android.gms.ads.AdView(context);
        googleBanner.setAdSize(AdSize.BANNER);
        googleBanner.setAdUnitId(bannerUnitId);
        googleBanner.setBackgroundColor(Color.BLACK);
        final AdManager manager = this;
        googleBanner.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                // Lets the caller attach the view it gets from getLoadedBanner.
                if (manager.callback != null) {
                    manager.callback.onAdLoaded2();
                }

                AppUtils.logError(logTag, "Google banner ad loaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                AppUtils.logError(logTag, "Google banner ad failed:" + errorCode);

                // With the default order, idx is 0 and the last index is 1, so the config is
                // reloaded and idx becomes 1, which starts loadFacebookBanner. Only when Google is
                // the last entry does the callback get this error code.
                int idx = Arrays.asList(networks).indexOf("Google");
                if (idx != networks.length - 1) {
                    manager.reloadConfig();

                    idx = idx + 1;
                    if (idx == 0)
                        loadGoogleBanner();
                    else if (idx == 1)
                        loadFacebookBanner();
                } else {
                    if (manager.callback != null) {
                        manager.callback.onAdFailed(errorCode);
                    }
                }

                // Runs after the fallback starts; loadFacebookBanner only assigns facebookBanner,
                // so clearing this field leaves the new banner in place and getLoadedBanner moves
                // on to it.
                googleBanner = null;
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });

        // A new request is built for each load; the test device is registered on this builder
        // only.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("E772036C653A803D46B05C5B2596B72C").build();
        googleBanner.loadAd(adRequest);
    }

    public void loadFacebookBanner() {
        // Each call replaces facebookBanner with a new 50-dp-high banner for facebookBannerId.
        facebookBanner =new AdView(context, facebookBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        AdSettings.addTestDevice("831026b3-ce64-4c37-8ac2-6fcc65e459dd");

        final AdManager manager = this;
        // Set an AdListener for the AdView
        facebookBanner.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                int idx = Arrays.asList(networks).indexOf("Facebook");
                // With the default order Facebook sits at index 1, the last one, so there is no
                // further fallback and the callback gets the Facebook error code.
                if (idx != networks.length - 1) {
                    manager.reloadConfig();

                    idx = idx + 1;
                    if (idx == 0)
                        loadGoogleBanner();
                    else if (idx == 1)
                        loadFacebookBanner();
                } else {
                    if (manager.callback != null) {
                        AdCallback adCallback = manager.callback;
                        adError.getErrorMessage();
                        adCallback.onAdFailed(adError.getErrorCode());
                    }
                }

                // Cleared even on the final failure, so getLoadedBanner no longer returns this
                // view.
                facebookBanner = null;

                AppUtils.logError(logTag, "Facebook banner ad failed:" + adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                if (manager.callback != null) {
                    // Same callback as the Google banner; the caller tells the networks apart only
                    // by the type of getLoadedBanner's result.
                    manager.callback.onAdLoaded2();
                }

                AppUtils.logError(logTag, "Facebook banner ad loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Request an ad
        facebookBanner.loadAd();
    }

    /**
     * Each call replaces googleInterstitial; isInterstitialReady reports when it can be shown.
     */
    public void loadGoogleInterstitial() {
        googleInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
        googleInterstitial.setAdUnitId(interstitialUnitId);

        final AdManager manager = this;

        googleInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                // Closing the interstitial is reported as onAdClosed2, matching the Facebook
                // dismissal path.
                if (manager.callback != null) {
                    manager.callback.onAdClosed2();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                int idx = Arrays.asList(networks).indexOf("Google");
                // Same fallback as the banner: from Google at index 0 it reloads the config and
                // starts loadFacebookInterstitial.
                if (idx != networks.length - 1) {
                    manager.reloadConfig();

                    idx = idx + 1;
                    if (idx == 0)
                        loadGoogleInterstitial();
                    else if (idx == 1)
                        loadFacebookInterstitial();
                } else {
                    if (manager.callback != null) {
                        manager.callback.onAdFailed(errorCode);
                    }
                }

                // Nulled so isInterstitialReady skips the failed Google interstitial.
                googleInterstitial = null;
                AppUtils.logError(logTag, "Google Interstitial ad failed:" + errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                if (manager.callback != null) {
                    // Shares onAdLoaded2 with the banners, so a receiver used for both kinds
                    // cannot tell which ad finished loading.
                    manager.callback.onAdLoaded2();
                }

                AppUtils.logError(logTag, "Google Interstitial ad loaded");
            }
        });

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("E772036C653A803D46B05C5B2596B72C").build();
        googleInterstitial.loadAd(adRequest);
    }

    public void loadFacebookInterstitial() {
        // Each call replaces facebookInterstitial with a new one for facebookInterstitialId.
        facebookInterstitial = new InterstitialAd(context, facebookInterstitialId);

        AdSettings.addTestDevice("831026b3-ce64-4c37-8ac2-6fcc65e459dd");

        final AdManager manager = this;

        // Set listeners for the Interstitial Ad
        facebookInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Dismissal maps to onAdClosed2, the same signal as the Google onAdClosed.
                if (manager.callback != null) {
                    manager.callback.onAdClosed2();
                }
            }


            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

                int idx = Arrays.asList(networks).indexOf("Facebook");
                // Facebook is last in the default order, so this reaches the callback rather than
                // another load.
                if (idx != networks.length - 1) {
                    manager.reloadConfig();

                    idx = idx + 1;
                    if (idx == 0)
                        loadGoogleInterstitial();
                    else if (idx == 1)
                        loadFacebookInterstitial();
                } else {
                    if (manager.callback != null) {
                        AdCallback adCallback = manager.callback;
                        adError.getErrorMessage();
                        adCallback.onAdFailed(adError.getErrorCode());
                    }
                }

                // Nulled so isInterstitialReady ignores it afterwards.
                facebookInterstitial = null;
                AppUtils.logError(logTag, "Facebook Interstitial ad failed:" + adError.getErrorMessage()
                        + ":" + adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (manager.callback != null) {
                    manager.callback.onAdLoaded2();
                }

                AppUtils.logError(logTag, "Facebook Interstitial ad loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        facebookInterstitial.loadAd();
    }
}

package o;

/** The pitch tuner's launch data: whether JavaScript shows an interstitial when it closes. */
public class LaunchOptions {
    public boolean showInterstitial;
}

package o;

import android.view.View;

/** One event on the tap-tap tempo bar: its beat position, whether it must be tapped, its kind and its view. */
public class DetectedActivity {
    /** Position in beats. */
    public float performOnCurrentTab;
    /** Whether the player has to tap it. */
    public boolean setIconSize;
    public jitterDelayMs isValidPerfMetric;
    /** The event's view on the tempo bar. */
    public View jitterDelayMs;

    /** The kinds of tempo-bar events. */
    public enum jitterDelayMs {
        FILLING,
        BASS,
        SNARE,
        HIHAT,
        SCROLL
    }
}

/* Stand-in for React Native's DisplayMetricsHolder (com.facebook.react:react-android, not served here), under the name the code uses. */
package o;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** The window's display metrics, as the React host keeps them. */
public final class randomize253State {
    public static DisplayMetrics setIconSize = Resources.getSystem().getDisplayMetrics();

    private randomize253State() {
    }
}

/* Stand-in for React Native's DisplayMetricsHolder (com.facebook.react:react-android, not served here). */
package com.facebook.react.uimanager;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** The window's display metrics, as the React host keeps them. */
public final class DisplayMetricsHolder {
    private static DisplayMetrics windowDisplayMetrics = Resources.getSystem().getDisplayMetrics();

    private DisplayMetricsHolder() {
    }

    public static DisplayMetrics getWindowDisplayMetrics() {
        return windowDisplayMetrics;
    }
}

/*
 * Gives JavaScript the safe-area insets as module constants in density-independent units. Top,
 * left and right come from the current activity's root window insets divided by display density.
 * Bottom is always 0, and all four are 0 when there is no activity or no insets yet. Two static
 * helpers separately estimate, from system resources, whether a navigation bar is shown and how
 * tall it is in pixels.
 */
package com.zenrenor.singsharp.module;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowInsets;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.DisplayMetricsHolder;

import java.util.HashMap;
import java.util.Map;

public class SafeAreaInsetModule extends ReactContextBaseJavaModule {

    private final ReactApplicationContext reactContext;

    public SafeAreaInsetModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "SafeAreaInsetModule";
    }

    public static boolean hasNavBar(Context context) {
        // Emulator builds whose fingerprint starts with "generic" are treated as having a
        // navigation bar.
        boolean isEmulator = Build.FINGERPRINT.startsWith("generic");
        if (isEmulator) {
            return true;
        }
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // A device with neither a permanent menu key nor a back key is taken to use on-screen
        // navigation.
        boolean hasHomeKey = !hasMenuKey && !hasBackKey;
        Resources res = context.getResources();
        // getIdentifier returns 0 when the framework resource is absent, so the boolean is read
        // only for a positive id.
        int navBarIdentifier = res.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean haveSoftNav = navBarIdentifier > 0 && res.getBoolean(navBarIdentifier);
        return haveSoftNav || hasHomeKey;
    }

    /**
     * With recalculate true, the hasNavBar check is skipped and the resource height is returned
     * whenever it exists. Otherwise the result is 0 when there is no navigation bar or no
     * resource.
     */
    public static int getNavigationBarHeight(Context context, boolean recalculate) {
        int navBarHeightIdentifier = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int navigationBarHeight = 0;
        if (navBarHeightIdentifier > 0) {
            if (recalculate || hasNavBar(context)) {
                navigationBarHeight = context.getResources().getDimensionPixelSize(navBarHeightIdentifier);
            } else {
                navigationBarHeight = 0;
            }
        }
        return navigationBarHeight;
    }

    /**
     * The insets are computed when getConstants is called; nothing here recomputes them later.
     */
    @Override
    public Map<String, Object> getConstants() {
        return _getSafeAreaInsets();
    }

    private Map<String, Object> _getSafeAreaInsets() {
        Map<String, Object> result = new HashMap<>();
        final Integer zero = 0;

        // getRootWindowInsets is null before the decor view is attached, which sends this call to
        // the all-zero branch.
        if (getCurrentActivity() != null && getCurrentActivity().getWindow().getDecorView().getRootWindowInsets() != null) {
            int resourceId = reactContext.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            WindowInsets windowInsets = getCurrentActivity().getWindow().getDecorView().getRootWindowInsets();
            reactContext.getResources().getDimensionPixelSize(resourceId);

            // Worked example: a 72 px top inset at density 3.0 becomes 24.0.
            int statusBarHeight = windowInsets.getSystemWindowInsetTop();

            // insets are converted from pixels to density-independent units
            result.put("top", (float) (statusBarHeight / DisplayMetricsHolder.getWindowDisplayMetrics().density));
            // Bottom is reported as 0 whatever the window insets say.
            result.put("bottom", zero);
            result.put("left", (float) (windowInsets.getSystemWindowInsetLeft() / DisplayMetricsHolder.getWindowDisplayMetrics().density));
            result.put("right", (float) (windowInsets.getSystemWindowInsetRight() / DisplayMetricsHolder.getWindowDisplayMetrics().density));

        } else {
            // Used when there is no activity or no insets yet; these zeros are then the values
            // JavaScript sees.
            result.put("top", zero);
            result.put("bottom", zero);
            result.put("left", zero);
            result.put("right", zero);
        }
        return result;
    }
}

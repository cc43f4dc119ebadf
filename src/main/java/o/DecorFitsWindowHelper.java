/*
 * Sets whether the window's content fits inside the system bars. It uses the window call on API 30
 * and later, and the decor view's system UI flags on older versions. It can also wrap a window and
 * view in an insets controller.
 */
package o;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public final class DecorFitsWindowHelper {
    public static void setDecorFitsWindows(Window window, boolean decorFitsSystemWindows) {
        // Window.setDecorFitsSystemWindows exists only from API 30; older versions fall back to
        // system UI visibility flags.
        if (Build.VERSION.SDK_INT >= 30) {
            Api30Impl.setDecorFits(window, decorFitsSystemWindows);
        } else {
            LegacyImpl.setLegacyDecorFlags(window, decorFitsSystemWindows);
        }
    }

    public static WindowInsetsControllerCompat createInsetsController(Window window, View view) {
        return new WindowInsetsControllerCompat(window, view);
    }

    static class Api30Impl {
        static void setDecorFits(Window window, boolean decorFitsSystemWindows) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
        }
    }

    static class LegacyImpl {
        static void setLegacyDecorFlags(Window window, boolean decorFitsSystemWindows) {
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // 1792 = layout stable | layout hide navigation | layout fullscreen
            int flags = decorFitsSystemWindows ? systemUiVisibility & (-1793) : systemUiVisibility | 1792;
            decorView.setSystemUiVisibility(flags);
        }
    }
}

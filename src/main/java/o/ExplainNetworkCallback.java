/*
 * A default-network callback that one offline video row registers through
 * ExplainBottomSheet.initYoutubeView. When a network becomes available and that row still shows
 * its offline overlay, it posts an ExplainNetworkRetryTask to the UI thread, which reruns
 * initYoutubeView with the four values captured here. onLost only logs.
 */
package o;

import com.zenrenor.singsharp.R;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;

import com.facebook.react.bridge.UiThreadUtil;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.lang.reflect.Method;

final class ExplainNetworkCallback extends ConnectivityManager.NetworkCallback {
    /**
     * The sheet, container, player view and video id are read by ExplainNetworkRetryTask to rerun
     * setup for exactly this row.
     */
    final ExplainBottomSheet sheet;

    final View container;

    final YouTubePlayerView playerView;

    final String videoId;

    ExplainNetworkCallback(ExplainBottomSheet sheet, String videoId, View container, YouTubePlayerView playerView) {
        this.sheet = sheet;
        this.videoId = videoId;
        this.container = container;
        this.playerView = playerView;
    }

    /**
     * ConnectivityManager calls this on its own thread, not the UI thread, so the retry is posted
     * to the UI thread rather than run here.
     */
    @Override
    public final void onAvailable(Network network) {
        try {
            String message = "onAvailable:" + this.videoId;
            try {
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, "ExplainFragment", message);
            } catch (Throwable reflectError) {
                Throwable cause = reflectError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectError;
            }

            // 0 is View.VISIBLE. The retry runs only while the offline overlay is still showing,
            // so a repeated onAvailable after a successful setup, or after a manual retry, does
            // nothing.
            if (this.container.findViewById(R.id.video_offline).getVisibility() == 0) {
                UiThreadUtil.runOnUiThread(new ExplainNetworkRetryTask(this));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Only logs. The overlays and the registration stay unchanged, so a later onAvailable can
     * still trigger a retry.
     */
    @Override
    public final void onLost(Network network) {
        try {
            try {
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, "ExplainFragment", "onLost");
            } catch (Throwable reflectError) {
                Throwable cause = reflectError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectError;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Rethrows the throwable unchanged without a throws clause; the return type only lets
        // callers write "throw rethrow(t)".
        throw (T) thrown;
    }
}

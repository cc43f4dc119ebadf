/*
 * Opens FullScreenPlayerActivity for a video and triggers the network callback that starts the
 * player. It then feeds the YouTube bridge a ready event, a 200 s duration and a 50 s position,
 * and presses back. It checks that the played ratio is saved and that the time is returned as the
 * result.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FullScreenPlayerActivityTest {
    /**
     * Depth-first search returning the first WebView in the tree, or null.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void backAfterAPlayedPositionSavesTheRatioAndReturnsTheTime() {
        // as NativeNavigationModule.navigate("YoutubeFullScreenComponent", videoId) starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenPlayerActivity.class);
        intent.putExtra("videoId", "vid42");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FullScreenPlayerActivity activity = Robolectric.buildActivity(FullScreenPlayerActivity.class, intent).setup().get();

        // the system reports the default network to its callbacks (the player initializes then)
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            // Reports the active network to every registered callback, as the system would do for
            // the default network.
            callback.onAvailable(cm.getActiveNetwork());
        }
        ShadowLooper.idleMainLooper();
        // what the player page reports through its JavaScript bridge
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(webView(activity.getWindow().getDecorView()))
                .getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendReady();
        bridge.sendVideoDuration("200");
        // 50 of 200 seconds played.
        bridge.sendVideoCurrentTime("50");
        ShadowLooper.idleMainLooper();

        activity.onBackPressed();
        // The saved ratio is the position over the duration: 50 / 200 = 0.25.
        assertEquals(0.25f, AppUtils.getPlayedTime(activity, "vid42"), 1e-6);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The result returns the absolute time in seconds, not the ratio.
        assertEquals(50f, result.getFloatExtra("currentTime", 0f), 1e-6);
        assertEquals("vid42", result.getStringExtra("videoId"));
    }
}

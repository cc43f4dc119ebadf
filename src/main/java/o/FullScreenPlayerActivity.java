/*
 * Full-screen video screen: onCreate applies the stored interface language, sizes views from
 * screen metrics and calls loadPlayer, which shows a loading view and initializes the
 * YouTubePlayerView with a PlayerEventListener. While offline, loadPlayer also shows an error view
 * with a retry button and registers a NetworkStateCallback that reloads once a network appears.
 * PlayerEventListener fills currentTime and videoDuration, which onBackPressed turns into a saved
 * progress fraction and a result Intent.
 */
package o;

import com.zenrenor.singsharp.R;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.lang.reflect.Method;
import java.util.Locale;

public class FullScreenPlayerActivity extends FragmentActivity {
    /**
     * Latest playback second, written by PlayerEventListener.onCurrentSecond and returned to the
     * caller as the currentTime extra.
     */
    float currentTime = 0;
    /**
     * Length in seconds from onVideoDuration; stays 0 until reported, and progress saving is
     * skipped while it is 0, so the division never uses it as 0.
     */
    float videoDuration = 0;
    private String videoId = "";

    private int screenWidth = 0;
    private int screenHeight = 0;
    private float density = 0;
    /**
     * The one callback currently registered, or null; loadPlayer replaces it and onDestroy
     * unregisters it.
     */
    private NetworkStateCallback networkCallback;

    /**
     * Compares against a 414 x 736 dp reference and takes the smaller ratio, capped at 1.5.
     * Example: 1600 x 2560 px at density 2 gives 800/414 = 1.93 and 1280/736 = 1.74, so 1.74 is
     * chosen and capped to 1.5. Relies on the fields set in onCreate.
     */
    private float computeScale() {
        float fr_height_scale = (screenHeight / density) / 736;
        float fr_width_scale = (screenWidth / density) / 414;
        float finalScale = 0f;

        if (fr_width_scale < fr_height_scale) {
            finalScale = fr_width_scale > 1.5f ? 1.5f : fr_width_scale;
        } else {
            finalScale = fr_height_scale > 1.5f ? 1.5f : fr_height_scale;
        }
        return finalScale;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_full_screen_player);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // PlayerEventListener and loadPlayer read the same preferences name, so it must stay
        // spelled exactly as here; an unset language yields an empty string.
        SharedPreferences prefs = getSharedPreferences("UserPrefernces", Context.MODE_PRIVATE);
        String lang = prefs == null ? "" : prefs.getString("interfaceLanguage", "");
        // The reflective call receives the language string and must return a Locale;
        // updateConfiguration then applies it to these resources so later getString calls use it.
        conf.setLocale((Locale) invokeHidden(-1923128338, "performOnCurrentTab",
                new Class<?>[]{String.class}, lang));
        res.updateConfiguration(conf, dm);


        DisplayMetrics dms = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dms);
        int screenWidth = dms.widthPixels;
        int screenHeight = dms.heightPixels;
        float density = dms.density;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.density = density;

        View view = findViewById(R.id.progressAdBar);
        View previousView = findViewById(R.id.progressAdBar);

        // The reflective call gets the view, 35, 1f and the scale converted to pixels by density,
        // and returns the LayoutParams set on that view.
        ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) invokeHidden(-1296225332, "atq_",
                new Class<?>[]{View.class, int.class, float.class, float.class},
                previousView, 35, 1f, computeScale() * density);
        view.setLayoutParams(params);
        View dialogView = findViewById(R.id.btnRetry);
        View dialogPreviousView = findViewById(R.id.btnRetry);

        params = (ViewGroup.LayoutParams) invokeHidden(-1296225332, "atq_",
                new Class<?>[]{View.class, int.class, float.class, float.class},
                dialogPreviousView, 35, 1f, computeScale() * density);
        dialogView.setLayoutParams(params);

        TextView textView = (TextView) findViewById(R.id.loading_tip);
        invokeHidden(380796771, "ato_", new Class<?>[]{TextView.class, float.class}, textView, 11 * computeScale());
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, replacing the empty default, and
        // that value reaches progress saving and the player.
        videoId = intent.getStringExtra("videoId");
        findViewById(R.id.btnClose).setOnClickListener(new SupportDialogListener(FullScreenPlayerActivity.this));
        loadPlayer(videoId);
    }


    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        if (networkCallback != null) {
            ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Progress is a fraction saved only when larger than the stored one: 90 s of 180 s gives
        // 0.5, written only if the stored value is below 0.5.
        if (videoDuration > 0) {
            if (currentTime / videoDuration > AppUtils.getPlayedTime(FullScreenPlayerActivity.this, videoId)) {
                debugLog("onback setPlayRecord:" + (currentTime / videoDuration));
                AppUtils.setPlayedTime(FullScreenPlayerActivity.this, videoId, (float) (currentTime / videoDuration));

            } else {
                debugLog("onback not need setPlayRecord:" + currentTime / videoDuration + " :" + AppUtils.getPlayedTime(FullScreenPlayerActivity.this, videoId));
            }
        }


        // The caller gets the last position and the video id from the launching Intent, not the
        // videoId field.
        Intent data = new Intent();
        data.putExtra("currentTime", currentTime);
        data.putExtra("videoId", getIntent().getStringExtra("videoId"));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Runs from onCreate, the retry button and NetworkStateCallback. The player is initialized
     * whether or not a network is connected.
     */
    public final void loadPlayer(final String videoId) {
        YouTubePlayerView youTubePlayerView = findViewById(org.pgsqlite.R.id.content);
        getLifecycle().addObserver(youTubePlayerView);

        View contentView = findViewById(R.id.video_loading);
        contentView.setVisibility(View.VISIBLE);
        View loadErrorView = findViewById(R.id.loading_error_view);
        loadErrorView.setVisibility(View.GONE);


        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            debugLog("not connected");
            try {
                // Any earlier callback is dropped so only one stays registered; an exception here
                // is swallowed and the error view is still shown.
                if (networkCallback != null) {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                    networkCallback = null;
                }
                NetworkStateCallback callback = new NetworkStateCallback(FullScreenPlayerActivity.this, videoId);
                connectivityManager.registerDefaultNetworkCallback(callback);
                networkCallback = callback;
            } catch (Exception e) {
            }
            View contentView2 = findViewById(R.id.video_loading);
            contentView2.setVisibility(View.GONE);
            View loadErrorView2 = findViewById(R.id.loading_error_view);
            loadErrorView2.setVisibility(View.VISIBLE);
            findViewById(R.id.btnRetry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    View loadErrorView = findViewById(R.id.loading_error_view);
                    loadErrorView.setVisibility(View.GONE);

                    View contentView = findViewById(R.id.video_loading);
                    contentView.setVisibility(View.VISIBLE);
                    loadPlayer(videoId);
                }
            });
        } else {
            debugLog("connected");
        }

        PlayerEventListener playerListener = new PlayerEventListener(FullScreenPlayerActivity.this, videoId);
        try {
            SharedPreferences prefs = getSharedPreferences("UserPrefernces", Context.MODE_PRIVATE);
            String lang = prefs != null ? prefs.getString("interfaceLanguage", "") : "";
            // The player's language preference comes from a reflective call given the stored
            // language; any exception during setup is ignored, leaving the views as set above.
            String langPref = (String) invokeHidden(773416157, "isValidPerfMetric", new Class<?>[]{String.class}, lang);
            youTubePlayerView.initialize(playerListener, true, new IFramePlayerOptions.Builder().controls(1).langPref(langPref).ccLoadPolicy(1).build());
            youTubePlayerView.addYouTubePlayerListener(playerListener);
        } catch (Exception e) {
        }
    }

    /** Sends a tagged message through the hidden two-string method. */
    static void debugLog(String message) {
        invokeHidden(1099811729, "jitterDelayMs", new Class<?>[]{String.class, String.class},
                "YoutubeFullScreenPlayer", message);
    }

    /**
     * Calls a static method of the class supplied by ClassResolver, caching the looked-up Method
     * under cacheKey. A failure is rethrown as its cause when it has one.
     */
    static Object invokeHidden(int cacheKey, String methodName, Class<?>[] parameterTypes, Object... args) {
        try {
            // The cache is keyed by cacheKey alone, so each key must belong to one method name and
            // parameter list; the first call resolves and stores the Method.
            Object method = ReflectionCache.methodCache.get(cacheKey);
            if (method == null) {
                method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                        .getMethod(methodName, parameterTypes);
                ReflectionCache.methodCache.put(cacheKey, method);
            }
            return ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // Reflection wraps the target's exception, so its cause is rethrown; a lookup failure
            // without a cause is rethrown as is.
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

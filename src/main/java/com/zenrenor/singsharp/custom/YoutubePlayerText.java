/*
 * Shows a YouTube video in a relative layout inflated from youtube_content, with a title text, a
 * loading view and an offline view around the player. setupPlayer checks the active network first.
 * When offline, it shows the not-connected views and registers a default-network callback and a
 * retry button, both of which call setupPlayer again. It then initializes the YouTubePlayerView
 * with a listener: onReady loads and cues the video, and onError shows the offline view with a
 * retry that reuses the same player. Sizes come from computeScale times screen density and are
 * applied through static methods that invokeHidden resolves by reflection.
 */
package com.zenrenor.singsharp.custom;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.react.bridge.UiThreadUtil;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.lang.reflect.Method;

import o.ReflectionCache;
import o.FullScreenPlayerActivity;

import org.pgsqlite.R;

public class YoutubePlayerText extends RelativeLayout {
    View rootView;
    Context context;
    /**
     * Non-null only while a callback registered by an offline setupPlayer call is active;
     * releaseNetworkCallback unregisters it and clears this field.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    public YoutubePlayerText(Context context) {
        super(context);
        initViews(context);
        this.context = context;
    }

    public YoutubePlayerText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        this.context = context;
    }

    private void initViews(Context context) {
        this.context = context;
        // With this view passed as root, inflate attaches the layout's children here and returns
        // the root, so rootView is this layout itself.
        rootView = inflate(context, R.layout.youtube_content, this);

        // Resources.getSystem() gives the metrics of the whole device display in pixels, not of
        // this view or its window; density converts them to dp in computeScale.
        Resources resources= Resources. getSystem();
        DisplayMetrics dm=resources. getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
    }

    /**
     * These field initializers run before the constructor body, so the values initViews writes
     * afterwards are not reset to zero.
     */
    private int screenWidth=0;
    private int screenHeight=0;
    private float density=0;
    // Scale relative to a 414x736 dp reference screen, capped at 1.5
    private float computeScale(){
        // Example: 1080x2340 px at density 2.625 is 411.4x891.4 dp, giving scaleWidth 0.994 and
        // scaleHeight 1.211.
        float scaleHeight = (screenHeight/density) / 736.0f;
        float scaleWidth  = (screenWidth/density) / 414.0f;

        float _scale;
        // The smaller ratio wins so the layout fits both dimensions: 0.994 in the example above;
        // 800x1280 dp gives 1.93 and 1.74, so 1.74, which is then capped to 1.5.
        if(scaleWidth < scaleHeight){
            if(scaleWidth > 1.5f)_scale = 1.5f;
            else _scale = scaleWidth;
        }
        else{
            if(scaleHeight>1.5f) _scale = 1.5f;
            else _scale = scaleHeight;
        }

        return _scale;
    }
    /**
     * Hiding the title passes size 28 or 30 for the player, loading and offline views, instead of
     * 18 or 20. Each call uses factor 1.0 and the scale multiplied by density.
     */
    public void setHideText(boolean _isHide){

        if(_isHide){
            rootView.findViewById(R.id.textYoutubeTitle).setVisibility(View.GONE);
            rootView.findViewById(R.id.content).setLayoutParams(
                    scaledLayoutParams(rootView.findViewById(R.id.content),
                    14*2, 1.0f, computeScale()*density));
            rootView.findViewById(R.id.loading).setLayoutParams(
                    scaledLayoutParams(rootView.findViewById(R.id.loading),
                            15*2, 1.0f, computeScale()*density));
            rootView.findViewById(R.id.notConnect).setLayoutParams(
                    scaledLayoutParams(rootView.findViewById(R.id.notConnect),
                            15*2, 1.0f, computeScale()*density));
        }
        else{
            rootView.findViewById(R.id.textYoutubeTitle).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.content).setLayoutParams(
                    scaledLayoutParams(rootView.findViewById(R.id.content),
                            9*2, 1.0f, computeScale()*density));
            rootView.findViewById(R.id.loading).setLayoutParams(
                    scaledLayoutParams(rootView.findViewById(R.id.loading),
                            10*2, 1.0f, computeScale()*density));
            rootView.findViewById(R.id.notConnect).setLayoutParams(
                    scaledLayoutParams(rootView.findViewById(R.id.notConnect),
                            10*2, 1.0f, computeScale()*density));
        }

        // The title text size is reapplied in both branches: 10 times the scale, e.g. 9.94 with a
        // 0.994 scale.
        scaleText((TextView)rootView.findViewById(R.id.textYoutubeTitle), 10f*computeScale());
    }

    /**
     * Called again by the network callback and both retry buttons. Each call resizes the three
     * views with size 30, drops any earlier network callback and initializes the player view
     * again.
     */
    public final void setupPlayer(String videoId) {
        // The layout's content view must be a YouTubePlayerView, or this cast throws
        // ClassCastException.
        YouTubePlayerView playerView = (YouTubePlayerView) rootView.findViewById(R.id.content);
        rootView.findViewById(R.id.content).setLayoutParams(
                scaledLayoutParams(rootView.findViewById(R.id.content),
                        15*2, 1.0f, computeScale()*density));
        rootView.findViewById(R.id.loading).setLayoutParams(
                scaledLayoutParams(rootView.findViewById(R.id.loading),
                        15*2, 1.0f, computeScale()*density));
        rootView.findViewById(R.id.notConnect).setLayoutParams(
                scaledLayoutParams(rootView.findViewById(R.id.notConnect),
                        15*2, 1.0f, computeScale()*density));
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Unregistering first keeps at most one callback registered, whichever path led back here.
        releaseNetworkCallback(cm);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network; both null and
        // not-connected take the offline branch.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            //接続している
            log("YoutubePlayer", "connected");
        } else {
            //接続していない
            log("YoutubePlayer", "not connected");
            rootView.findViewById(R.id.content).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.loading).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.notConnect).setVisibility(View.VISIBLE);
            // Each offline call replaces the previous default-network callback. When a network comes
            // up, the player is set up again only if the offline view is still showing, so one
            // recovery does not start it twice.
            networkCallback =
                new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        log("YoutubePlayer", "onAvailable:" + videoId );
                        if( rootView.findViewById(R.id.notConnect).getVisibility() == View.VISIBLE) {

                            // onAvailable runs on a ConnectivityManager thread, not the UI thread,
                            // so setupPlayer, which changes views, is posted to the UI thread.
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Any exception from this repeated setup is dropped
                                        // silently.
                                        YoutubePlayerText.this.setupPlayer(videoId);
                                    } catch (Exception e) {

                                    }
                                }
                            });
                        }
                    }
                    @Override
                    public void onLost(Network network) {
                        log("YoutubePlayer", "onLost" );
                    }
                };
            // onAvailable fires when a default network becomes available, including right after
            // registration if one already exists.
            cm.registerDefaultNetworkCallback(networkCallback);
            rootView.findViewById(R.id.content).setVisibility(View.INVISIBLE);
            // errorView holds the retry button; the retry click hides it again before calling
            // setupPlayer.
            rootView.findViewById(R.id.errorView).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.loading).setVisibility(View.INVISIBLE);
            // If the device is still offline, the repeated setupPlayer call takes this branch
            // again and shows the error view once more.
            rootView.findViewById(R.id.buttonRetry).setOnClickListener( new OnClickListener() {
                @Override
                public void onClick(View v) {
                    rootView.findViewById(R.id.errorView).setVisibility(View.INVISIBLE);
                    rootView.findViewById(R.id.content).setVisibility(View.VISIBLE);
                    try {
                        YoutubePlayerText.this.setupPlayer(videoId);
                    }
                    catch(Exception e) {
                    }
                }
            });


        }



        AbstractYouTubePlayerListener youtubePlayerListener =new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                log("YoutubePlayer", "onReady()" );
                // Both calls start at time 0. The player view itself stays invisible after
                // readiness while the loading view is shown.
                youTubePlayer.loadVideo(videoId, 0);
                log("YoutubePlayer", "onReady() loadVideo:" + videoId  );
                youTubePlayer.cueVideo(videoId, 0);
                rootView.findViewById(R.id.content).setVisibility(View.INVISIBLE);
                rootView.findViewById(R.id.notConnect).setVisibility(View.INVISIBLE);
                rootView.findViewById(R.id.loading).setVisibility(View.VISIBLE);
                // Once the player is ready, this replaces any earlier retry listener; the button
                // then opens FullScreenPlayerActivity with the video id instead of retrying here.
                rootView.findViewById(R.id.buttonRetry).setOnClickListener( new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(YoutubePlayerText.this.context, FullScreenPlayerActivity.class);
                        intent.putExtra("videoId", videoId);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        YoutubePlayerText.this.context.startActivity(intent);
                    }
                });
                log("YoutubePlayer", "onReady() cueVideo:" + videoId  );
            }

            @Override
            public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
                log("YoutubePlayer", "onError()" );

                log("YoutubePlayer", "playerErrpr:"+error.name()+" id:"+videoId);
                rootView.findViewById(R.id.content).setVisibility(View.INVISIBLE);
                rootView.findViewById(R.id.loading).setVisibility(View.INVISIBLE);
                rootView.findViewById(R.id.notConnect).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.buttonRetry).setOnClickListener( new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rootView.findViewById(R.id.notConnect).setVisibility(View.INVISIBLE);
                        rootView.findViewById(R.id.loading).setVisibility(View.INVISIBLE);
                        rootView.findViewById(R.id.content).setVisibility(View.VISIBLE);
                        youTubePlayer.loadVideo(videoId, 0);
                        youTubePlayer.cueVideo(videoId, 0);
                    }
                });
            }
        };

        try {
            // The second argument lets the player library handle network events itself; exceptions
            // from initialize are swallowed, leaving the views as set above.
            playerView.initialize(youtubePlayerListener, true);
        } catch (Exception e) {
        }

    }

    /**
     * Does nothing when no callback is registered. Clearing the field keeps a later call from
     * unregistering the same callback twice, which ConnectivityManager rejects with
     * IllegalArgumentException.
     */
    private void releaseNetworkCallback(ConnectivityManager cm) {
        if (networkCallback != null) {
            cm.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    /**
     * Forwards to the static method atq_ through invokeHidden and casts its result to
     * ViewGroup.LayoutParams; the fixed key means the Method is looked up only once.
     */
    private static ViewGroup.LayoutParams scaledLayoutParams(View view, int size, float factor, float scale) {
        return (ViewGroup.LayoutParams) invokeHidden(-1296225332, "atq_",
                new Class<?>[]{View.class, int.class, float.class, float.class},
                view, size, factor, scale);
    }

    /**
     * Forwards the view and size to the static method ato_ and ignores any result.
     */
    private static void scaleText(TextView view, float size) {
        invokeHidden(380796771, "ato_", new Class<?>[]{TextView.class, float.class}, view, size);
    }

    /**
     * Forwards tag and message to the static method jitterDelayMs under its own cache key.
     */
    private static void log(String tag, String message) {
        invokeHidden(1099811729, "jitterDelayMs", new Class<?>[]{String.class, String.class}, tag, message);
    }

    // Calls a static method of the class resolved by ReflectionCache, caching the Method under the given key
    // and rethrowing whatever the target throws.
    private static Object invokeHidden(int key, String name, Class<?>[] parameterTypes, Object... args) {
        try {
            try {
                // The cache is keyed by the int, not by name, so each helper keeps its own
                // distinct key.
                Object method = ReflectionCache.methods.get(key);
                if (method == null) {
                    // getMethod finds only public methods; on a miss it throws
                    // NoSuchMethodException, which has no cause and is rethrown unchanged.
                    method = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0)).getMethod(name, parameterTypes);
                    ReflectionCache.methods.put(key, method);
                }
                // A null receiver invokes a static method; with a non-static target, invoke throws
                // NullPointerException.
                return ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps whatever the target throws in InvocationTargetException;
                // throwing its cause lets callers see the original exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            // Lets checked throwables leave a method that declares none, without wrapping them.
            throw rethrow(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Shows one YouTube video inside a RelativeLayout: it sizes a label, an error box and a
 * full-screen button from the display size, cues the video paused, and shows a play button that
 * opens FullScreenPlayerActivity. The constructors must run first, because inflateLayout records
 * the screen metrics that scaleFactor reads when initYoutubeView sizes the controls.
 * initYoutubeView resolves static helper methods by name through ReflectionCache and caches each
 * Method under an integer key. It calls jitterDelayMs with a tag and a status string as it goes.
 * With no connected network it shows the error frame and keeps one default network callback in
 * registeredNetworkCallback, which retries initYoutubeView when a network becomes available;
 * tapping the error box also retries.
 */
package com.zenrenor.singsharp.custom;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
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

/**
 * The player's state lives in the visibility of three children: pb_media (progress), btn_mini_play
 * (play button) and fl_error (error frame). The code below switches between loading, error and
 * ready by toggling them.
 */
public class YoutubePlayer extends RelativeLayout {
    /**
     * View.inflate with this as parent attaches the layout's children and returns this view, so
     * rootView is the player itself and findViewById searches its inflated children.
     */
    View rootView;
    Context context;
    /**
     * Display size in pixels and density, filled by inflateLayout and read by scaleFactor; all
     * stay 0 until inflateLayout runs.
     */
    private int screenWidth=0;
    private int screenHeight=0;
    private float density=0;
    /**
     * The one network callback currently registered with ConnectivityManager, or null. It is read
     * and written only inside blocks synchronized on this view.
     */
    private ConnectivityManager.NetworkCallback registeredNetworkCallback;

    /**
     * Converts the display size to dp and compares it with a 414 x 736 dp reference, so text and
     * control sizes grow or shrink with the screen. inflateLayout must have run, or density is 0
     * and the divisions yield NaN.
     */
    private float scaleFactor(){

        //scale relative to a 414dp x 736dp reference screen
        float baseHeight=736f;
        float baseWidth=414f;
        float androidXh=screenHeight/density;
        float androidXw=screenWidth/density;
        // Example: a 1080 x 2340 px display at density 2.75 is about 392.7 x 850.9 dp, giving a
        // width factor of about 0.949 and a height factor of about 1.156. A 1600 x 2560 display at
        // density 2 gives about 1.93 and 1.74.
        float scaleFactorh=(androidXh/baseHeight);
        float scaleFactorw=(androidXw/baseWidth);

        //use the smaller factor, capped at 1.5
        if(scaleFactorw<scaleFactorh){
            if(scaleFactorw>1.5f) scaleFactorw=1.5f;
            return scaleFactorw;
        }else {
            if(scaleFactorh>1.5f) scaleFactorh=1.5f;
            return scaleFactorh;
        }



    }

    /**
     * Called from both constructors before any other method, so the child views and screen metrics
     * exist before initYoutubeView is called.
     */
    private void inflateLayout(Context context) {
        this.context = context;
        rootView = View.inflate(context, R.layout.youtube_player, this);

        // Resources.getSystem() gives the metrics of the whole default display, not the window
        // this view sits in, so the scale follows the physical screen size.
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        screenWidth=metrics.widthPixels;
        screenHeight=metrics.heightPixels;
        density=metrics.density;

    }

    public YoutubePlayer(Context context) {
        super(context);
        inflateLayout(context);
        this.context = context;
    }

    public YoutubePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
        this.context = context;
    }

    /**
     * Binds the view to one video id: it sizes the label and controls, checks connectivity, sets
     * up offline retry if needed, then initializes the player. It is called again with the same id
     * by the network retry and by a tap on the error box. videoId is final so the listeners made
     * here can capture it.
     */
    public final void initYoutubeView(final String videoId) {
        try {
        YouTubePlayerView youTubePlayerView = (YouTubePlayerView) rootView.findViewById(R.id.content);
        TextView txt_inline=(TextView)rootView.findViewById(R.id.txt_inline);
        float scaleFactor=scaleFactor();
        // 11 is the base text size handed to ato_. With a factor of 0.949 it becomes about 10.4.
        float mtext=11*scaleFactor;

        //text size through the reflected ato_
        try {
            Object[] args=new Object[]{txt_inline, mtext};
            // Every reflective call in this class works the same way. Look up a cached Method by
            // its integer key. On a miss, resolve a class with ReflectionCache.resolveClass using
            // arguments computed from platform calls, find the named static method by its
            // parameter types, and store it under that key. invoke then passes null as the
            // receiver.
            Object method = ReflectionCache.methodCache.get(380796771);
            if(method==null){
                int classIndex = 7 - (android.os.Process.myTid() >> 22);
                long uptimeMillis = SystemClock.uptimeMillis();
                float minVolume = AudioTrack.getMinVolume();
                method = ((Class) ReflectionCache.resolveClass(classIndex,
                        (char) (19372 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                        minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))
                        .getMethod("ato_", TextView.class, float.class);
                ReflectionCache.methodCache.put(380796771, method);
            }
            ((Method) method).invoke(null, args);
        } catch(Throwable ex) {
            // A failure inside the invoked helper arrives wrapped in an InvocationTargetException,
            // so rethrowing getCause() surfaces the helper's own exception. Lookup failures such
            // as NoSuchMethodException normally have no cause and are rethrown as they are. The
            // outer handler then passes either one on through sneakyThrow.
            Throwable cause = ex.getCause();
            if (cause != null) {
                throw cause;
            } else {
                throw ex;
            }
        }

        View errorView=rootView.findViewById(R.id.ll_error);

        ViewGroup.LayoutParams errorParams;
        // The size handed to atq_ is the scale factor multiplied by density. At density 2.75 with
        // factor 0.949 that is about 2.61.
        float size=scaleFactor*density;
        //layout params through the reflected atq_
        try {
            Object[] args=new Object[]{rootView.findViewById(R.id.ll_error),35,1f, size};
            Object method = ReflectionCache.methodCache.get(-1296225332);
            if(method==null){
                method = ((Class) ReflectionCache.resolveClass(-16777209 - Color.rgb(0, 0, 0),
                        (char) (19371 - View.MeasureSpec.getSize(0)),
                        ViewConfiguration.getPressedStateDuration() >> 16))
                        .getMethod("atq_", View.class, int.class, float.class, float.class);
                ReflectionCache.methodCache.put(-1296225332, method);
            }
            // The LayoutParams returned by atq_ replace ll_error's own below, so what atq_ builds
            // from the view, 35, 1f and this size decides the error box's dimensions.
            errorParams= (ViewGroup.LayoutParams)((Method) method).invoke(null, args);
        } catch(Throwable ex) {
            Throwable cause = ex.getCause();
            if (cause != null) {
                throw cause;
            } else {
                throw ex;
            }
        }

        errorView.setLayoutParams(errorParams);


        View btnmini_full=rootView.findViewById(R.id.btn_full_vid);

        ViewGroup.LayoutParams iconparams;
        float iconsize=scaleFactor*density;

        try {
            Object[] args=new Object[]{rootView.findViewById(R.id.btn_full_vid), 35,1f, iconsize};
            // This lookup uses the same key as the error-box call above. Once that call has cached
            // atq_, this branch finds it, and its own resolveClass arguments are never evaluated.
            Object method = ReflectionCache.methodCache.get(-1296225332);
            if(method==null){
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                method = ((Class) ReflectionCache.resolveClass((globalActionKeyTimeout < 0L ? -1
                        : globalActionKeyTimeout == 0L ? 0 : 1) + 6,
                        (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                        + 19370), ViewConfiguration.getWindowTouchSlop() >> 8))
                        .getMethod("atq_", View.class, int.class, float.class, float.class);
                ReflectionCache.methodCache.put(-1296225332, method);
            }
            iconparams= (ViewGroup.LayoutParams)((Method) method).invoke(null, args);
        } catch(Throwable ex) {
            Throwable cause = ex.getCause();
            if (cause != null) {
                throw cause;
            } else {
                throw ex;
            }
        }

        // The full-screen button gets params built with the same arguments as the error box, since
        // iconsize equals size.
        btnmini_full.setLayoutParams(iconparams);

        // getActiveNetworkInfo returns null when there is no default network; the check below
        // treats that the same as a network that is present but not connected.
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if(activeNetwork != null && activeNetwork.isConnected()){
             try {
                Object[] args=new Object[]{"YoutubePlayer","connected"};
                // All jitterDelayMs calls here share key 1099811729, so only the first one reached
                // runs its resolveClass expression and the rest reuse the cached Method.
                Object method = ReflectionCache.methodCache.get(1099811729);
                if(method==null){
                    int classIndex = TextUtils.indexOf("", '0') + 8;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    method = ((Class) ReflectionCache.resolveClass(classIndex,
                            (char) (19372 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                            ImageFormat.getBitsPerPixel(0) + 1))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch(Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw ex;
                }
            }

        }else{

            try {
                // Offline path: report "not connected", switch to the error state and wait for the
                // network callback or a tap on the error box.
                Object[] args=new Object[]{"YoutubePlayer","not connected"};
                Object method = ReflectionCache.methodCache.get(1099811729);
                if(method==null){
                    int classIndex = 7 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    method = ((Class) ReflectionCache.resolveClass(classIndex,
                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 19370),
                            -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch(Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw ex;
                }
            }

            // Error state hides the progress bar and play button and shows the error frame;
            // onError makes the same three changes.
            rootView.findViewById(R.id.pb_media).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.btn_mini_play).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.fl_error).setVisibility(View.VISIBLE);

            // The callback outlives this call: it is stored in registeredNetworkCallback and
            // unregisters itself on its first onAvailable.
            ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override public void onAvailable(Network network) {
                    try {
                    // This locks the same monitor as the registration block below. The identity
                    // check makes a callback that has since been replaced, and already
                    // unregistered there, leave the field alone.
                    synchronized (YoutubePlayer.this) {
                        if (registeredNetworkCallback == this) {
                            cm.unregisterNetworkCallback(this);
                            registeredNetworkCallback = null;
                        }
                    }
                    try {
                        Object[] args=new Object[]{"YoutubePlayer","onAvailable:" + videoId};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if(method==null){
                            method = ((Class) ReflectionCache.resolveClass(7 - Drawable.resolveOpacity(0, 0),
                                    (char) (19371 - View.resolveSize(0, 0)), TextUtils.lastIndexOf("", '0', 0, 0) + 1))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch(Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw ex;
                        }
                    }

                    //retry once the network is back while the error view is shown
                    if(rootView.findViewById(R.id.fl_error).getVisibility() == View.VISIBLE){
                        // onAvailable runs on a ConnectivityManager thread, not the UI thread, so
                        // the retry, which touches views, is posted through UiThreadUtil. If
                        // initYoutubeView still finds no connection, it registers a fresh
                        // callback.
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    // Exceptions from the retry are discarded here.
                                    initYoutubeView(videoId);
                                } catch (Exception ex) {
                                }


                            }
                        });

                    }
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                }
                // onLost only reports the loss; it changes no views and keeps the callback
                // registered.
                @Override public void onLost(Network network) {
                    try {
                    try {
                        Object[] args=new Object[]{"YoutubePlayer","onLost"};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if(method==null){
                            method = ((Class) ReflectionCache.resolveClass(7 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    (char) (19371 - KeyEvent.keyCodeFromString("")), Color.green(0)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch(Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw ex;
                        }
                    }
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                }
            };
            // To register for internet connectivity changes.
            synchronized (this) {
                // At most one callback stays registered: any earlier one is unregistered before
                // the new one is stored and registered, so repeated offline calls do not pile up
                // callbacks.
                if (registeredNetworkCallback != null) {
                    cm.unregisterNetworkCallback(registeredNetworkCallback);
                }
                registeredNetworkCallback = networkCallback;
                cm.registerDefaultNetworkCallback(networkCallback);
            }

            // These two calls repeat visibility values already set a few lines above and leave the
            // state unchanged.
            rootView.findViewById(R.id.pb_media).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.fl_error).setVisibility(View.VISIBLE);

            // A tap hides the error frame, shows the progress bar and reruns initYoutubeView with
            // the same id. An exception from that run is reported with its message instead of
            // propagating, but a failure of the report itself is rethrown through sneakyThrow.
            rootView.findViewById(R.id.ll_error).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                    rootView.findViewById(R.id.fl_error).setVisibility(View.INVISIBLE);
                    rootView.findViewById(R.id.pb_media).setVisibility(View.VISIBLE);
                    try {
                        initYoutubeView(videoId);
                    } catch (Exception ex) {

                        try {
                            Object[] args=new Object[]{"YoutubePlayer", "initYoutubeView err" + ex.getMessage()};
                            Object method = ReflectionCache.methodCache.get(1099811729);
                            if(method==null){
                                int classIndex = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 7;
                                double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionCache.resolveClass(classIndex,
                                        (char) (19371 - (decDegrees > 0.0 ? 1
                                        : decDegrees == 0.0 ? 0 : -1)),
                                        Gravity.getAbsoluteGravity(0, 0)))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methodCache.put(1099811729, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch(Throwable ex1) {
                            Throwable cause = ex1.getCause();
                            if (cause != null) {
                                throw cause;
                            } else {
                                throw ex1;
                            }
                        }
                    }
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                }
        });

        }

        // Initialization is attempted whether or not a network was found, so the offline branch's
        // error frame may later be changed by onReady or onError.
        try {
            // The listener drives the visible state. onReady hides progress and error and shows
            // the play button. onError shows the error frame and rebinds ll_error to reload on the
            // same player.
            youTubePlayerView.initialize(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    try {

                    try {
                        Object[] args=new Object[]{"YoutubePlayer","onReady()"};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if(method==null){
                            int classIndex = (ViewConfiguration.getEdgeSlop() >> 16) + 7;
                            char key = (char) (19370 - MotionEvent.axisFromString(""));
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectionCache.resolveClass(classIndex, key,
                                    1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch(Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw ex;
                        }
                    }
                    // loadVideo followed by cueVideo leaves the video cued rather than playing.
                    // Playback is opened in FullScreenPlayerActivity from btn_mini_play.
                    youTubePlayer.loadVideo(videoId, 0f);

                    try {
                        Object[] args=new Object[]{"YoutubePlayer","onReady() loadVideo:" + videoId};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if(method==null){
                            method = ((Class) ReflectionCache.resolveClass(6 - android.os.Process.getGidForName(""),
                                    (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 19371),
                                    -1 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch(Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw ex;
                        }
                    }
                    youTubePlayer.cueVideo(videoId, 0f);



                    // Ready state: the progress bar and error frame are hidden and the play button
                    // is shown.
                    rootView.findViewById(R.id.pb_media).setVisibility(View.INVISIBLE);
                    rootView.findViewById(R.id.fl_error).setVisibility(View.INVISIBLE);
                    rootView.findViewById(R.id.btn_mini_play).setVisibility(View.VISIBLE);

                    // bringToFront moves the play button to the end of the RelativeLayout's child
                    // order, so it draws above the player view and receives taps before it.
                    rootView.findViewById(R.id.btn_mini_play).bringToFront();

                    rootView.findViewById(R.id.btn_mini_play).setOnClickListener(new OnClickListener() {
                        @Override public void onClick(View v) {
                            // The video id travels to FullScreenPlayerActivity as the string extra
                            // "videoId". setFlags replaces any existing flags on the intent with
                            // FLAG_ACTIVITY_NO_ANIMATION, which suppresses the transition
                            // animation.
                            Intent startNewActivityIntent = new Intent(context, FullScreenPlayerActivity.class);
                            startNewActivityIntent.putExtra("videoId",videoId);
                            startNewActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            context.startActivity(startNewActivityIntent);
                        }
                    });

                    try {
                        Object[] args=new Object[]{"YoutubePlayer","onReady() cueVideo:" + videoId};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if(method==null){
                            int classIndex = TextUtils.getOffsetAfter("", 0) + 7;
                            char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 19372);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.resolveClass(classIndex, key,
                                    complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch(Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw ex;
                        }
                    }
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                }

                @Override
                public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
                    try {

                    try {
                        Object[] args=new Object[]{"YoutubePlayer","onError()"};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if(method==null){
                            int classIndex = Gravity.getAbsoluteGravity(0, 0) + 7;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.resolveClass(classIndex,
                                    (char) (19372 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    View.MeasureSpec.getSize(0))).getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch(Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw ex;
                        }
                    }



                    try {
                        // error.name() is the enum constant name of the
                        // PlayerConstants.PlayerError, reported together with the video id.
                        Object[] args=new Object[]{"YoutubePlayer","playerErrpr:" + error.name() + " id:" + videoId};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if(method==null){
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.resolveClass(8 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) (View.resolveSize(0, 0) + 19371), Color.blue(0)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch(Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw ex;
                        }
                    }

                    rootView.findViewById(R.id.pb_media).setVisibility(View.INVISIBLE);
                    rootView.findViewById(R.id.btn_mini_play).setVisibility(View.INVISIBLE);
                    rootView.findViewById(R.id.fl_error).setVisibility(View.VISIBLE);

                    // This listener replaces any ll_error listener set by the offline branch. It
                    // does not rerun initYoutubeView: it reuses the already created youTubePlayer,
                    // shows the progress bar and issues loadVideo then cueVideo again.
                    rootView.findViewById(R.id.ll_error).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rootView.findViewById(R.id.fl_error).setVisibility(View.INVISIBLE);
                            rootView.findViewById(R.id.btn_mini_play).setVisibility(View.INVISIBLE);
                            rootView.findViewById(R.id.pb_media).setVisibility(View.VISIBLE);
                            youTubePlayer.loadVideo(videoId, 0f);
                            youTubePlayer.cueVideo(videoId, 0f);
                        }
                    });
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                }
            }, true);
        } catch (Exception ex) {
            // An exception thrown by initialize itself is reported with its message through
            // jitterDelayMs and not rethrown, so the view keeps whatever visibility state was set
            // above.
            try {
                Object[] args=new Object[]{"YoutubePlayer","initializeWithWebUi error:" + ex.getMessage()};
                Object method = ReflectionCache.methodCache.get(1099811729);
                if(method==null){
                    method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", "") + 7,
                            (char) (View.MeasureSpec.getSize(0) + 19371), TextUtils.indexOf("", '0', 0) + 1))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch(Throwable ex1) {
                Throwable cause = ex1.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw ex1;
                }
            }
        }
        } catch (Throwable t) {
            // Anything thrown above reaches here and is rethrown unchanged through sneakyThrow,
            // including helper exceptions unwrapped from reflection. initYoutubeView declares no
            // checked exceptions, yet callers can still receive checked ones.
            throw sneakyThrow(t);
        }
    }


    /**
     * The cast to a type parameter is erased at runtime, so the original Throwable is thrown
     * without wrapping. At the call sites T is inferred as RuntimeException, which lifts the
     * checked-exception requirement. The return type lets callers write throw sneakyThrow(t) so
     * the compiler sees the path end; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }





}

package com.zenrenor.singsharp.main.singboardFragment;

import android.app.ActivityManager;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.zenrenor.singsharp.MainApplication;
import java.lang.reflect.Method;
import o.AppUtils;
import o.ComponentSpec;
import core.ControlPanel;
import o.MusicPlayer;
import o.PlaybackConstants;
import o.ReflectionCache;
import core.RenderListener;
import core.SingRenderer;
import core.TrackPlayer;
import o.TunerGLSurfaceView;

/**
 * Activity for the singing board. It owns the GL view and the SingRenderer that plays a track, and
 * it is notified through RenderListener, SingRenderer.Callback and ControlPanel.Listener.
 */
public class SingboardActivity extends FragmentActivity implements RenderListener, SingRenderer.Callback, ControlPanel.Listener {
    /**
     * Both counters are static, so every instance shares them. Each update takes the sum modulo
     * 128, which keeps the stored values in 0..127.
     */
    static int counter = 1;
    static int tempCounter;

    private ComponentSpec componentSpec;
    SingRenderer renderer;
    Handler handler;
    AudioManager.OnAudioFocusChangeListener focusListener;
    MusicPlayer musicPlayer;
    private AudioManager audioManager;
    TunerGLSurfaceView glView;
    private float timeOffset = 0.0F;
    private int flags = 0;
    String songId = "";
    private WritableMap eventMap = null;
    private float playbackSpeed = 0.0F;
    private int keyShift = 0;
    private int octaveShift = 0;
    float startTime = 0.0F;
    float endTime = 0.0F;
    /**
     * Total seconds played, added to on each back press and never reset here. For example, 90500
     * ms played adds 90.5.
     */
    private float result = 0.0F;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity.
     */
    Handler timerHandler = new Handler();
    private Runnable deviceConnectTimerRunnable;
    private CountDownTimer countDownTimer;
    private int retryCount;


    /**
     * The order matters: log, cancel the pending device-connect runnable, stop playback, add up
     * the played time, report to the app, and only then run the default back handling. If the
     * default handling ran earlier, cleanup and reporting could happen after the activity has
     * started finishing.
     */
    @Override
    public void onBackPressed() {
        try {
            int i = 2 % 2;
            int i1 = counter + 71;
            tempCounter = i1 % 128;
            int i2 = i1 % 2;
            try {
                Object[] args = {"SingboardActivity", "onBackPressed called"};
                // The logging method is resolved by reflection only on the first call and then
                // kept in methodCache. Every log call in this class uses the same key, so
                // whichever path runs first fills the cache for all the others.
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    int i3 = TextUtils.lastIndexOf("", '0') + 8;
                    char c = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 19371);
                    float minVolume = AudioTrack.getMinVolume();
                    logMethod = ((Class) ReflectionCache.loadClass(i3, c, minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps an exception from the target in an
                // InvocationTargetException. Rethrowing the cause surfaces the logger's own
                // exception, and the original throwable is rethrown when there is no cause.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Handler timerHandler = this.timerHandler;
            if (timerHandler != null) {
                int i3 = tempCounter + 21;
                counter = i3 % 128;
                if (i3 % 2 == 0) {
                    throw null;
                }
                try {
                    // A null runnable means nothing was scheduled, so there is nothing to remove.
                    Runnable runnable = deviceConnectTimerRunnable;
                    if (runnable != null) {
                        timerHandler.removeCallbacks(runnable);
                    }
                } catch (Exception e) {
                    // A failure to remove the callback is only logged. It does not stop the back
                    // navigation.
                    String s = new StringBuilder().append("deviceConnectTimerRunnable stop error").append(e.toString())
                            .toString();
                    try {
                        Object[] args = {"SingboardActivity", s};
                        Object logMethod = ReflectionCache.methodCache.get(1099811729);
                        if (logMethod == null) {
                            int i4 = TextUtils.getOffsetAfter("", 0) + 7;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            logMethod = ((Class) ReflectionCache.loadClass(i4,
                                    (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    + 19370), TextUtils.lastIndexOf("", '0') + 1))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, args);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                }
            }
            SingRenderer currentRenderer = this.renderer;
            if (currentRenderer != null) {
                TrackPlayer track = currentRenderer.track;
                // The renderer is stopped only when it has a track that is still playing.
                if (track != null && track.isPlaying) {
                    this.renderer.stop();
                }
            }
            SingRenderer currentRenderer1 = this.renderer;
            if (currentRenderer1 != null) {
                int i3 = tempCounter + 69;
                counter = i3 % 128;
                int i4 = i3 % 2;
                // The played time is added rather than assigned, so repeated back presses
                // accumulate. Dividing by 1000 turns milliseconds into seconds.
                this.result += currentRenderer1.track.playedMs / 1000.0F;
            }
            // Reports the interstitial flag (and the progress, if any) to the app; failures here are ignored
            try {
                // Without a progress map, the event carries only the "interstitial" key. With one,
                // "progress" is added as well.
                if (this.eventMap == null) {
                    WritableMap map = Arguments.createMap();
                    String s = new StringBuilder()
                            .append("null training.isHasInterstitialAds():")
                            .append(this.componentSpec.hasInterstitialAds)
                            .toString();
                    try {
                        Object[] args = {"MainScreen", s};
                        Object logMethod = ReflectionCache.methodCache.get(1099811729);
                        if (logMethod == null) {
                            int i3 = 7 - KeyEvent.getDeadChar(0, 0);
                            char c = (char) (19371 - View.MeasureSpec.getSize(0));
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            logMethod = ((Class) ReflectionCache.loadClass(i3, c,
                                    (globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) - 1))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (this.componentSpec.hasInterstitialAds) {
                        int i3 = counter + 45;
                        tempCounter = i3 % 128;
                        int i4 = i3 % 2;
                        if (i4 == 0) {
                            map.putBoolean("interstitial", this.componentSpec.hasInterstitialAds);
                        } else {
                            map.putBoolean("interstitial", this.componentSpec.hasInterstitialAds);
                            throw null;
                        }
                    } else {
                        // A missing interstitial setting is reported as false.
                        map.putBoolean("interstitial", false);
                    }
                    // A failure to send the event is logged and not rethrown, so
                    // super.onBackPressed still runs.
                    try {
                        ((MainApplication) getApplicationContext()).sendEvent(map);
                    } catch (Exception e) {
                        String message = e.toString();
                        try {
                            Object[] args = {"MainScreen", message};
                            Object logMethod = ReflectionCache.methodCache.get(1099811729);
                            if (logMethod == null) {
                                float length = PointF.length(0.0F, 0.0F);
                                logMethod = ((Class) ReflectionCache.loadClass(7
                                        - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                        (char) (19371 - Color.alpha(0)),
                                        ExpandableListView.getPackedPositionType(0L)))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methodCache.put(1099811729, logMethod);
                            }
                            ((Method) logMethod).invoke(null, args);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                    }
                } else {
                    String s = new StringBuilder()
                            .append("not null training.isHasInterstitialAds():")
                            .append(this.componentSpec.hasInterstitialAds)
                            .toString();
                    try {
                        Object[] args = {"MainScreen", s};
                        Object logMethod = ReflectionCache.methodCache.get(1099811729);
                        if (logMethod == null) {
                            logMethod = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 8,
                                    (char) (19370 - TextUtils.lastIndexOf("", '0', 0)),
                                    -1 - ExpandableListView.getPackedPositionChild(0L)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    WritableMap map = Arguments.createMap();
                    if (this.componentSpec.hasInterstitialAds) {
                        int i3 = tempCounter + 99;
                        counter = i3 % 128;
                        int i4 = i3 % 2;
                        if (i4 != 0) {
                            map.putBoolean("interstitial", this.componentSpec.hasInterstitialAds);
                        } else {
                            map.putBoolean("interstitial", this.componentSpec.hasInterstitialAds);
                            int i5 = 22 / 0;
                        }
                    } else {
                        map.putBoolean("interstitial", false);
                    }
                    // The same eventMap is sent on every back press until something replaces it.
                    map.putMap("progress", this.eventMap);
                    try {
                        ((MainApplication) getApplicationContext()).sendEvent(map);
                    } catch (Exception e) {
                        String message = e.toString();
                        try {
                            Object[] args = {"MainScreen", message};
                            Object logMethod = ReflectionCache.methodCache.get(1099811729);
                            if (logMethod == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int i3 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 6;
                                char c = (char) (TextUtils.indexOf("", '0') + 19372);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                logMethod = ((Class) ReflectionCache.loadClass(i3, c,
                                        1 - (elapsedRealtimeNanos < 0L ? -1
                                        : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methodCache.put(1099811729, logMethod);
                            }
                            ((Method) logMethod).invoke(null, args);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            // Default handling runs last, after the renderer is stopped and the event is sent.
            super.onBackPressed();
        } catch (Throwable undeclared) {
            // Anything not handled above, including causes rethrown from logging, is handed to
            // sneakyThrow and thrown from here. Logging that fails outside the reporting block
            // therefore skips super.onBackPressed.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Replaces any earlier GL view and renderer with new ones for the given track. If the device
     * lacks OpenGL ES 2.0, it shows a dialog instead, and confirming the dialog finishes the
     * activity.
     */
    private void initRendererView(TrackPlayer track) {
        try {
            int i = 2 % 2;
            int i1 = tempCounter + 35;
            counter = i1 % 128;
            int i2 = i1 % 2;
            try {
                Object[] args = {"SingboardActivity", "initRendererView() called"};
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.loadClass(6 - TextUtils.indexOf("", '0', 0),
                            (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 19371),
                            ViewConfiguration.getScrollBarFadeDuration() >> 16))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The renderer needs OpenGL ES 2.0
            if (((ActivityManager) getSystemService("activity")).getDeviceConfigurationInfo().reqGlEsVersion >= 131072) {
                this.glView = null;
                this.glView = new TunerGLSurfaceView(this);
                // GLSurfaceView requires the client version to be set before a renderer is
                // attached to the view.
                this.glView.setEGLContextClientVersion(2);
                // -1 is MATCH_PARENT, so the view fills the container in both dimensions.
                this.glView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                ((RelativeLayout) findViewById(2131362643)).removeAllViewsInLayout();
                this.renderer = null;
                int skipDelay = this.componentSpec.settings.skipDelay;
                int startDelay = this.componentSpec.settings.startDelay;
                int keyShift = this.keyShift;
                float playbackSpeed = this.playbackSpeed;
                int startIndex = track.startIndex;
                int endIndex = track.endIndex;
                // These are primitives passed by value. Changing these fields after construction
                // does not alter what this renderer received through its arguments.
                int flags = this.flags;
                int octaveShift = this.octaveShift;
                PlaybackConstants.Mode mode = PlaybackConstants.Mode.SINGING;
                // The renderer is built from the track's index range, the component's skip and
                // start delays, the current key, octave, speed and flags, and the stored start
                // time and time offset, always in SINGING mode.
                this.renderer = new SingRenderer(this, skipDelay, startDelay, keyShift, playbackSpeed, startIndex,
                        endIndex, flags, octaveShift, mode.value, track, this.startTime,
                        PlaybackConstants.defaultSource, this.timeOffset);
                this.renderer.start(this);
                // Returning here skips the unsupported-device dialog.
                return;
            }
            AppUtils.showAlertDialog(this, -1, 2131820824, false, 2131820947, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    // The dialog's button closes the activity, since the board cannot run without
                    // GL ES 2.0.
                    SingboardActivity activity = SingboardActivity.this;
                    activity.finish();
                }
            }, -1, null);
            int i3 = tempCounter + 9;
            counter = i3 % 128;
            int i4 = i3 % 2;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }


    public interface ValueListener {
        void onValue(int value);
    }
}

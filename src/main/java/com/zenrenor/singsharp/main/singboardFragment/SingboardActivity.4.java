package com.zenrenor.singsharp.main.singboardFragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ExpandableListView;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.Gson;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import o.AppUtils;
import o.ComponentSpec;
import o.Item;
import o.MusicPlayer;
import o.PlaybackConstants;
import common.PracticeConfig;
import o.ReflectionCache;
import common.SettingsContentObserver;
import common.SingboardController;
import common.SingboardHost;
import o.Track2;
import common.TrackPlayer;
import o.TunerGLSurfaceView;

/**
 * Screen for a singing session: reads the session spec from the "data" extra, sizes the keyboard
 * and note bars from screen density, takes audio focus and builds the TrackPlayer.
 */
public class SingboardActivity extends FragmentActivity implements SingboardHost, SingboardController.Listener, SettingsContentObserver.Callback {

    private String taskTag = "";
    private float notebarDelaySec = 0.0f;
    /**
     * One worker thread, so submitted tasks run one at a time in submission order.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    SingboardController singboardController;
    private int fiveUnitPixels = 0;
    private String recordingId = "";
    String recordingDir = "";
    private String timestamp = "";
    /**
     * In dp; scaled by density into pixelsPerMidiScaled during onCreate.
     */
    private int pixelsPerMidiNumber = 14;
    private int pixelsPerMidiScaled = 0;
    private int keyHeightPx = 0;
    private int keyWidthPx = 0;
    private int navigationBarHeight = 0;
    private int statusBarHeight = 0;
    private TrackPlayer trackPlayer;
    private ArrayList<View> viewList = new ArrayList<>();
    private long lastTouchTime = 0;
    private int[] midiNotes = {};
    private float screenDensity = 0.0f;
    private int screenWidth = 0;
    private int screenHeight = 0;
    TunerGLSurfaceView tunerView;
    float theoreticalLatency = 0.0f;
    private float latencyOffset = 0.0f;
    /**
     * Horizontal scale handed to TrackPlayer; uiScale is the size-dependent factor.
     */
    private float horizontalScale = 2.0f;
    float scrollOffset = 0.0f;
    private boolean paused = false;
    /**
     * Stays UNKNOWN until onCreate reads the current output type.
     */
    private int latencyTabId = PlaybackConstants.OutputDevice.UNKNOWN.id;
    private SettingsContentObserver settingsObserver;
    private ComponentSpec componentSpec;

    AudioManager.OnAudioFocusChangeListener focusChangeListener;

    private int pendingFlags;
    private AudioManager audioManager;
    MusicPlayer musicPlayer;
    /**
     * Static, so shared by every instance; updates keep both values in 0..127 through % 128.
     */
    static int counter = 1;
    static int recordIndex;

    private CountDownTimer countDownTimer;
    Handler handler;
    private Animation fadeInAnimation;
    private Animation fadeOutShortAnimation;
    private Animation fadeOutLongAnimation;
    private Animation fadeOutLongerAnimation;

    /**
     * Receives integer value changes.
     */
    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            int i = 2 % 2;
            // Log lines go through a logger class that is resolved at runtime and cached by key.
            try {
                Object[] objArr = {"SingboardActivity", "SingboardActivity onCreate"};
                // Resolved once per process under this key and then reused by every later log call
                // in this class, so only the first miss pays for the class lookup and getMethod.
                Object method = ReflectionCache.cache.get(1099811729);
                if (method == null) {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int first = 8 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    char second = (char) (19371 - TextUtils.getCapsMode("", 0, 0));
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    method = ((Class) ReflectionCache.loadClass(first, second, (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1)).getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.cache.put(1099811729, method);
                }
                ((Method) method).invoke(null, objArr);
            } catch (Throwable th) {
                // Method.invoke wraps anything the called method throws in an
                // InvocationTargetException, so the cause is rethrown to surface the real error; a
                // failure here is not swallowed and ends onCreate through the outer catch.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // Must run before setContentView further down; window features cannot be requested
            // once content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            super.onCreate(savedInstanceState);
            Resources resources = getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();
            StringBuilder languageBuilder = new StringBuilder().append("language_code:");
            SharedPreferences sharedPreferences = getSharedPreferences("UserPrefernces", 0);
            String language;
            if (sharedPreferences == null) {
                int next = counter + 117;
                recordIndex = next % 128;
                if (next % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                language = "";
            } else {
                language = sharedPreferences.getString("interfaceLanguage", "");
            }
            String languageLog = languageBuilder.append(language).toString();
            try {
                Object[] objArr = {"SingboardActivity", languageLog};
                Object method = ReflectionCache.cache.get(1099811729);
                if (method == null) {
                    int first = View.getDefaultSize(0, 0) + 7;
                    char second = (char) (Gravity.getAbsoluteGravity(0, 0) + 19371);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    method = ((Class) ReflectionCache.loadClass(first, second, packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.cache.put(1099811729, method);
                }
                ((Method) method).invoke(null, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            SharedPreferences sharedPreferences2 = getSharedPreferences("UserPrefernces", 0);
            String interfaceLanguage;
            if (sharedPreferences2 == null) {
                int next = counter + 103;
                recordIndex = next % 128;
                int parity = next % 2;
                interfaceLanguage = "";
            } else {
                interfaceLanguage = sharedPreferences2.getString("interfaceLanguage", "");
            }
            Locale locale;
            try {
                // The stored "interfaceLanguage" value, or "" when absent, is what decides the
                // Locale returned below.
                Object[] objArr = {interfaceLanguage};
                Object method = ReflectionCache.cache.get(-1923128338);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) (TextUtils.indexOf("", '0', 0) + 19372), AndroidCharacter.getMirror('0') - 48)).getMethod("performOnCurrentTab", String.class);
                    ReflectionCache.cache.put(-1923128338, method);
                }
                locale = (Locale) ((Method) method).invoke(null, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // Applied before setContentView so the inflated layout and its strings use the
            // language chosen in preferences instead of the system one.
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, displayMetrics);
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            // Uses the platform's own dimension for the status bar rather than a fixed size.
            int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the dimension does not exist, leaving the height field
            // at 0.
            if (identifier > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(identifier);
                String str = "status bar height:" + statusBarHeight;
                try {
                    Object[] objArr = {"SingboardActivity", str};
                    Object method = ReflectionCache.cache.get(1099811729);
                    if (method == null) {
                        int first = 6 - TextUtils.lastIndexOf("", '0');
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.loadClass(first, (char) (19372 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)), View.resolveSizeAndState(0, 0, 0))).getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, objArr);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            int identifier2 = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (identifier2 > 0) {
                navigationBarHeight = getResources().getDimensionPixelSize(identifier2);
                String str = "navigation bar height:" + navigationBarHeight;
                try {
                    Object[] objArr = {"SingboardActivity", str};
                    Object method = ReflectionCache.cache.get(1099811729);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(7 - View.getDefaultSize(0, 0), (char) (19371 - ExpandableListView.getPackedPositionType(0L)), ViewConfiguration.getJumpTapTimeout() >> 16)).getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, objArr);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Fresh metrics from the default display, separate from the resource metrics used for
            // the locale update.
            DisplayMetrics displayMetrics2 = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
            screenWidth = displayMetrics2.widthPixels;
            // Navigation bar height is added to the reported height, e.g. 1920 + 126 = 2046; when
            // the dimension is not found it adds 0.
            screenHeight = displayMetrics2.heightPixels + navigationBarHeight;
            screenDensity = displayMetrics2.density;
            String screenLog = "onCreate(): screenWidth:" + screenWidth + " screenHeight:" + screenHeight;
            try {
                Object[] objArr = {"SingboardActivity", screenLog};
                Object method = ReflectionCache.cache.get(1099811729);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(6 - TextUtils.lastIndexOf("", '0', 0), (char) (19371 - View.resolveSizeAndState(0, 0, 0)), TextUtils.lastIndexOf("", '0') + 1)).getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.cache.put(1099811729, method);
                }
                ((Method) method).invoke(null, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            String rawScreenLog = "onCreate(): screenWidth:" + screenWidth + " raw screenHeight:" + displayMetrics2.heightPixels;
            try {
                Object[] objArr = {"SingboardActivity", rawScreenLog};
                Object method = ReflectionCache.cache.get(1099811729);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getFadingEdgeLength() >> 16), (char) (19371 - KeyEvent.normalizeMetaState(0)), -1 - TextUtils.lastIndexOf("", '0'))).getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.cache.put(1099811729, method);
                }
                ((Method) method).invoke(null, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // 80dp in pixels, e.g. density 2.75 gives 220 px for both key height and width.
            keyHeightPx = Math.round(screenDensity * 80.0f);
            keyWidthPx = Math.round(screenDensity * 80.0f);
            // Strictly greater than 600: a 600dp device still gets scale 1.0. uiScale is static,
            // so it affects every later reader, TrackPlayer below included.
            if (getResources().getConfiguration().smallestScreenWidthDp > 600) {
                int next = recordIndex + 91;
                counter = next % 128;
                if (next % 2 == 0) {
                    PlaybackConstants.uiScale = 1.5f;
                    ((Object) null).hashCode();
                    throw null;
                }
                PlaybackConstants.uiScale = 1.5f;
            } else {
                PlaybackConstants.uiScale = 1.0f;
            }
            String scaleLog = "onCreate(): getCappedScale:" + getCappedScale() + " height:" + screenHeight + " screenWidth:" + screenWidth + " screenDensity:" + screenDensity;
            try {
                Object[] objArr = {"SingboardActivity", scaleLog};
                Object method = ReflectionCache.cache.get(1099811729);
                if (method == null) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    method = ((Class) ReflectionCache.loadClass(8 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1), (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 19371), KeyEvent.normalizeMetaState(0))).getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.cache.put(1099811729, method);
                }
                ((Method) method).invoke(null, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // 14dp per MIDI number, e.g. density 3.0 gives 42 px per semitone.
            pixelsPerMidiScaled = Math.round(pixelsPerMidiNumber * screenDensity);
            String str2 = "pixelsPerMidiNumber:" + pixelsPerMidiScaled;
            try {
                Object[] objArr = {"SingboardActivity", str2};
                Object method = ReflectionCache.cache.get(1099811729);
                if (method == null) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                    int first = (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) + 7;
                    char second = (char) (Color.alpha(0) + 19371);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    method = ((Class) ReflectionCache.loadClass(first, second, 1 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1))).getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.cache.put(1099811729, method);
                }
                ((Method) method).invoke(null, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // 5dp in pixels, e.g. density 2.0 gives 10.
            fiveUnitPixels = Math.round(screenDensity * 5.0f);
            // Ends with "/" so a file name can be appended directly, as recordingPath does below.
            this.recordingDir = getFilesDir() + "/" + "Recorded" + "/";
            setContentView(2131558434);
            // The true flag also reports changes to any URI below Settings.System; the
            // registration lives on the application context's resolver, not this activity's.
            this.settingsObserver = new SettingsContentObserver(this, new Handler(), this);
            getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this.settingsObserver);
            PackageManager packageManager = getApplicationContext().getPackageManager();
            ApplicationInfo applicationInfo = null;
            // On NameNotFoundException applicationInfo stays null and the app label falls back to
            // "(unknown)".
            try {
                applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            this.audioManager = (AudioManager) getSystemService("audio");
            // Chooses which stored latency entry applies for this session.
            this.latencyTabId = getAudioOutputType();
            // -1.0 marks a device type with no stored latency; defaults are written only then, so
            // values already set are kept.
            if (AppUtils.getLatency(this, PlaybackConstants.OutputDevice.DEFAULT.id) == -1.0f) {
                AppUtils.setLatency(this, PlaybackConstants.OutputDevice.DEFAULT.id, 0.0f);
            }
            if (AppUtils.getLatency(this, PlaybackConstants.OutputDevice.WIREDHEADSET.id) == -1.0f) {
                AppUtils.setLatency(this, PlaybackConstants.OutputDevice.WIREDHEADSET.id, 0.0f);
            }
            // Bluetooth output gets 0.3 instead of 0, unlike the default and wired-headset
            // entries.
            if (AppUtils.getLatency(this, PlaybackConstants.OutputDevice.BLUETOOTH.id) == -1.0f) {
                AppUtils.setLatency(this, PlaybackConstants.OutputDevice.BLUETOOTH.id, 0.3f);
            }
            // Read after the seeding above, so the default, wired and Bluetooth types never yield
            // -1 here; any other output type can.
            this.theoreticalLatency = AppUtils.getLatency(this, this.latencyTabId);
            String str3 = "onCreate: theoreticalLatency" + this.theoreticalLatency;
            try {
                Object[] objArr = {"SingboardActivity", str3};
                Object method = ReflectionCache.cache.get(1099811729);
                if (method == null) {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int first = 7 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1);
                    char second = (char) (19371 - (ViewConfiguration.getScrollBarSize() >> 8));
                    float minVolume = AudioTrack.getMinVolume();
                    method = ((Class) ReflectionCache.loadClass(first, second, minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1)).getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.cache.put(1099811729, method);
                }
                ((Method) method).invoke(null, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            final SingboardActivity singboardActivity = this;
            this.focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public final void onAudioFocusChange(int focusChange) {
                    // -3 is a transient loss where ducking is allowed; this screen finishes rather
                    // than keep playing quietly.
                    if (focusChange == -3) {
                        singboardActivity.finish();
                    } else if (focusChange == -2) {
                        SingboardController controller = singboardActivity.singboardController;
                        if (controller != null) {
                            TrackPlayer player = controller.trackPlayer;
                            if (player != null && player.playing) {
                                Object[] args = new Object[1];
                                SingboardActivity.dispatch(args, 414023945, -414023940, System.identityHashCode(args[0] = singboardActivity));
                            }
                        }
                    } else if (focusChange == -1) {
                        ((AudioManager) singboardActivity.getSystemService("audio")).abandonAudioFocus(singboardActivity.focusChangeListener);
                    }
                }
            };
            // Requests focus on the music stream (3) for a lasting gain (1); any result other than
            // 1 (granted) logs, finishes and returns, so componentSpec, trackPlayer and the
            // animations stay unset on that path.
            if (this.audioManager.requestAudioFocus(this.focusChangeListener, 3, 1) != 1) {
                try {
                    Object[] objArr = {"SingboardActivity", "unable to stop other apps from playing music"};
                    Object method = ReflectionCache.cache.get(1099811729);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ReflectionCache.loadClass(8 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1), (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 19370), ImageFormat.getBitsPerPixel(0) + 1)).getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, objArr);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Returns right after finish, since finish does not stop the rest of onCreate from
                // running.
                finish();
                return;
            }
            String sizeLog = "onCreate getMetrics DisplayMetrics Size:" + screenWidth + "x" + screenHeight;
            try {
                Object[] objArr = {"SingboardActivity", sizeLog};
                Object method = ReflectionCache.cache.get(1099811729);
                if (method == null) {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    method = ((Class) ReflectionCache.loadClass(8 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), (char) (19371 - TextUtils.indexOf("", "", 0, 0)), android.os.Process.getGidForName("") + 1)).getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.cache.put(1099811729, method);
                }
                ((Method) method).invoke(null, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            Intent intent = getIntent();
            // A missing "data" extra makes Gson return null here, and the next line then throws a
            // NullPointerException that ends onCreate.
            this.componentSpec = (ComponentSpec) new Gson().fromJson(intent.getStringExtra("data"), ComponentSpec.class);
            String dataLog = "onCreate data:" + intent.getStringExtra("data") + (this.componentSpec.payload == null);
            try {
                Object[] objArr = {"SingboardActivity", dataLog};
                Object method = ReflectionCache.cache.get(1099811729);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getScrollBarSize() >> 8), (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 19371), ViewConfiguration.getScrollBarFadeDuration() >> 16)).getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.cache.put(1099811729, method);
                }
                ((Method) method).invoke(null, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            String tailorLog = "onCreate tailor:" + this.componentSpec.tailor;
            try {
                Object[] objArr = {"SingboardActivity", tailorLog};
                Object method = ReflectionCache.cache.get(1099811729);
                if (method == null) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    int first = (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 6;
                    char second = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 19371);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    method = ((Class) ReflectionCache.loadClass(first, second, (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) - 1)).getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.cache.put(1099811729, method);
                }
                ((Method) method).invoke(null, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            String titleLog = "onCreate package title:" + this.componentSpec.packageTitle;
            try {
                Object[] objArr = {"SingboardActivity", titleLog};
                Object method = ReflectionCache.cache.get(1099811729);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0) + 7, (char) (19370 - TextUtils.lastIndexOf("", '0')), TextUtils.indexOf("", "", 0, 0))).getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.cache.put(1099811729, method);
                }
                ((Method) method).invoke(null, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            String subtitleLog = "onCreate package subtitle:" + this.componentSpec.packageSubtitle;
            try {
                Object[] objArr = {"SingboardActivity", subtitleLog};
                Object method = ReflectionCache.cache.get(1099811729);
                if (method == null) {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    method = ((Class) ReflectionCache.loadClass(6 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), (char) (19372 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1)), Drawable.resolveOpacity(0, 0))).getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.cache.put(1099811729, method);
                }
                ((Method) method).invoke(null, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // Whole seconds, so the id looks like "42-1700000000" and the file
            // "42-1700000000.wav"; two sessions for the same id in the same second get the same
            // path.
            this.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            this.recordingId = this.componentSpec.id + "-" + this.timestamp;
            this.componentSpec.recordingPath = this.recordingDir + this.recordingId + ".wav";
            final PracticeConfig practiceConfig = this.componentSpec.practiceConfig;
            // Re-applied with the config's own current values before anything reads it;
            // initNotebarDelay below depends on this config.
            practiceConfig.setDelay(practiceConfig.skipDelay, practiceConfig.delayMode, practiceConfig.delayOffset);
            // Only vocal training from a MIDI source takes this path; any Exception from it is
            // caught and dropped, and onCreate carries on.
            if (this.componentSpec.mode == PlaybackConstants.Mode.VOCLA_TRAINING.id && this.componentSpec.sourceType == PlaybackConstants.Source.MIDI.id) {
                try {
                    final ComponentSpec componentSpec = this.componentSpec;
                    final PracticeConfig practiceConfig2 = componentSpec.practiceConfig;
                    final Item item = this.componentSpec.item;
                    final String itemName = this.componentSpec.itemName;
                    final Track2[] tracks = this.componentSpec.tracks;
                    try {
                        Object[] objArr = {componentSpec, practiceConfig2, item, itemName, tracks};
                        Object method = ReflectionCache.cache.get(235307515);
                        if (method == null) {
                            int first = TextUtils.getOffsetAfter("", 0) + 7;
                            char second = (char) (19371 - View.MeasureSpec.makeMeasureSpec(0, 0));
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(first, second, -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))).getMethod("performOnCurrentTab", ComponentSpec.class, PracticeConfig.class, Item.class, String.class, Track2[].class);
                            ReflectionCache.cache.put(235307515, method);
                        }
                        ((Method) method).invoke(null, objArr);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                } catch (Exception e3) {
                }
            } else if (this.componentSpec.mode == PlaybackConstants.Mode.VOCLA_TRAINING.id && this.componentSpec.sourceType != PlaybackConstants.Source.DRIVE.id) {
                int i3 = this.componentSpec.sourceType;
                int i4 = PlaybackConstants.Source.BUNDLE.id;
            }
            String inputLog = "inputdata:" + intent.getStringExtra("data");
            try {
                Object[] objArr = {"SingboardActivity", inputLog};
                Object method = ReflectionCache.cache.get(1099811729);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(7 - (KeyEvent.getMaxKeyCode() >> 16), (char) (19371 - KeyEvent.getDeadChar(0, 0)), MotionEvent.axisFromString("") + 1)).getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.cache.put(1099811729, method);
                }
                ((Method) method).invoke(null, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // Built after componentSpec is filled in, since the tag is derived from this session's
            // state.
            this.taskTag = buildTaskTag();
            try {
                Object[] objArr = {"SingboardActivity", "raTask onCreate"};
                Object method = ReflectionCache.cache.get(1099811729);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(6 - android.os.Process.getGidForName(""), (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 19371), ViewConfiguration.getWindowTouchSlop() >> 8)).getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.cache.put(1099811729, method);
                }
                ((Method) method).invoke(null, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // substring(0, 2) needs the resource string to hold at least two characters or it
            // throws; with two or more the last argument is always 2 + 629277158 = 629277160.
            dispatch(new Object[]{this}, 889291662, -889291662, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2131821049).substring(0, 2).length() + 629277158);
            CharSequence applicationLabel;
            if (applicationInfo != null) {
                int next = counter + 119;
                recordIndex = next % 128;
                int parity = next % 2;
                applicationLabel = packageManager.getApplicationLabel(applicationInfo);
            } else {
                applicationLabel = "(unknown)";
            }
            // Either the package label or "(unknown)" when the package info could not be read.
            String applicationName = (String) applicationLabel;
            String str6 = "getAppN" + applicationName;
            try {
                Object[] objArr = {"SingboardActivity", str6};
                Object method = ReflectionCache.cache.get(1099811729);
                if (method == null) {
                    double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    method = ((Class) ReflectionCache.loadClass(7 - (decDegrees > 0.0d ? 1 : decDegrees == 0.0d ? 0 : -1), (char) (19371 - TextUtils.getOffsetBefore("", 0)), ViewConfiguration.getScrollDefaultDelay() >> 16)).getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.cache.put(1099811729, method);
                }
                ((Method) method).invoke(null, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            String rawDataLog = "data:" + intent.getStringExtra("data");
            try {
                Object[] objArr = {"SingboardActivity", rawDataLog};
                Object method = ReflectionCache.cache.get(1099811729);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(Color.red(0) + 7, (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19371), -1 - TextUtils.lastIndexOf("", '0', 0, 0))).getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.cache.put(1099811729, method);
                }
                ((Method) method).invoke(null, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // Must run before TrackPlayer is built, because notebarDelaySec is passed into its
            // constructor.
            initNotebarDelay(this.componentSpec.practiceConfig);
            String str7 = "notebarDelaySec init:" + this.notebarDelaySec;
            try {
                Object[] objArr = {"SingboardActivity", str7};
                Object method = ReflectionCache.cache.get(1099811729);
                if (method == null) {
                    float length = PointF.length(0.0f, 0.0f);
                    method = ((Class) ReflectionCache.loadClass(7 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), (char) (19370 - ExpandableListView.getPackedPositionChild(0L)), -1 - TextUtils.indexOf("", '0'))).getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.cache.put(1099811729, method);
                }
                ((Method) method).invoke(null, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // Latency passed in is theoreticalLatency plus latencyOffset; the offset is still 0
            // here, so e.g. Bluetooth gives 0.3 + 0 = 0.3.
            TrackPlayer trackPlayer = new TrackPlayer(this, this.componentSpec, this.screenHeight, this.pixelsPerMidiScaled, this.keyHeightPx, this.keyWidthPx, PlaybackConstants.uiScale, this.horizontalScale, this.theoreticalLatency + this.latencyOffset, this.notebarDelaySec);
            this.trackPlayer = trackPlayer;
            bindTrackPlayer(trackPlayer);

            // Fade-in slows toward the end, the fade-outs speed up; durations are in milliseconds.
            this.fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
            this.fadeInAnimation.setInterpolator(new DecelerateInterpolator());
            this.fadeInAnimation.setDuration(2000);
            this.fadeOutShortAnimation = new AlphaAnimation(1.0f, 0.0f);
            this.fadeOutShortAnimation.setInterpolator(new AccelerateInterpolator());
            this.fadeOutShortAnimation.setDuration(2000);
            this.fadeOutLongAnimation = new AlphaAnimation(1.0f, 0.0f);
            this.fadeOutLongAnimation.setInterpolator(new AccelerateInterpolator());
            // The long and longer fade-outs share the same 3500 ms duration.
            this.fadeOutLongAnimation.setDuration(3500);
            this.fadeOutLongerAnimation = new AlphaAnimation(1.0f, 0.0f);
            this.fadeOutLongerAnimation.setInterpolator(new AccelerateInterpolator());
            this.fadeOutLongerAnimation.setDuration(3500);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

}

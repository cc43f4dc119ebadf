package com.zenrenor.singsharp.main.music_sense_fragment;
import android.Manifest;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.ImageFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrenor.singsharp.R;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import shared.StackAnimator;
import shared.MusicSenseHost;
import shared.SessionFile;
import shared.SenseState;
import o.ReflectionCache;
import o.ShaderConfig;

public class MusicSenseActivity extends FragmentActivity implements MusicSenseHost {

    static int sequenceA;
    static int sequenceB = 1;

    private final List<Fragment> fragments = new ArrayList<>();
    private boolean paused = false;

    ArrayList<ShaderConfig> shaderConfigs;

    // Screen metrics
    private boolean ready;
    private float scaleFactor;
    private float screenWidth, screenHeight;
    int sixteenDpPx;
    private int eightDpPx;
    float density;

    private boolean             lookAheadEnabled = false;

    private int                 pendingRequest;
    private int                 hitCount              = 0;
    private long                lastTick              = 0L;

    public boolean midiReady = false;

    /**
     * Captured in whole seconds when the instance is constructed, before onCreate runs.
     */
    private Long startedAtSec = System.currentTimeMillis()/1000;
    private WritableMap resultMap = null;

    private float               currentLevel = 0.0f;

    private List<Float> oldValues;
    private ArrayList<Integer> endXValues;

    private WritableArray resultArray = null;
    private SenseState activeState;

    private MediaPlayer bassPlayer,snarePlayer,hihatPlayer;
    private MediaPlayer bassPlayerAlt,snarePlayerAlt,hihatPlayerAlt;

    private Runnable workerRunnable;
    private Thread workerThread;

    private final boolean   featureEnabled;
    private StackAnimator stackAnimator;
    private SessionFile sessionFile;

    /**
     * This is the only assignment of the final field, so featureEnabled is always false.
     */
    public MusicSenseActivity() {
        this.featureEnabled = false;
    }

    private static void invokeSuperOnBackPressed(MusicSenseActivity musicSenseActivity) {
        int i = 2 % 2;
        int i1 = sequenceB + 39;
        sequenceA = i1 % 128;
        int i2 = i1 % 2;
        musicSenseActivity.superOnBackPressed();
        if (i2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        int i3 = sequenceA + 13;
        sequenceB = i3 % 128;
        if (i3 % 2 == 0) {
            Object obj2 = null;
            obj2.hashCode();
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            int i = 2 % 2;
            // Window features must be requested before super.onCreate and setContentView, because
            // Android rejects a feature request once content has been added.
            requestWindowFeature(1);
            super.onCreate(savedInstanceState);

            Resources resources = getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();

            // The file name is matched exactly as written, so any code that stores
            // "interfaceLanguage" must use the same spelling.
            SharedPreferences appSharedPrefs = getSharedPreferences("UserPrefernces", 0);

            // Stays empty when there are no preferences or the key is missing, and is passed to
            // the locale lookup as it is.
            String string = "";
            if (appSharedPrefs == null) {
                int i1 = sequenceA + 79;
                sequenceB = i1 % 128;
                if (i1 % 2 == 0) {
                    int i2 = 30 / 0;
                }
            } else {
                string = appSharedPrefs.getString("interfaceLanguage", "");
            }

            // The locale comes from a static helper that is looked up reflectively and cached
            Locale locale;
            try {
                Object[] args = {string};
                // The Method is resolved once per process and cached under this key, so later
                // launches skip the class lookup.
                Object method = ReflectionCache.methodCache.get(-1923128338);
                if (method == null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // With uptime above zero this evaluates to 7, 19371 and 0, the same arguments
                    // the other two lookups in this class compute.
                    method = ((Class) ReflectionCache.resolveClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 6,
                            (char) (19371 - KeyEvent.getDeadChar(0, 0)), KeyEvent.getDeadChar(0, 0)))
                            .getMethod("performOnCurrentTab", String.class);
                    ReflectionCache.methodCache.put(-1923128338, method);
                }
                locale = (Locale) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Reflective calls wrap the callee's exception, so the cause is rethrown to
                // surface the real error instead of the wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // The locale is applied before setContentView so that strings inflated into the layout
            // come from the chosen language.
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, displayMetrics);

            DisplayMetrics metrics = new DisplayMetrics();
            Display display = getWindowManager().getDefaultDisplay();
            display.getMetrics(metrics);

            this.screenHeight = metrics.heightPixels;
            this.screenWidth = metrics.widthPixels;
            this.density = metrics.density;
            // Width in dp relative to a 320 dp baseline; a 1080 px screen at density 3 is 360 dp,
            // giving 1.125.
            this.scaleFactor = (this.screenWidth / metrics.density) / 320;
            // Rounded pixel sizes for 8 and 16 dp; at density 2.75 these are 22 and 44 px.
            this.eightDpPx = Math.round(8 * metrics.density);
            this.sixteenDpPx = Math.round(16 * metrics.density);

            setContentView(2131558432);

            // Routes the hardware volume keys to the music stream while this screen is shown.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);

            oldValues = new ArrayList<>();
            endXValues = new ArrayList<>();

            initLayout();

            ready = false;
            resultArray = Arguments.createArray();

            // Reflective log call with a tag and a message
            String message = "onCreate data:" + getIntent().getStringExtra("data");
            try {
                Object[] args = {"MusicSenseActivity", message};
                // Shares its cache key with setupMidPlayer, which resolves the same method, so
                // whichever runs first fills the cache.
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                    int classId = View.resolveSizeAndState(0, 0, 0) + 7;
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    method = ((Class) ReflectionCache.resolveClass(classId,
                            (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 19371),
                            ExpandableListView.getPackedPositionGroup(0L)))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            Gson gson = new Gson();
            String jsonString = getIntent().getStringExtra("data");
            // Gson returns null for a null string, so shaderConfigs is null when the intent
            // carries no "data" extra.
            shaderConfigs = gson.fromJson(jsonString, new TypeToken<ArrayList<ShaderConfig>>() {}.getType());

            this.initSession();

            // The permission check is posted to this thread's looper and runs about 100 ms after
            // onCreate returns, not during creation.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    MusicSenseActivity ms = MusicSenseActivity.this;
                    if (!ms.hasPermission(Manifest.permission.RECORD_AUDIO)) {
                        ms.requestPermission(Manifest.permission.RECORD_AUDIO);
                    }
                }
            }, 100);

            setupMidPlayer();

            // MediaPlayer.create returns null when the resource cannot be prepared, so each of
            // these six players may be null.
            snarePlayer = MediaPlayer.create(this, R.raw.snare_02);
            hihatPlayer = MediaPlayer.create(this, R.raw.hihat_02);
            bassPlayer = MediaPlayer.create(this, R.raw.bass_02);

            snarePlayerAlt = MediaPlayer.create(this, R.raw.snare_02);
            hihatPlayerAlt = MediaPlayer.create(this, R.raw.hihat_02);
            bassPlayerAlt = MediaPlayer.create(this, R.raw.bass_02);

            int i1 = sequenceA + 45;
            sequenceB = i1 % 128;
            int i2 = i1 % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private void setupMidPlayer() {
        try {
            int i = 2 % 2;
            // Reflective log call with a tag and a message
            String message = "setupMidPlayer idMidiReady:" + midiReady;
            try {
                Object[] args = {"MusicSenseActivity", message};
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                    method = ((Class) ReflectionCache.resolveClass(7 - TextUtils.getTrimmedLength(""),
                            (char) (TextUtils.lastIndexOf("", '0', 0) + 19372), -1 - ImageFormat.getBitsPerPixel(0)))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // A new worker thread is started on every call made while midiReady is false; nothing
            // here stops an earlier one.
            if (!midiReady) {
                workerRunnable = new MusicSenseActivity$7(this);

                workerThread = new Thread(workerRunnable);
                workerThread.start();
                int i1 = sequenceB + 3;
                sequenceA = i1 % 128;
                int i2 = i1 % 2;
            }
            int i1 = sequenceA + 83;
            sequenceB = i1 % 128;
            int i2 = i1 % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Scales against a 414 by 736 dp reference and takes the tighter axis, capped at 1.5; at 1080
     * by 2340 px and density 3 the width gives 0.87 and the height 1.06, so 0.87 is returned.
     */
    public final float fitScale() {
        int i = 2 % 2;
        float f = ((this.screenHeight / density) / 736);
        float f2 = ((this.screenWidth / density) / 414);
        if (f2 < f) {
            sequenceA = (sequenceB + 47) % 128;
            int i2 = sequenceA;
            int i3 = i2 % 2;
            if (f2 > 1.5f) {
                sequenceA = (sequenceB + 99) % 128;
                int i4 = sequenceA;
                if (i4 % 2 != 0) {
                    int i5 = 40 / 0;
                }
                return 1.5f;
            }
            return f2;
        }
        if (f > 1.5f) {
            sequenceB = (sequenceA + 81) % 128;
            if (sequenceB % 2 == 0) {
                throw null;
            }
            return 1.5f;
        }
        return f;
    }

    /**
     * Width alone against 414 dp, capped at 1.5; an 800 dp wide screen would give 1.93, so 1.5 is
     * returned.
     */
    public final float widthScale() {
        int i = 2 % 2;
        sequenceB = (sequenceA + 67) % 128;
        int i3 = sequenceB % 2;
        float f = ((this.screenWidth / density) / 414);
        if (f > 1.5f) {
            sequenceB = (sequenceA + 57) % 128;
            int i4 = sequenceB % 2;
            return 1.5f;
        }
        return f;
    }

    public final SenseState getActiveState() {
        int i = 2 % 2;
        sequenceA = (sequenceB + 73) % 128;
        int i2 = sequenceA % 2;
        SenseState card = this.activeState;
        sequenceA = (sequenceB + 81) % 128;
        if (sequenceA % 2 != 0) {
            throw null;
        }
        return card;
    }

    public final SessionFile getSessionFile() {
        int i = 2 % 2;
        int i1 = sequenceA + 53;
        sequenceB = i1 % 128;
        if (i1 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return sessionFile;
    }
}

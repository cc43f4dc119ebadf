/*
 * Runs a breath exercise screen that is driven by recorded audio levels. onCreate parses a Profile
 * from the "data" extra, sizes the views for the display and creates a RecordAudioTask that
 * reports back to onAnalysisUpdate. That method first samples background noise to set start and
 * stop thresholds, then compares smoothed levels against them and calls setStage. setStage is the
 * one state machine: on a real change it records active time, then updates prompts, buttons, the
 * progress ring, the countdown Handler and the Timer for each exercise type. Lifecycle methods
 * stop and restart detection, and onBackPressed has recordSession score the session and send it to
 * MainApplication.
 */
package com.zenrenor.singsharp.main.breathingFragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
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
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import at.grabner.circleprogress.CircleProgressView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.zenrenor.singsharp.MainApplication;
import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.task.RecordAudioTask;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import common.RecordingCallback;
import o.AppUtils;
import o.ChannelGroup;
import o.ExplainBottomSheet;
import o.ExplainUser;
import o.NoteUtil;
import shared.DecoderState;
import o.PlaybackConstants;
import o.Profile;
import o.ReflectionCache;

import static o.PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusAudioReady;
import static o.PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusBGLevelReady;
import static o.PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusBroken;
import static o.PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusCounting;
import static o.PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusFinished;
import static o.PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusUnknown;
import static o.PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusWaitingConfirmHighNoiseLevel;
import static o.PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusWaitingToStart;

/**
 * Breathing exercise screen. It records audio through a RecordAudioTask while detection is on, and
 * it reports a result map to MainApplication when the user leaves with Back. Its fonts and text
 * sizes depend on the stored interface language, and resuming can rerun the access check.
 */
public class BreathingActivity extends FragmentActivity implements RecordingCallback {
    /**
     * Cursor state for decodeString. Each write keeps the value in 0..127 through modulo 128, and
     * only the parity of the stepped value picks a branch.
     */
    private static int decodeCursorA;
    private static int decodeCursorB = 1;
    private static int decodeCursorC = 1;
    /**
     * Short table that decodeString indexes when no byte table is available. Like the byte table,
     * it is read from a computed index downward, one element per character.
     */
    private static short[] decodeShorts;
    /**
     * Offset, seed and salt passed into decodeString's helper calls. decodeOffset and decodeSeed
     * are also XORed with a fixed long constant before they are used as index and count
     * adjustments.
     */
    private static int decodeOffset = 1282770120;
    private static int decodeSeed = 1437620991;
    private static int decodeCursorD;
    private static int decodeSalt = -1023979050;
    /**
     * Byte table that decodeString transforms into a fresh local array before reading. That method
     * never writes the static array itself.
     */
    private static byte[] decodeBytesTable = {19, 89, 43, 45, 47, 55, 38, 92, 57, 15, 68, 40, 86, 80,
            32, 36, -23, 33, 62, -78, 57, -103, 56, -113, 47, -115, 34, -80, 81, 39, -112, 46, -123, 35, -122, -117, 54,
            -124};
    private int bufferIndex;
    private float animationOffset;
    private long lastTickTime;
    int frameCount;
    private volatile boolean isStopping = false;
    private boolean isFinished = false;
    private int pendingIndex = 0;
    /**
     * Cleared, together with amplitudes, each time a BURST or VIBRATO exercise enters the Unknown
     * stage in setStage.
     */
    private ArrayList<Integer> sampleIndices = new ArrayList<>();
    private ArrayList<Float> amplitudes = new ArrayList<>();
    /**
     * Counters stepped by minFitRatio, offsetRatio and setupViews. Every write stores a value
     * modulo 128.
     */
    private static int guardIndex = 1;
    private static int guardBase;
    /**
     * Display width in pixels, set in onCreate. Together with viewHeight and scale it feeds
     * minFitRatio and offsetRatio, so all three must be set before setupViews runs, and onCreate
     * keeps that order.
     */
    private int viewWidth;
    /**
     * Display density in pixels per dp. The ratio helpers divide by it to turn pixels into dp, and
     * the layout helpers multiply by it to get pixels back.
     */
    private float scale;
    /**
     * Parsed from the launching intent in onCreate and never reassigned. setStage, recordSession,
     * onBackPressed and the click listeners all read it, so each of them needs onCreate to have
     * parsed it first.
     */
    Profile profile;
    private int viewHeight;
    /**
     * Epoch seconds of the most recent start tap. setStage sets it back to 0 when a BURST or
     * VIBRATO exercise returns to Unknown.
     */
    long lastTapSeconds = 0L;
    double accumulatedValue = 0.0;
    /**
     * Counters stepped by setupFonts, onResume and checkAccess. Every write stores a value modulo
     * 128.
     */
    private static int guardCounter = 1;
    private static int guardValue;
    private int stepCount = 0;
    /**
     * Set when the screen stops; the next onResume then reruns the access check and clears it.
     */
    private boolean isResuming = false;

    /**
     * This is a static field read through a typed null reference. Java resolves it from the type,
     * so it does not throw. The exercise starts in the unknown state. Status codes are compared
     * numerically. Anything below Finished counts as unfinished, and onStop sets it back to
     * Unknown. recordSession reports nothing until the status becomes Finished or Broken.
     */
    private int currentStage = ((PlaybackConstants.BreathingExerciseStatus) null).BreathingExerciseStatusUnknown.value;
    private ArrayList<Float> frames = new ArrayList<>();
    /**
     * Cleared by onStop together with cacheHits and resetCount.
     */
    private long lastTimestamp;
    private long cacheHits;
    /**
     * Recording task for the current run. An AsyncTask can be executed only once, so
     * setDetectionEnabled drops a finished task and builds a new one before it executes anything.
     */
    private RecordAudioTask recordTask;
    /**
     * Main-thread Handler that posts CountdownTask. onStop and the WaitingToStart, Broken and
     * Finished branches of setStage set it to null, and the countdown loop stops when it finds it
     * null. The CONTINUOUS Counting branch recreates it when it is missing.
     */
    private Handler handler;
    /**
     * Runnable posted on handler. It is nulled and recreated together with handler.
     */
    private CountdownTask tickRunnable;
    int resetCount;
    private float volume;

    /**
     * Counters stepped by the lifecycle, permission and detection methods. Every write stores a
     * value modulo 128.
     */
    private static int opSeed = 0, opIndex = 1;
    /**
     * Set to true just before the task is executed and to false when detection is turned off. It
     * is volatile, so a write on one thread is visible on the others.
     */
    private volatile boolean detecting = false;
    private boolean destroyed = false;
    /**
     * Copy of the last map built by recordSession. When it is non-null, onBackPressed attaches it
     * under "progress".
     */
    private WritableMap pendingResult = null;
    /**
     * Level thresholds taken from background sampling. Both at zero means the background has not
     * been measured yet. onAnalysisUpdate measures breaths only when both are non-zero, and when
     * they come from the average, startThreshold is three times stopThreshold.
     */
    double startThreshold = 0, stopThreshold = 0;
    private float lastInputLevel = 0;
    /**
     * Number of background levels that are averaged before the thresholds are set.
     */
    private int sampleCount = 60;
    /**
     * Background levels collected while the stage is AudioReady. The list is cleared each time
     * sampling starts over.
     */
    private ArrayList<Float> backgroundSamples = new ArrayList<Float>();
    /**
     * Sliding window of recent levels that onAnalysisUpdate trims against maxWindowSize before
     * averaging.
     */
    private ArrayList<Float> recentLevels = new ArrayList<Float>();
    /**
     * Mean of recentLevels. It sets the height of the level bar and decides the move from Counting
     * to Broken.
     */
    private float smoothedLevel;
    /**
     * Levels averaged for the smoothed level: 5 for a held breath, 4 for bursts and vibrato.
     */
    private int maxWindowSize;
    /**
     * Timer that animates the ring for CONTINUOUS holds. onCreate creates one only for types other
     * than BURST and VIBRATO, and each CONTINUOUS hold replaces it with a new one.
     */
    private Timer timer;
    /**
     * Circular progress ring, assigned in setupViews. Any setStage call that touches the ring must
     * therefore come after setupViews, and onCreate keeps that order.
     */
    private CircleProgressView progressView;
    // Step counters; only their parity selects a branch
    private static int sequenceValue = 1;
    private static int sequenceCounter = 0;
    // counters behind the alternate branch checks in setStage
    private static int flowCounter = 1;
    private static int flowSeed;
    /**
     * Epoch seconds at which a CONTINUOUS hold started and ended. Their difference is the held
     * time shown in the Broken prompt and used for the score.
     */
    private long startSeconds, endSeconds;
    /**
     * Breaths counted in the current BURST or VIBRATO round. It goes back to 0 when the stage
     * enters WaitingToStart.
     */
    private int tickCount = 0;
    /**
     * Target breath count. For BURST and VIBRATO it is the profile duration truncated to whole
     * seconds, and for other types it is -1.
     */
    private int totalTicks = 0;
    private int roundCount = 0;
    /**
     * Seconds added up across start intervals. recordSession rounds it into the reported duration.
     */
    float activeSeconds = 0;
    /**
     * Epoch seconds at which the open timed interval began, or 0 when none is open. The start tap,
     * setStage, onStop and recordSession each add the open interval to activeSeconds before they
     * change this value.
     */
    long activeSinceSeconds = 0;
    /**
     * Seconds left in a CONTINUOUS hold. CountdownTask takes one off per run and finishes the
     * exercise at 0.
     */
    int countdownSeconds;
    // Counter state stepped by the helper methods below.
    private static int sequenceState = 1;
    private static int sequence;
    double cachedDuration = 0;

    // Routes the call to one of the bridge methods, chosen by an arithmetic selector over the keys.
    public static Object dispatch(Object[] args, int x, int y, int z) {
        // Only selector values 1, 2 and 3 reach a dedicated route; every other value falls through
        // to invokeTick. For example, x=0, y=1, z=0 gives 263 + 262 - 786 + 262 = 1,
        // which selects invokeSetCountdown, while x=y=z=0 gives 0 and falls through.
        int xAndNotY = ~(~x | y);
        int notY = ~y;
        int yAndNotX = ~(x | notY);
        int selector = x * -523 + y * 263 + (xAndNotY | yAndNotX | ~(notY | z)) * 262 + yAndNotX * -786
                + (yAndNotX | (~(notY | ~z) | xAndNotY)) * 262;
        // Routes used by the callers: 1697056278/-1697056277 gives 1 and sets a stage,
        // 203747476/-203747474 gives 2 and returns the Handler, -1711930178/1711930181 gives 3 and
        // resets background sampling, and 1388290122/-1388290122 gives 0 and checks the background
        // level again.
        return selector != 1
                ? selector != 2 ? selector != 3 ? invokeTick(args) : invokeUpdateCountdown(args)
                : getHandler(args)
                : invokeSetCountdown(args);
    }

    /**
     * Builds the screen in a fixed order: locale, layout, display metrics, profile, reflective
     * checks, exercise-type settings, recording task, views and permission. Any failure, including
     * one from a reflective call after its cause has been unwrapped, leaves through rethrow, so
     * the activity does not carry on half built.
     */
    @Override
    public void onCreate(Bundle bundle) {
        try {
            int zero = 2 % 2;
            int counter = decodeCursorD + 97;
            decodeCursorC = counter % 128;
            int parity = counter % 2;
            // A window feature has to be requested before any content is set. Feature 1 is the
            // no-title feature, so the layout gets the window without a title bar.
            requestWindowFeature(1);
            super.onCreate(bundle);
            Resources resources = getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();
            // setupFonts reads the same preferences file and key. A missing language becomes an
            // empty string, and that empty string is what the locale lookup receives.
            SharedPreferences sharedPreferences = getSharedPreferences("UserPrefernces", 0);
            String language = sharedPreferences == null ? "" : sharedPreferences.getString("interfaceLanguage", "");
            Throwable error;
            // Labelled block. Each reflective call that fails breaks out with its Throwable, and
            // the code after the block unwraps the cause before it rethrows.
            failed: {
                Locale locale;
                try {
                    Object[] args = {language};
                    // Lookups are cached in ReflectionCache under a fixed integer key. The class
                    // is loaded and the Method found on the first call only, and later calls reuse
                    // the cached Method.
                    Object method = ReflectionCache.methodCache.get(-1923128338);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(7 - TextUtils.getOffsetAfter("", 0),
                                (char) (TextUtils.getTrimmedLength("") + 19371),
                                ViewConfiguration.getKeyRepeatTimeout() >> 16))
                                .getMethod("performOnCurrentTab", String.class);
                        ReflectionCache.methodCache.put(-1923128338, method);
                    }
                    // Static method that takes the stored language string and returns the Locale
                    // applied below.
                    locale = (Locale) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                // The locale is applied to this activity's resources before setContentView, so the
                // layout inflates with strings for that language.
                configuration.setLocale(locale);
                resources.updateConfiguration(configuration, displayMetrics);
                setContentView(R.layout.activity_breathing);
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                Point point = new Point();
                getWindowManager().getDefaultDisplay().getRealSize(point);
                // Pixel size and density of the default display, stored for minFitRatio and
                // offsetRatio.
                viewWidth = metrics.widthPixels;
                viewHeight = metrics.heightPixels;
                scale = metrics.density;
                Intent intent = getIntent();
                // The "data" extra must hold a Profile as JSON. If Gson yields null, reading
                // explain throws here.
                ChannelGroup[] channelGroups = (profile = new Gson()
                        .fromJson(intent.getStringExtra("data"), Profile.class)).explain;
                ExplainUser settings = profile.user;
                boolean valid;
                try {
                    Object[] args = {channelGroups, settings};
                    Object method = ReflectionCache.methodCache.get(1106225692);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(7 - Color.argb(0, 0, 0, 0),
                                (char) (19371 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                -1 - ExpandableListView.getPackedPositionChild(0L)))
                                .getMethod("isValidPerfMetric", ChannelGroup[].class, ExplainUser.class);
                        ReflectionCache.methodCache.put(1106225692, method);
                    }
                    // Static check over the explain groups and the user settings. setStage calls
                    // the same method to decide whether the speaker button is shown.
                    valid = (Boolean) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                // A false result hides the learn-more image.
                if (!valid) {
                    int step = decodeCursorC + 33;
                    decodeCursorD = step % 128;
                    if (step % 2 != 0) {
                        findViewById(R.id.learnMoreImage).setVisibility(3);
                    } else {
                        findViewById(R.id.learnMoreImage).setVisibility(View.INVISIBLE);
                    }
                }
                // Created here so the runnable and the Handler exist before any stage change or
                // lifecycle call refers to them.
                tickRunnable = new CountdownTask();
                handler = new Handler();
                // The log line holds the raw "data" extra followed by a flag. The flag is true
                // when explain is null, and otherwise it depends on the counter parity.
                StringBuilder builder = new StringBuilder().append("inputdata:").append(intent.getStringExtra("data"))
                        .append(":");
                boolean hasGroups;
                if (profile.explain != null) {
                    int step = decodeCursorC + 97;
                    decodeCursorD = step % 128;
                    if (step % 2 == 0) {
                        hasGroups = false;
                    } else {
                        hasGroups = true;
                    }
                } else {
                    hasGroups = true;
                }
                String message = builder.append(hasGroups).toString();
                // jitterDelayMs(String, String) is cached under key 1099811729. Throughout this
                // class it is called with the tag "BreathingActivity" and a message, and its
                // return value is ignored.
                try {
                    Object[] args = {"BreathingActivity", message};
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(6 - TextUtils.indexOf("", '0', 0),
                                (char) (19371 - Gravity.getAbsoluteGravity(0, 0)), Drawable.resolveOpacity(0, 0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                // For types other than BURST and VIBRATO, totalTicks of -1 marks a run without a
                // fixed length, with period 5 and a Timer. BURST and VIBRATO take the profile
                // duration truncated to whole seconds and period 4, and create no Timer, so
                // timer stays null for them.
                if (profile.exerciseType != PlaybackConstants.ExerciseType.BURST.value
                        && profile.exerciseType != PlaybackConstants.ExerciseType.VIBRATO.value) {
                    totalTicks = -1;
                    maxWindowSize = 5;
                    timer = new Timer();
                } else {
                    totalTicks = (int) profile.duration;
                    maxWindowSize = 4;
                }
                MainApplication application = (MainApplication) getApplication();
                int mode = PlaybackConstants.ExerciseMode.BREATHING.value;
                int option = PlaybackConstants.PhonationType.DEFAULT.value;
                // This activity is passed as the RecordingCallback that receives the task's
                // callbacks.
                recordTask = new RecordAudioTask(this, null, mode, option);
                // The stop flag is volatile and is cleared before setupViews, so a stop request
                // left over from earlier does not end the new run.
                isStopping = false;
                setupViews();
                // If recording is already allowed, the stage moves straight to AudioReady, which
                // starts detection. Otherwise the delayed check below calls requestPermission, and
                // onRequestPermissionsResult makes the same move once permission is granted.
                if (hasPermission("android.permission.RECORD_AUDIO")) {
                    setStage(PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusAudioReady.value);
                }
                BreathingActivity activity = this;
                // The permission check runs 100 ms later on a new main-thread Handler, so it
                // happens after onCreate has returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        if (!activity.hasPermission("android.permission.RECORD_AUDIO")) {
                            activity.requestPermission("android.permission.RECORD_AUDIO");
                        }
                    }
                }, 100L);
                return;
            }
            // Reflection wraps a failure of the invoked method in an InvocationTargetException, so
            // the cause is thrown when there is one and the original error is reported.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string from the static tables and stores it in output[0].
    private static void decodeString(int start, int limit, short key, int mixValue, byte mask, Object[] output) {
        try {
            int zero = 2 % 2;
            // Holds the index and the current and previous characters, and carries them between
            // this method and the reflective helper C.
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int seed = decodeSeed;
            Throwable error;
            failed: {
                int count;
                // Helper y(limit, seed) gives the character count. A result of -1 switches to the
                // byte-table path below.
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = limit;
                    Object method = ReflectionCache.methodCache.get(-1000815959);
                    if (method == null) {
                        int classIndex = TextUtils.indexOf("", "", 0) + 7;
                        char classKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 19371);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))
                                .getMethod("y", int.class, int.class);
                        ReflectionCache.methodCache.put(-1000815959, method);
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                int extra;
                // extra becomes 1 on the byte-table path and is added to the starting index later.
                if (count == -1) {
                    int step = decodeCursorA + 69;
                    decodeCursorB = step % 128;
                    int parity = step % 2;
                    extra = 1;
                } else {
                    extra = 0;
                }
                if (extra != 0) {
                    // Each byte of the table goes through helper w(int) into a new array, and the
                    // loop then uses that new array as the table.
                    byte[] table = decodeBytesTable;
                    if (table != null) {
                        int step = decodeCursorB + 119;
                        decodeCursorA = step % 128;
                        int tableLength;
                        byte[] decoded;
                        int index;
                        if (step % 2 != 0) {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                            index = 1;
                        } else {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                            index = 0;
                        }
                        while (index < tableLength) {
                            int loopStep = decodeCursorA + 69;
                            decodeCursorB = loopStep % 128;
                            if (loopStep % 2 == 0) {
                                byte value = table[index];
                                byte decodedByte;
                                try {
                                    Object[] args = {(int) value};
                                    Object method = ReflectionCache.methodCache.get(-602579394);
                                    if (method == null) {
                                        int classIndex = 7 - (android.os.Process.myPid() >> 22);
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        method = ((Class) ReflectionCache.loadClass(classIndex,
                                                (char) (19371 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)), Color.alpha(0)))
                                                .getMethod("w", int.class);
                                        ReflectionCache.methodCache.put(-602579394, method);
                                    }
                                    decodedByte = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break failed;
                                }
                                decoded[index] = decodedByte;
                                continue;
                            }
                            byte value = table[index];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methodCache.get(-602579394);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 8,
                                            (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 19371),
                                            -1 - TextUtils.lastIndexOf("", '0', 0))).getMethod("w", int.class);
                                    ReflectionCache.methodCache.put(-602579394, method);
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            decoded[index] = decodedByte;
                            index++;
                        }
                        table = decoded;
                    }
                    // When a table is present, the count comes from the one table byte at the
                    // position that y(start, offset) returns. Otherwise it comes from the short
                    // table.
                    if (table != null) {
                        int step = decodeCursorA + 115;
                        decodeCursorB = step % 128;
                        int parity = step % 2;
                        byte[] source = decodeBytesTable;
                        int offset = decodeOffset;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offset;
                            args[0] = start;
                            Object method = ReflectionCache.methodCache.get(-1000815959);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L) + 7,
                                        (char) (19371 - Color.blue(0)), TextUtils.indexOf("", "")))
                                        .getMethod("y", int.class, int.class);
                                ReflectionCache.methodCache.put(-1000815959, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        count = (byte) ((byte) (int) (source[position]
                                ^ 0xd14fcc7155b05aedL)
                                + (int) (decodeSeed ^ 0xd14fcc7155b05aedL));
                    } else {
                        count = (short) ((short) (int) (decodeShorts[start
                                + (int) (decodeOffset ^ 0xd14fcc7155b05aedL)]
                                ^ 0xd14fcc7155b05aedL)
                                + (int) (decodeSeed ^ 0xd14fcc7155b05aedL));
                        int step = decodeCursorB + 113;
                        decodeCursorA = step % 128;
                        int parity = step % 2;
                    }
                }
                // A count of zero or less skips the loop, and output[0] gets an empty string.
                if (count > 0) {
                    // Reading starts at this computed index and moves downward, one element for
                    // each character.
                    state.index = start + count - 2
                            + (int) (decodeOffset ^ 0xd14fcc7155b05aedL) + extra;
                    int salt = decodeSalt;
                    Object result;
                    try {
                        // Helper C receives the shared state, mixValue, the salt and the builder.
                        // It sets state.current for the first character, and the builder it
                        // returns is appended to.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = salt;
                        args[1] = mixValue;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(159514835);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.loadClass(7
                                    - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (char) (19371 - View.getDefaultSize(0, 0)), KeyEvent.getDeadChar(0, 0)))
                                    .getMethod("C", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(159514835, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.previous = state.current;
                    byte[] table = decodeBytesTable;
                    if (table != null) {
                        int step = decodeCursorB + 15;
                        decodeCursorA = step % 128;
                        int tableLength;
                        byte[] decoded;
                        if (step % 2 != 0) {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                        } else {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                        }
                        // Each table byte is XORed with the fixed long constant and truncated to a
                        // byte in a fresh array.
                        for (int index = 0; index < tableLength; index++) {
                            decoded[index] = (byte) (int) (table[index] ^ 0xd14fcc7155b05aedL);
                        }
                        table = decoded;
                    }
                    int useBytes = table != null ? 1 : 0;
                    state.count = 1;
                    int step = decodeCursorA + 123;
                    decodeCursorB = step % 128;
                    int parity = step % 2;
                    // Each further character is the previous character plus the keyed and masked
                    // table value, so every character depends on all the characters before it.
                    while (state.count < count) {
                        int loopStep = decodeCursorB + 93;
                        decodeCursorA = loopStep % 128;
                        int loopParity = loopStep % 2;
                        if (useBytes != 0) {
                            byte value = (byte) (int) (decodeBytesTable[state.index--]
                                    ^ 0xd14fcc7155b05aedL);
                            state.current = (char) (state.previous + ((byte) (value + key) ^ mask));
                        } else {
                            short value = (short) (int) (decodeShorts[state.index--] ^ 0xd14fcc7155b05aedL);
                            state.current = (char) (state.previous + ((short) (value + key) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                String decodedString = builder.toString();
                int step = decodeCursorA + 93;
                decodeCursorB = step % 128;
                int parity = step % 2;
                // Callers read the result from output[0] and intern it.
                output[0] = decodedString;
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns how the screen compares with a 736 by 414 dp reference: the smaller of the width and
     * height ratios, capped at 1.5. For example, 2340 by 1080 px at density 2.75 gives 850.9/736 =
     * 1.156 and 392.7/414 = 0.949, so 0.949 is returned and scaled elements come out about 5%
     * smaller.
     */
    private float minFitRatio() {
        int parity = 2 % 2;
        int base = guardBase;
        int nextIndex = base + 95;
        guardIndex = nextIndex % 128;
        int alt = nextIndex % 2;
        float widthFit = (float) this.viewWidth;
        float scale = this.scale;
        // Pixels divided by density give dp, and dividing that by the reference dp gives the
        // ratio.
        float widthRatio = widthFit / scale / 736.0f;
        float heightRatio = this.viewHeight / scale / 414.0f;
        if (heightRatio < widthRatio) {
            int nextIndexAlt = base + 45;
            int wrapped = nextIndexAlt % 128;
            guardIndex = wrapped;
            int notAlt = nextIndexAlt % 2;
            // A ratio above 1.5 is capped, so no element grows past 1.5 times its reference size.
            if (heightRatio > 1.5f) {
                wrapped += 107;
                guardBase = wrapped % 128;
                if (wrapped % 2 != 0) {
                    throw null;
                }
                return 1.5f;
            }
            base += 75;
            guardIndex = base % 128;
            if (base % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return heightRatio;
        }
        if (widthRatio > 1.5f) {
            return 1.5f;
        }
        return widthRatio;
    }

    /**
     * Ratio used for the ring's rim and bar width. On one parity branch it is the smaller dp
     * ratio, as in minFitRatio but without the 1.5 cap. On the other branch it compares the pixel
     * sizes, shifted by the density, modulo the reference sizes.
     */
    private float offsetRatio() {
        int parity = 2 % 2;
        int nextIndex = guardBase + 73;
        int wrapped = nextIndex % 128;
        guardIndex = wrapped;
        float widthRatio;
        float heightRatio;
        if (nextIndex % 2 == 0) {
            float widthFit = (float) this.viewWidth;
            float scale = this.scale;
            widthRatio = (widthFit - scale) % 736.0f;
            heightRatio = (this.viewHeight + scale) % 414.0f;
            if (heightRatio < widthRatio) {
                return heightRatio;
            }
        } else {
            float widthFit2 = (float) this.viewWidth;
            float scale2 = this.scale;
            widthRatio = widthFit2 / scale2 / 736.0f;
            heightRatio = this.viewHeight / scale2 / 414.0f;
            if (heightRatio < widthRatio) {
                return heightRatio;
            }
        }
        wrapped += 23;
        guardBase = wrapped % 128;
        int notAlt = wrapped % 2;
        return widthRatio;
    }

    // Sizes the panels and buttons through reflectively resolved layout helpers ("atq_", "atp_")
    // and wires up the click handlers.
    private void setupViews() {
        try {
            int parity = 2 % 2;
            // Fonts and text sizes are applied before the panels are sized. setupFonts also calls
            // minFitRatio, so viewWidth, viewHeight and scale must already be set.
            setupFonts();
            this.progressView = (CircleProgressView) findViewById(R.id.circleView);
            // Rim and bar width are 5 dp scaled by offsetRatio and rounded to pixels. At density
            // 2.75 and ratio 0.949, 2.75 * 5 * 0.949 = 13.05, so 13 px.
            this.progressView.setRimWidth(Math.round(this.scale * 5.0f * offsetRatio()));
            this.progressView.setBarWidth(Math.round(this.scale * 5.0f * offsetRatio()));
            View topPanel = findViewById(R.id.breathingExercisesTopPanelFrame);
            View topPanelTarget = findViewById(R.id.breathingExercisesTopPanelFrame);
            float topRatio = minFitRatio();
            float topScale = this.scale;
            Throwable error;
            setup: {
                ViewGroup.LayoutParams topParams;
                try {
                    // atq_(view, 50, 0.28f, ratio times density) returns the LayoutParams to
                    // apply. The last argument is the number of pixels per reference dp, for
                    // example 0.949 * 2.75 = 2.61.
                    Object[] args = new Object[4];
                    args[3] = topRatio * topScale;
                    args[2] = 0.28f;
                    args[1] = 50;
                    args[0] = topPanelTarget;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        int classIndex = 7 - TextUtils.getCapsMode("", 0, 0);
                        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.loadClass(classIndex,
                                (char) (19372
                                - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)),
                                View.resolveSize(0, 0)))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    topParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break setup;
                }
                // The params the helper returns replace the view's current params, so they take
                // the place of the sizes that came from the inflated layout.
                topPanel.setLayoutParams(topParams);
                View firstPanel = findViewById(R.id.bottomPanelRoot1);
                View firstPanelTarget = findViewById(R.id.bottomPanelRoot1);
                float firstRatio = minFitRatio();
                float firstScale = this.scale;
                ViewGroup.LayoutParams firstParams;
                try {
                    Object[] args = new Object[4];
                    args[3] = firstRatio * firstScale;
                    args[2] = 0.28f;
                    args[1] = 50;
                    args[0] = firstPanelTarget;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0) + 7,
                                (char) (Color.argb(0, 0, 0, 0) + 19371), ViewConfiguration.getEdgeSlop() >> 16))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    firstParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break setup;
                }
                firstPanel.setLayoutParams(firstParams);
                View secondPanel = findViewById(R.id.bottomPanelRoot2);
                View secondPanelTarget = findViewById(R.id.bottomPanelRoot2);
                float secondRatio = minFitRatio();
                float secondScale = this.scale;
                ViewGroup.LayoutParams secondParams;
                try {
                    Object[] args = new Object[4];
                    args[3] = secondRatio * secondScale;
                    args[2] = 0.28f;
                    args[1] = 50;
                    args[0] = secondPanelTarget;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        int classIndex = 6 - TextUtils.lastIndexOf("", '0');
                        char key = (char) (TextUtils.lastIndexOf("", '0') + 19372);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.loadClass(classIndex, key,
                                complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    secondParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break setup;
                }
                secondPanel.setLayoutParams(secondParams);
                View learnMore = findViewById(R.id.learnMoreImage);
                View learnMoreTarget = findViewById(R.id.learnMoreImage);
                float learnMoreRatio = minFitRatio();
                float learnMoreScale = this.scale;
                ViewGroup.LayoutParams learnMoreParams;
                try {
                    // The learn-more image and the back button pass 40 and 1.0 in place of the 50
                    // and 0.28 used for the panels.
                    Object[] args = new Object[4];
                    args[3] = learnMoreRatio * learnMoreScale;
                    args[2] = 1.0f;
                    args[1] = 40;
                    args[0] = learnMoreTarget;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(6 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) (android.os.Process.getGidForName("") + 19372), View.getDefaultSize(0, 0)))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    learnMoreParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break setup;
                }
                learnMore.setLayoutParams(learnMoreParams);
                View back = findViewById(R.id.backButton);
                View backTarget = findViewById(R.id.backButton);
                float backRatio = minFitRatio();
                float backScale = this.scale;
                ViewGroup.LayoutParams backParams;
                try {
                    Object[] args = new Object[4];
                    args[3] = backRatio * backScale;
                    args[2] = 1.0f;
                    args[1] = 40;
                    args[0] = backTarget;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (char) (Color.red(0) + 19371), Color.green(0)))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    backParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break setup;
                }
                back.setLayoutParams(backParams);
                // A zero-length 180 degree rotation about each panel's centre, kept after it ends,
                // so both bottom panels are drawn rotated from the first frame.
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.setInterpolator(new DecelerateInterpolator());
                animationSet.setFillAfter(true);
                animationSet.setFillEnabled(true);
                Animation rotation = new RotateAnimation(0.0f, -180.0f, 1, 0.5f, 1, 0.5f);
                rotation.setDuration(0L);
                rotation.setFillAfter(true);
                animationSet.addAnimation(rotation);
                // The same AnimationSet instance is started on both bottom panels.
                findViewById(R.id.bottomPanelRoot1).startAnimation(animationSet);
                findViewById(R.id.bottomPanelRoot2).startAnimation(animationSet);
                View bottomParent = findViewById(R.id.bottomPanelRootParent);
                View bottomParentTarget = findViewById(R.id.bottomPanelRootParent);
                // Height of the bottom panel container is 150 reference dp. For example, 0.949 *
                // 2.75 * 150 = 391.46, which rounds to 391 px.
                int bottomHeight = Math.round(minFitRatio() * this.scale * 150.0f);
                ViewGroup.LayoutParams bottomParentParams;
                try {
                    // atp_ takes the view and a pixel height and returns the LayoutParams that are
                    // then applied to the view.
                    Object[] args = new Object[2];
                    args[1] = bottomHeight;
                    args[0] = bottomParentTarget;
                    Object method = ReflectionCache.methods.get(1088337581);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L) + 7,
                                (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 19371),
                                View.combineMeasuredStates(0, 0))).getMethod("atp_", View.class, int.class);
                        ReflectionCache.methods.put(1088337581, method);
                    }
                    bottomParentParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break setup;
                }
                bottomParent.setLayoutParams(bottomParentParams);
                View startParent = findViewById(R.id.startButtonRootParent);
                View startParentTarget = findViewById(R.id.startButtonRootParent);
                // The start button container uses 125 reference dp. For example, 2.60975 * 125 =
                // 326.2, which rounds to 326 px.
                int startHeight = Math.round(minFitRatio() * this.scale * 125.0f);
                ViewGroup.LayoutParams startParentParams;
                try {
                    Object[] args = new Object[2];
                    args[1] = startHeight;
                    args[0] = startParentTarget;
                    Object method = ReflectionCache.methods.get(1088337581);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                        int classIndex = (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) + 7;
                        char key = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 19371);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.loadClass(classIndex, key,
                                1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                .getMethod("atp_", View.class, int.class);
                        ReflectionCache.methods.put(1088337581, method);
                    }
                    startParentParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break setup;
                }
                startParent.setLayoutParams(startParentParams);
                findViewById(R.id.startButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clicked) {
                        lastTapSeconds = System.currentTimeMillis() / 1000L;
                        // An activeSinceSeconds of 0 means no start has been recorded yet. Otherwise
                        // the seconds since the previous start tap are added to activeSeconds
                        // before the start time moves forward, so repeated taps sum their
                        // intervals.
                        if (activeSinceSeconds != 0L) {
                            activeSeconds += (float) (System.currentTimeMillis() / 1000L - activeSinceSeconds);
                        }
                        activeSinceSeconds = System.currentTimeMillis() / 1000L;
                        // This key pair routes through dispatch to invokeSetCountdown and so to
                        // setStage(WaitingToStart). activeSinceSeconds was just set to now, so on
                        // the branch where setStage adds elapsed time it adds about 0 more
                        // seconds.
                        Object[] args = new Object[2];
                        args[0] = BreathingActivity.this;
                        int status = PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusWaitingToStart.value;
                        args[1] = status;
                        BreathingActivity.dispatch(args, 1697056278, -1697056277, status);
                    }
                });
                findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clicked) {
                        // Back goes through onBackPressed, so the session is recorded and the
                        // result is sent before the activity closes.
                        BreathingActivity.this.onBackPressed();
                    }
                });
                findViewById(R.id.learnMoreImage).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clicked) {
                        // Opens the explanation sheet only when the profile has explain groups.
                        // explain and user are passed as JSON, and isStartUp is false.
                        if (profile.explain != null) {
                            ExplainBottomSheet sheet = new ExplainBottomSheet();
                            Bundle bundle = new Bundle();
                            bundle.putString("explain", new Gson().toJson(profile.explain));
                            bundle.putString("user", new Gson().toJson(profile.user));
                            bundle.putBoolean("isStartUp", false);
                            sheet.setArguments(bundle);
                            sheet.show(getSupportFragmentManager(), "TAG");
                        }
                    }
                });
                findViewById(R.id.resetButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clicked) {
                        // Only CONTINUOUS exercises cancel the Timer here. Both branches empty the
                        // ring before returning to WaitingToStart.
                        if (profile.exerciseType == PlaybackConstants.ExerciseType.CONTINUOUS.value) {
                            if (BreathingActivity.getTimer(BreathingActivity.this) != null) {
                                BreathingActivity.getTimer(BreathingActivity.this).cancel();
                            }
                            BreathingActivity.getProgressView(BreathingActivity.this).setValue(0.0f);
                        } else {
                            BreathingActivity.getProgressView(BreathingActivity.this).setValue(0.0f);
                        }
                        Object[] args = new Object[2];
                        // Clearing activeSinceSeconds to 0 makes the next start tap begin a fresh
                        // interval instead of adding time from before the reset.
                        activeSeconds = 0.0f;
                        activeSinceSeconds = 0L;
                        args[0] = BreathingActivity.this;
                        int status = PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusWaitingToStart.value;
                        args[1] = status;
                        BreathingActivity.dispatch(args, 1697056278, -1697056277, status);
                    }
                });
                // The skip button does exactly what Back does.
                findViewById(R.id.debugSkipButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clicked) {
                        BreathingActivity.this.onBackPressed();
                    }
                });
                // Initial stage update. setStage refreshes prompts, buttons and the ring's limits
                // even when the new stage equals the current one, because only the active-time
                // bookkeeping checks for a change.
                setStage(PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusUnknown.value);
                int nextIndex = guardBase + 115;
                guardIndex = nextIndex % 128;
                int alt = nextIndex % 2;
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable failure) {
            // Every failure from setup, including checked exceptions, leaves this method through
            // rethrow.
            throw rethrow(failure);
        }
    }

    // Applies the language-specific fonts and scaled text sizes to the screen's text views.
    private void setupFonts() {
        // Reads the interface language again before each reflective font call, then applies two
        // typefaces and seven scaled text sizes. Each reflective failure has its cause thrown, and
        // the outer catch passes it on through rethrow.
        try {
            int i = 2 % 2;
            SharedPreferences sharedPreferences = getSharedPreferences("UserPrefernces",
                    Context.MODE_PRIVATE);
            String currentLanguage;
            if (sharedPreferences == null) {
                int next = guardValue + 101;
                guardCounter = next % 128;
                int parity = next % 2;
                currentLanguage = "";
            } else {
                currentLanguage = sharedPreferences.getString("interfaceLanguage", "");
            }
            float mp;
            try {
                // jitterDelayMs(String) turns the language into a float factor mp. mp multiplies
                // the first four text sizes below.
                Object[] args = {currentLanguage};
                Object method = ReflectionCache.methodCache.get(623821903);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(7 - TextUtils.getCapsMode("", 0, 0),
                            (char) (Color.green(0) + 19371), TextUtils.indexOf("", '0', 0, 0) + 1))
                            .getMethod("jitterDelayMs", String.class);
                    ReflectionCache.methodCache.put(623821903, method);
                }
                mp = (Float) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            SharedPreferences sharedPreferences2 = getSharedPreferences("UserPrefernces",
                    Context.MODE_PRIVATE);
            String language2 = sharedPreferences2 == null ? ""
                    : sharedPreferences2.getString("interfaceLanguage", "");
            Typeface latoFontregular;
            try {
                // atj_ and atk_ return Typefaces for the language. Either may be null, and the
                // views of a null typeface keep their current font.
                Object[] args = {this, language2};
                Object method = ReflectionCache.methodCache.get(-241194114);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass((byte) KeyEvent.getModifierMetaStateMask() + 8,
                            (char) (19371 - (ViewConfiguration.getEdgeSlop() >> 16)),
                            ViewConfiguration.getJumpTapTimeout() >> 16))
                            .getMethod("atj_", Context.class, String.class);
                    ReflectionCache.methodCache.put(-241194114, method);
                }
                latoFontregular = (Typeface) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            SharedPreferences sharedPreferences3 = getSharedPreferences("UserPrefernces",
                    Context.MODE_PRIVATE);
            String language3 = sharedPreferences3 == null ? ""
                    : sharedPreferences3.getString("interfaceLanguage", "");
            Typeface fontAWESOME;
            try {
                Object[] args = {this, language3};
                Object method = ReflectionCache.methodCache.get(-248953473);
                if (method == null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    method = ((Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 6,
                            (char) (TextUtils.indexOf("", '0') + 19372),
                            ExpandableListView.getPackedPositionType(0L)))
                            .getMethod("atk_", Context.class, String.class);
                    ReflectionCache.methodCache.put(-248953473, method);
                }
                fontAWESOME = (Typeface) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            SharedPreferences sharedPreferences4 = getSharedPreferences("UserPrefernces",
                    Context.MODE_PRIVATE);
            String language4;
            if (sharedPreferences4 == null) {
                int next = guardCounter + 61;
                guardValue = next % 128;
                int parity = next % 2;
                language4 = "";
            } else {
                language4 = sharedPreferences4.getString("interfaceLanguage", "");
            }
            try {
                // atl_ is called only for what it does. Its return value is ignored.
                Object[] args = {this, language4};
                Object method = ReflectionCache.methodCache.get(-256712832);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 8,
                            (char) (ExpandableListView.getPackedPositionChild(0L) + 19372),
                            -1 - android.os.Process.getGidForName("")))
                            .getMethod("atl_", Context.class, String.class);
                    ReflectionCache.methodCache.put(-256712832, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (latoFontregular != null) {
                ((TextView) findViewById(R.id.fragmenttimer_Start_tv_startbutton)).setTypeface(
                        latoFontregular);
                ((TextView) findViewById(R.id.fragmenttimer_Start_tv_help)).setTypeface(
                        latoFontregular);
                ((TextView) findViewById(R.id.fragmenttimer_Start_tv_completed)).setTypeface(
                        latoFontregular);
                ((TextView) findViewById(R.id.fragmenttimer_Start_tv_changemethod)).setTypeface(
                        latoFontregular);
            }
            if (fontAWESOME != null) {
                int next = guardCounter + 1;
                guardValue = next % 128;
                if (next % 2 != 0) {
                    ((TextView) findViewById(R.id.breathing_tv_startbuttonaudio)).setTypeface(
                            fontAWESOME);
                    ((TextView) findViewById(R.id.breathing_tv_audioicon)).setTypeface(fontAWESOME);
                    ((TextView) findViewById(R.id.breathing_btn_startbuttonaudio)).setTypeface(fontAWESOME);
                    ((Object) null).hashCode();
                    throw null;
                }
                ((TextView) findViewById(R.id.breathing_tv_startbuttonaudio)).setTypeface(
                        fontAWESOME);
                ((TextView) findViewById(R.id.breathing_tv_audioicon)).setTypeface(fontAWESOME);
                ((TextView) findViewById(R.id.breathing_btn_startbuttonaudio)).setTypeface(fontAWESOME);
            }
            TextView startButton = (TextView) findViewById(R.id.fragmenttimer_Start_tv_startbutton);
            // Each text size is a reference size scaled by the language factor and the screen
            // ratio. With mp 1.0 and ratio 0.949, 14 becomes 13.29.
            float startButtonSize = 14.0f * mp * minFitRatio();
            try {
                Object[] args = {startButton, startButtonSize};
                Object method = ReflectionCache.methodCache.get(380796771);
                if (method == null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    method = ((Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 6,
                            (char) (19371 - KeyEvent.keyCodeFromString("")),
                            android.os.Process.getGidForName("") + 1))
                            .getMethod("ato_", TextView.class, float.class);
                    ReflectionCache.methodCache.put(380796771, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            TextView help = (TextView) findViewById(R.id.fragmenttimer_Start_tv_help);
            float helpSize = 11.0f * mp * minFitRatio();
            try {
                Object[] args = {help, helpSize};
                Object method = ReflectionCache.methodCache.get(380796771);
                if (method == null) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    method = ((Class) ReflectionCache.loadClass(7
                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            (char) (Color.alpha(0) + 19371), ViewConfiguration.getJumpTapTimeout() >> 16))
                            .getMethod("ato_", TextView.class, float.class);
                    ReflectionCache.methodCache.put(380796771, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            TextView completed = (TextView) findViewById(R.id.fragmenttimer_Start_tv_completed);
            float completedSize = 12.0f * mp * minFitRatio();
            try {
                Object[] args = {completed, completedSize};
                Object method = ReflectionCache.methodCache.get(380796771);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(MotionEvent.axisFromString("") + 8,
                            (char) (ExpandableListView.getPackedPositionChild(0L) + 19372),
                            -1 - MotionEvent.axisFromString(""))).getMethod("ato_", TextView.class, float.class);
                    ReflectionCache.methodCache.put(380796771, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            TextView startButtonAudio = (TextView) findViewById(R.id.breathing_tv_startbuttonaudio);
            float startButtonAudioSize = mp * 30.0f * minFitRatio();
            try {
                Object[] args = {startButtonAudio, startButtonAudioSize};
                Object method = ReflectionCache.methodCache.get(380796771);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0) + 7,
                            (char) (19371 - View.resolveSizeAndState(0, 0, 0)), -1 - TextUtils.lastIndexOf("", '0')))
                            .getMethod("ato_", TextView.class, float.class);
                    ReflectionCache.methodCache.put(380796771, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            TextView audioIcon = (TextView) findViewById(R.id.breathing_tv_audioicon);
            // The last three sizes leave out the language factor and are 30 times the ratio, for
            // example 28.47 at ratio 0.949.
            float audioIconSize = minFitRatio() * 30.0f;
            try {
                Object[] args = {audioIcon, audioIconSize};
                Object method = ReflectionCache.methodCache.get(380796771);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(7 - TextUtils.getOffsetAfter("", 0),
                            (char) (19371 - ExpandableListView.getPackedPositionGroup(0L)), Color.red(0)))
                            .getMethod("ato_", TextView.class, float.class);
                    ReflectionCache.methodCache.put(380796771, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            TextView startButtonAudioButton = (TextView) findViewById(R.id.breathing_btn_startbuttonaudio);
            float startButtonAudioButtonSize = minFitRatio() * 30.0f;
            try {
                Object[] args = {startButtonAudioButton, startButtonAudioButtonSize};
                Object method = ReflectionCache.methodCache.get(380796771);
                if (method == null) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    method = ((Class) ReflectionCache.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 6,
                            (char) (19370 - ExpandableListView.getPackedPositionChild(0L)),
                            KeyEvent.normalizeMetaState(0))).getMethod("ato_", TextView.class, float.class);
                    ReflectionCache.methodCache.put(380796771, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            TextView changeMethod = (TextView) findViewById(R.id.fragmenttimer_Start_tv_changemethod);
            float changeMethodSize = minFitRatio() * 30.0f;
            try {
                Object[] args = {changeMethod, changeMethodSize};
                Object method = ReflectionCache.methodCache.get(380796771);
                if (method == null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    method = ((Class) ReflectionCache.loadClass(8 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (char) (19371 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                            ViewConfiguration.getWindowTouchSlop() >> 8))
                            .getMethod("ato_", TextView.class, float.class);
                    ReflectionCache.methodCache.put(380796771, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Logs, reruns the access check after a stop, and restarts detection for an exercise still in
     * progress before calling the framework.
     */
    @Override
    public void onResume() {
        try {
            int i = 2 % 2;
            int next = guardValue + 23;
            guardCounter = next % 128;
            int parity = next % 2;
            try {
                Object[] args = {"BreathingActivity", "onResume called "};
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int classKey = 8 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    char classChar = (char) (TextUtils.indexOf("", "", 0) + 19371);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    method = ((Class) ReflectionCache.loadClass(classKey, classChar,
                            complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))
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
            // isResuming is set only by onStop, so the check runs after the screen was stopped and
            // not after a pause alone. A finished exercise is left as it is.
            if (isResuming && currentStage != ((PlaybackConstants.BreathingExerciseStatus) null).BreathingExerciseStatusFinished.value) {
                int guard = guardValue + 89;
                guardCounter = guard % 128;
                if (guard % 2 == 0) {
                    checkAccess();
                    throw null;
                }
                checkAccess();
            }
            // Cleared every time, so one stop leads to at most one access check.
            isResuming = false;
            // Detection stopped by onPause starts again while an exercise is in progress.
            if (currentStage != BreathingExerciseStatusUnknown.value
                    && currentStage != BreathingExerciseStatusFinished.value) {
                setDetectionEnabled(true);
            }
            super.onResume();
            int guard = guardValue + 25;
            guardCounter = guard % 128;
            int result = guard % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Calls the native hellologbreath. If that succeeds, an exercise that is not finished moves to
     * AudioReady, which restarts detection. An UnsatisfiedLinkError from the native call leads to
     * a library reload and a dialog whose OK button reloads again and runs the whole check again.
     */
    public final void checkAccess() {
        try {
            int i = 2 % 2;
            int next = guardCounter + 101;
            guardValue = next % 128;
            int parity = next % 2;
            try {
                try {
                    Object[] args = {"BreathingActivity", "callbefore checkAccess"};
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ReflectionCache.loadClass(8
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (char) (19370 - TextUtils.lastIndexOf("", '0')), KeyEvent.getMaxKeyCode() >> 16))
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
                // Native call. An UnsatisfiedLinkError from it is caught below, and any other
                // error leaves through rethrow.
                hellologbreath("hellologbreath");
                try {
                    Object[] args = {"BreathingActivity", "callafter checkAccess"};
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        int classKey = (ViewConfiguration.getFadingEdgeLength() >> 16) + 7;
                        char classChar = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19371);
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.loadClass(classKey, classChar,
                                minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))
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
                if (currentStage != ((PlaybackConstants.BreathingExerciseStatus) null).BreathingExerciseStatusFinished.value) {
                    // Setting audio-ready here is the only state change in checkAccess. The error
                    // path leaves currentStage unchanged.
                    setStage(((PlaybackConstants.BreathingExerciseStatus) null).BreathingExerciseStatusAudioReady.value);
                    return;
                }
            } catch (UnsatisfiedLinkError linkError) {
                try {
                    Object[] args = {"BreathingActivity", "crash by UnsatisfiedLinkError"};
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(6 - android.os.Process.getGidForName(""),
                                (char) (19370 - (byte) KeyEvent.getModifierMetaStateMask()),
                                ViewConfiguration.getKeyRepeatTimeout() >> 16))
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
                MainApplication app = (MainApplication) getApplication();
                // The native libraries are reloaded once before the dialog is shown and again each
                // time OK is pressed.
                MainApplication.loadNativeLibraries();
                // Pressing OK loads the native library again and calls checkAccess again. If linking
                // keeps failing, the dialog is shown again, so the user stays in this retry loop
                // until the call succeeds.
                AppUtils.showDialogRes(this,
                        R.string.breathing_error_noaccesstitle,
                        R.string.breathing_error_noaccessbody,
                        false, R.string.global_ok,
                        (dialog, which) -> {
                            MainApplication.loadNativeLibraries();
                            checkAccess();
                        }, -1, null);
                try {
                    Object[] args = {"BreathingActivity", "crash by UnsatisfiedLinkError success"};
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        int classKey = 7 - TextUtils.indexOf("", "");
                        char classChar = (char) (19371 - View.getDefaultSize(0, 0));
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.loadClass(classKey, classChar,
                                1
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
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
            }
            int guard = guardValue + 33;
            guardCounter = guard % 128;
            int result = guard % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Resets the exercise state when the activity is no longer visible.
     */
    @Override
    public void onStop() {
        // Both parity branches clear the same state, and they differ only in the value given to
        // volume.
        int step = opSeed + 15;
        opIndex = step % 128;
        if (step % 2 == 0) {
            isResuming = true;
            lastTimestamp = 0;
            cacheHits = 0;
            resetCount = 0;
            backgroundSamples.clear();
            recentLevels.clear();
            volume = 1.0f;

            // Removing all callbacks and then dropping handler and tickRunnable ends a running
            // countdown, because CountdownTask posts itself again only while getHandler returns a
            // Handler.
            if (handler != null) {
                handler.removeCallbacks(tickRunnable);
                handler.removeCallbacksAndMessages(null); // remove all callbacks and messages
            }
        } else {
            isResuming = true;
            lastTimestamp = 0;
            cacheHits = 0;
            resetCount = 0;
            backgroundSamples.clear();
            recentLevels.clear();
            volume = 0.0f;

            if (handler != null) {
                handler.removeCallbacks(tickRunnable);
                handler.removeCallbacksAndMessages(null); // remove all callbacks and messages
            }
        }

        tickRunnable = null;
        handler = null;

        // An exercise below Finished is reset to Unknown, so on return it starts again from the
        // audio check. Finished, and any status numbered above it, is kept.
        if (currentStage < PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusFinished.value) {
            setStage(PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusUnknown.value);
        }

        // An activeSinceSeconds of 0 means no timed segment is open, so nothing is added.
        if (activeSinceSeconds != 0) {
            int elapsedStep = opSeed + 77;
            opIndex = elapsedStep % 128;
            if (elapsedStep % 2 == 0) {
                activeSeconds += ((System.currentTimeMillis() ^ 1000) | activeSinceSeconds);
            } else {
                // activeSinceSeconds is in whole seconds. For example, a start at 1000 s and a stop at 1045
                // s adds 45 to activeSeconds.
                activeSeconds += ((System.currentTimeMillis() / 1000) - activeSinceSeconds);
            }
        }
        // Always cleared, so the next start tap opens a new interval.
        activeSinceSeconds = 0;

        super.onStop();
    }

    /**
     * Logs the result and, for request code 1, asks for recording permission again if it is still
     * missing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            super.onActivityResult(requestCode, resultCode, intent);
            String res = "requestCode:" + requestCode + " resultCode:" + resultCode;
            try {
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, new Object[]{"Breathing onAcR", res});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (requestCode == 1) {
                int step = opSeed + 3;
                opIndex = step % 128;
                if (!hasPermission("android.permission.RECORD_AUDIO")) {
                    int requestStep = opIndex + 45;
                    opSeed = requestStep % 128;
                    int parity = requestStep % 2;
                    requestPermission("android.permission.RECORD_AUDIO");
                    if (parity != 0) {
                        throw null;
                    }
                }
            }
        } catch (Throwable t) {
            // Every throwable leaves through rethrow. Writing it as a throw tells the
            // compiler this path ends here.
            throw rethrow(t);
        }
    }

    /**
     * 12992 is the request code that requestPermission uses. Once recording is granted, the stage
     * moves to AudioReady, which starts detection.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 12992 && hasPermission("android.permission.RECORD_AUDIO")) {
            setStage(PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusAudioReady.value);
        }
    }

    /**
     * Starts or stops the breath detection task.
     */
    private void setDetectionEnabled(boolean isPermitted) {
        try {
            int step = opSeed + 97;
            opIndex = step % 128;
            if (!isPermitted) {
                try {
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, new Object[]{"BreathingActivity", "stop raTask"});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Once recordTask is null, another stop call does nothing and passes nothing to
                // native code.
                if (recordTask != null) {
                    detecting = false;
                    recordTask.stopRecording(true);
                    recordTask = null;
                    try {
                        Object logMethod = ReflectionCache.methodCache.get(1099811729);
                        if (logMethod == null) {
                            logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, new Object[]{"BreathingActivity", "raTask disposed & setToNull"});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object[] objArray = new Object[1];
                    // Decodes a string whose arguments are built from the package name, a string
                    // resource and the target SDK level, and passes it to the native haljekcv
                    // after the task has been stopped.
                    decodeString(getApplicationContext().getPackageName().codePointAt(26) - 432397959, getApplicationContext().getResources().getString(2131821053).substring(0, 2).codePointAt(1) - 29, (short) (getApplicationContext().getPackageName().codePointAt(11) - 10), 1756951853, (byte) (getApplicationContext().getApplicationInfo().targetSdkVersion + 18), objArray);
                    haljekcv(((String) objArray[0]).intern());
                }
                return;
            }
            int seed = opSeed + 77;
            int index = seed % 128;
            opIndex = index;
            // A finished AsyncTask cannot be executed again, so it is stopped and dropped, and a
            // new task is built below.
            if (recordTask != null) {
                index += 103;
                opSeed = index % 128;
                if (recordTask.getStatus() == AsyncTask.Status.FINISHED) {
                    try {
                        Object logMethod = ReflectionCache.methodCache.get(1099811729);
                        if (logMethod == null) {
                            logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, new Object[]{"BreathingActivity", "enableDetection - raTask exist & finished"});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    recordTask.stopRecording(true);
                    recordTask = null;
                }
            }
            if (recordTask == null) {
                try {
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, new Object[]{"BreathingActivity", "enableDetection - raTask going to new now"});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                MainApplication application = (MainApplication) getApplication();
                // Same mode and phonation settings as in onCreate, with this activity as the
                // callback.
                recordTask = new RecordAudioTask(this, null, PlaybackConstants.ExerciseMode.BREATHING.value, PlaybackConstants.PhonationType.DEFAULT.value);
            }
            // Only a PENDING task is started. A task that is already running is left alone, so
            // enabling detection twice starts only one recording.
            if (recordTask.getStatus() == AsyncTask.Status.PENDING) {
                try {
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, new Object[]{"BreathingActivity", "start new raTask"});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Before recording starts, the native ghurej receives a random label, a decoded
                // string, and the task's sample rate and buffer size.
                String label = NoteUtil.randomString();
                RecordAudioTask r = recordTask;
                Object[] objArray = new Object[1];
                decodeString(getApplicationContext().getPackageName().codePointAt(1) - 432397972, -19 - TextUtils.getOffsetBefore("", 0), (short) ("%1$d / %2$d".codePointAt(9) + 24), getApplicationContext().getApplicationInfo().targetSdkVersion + 1756951818, (byte) (getApplicationContext().getPackageName().codePointAt(21) - 106), objArray);
                ghurej(label, ((String) objArray[0]).intern(), r.sampleRate, r.bufferSize);
                detecting = true;
                // detecting was set first, so it is already true when the task begins.
                recordTask.execute();

                int endStep = opSeed + 75;
                opIndex = endStep % 128;
                if (endStep % 2 == 0) {
                    int fault = 73 / 0;
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Stops recording whenever the screen is paused. onResume starts it again for an exercise
     * still in progress.
     */
    @Override
    public void onPause() {
        int step = opIndex + 75;
        opSeed = step % 128;
        super.onPause();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        setDetectionEnabled(false);
        int endStep = opSeed + 63;
        opIndex = endStep % 128;
        if (endStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * Scores the session first, so pendingResult holds this session's map when it ended Finished
     * or Broken. Then it sends one message to MainApplication with the interstitial flag and, if
     * present, the progress map.
     */
    @Override
    public void onBackPressed() {
        recordSession();

        if (pendingResult == null) {
            WritableMap iParams = Arguments.createMap();
            // Both branches store the same value as profile.showInterstitial, and only the
            // counters differ.
            if (profile.showInterstitial) {
                int step = opSeed + 37;
                opIndex = step % 128;
                iParams.putBoolean("interstitial", profile.showInterstitial);
                int nextStep = opSeed + 75;
                opIndex = nextStep % 128;
            } else {
                iParams.putBoolean("interstitial", false);
            }
            try {
                ((MainApplication) getApplicationContext()).sendWithInterstitial(iParams);
            } catch (Exception e) {
                // a failed result delivery does not keep the screen open
            }
        } else {
            WritableMap iParams = Arguments.createMap();
            if (!profile.showInterstitial) {
                iParams.putBoolean("interstitial", false);
            } else {
                iParams.putBoolean("interstitial", profile.showInterstitial);
            }
            iParams.putMap("progress", pendingResult);

            try {
                ((MainApplication) getApplicationContext()).sendWithInterstitial(iParams);
            } catch (Exception e) {
                // a failed result delivery does not keep the screen open
            }
        }
        // Exceptions from sending are swallowed above, so this call to finish the screen is always
        // reached.
        super.onBackPressed();
    }

    /**
     * Logs, marks the activity destroyed, stops any recording task and clears the ring's animation
     * before the framework teardown.
     */
    @Override
    public void onDestroy() {
        try {
            try {
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, new Object[]{"BreathingActivity", "onDestroy"});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            destroyed = true;
            // The task is stopped but recordTask is not set to null here.
            if (recordTask != null) {
                int step = opSeed + 7;
                opIndex = step % 128;
                if (step % 2 == 0) recordTask.stopRecording(true);
                else recordTask.stopRecording(true);
            }
            if (progressView != null) {
                progressView.clearAnimation();
                int step = opSeed + 5;
                opIndex = step % 128;
            }
            super.onDestroy();
            int endStep = opIndex + 119;
            opSeed = endStep % 128;
            if (endStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Asks the user for the given permission.
     *
     * @param permission Permission string
     */
    public final void requestPermission(String permission) {
        // The request is made only on the odd-parity branch. Its code, 12992, is the one
        // onRequestPermissionsResult checks for.
        int step = opSeed + 31;
        opIndex = step % 128;
        if (step % 2 != 0) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 12992);
            int nextStep = opSeed + 65;
            opIndex = nextStep % 128;
        }
    }

    /**
     * Checks if the specified permission already granted.
     *
     * @param permission Permission string
     * @return true if permission already granted, false otherwise.
     */
    public final boolean hasPermission(String permission) {
        int step = opIndex + 103;
        opSeed = step % 128;
        if (step % 2 != 0) {
            ContextCompat.checkSelfPermission(this, permission);
            throw null;
        }
        boolean granted;
        // checkSelfPermission returns 0, PERMISSION_GRANTED, when the permission is held.
        if (ContextCompat.checkSelfPermission(this, permission) == 0) {
            int grantedStep = opIndex + 49;
            opSeed = grantedStep % 128;
            granted = true;
        } else {
            int deniedStep = opIndex + 55;
            opSeed = deniedStep % 128;
            granted = false;
        }
        return granted;
    }

    /**
     * Called by RecordAudioTask for each analysed block. While the thresholds are unset it
     * collects background levels in AudioReady. Once both are set it smooths the levels, sizes the
     * level bar and moves the stage between WaitingToStart, Counting and Broken.
     */
    @Override
    public final void onAnalysisUpdate(Float logLevel, Float level, Float levelNode, Float leftSideLength) {
        try {
            int step = sequenceValue + 71;
            sequenceCounter = step % 128;
            if (logLevel > 0.0) {
                if(lastInputLevel > 0.0) {
                    float aver = (lastInputLevel + logLevel)/2;
                    lastInputLevel = logLevel;
                    if (Math.abs(lastInputLevel - logLevel) < 0.2 * aver) return;
                }
            }
            // Update the status
            if (currentStage == BreathingExerciseStatusAudioReady.value) {
                // AudioReady always starts from zero thresholds, so a pair left from an earlier
                // round cannot skip the background sampling.
                if(startThreshold != 0 || stopThreshold != 0) { startThreshold = 0; stopThreshold = 0; }
            }

            // Waiting for the user to confirm a high background level
            if (currentStage == BreathingExerciseStatusWaitingConfirmHighNoiseLevel.value) {
                step = sequenceCounter + 11;
                sequenceValue = step % 128;
                // The parity decides which startThreshold value is tested. A zero stopThreshold
                // always sends the stage back to AudioReady for a new sample.
                if((step % 2 == 0 ? startThreshold == 1 : startThreshold == 0) || (stopThreshold == 0)){
                    startThreshold = 0; stopThreshold = 0;
                    backgroundSamples.clear();
                    setStage(BreathingExerciseStatusAudioReady.value);
                }
            }

            // Sampling goes on only while the stage is AudioReady and at least one threshold is
            // zero, and the AudioReady check above has already zeroed both.
            if (currentStage == BreathingExerciseStatusAudioReady.value
                    && (startThreshold == 0 || stopThreshold == 0))  {
                // When the list holds more than sampleCount samples, it is cleared and sampling
                // starts over.
                if(backgroundSamples.size() > sampleCount) {
                    String countMessage = "backgroundArray count:"+backgroundSamples.size()+" count:"+sampleCount;
                    // Messages go to a logger method that is resolved once and cached by id
                    try {
                        Object logMethod = ReflectionCache.methods.get(1099811729);
                        if (logMethod == null) {
                            logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methods.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, new Object[]{"BreathingActivity", countMessage});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    backgroundSamples.clear();
                }
                try {
                    Object logMethod = ReflectionCache.methods.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methods.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, new Object[]{"BreathingActivity",
                            "BreathingExerciseStatusAudioReady && startThreshold | stopThreshold == 0"});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // One level is added per call until sampleCount levels are held.
                if(backgroundSamples.size() < sampleCount) {
                    backgroundSamples.add(level);
                }
                // At exactly sampleCount levels, the mean decides the thresholds. For example, 60
                // samples averaging 4.0 give a stopThreshold of 6.0 and a startThreshold of 18.0.
                if(backgroundSamples.size() == sampleCount) {
                    double sum = 0;
                    for (int j=0; j<backgroundSamples.size(); j++) {
                        sum += backgroundSamples.get(j);
                    }
                    double average = sum/backgroundSamples.size();
                    String averageMessage = "background average:"+average;
                    try {
                        Object logMethod = ReflectionCache.methods.get(1099811729);
                        if (logMethod == null) {
                            logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methods.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, new Object[]{"BreathingActivity", averageMessage});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // A mean above 6 gets fixed thresholds of 9 and 27, moves to
                    // WaitingConfirmHighNoiseLevel, and leaves the user to choose one of the two
                    // dialog buttons.
                    if(average > 6) {
                        stopThreshold = 9;
                        startThreshold = 27;
                        setStage(BreathingExerciseStatusWaitingConfirmHighNoiseLevel.value);
                        AppUtils.showDialog(this, getString(R.string.title_alert_noise),
                                getString(R.string.content_alert_noise), false,
                                R.string.command_alert_noise_try_again_breath,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public final void onClick(DialogInterface dialog, int id)
                                    {
                                        try {
                                            String message = "safv nanyway:"+stopThreshold+" startThreshold:"+startThreshold;
                                            try {
                                                Object logMethod = ReflectionCache.methods.get(1099811729);
                                                if (logMethod == null) {
                                                    logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                                            .getMethod("jitterDelayMs", String.class, String.class);
                                                    ReflectionCache.methods.put(1099811729, logMethod);
                                                }
                                                ((Method) logMethod).invoke(null, new Object[]{"BreathingActivity", message});
                                            } catch (Throwable e) {
                                                Throwable cause = e.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw e;
                                            }
                                            // Routes through dispatch to invokeTick and so to
                                            // checkBackgroundLevel, which keeps the fixed
                                            // thresholds and moves to BGLevelReady.
                                            BreathingActivity.dispatch(new Object[]{BreathingActivity.this},
                                                    1388290122, -1388290122, (int) System.currentTimeMillis());
                                        } catch (Throwable undeclared) {
                                            throw rethrow(undeclared);
                                        }
                                    }
                                },
                                R.string.command_alert_noise_measure_again_cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public final void onClick(DialogInterface dialog, int id)
                                    {
                                        // Routes through dispatch to invokeUpdateCountdown and so
                                        // to resetBackgroundSampling, which clears the samples so
                                        // the background is measured again.
                                        BreathingActivity.dispatch(new Object[]{BreathingActivity.this},
                                                -1711930178, 1711930181, (int) System.currentTimeMillis());
                                    }
                                });
                        // The ring Timer is cancelled and the ring emptied while the dialog is
                        // shown.
                        if (timer != null) {
                            timer.cancel();
                        }
                        progressView.setValue(0);
                    } else {
                        // Otherwise the stop level is 1.5 times the mean and the start level three
                        // times that, which is 4.5 times the mean.
                        stopThreshold = average * 1.5;
                        startThreshold = stopThreshold * 3;
                        setStage(BreathingExerciseStatusBGLevelReady.value);
                    }
                    String thresholdMessage = "StopThreshold :"+stopThreshold+" StartThreshold:"+startThreshold;
                    try {
                        Object logMethod = ReflectionCache.methods.get(1099811729);
                        if (logMethod == null) {
                            logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methods.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, new Object[]{"BreathingActivity", thresholdMessage});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }

            // Both thresholds are non-zero from here on, including while the noise dialog waits
            // for a choice.
            if (stopThreshold != 0 && startThreshold != 0) {
                // we are in the measurement part
                // display the sound level

                step = sequenceValue + 77;
                sequenceCounter = step % 128;
                recentLevels.add(level);

                // Guarantee only fixed number of elements to get averaged.
                if (recentLevels.size() > maxWindowSize) {
                    step = sequenceValue + 25;
                    sequenceCounter = step % 128;
                    int size = recentLevels.size();
                    // On the odd branch the oldest entries are removed until exactly maxWindowSize
                    // remain. For example, 6 levels with a window of 5 lose one.
                    if (step % 2 != 0) {
                        for (int s = 1; s <= size - maxWindowSize; s++) recentLevels.remove(0);
                    } else {
                        for (int s = 0; s <= size - maxWindowSize; s++) recentLevels.remove(0);
                    }
                }

                float sum = 0;
                for (int i = 0; i < recentLevels.size(); i++) {
                    sum += recentLevels.get(i).floatValue();
                }
                // The window always holds at least the level just added, so the divisor is never
                // 0.
                smoothedLevel = (float) ((double) sum / recentLevels.size());
                View view = this.findViewById(R.id.layoutValue);
                float devWidth = (float) minFitRatio() * scale;
                ViewGroup.LayoutParams barLayoutParams;
                try {
                    Object layoutMethod = ReflectionCache.methods.get(-1296225332);
                    if (layoutMethod == null) {
                        layoutMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, layoutMethod);
                    }
                    // The helper gives the bar's full-size params, and the height is then scaled
                    // by the smoothed level out of 100, capped at 1. A smoothed level of 45 gives
                    // 0.45 of the full height, and 130 gives the full height.
                    barLayoutParams = (ViewGroup.LayoutParams) ((Method) layoutMethod)
                            .invoke(null, new Object[]{view, 50, 0.28F, devWidth});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                float value = smoothedLevel / 100f;
                barLayoutParams.height = Math.round((float)barLayoutParams.height * (value > 1f ? 1f : value));
                view.setLayoutParams(barLayoutParams);

                // Detect breath
                if (currentStage != BreathingExerciseStatusUnknown.value
                        && currentStage != BreathingExerciseStatusAudioReady.value
                        && currentStage != BreathingExerciseStatusBGLevelReady.value
                        && currentStage != BreathingExerciseStatusFinished.value) {
                    if (currentStage == BreathingExerciseStatusWaitingToStart.value || currentStage == BreathingExerciseStatusBroken.value) {
                        // A breath starts only when the four most recent levels are all above
                        // startThreshold, so one loud sample is not enough, and a window with
                        // fewer than four levels never starts one.
                        if (recentLevels.size() >= 4 && recentLevels.get(recentLevels.size()-1).floatValue() > startThreshold && recentLevels.get(recentLevels.size()-2).floatValue() > startThreshold && recentLevels.get(recentLevels.size()-3).floatValue() > startThreshold && recentLevels.get(recentLevels.size()-4).floatValue() > startThreshold) {
                            step = sequenceValue + 101;
                            sequenceCounter = step % 128;
                            setStage(BreathingExerciseStatusCounting.value);
                        }
                    } else if (currentStage == BreathingExerciseStatusCounting.value
                            && smoothedLevel < stopThreshold) {
                        // In Counting, it is the smoothed level and not a single sample that must
                        // fall below stopThreshold for the breath to break.
                        step = sequenceCounter + 89;
                        sequenceValue = step % 128;
                        if (step % 2 == 0) { setStage(BreathingExerciseStatusBroken.value); throw null; } else { setStage(BreathingExerciseStatusBroken.value); }
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Moves to BGLevelReady when both thresholds are positive, as they are after the noise dialog
     * set them to 27 and 9.
     */
    private void checkBackgroundLevel(){
        if (startThreshold > 0) {
            int step = sequenceValue + 19;
            sequenceCounter = step % 128;
            if (stopThreshold > 0) {
                setStage(BreathingExerciseStatusBGLevelReady.value);
            }
        }
        int step = sequenceCounter + 117;
        sequenceValue = step % 128;
        if (step % 2 == 0) {
            int trap = 69 / 0;
        }
    }

    /**
     * Returns to AudioReady with a full ring and no samples, so the background is measured again.
     * setStage(AudioReady) clears samples and thresholds itself, and in AudioReady
     * onAnalysisUpdate zeroes any non-zero threshold on its next call.
     */
    private void resetBackgroundSampling(){
        int step = sequenceValue + 105;
        sequenceCounter = step % 128;
        if (step % 2 != 0) {
            setStage(BreathingExerciseStatusAudioReady.value);
            progressView.setValue(progressView.getMaxValue());
            backgroundSamples.clear();
            startThreshold = 0;
            stopThreshold = 1;
        } else {
            setStage(BreathingExerciseStatusAudioReady.value);
            progressView.setValue(progressView.getMaxValue());
            backgroundSamples.clear();
            startThreshold = 0; stopThreshold = 0;
        }
    }

    // Calls below are resolved reflectively and kept in ReflectionCache under fixed keys.
    private void setStage(int newStage) {
        // Applies a stage. On a real change it first closes or opens the active-time interval.
        // Then it branches by exercise type: CONTINUOUS runs a timed hold with a countdown and a
        // Timer, BURST and VIBRATO count breaths toward totalTicks, and other types get only the
        // time bookkeeping. The loop lets a Broken-to-Counting step go straight on into Finished
        // once the count is reached.
        try {
            int zero = 2 % 2;
            Throwable error;
            while (true) {
                // Only the time bookkeeping checks for a change. The UI branches below run even
                // when the stage is unchanged.
                if (newStage != currentStage) {
                    // On the branch that adds elapsed time, entering WaitingToStart closes the
                    // open interval before a new one opens at the current second.
                    if (newStage == PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusWaitingToStart.value) {
                        if (activeSinceSeconds != 0) {
                            int step = flowSeed + 67;
                            flowCounter = step % 128;
                            activeSeconds = step % 2 == 0
                                    ? activeSeconds / (System.currentTimeMillis() + 1000L | activeSinceSeconds)
                                    : activeSeconds + (System.currentTimeMillis() / 1000 - activeSinceSeconds);
                        }
                        activeSinceSeconds = System.currentTimeMillis() / 1000;
                    } else if (newStage == PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusUnknown.value) {
                        // Unknown and Finished close the open interval and leave none open. For
                        // example, an interval opened at 1000 s and closed at 1012 s adds 12.
                        if (activeSinceSeconds != 0)
                            activeSeconds += (System.currentTimeMillis() / 1000) - activeSinceSeconds;
                        activeSinceSeconds = 0;
                    } else if (newStage == PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusFinished.value) {
                        if (activeSinceSeconds != 0)
                            activeSeconds += (System.currentTimeMillis() / 1000) - activeSinceSeconds;
                        activeSinceSeconds = 0;
                    }
                }

                // Types other than BURST and VIBRATO go through the first block. BURST and VIBRATO
                // skip to the breath-counting branches after it.
                if (profile.exerciseType != PlaybackConstants.ExerciseType.BURST.value) {
                    int check = flowCounter + 17;
                    flowSeed = check % 128;
                    if (check % 2 != 0) {
                        int state = profile.exerciseType;
                        int vibrato = PlaybackConstants.ExerciseType.VIBRATO.value;
                        ((Object) null).hashCode();
                        throw null;
                    }
                    if (profile.exerciseType != PlaybackConstants.ExerciseType.VIBRATO.value) {
                        // CONTINUOUS is a single timed hold. Types that are neither BURST, VIBRATO
                        // nor CONTINUOUS reach the return after this block, which leaves the
                        // screen and currentStage unchanged.
                        if (profile.exerciseType == PlaybackConstants.ExerciseType.CONTINUOUS.value) {
                            if (newStage == PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusUnknown.value) {
                                int step = flowCounter + 115;
                                flowSeed = step % 128;
                                int parity = step % 2;
                                try {
                                    Object[] args = {"BreathingActivity", "setStage:BreathingExerciseStatusUnknown"};
                                    Object method = ReflectionCache.cache.get(1099811729);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(7 - View.resolveSize(0, 0),
                                                (char) (19371 - ExpandableListView.getPackedPositionGroup(0L)),
                                                TextUtils.getOffsetAfter("", 0)))
                                                .getMethod("jitterDelayMs", String.class, String.class);
                                        ReflectionCache.cache.put(1099811729, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                // currentStage changes only after the log call succeeds. If that
                                // call fails, the stage stays as it was and the failure is
                                // rethrown.
                                currentStage = newStage;
                                ((TextView) findViewById(R.id.txt_breath_prompt)).setText(getString(R.string.breath_normal));
                                ((TextView) findViewById(R.id.txt_breath_ttl)).setText(getString(R.string.breath_noise_prompt));
                                if (timer != null)
                                    timer.cancel();
                                progressView.setValue(0);
                                // The ring maximum is the hold length in milliseconds, for example
                                // 10000 for 10 s. That matches the Timer below, which adds 1000
                                // per second.
                                progressView.setMaxValue((long) profile.duration * 1000L);
                                progressView.setBlockCount(0);
                                ChannelGroup[] channelGroups = profile.explain;
                                ExplainUser audioConfig = profile.user;
                                boolean showSpeaker;
                                try {
                                    Object[] args = {channelGroups, audioConfig};
                                    Object method = ReflectionCache.cache.get(1106225692);
                                    if (method == null) {
                                        int classIndex = 7 - View.getDefaultSize(0, 0);
                                        char classKey = (char) (-16757845 - Color.rgb(0, 0, 0));
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                                + 1))
                                                .getMethod("isValidPerfMetric", ChannelGroup[].class, ExplainUser.class);
                                        ReflectionCache.cache.put(1106225692, method);
                                    }
                                    showSpeaker = (Boolean) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                if (showSpeaker)
                                    findViewById(R.id.btn_speaker_no_v).setVisibility(View.VISIBLE);
                                findViewById(R.id.btn_start_burst).setVisibility(View.VISIBLE);
                                findViewById(R.id.btn_start_breath_anim).setVisibility(View.VISIBLE);
                                findViewById(R.id.btn_resume_burst).setVisibility(View.INVISIBLE);
                                return;
                            }
                            if (newStage == PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusAudioReady.value) {
                                try {
                                    Object[] args = {"BreathingActivity", "setStage:BreathingExerciseStatusAudioReady"};
                                    Object method = ReflectionCache.cache.get(1099811729);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0) + 7,
                                                (char) (ExpandableListView.getPackedPositionChild(0L) + 19372),
                                                ViewConfiguration.getTouchSlop() >> 8))
                                                .getMethod("jitterDelayMs", String.class, String.class);
                                        ReflectionCache.cache.put(1099811729, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                //set audio level display to 0
                                backgroundSamples.clear();
                                startThreshold = 0;
                                stopThreshold = 0;
                                currentStage = newStage;
                                ((TextView) findViewById(R.id.txt_breath_prompt)).setText(getString(R.string.breath_ready));
                                ((TextView) findViewById(R.id.txt_breath_ttl)).setText(getString(R.string.breath_ready_prompt));
                                progressView.setValue(progressView.getMaxValue());
                                ChannelGroup[] channelGroups = profile.explain;
                                ExplainUser audioConfig = profile.user;
                                boolean showSpeaker;
                                try {
                                    Object[] args = {channelGroups, audioConfig};
                                    Object method = ReflectionCache.cache.get(1106225692);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(7 - TextUtils.getCapsMode("", 0, 0),
                                                (char) (TextUtils.getTrimmedLength("") + 19371),
                                                TextUtils.indexOf("", '0', 0) + 1))
                                                .getMethod("isValidPerfMetric", ChannelGroup[].class, ExplainUser.class);
                                        ReflectionCache.cache.put(1106225692, method);
                                    }
                                    showSpeaker = (Boolean) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                if (showSpeaker) {
                                    int step = flowSeed + 33;
                                    flowCounter = step % 128;
                                    int parity = step % 2;
                                    findViewById(R.id.btn_speaker_no_v).setVisibility(View.VISIBLE);
                                }
                                findViewById(R.id.btn_start_burst).setVisibility(View.VISIBLE);
                                findViewById(R.id.btn_start_breath_anim).setVisibility(View.INVISIBLE);
                                findViewById(R.id.btn_resume_burst).setVisibility(View.INVISIBLE);
                                // Turning on detection is how a new round starts recording, and
                                // onAnalysisUpdate then samples the background.
                                setDetectionEnabled(true);
                                return;
                            }
                            if (newStage == PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusWaitingConfirmHighNoiseLevel.value) {
                                try {
                                    Object[] args = {"BreathingActivity",
                                            "setStage:BreathingExerciseStatusWaitingConfirmHighNoiseLevel"};
                                    Object method = ReflectionCache.cache.get(1099811729);
                                    if (method == null) {
                                        float minVolume = AudioTrack.getMinVolume();
                                        method = ((Class) ReflectionCache.loadClass((minVolume > 0.0F ? 1
                                                : minVolume == 0.0F ? 0 : -1) + 7,
                                                (char) (19370 - ExpandableListView.getPackedPositionChild(0L)),
                                                Color.red(0))).getMethod("jitterDelayMs", String.class, String.class);
                                        ReflectionCache.cache.put(1099811729, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                currentStage = newStage;
                                progressView.setValue(progressView.getMaxValue());
                                ((TextView) findViewById(R.id.txt_breath_prompt)).setText(getString(R.string.breath_ready));
                                ((TextView) findViewById(R.id.txt_breath_ttl)).setText(getString(R.string.breath_ready_prompt));
                                findViewById(R.id.btn_speaker_no_v).setVisibility(View.INVISIBLE);
                                findViewById(R.id.btn_start_burst).setVisibility(View.INVISIBLE);
                                findViewById(R.id.btn_start_breath_anim).setVisibility(View.INVISIBLE);
                                findViewById(R.id.btn_resume_burst).setVisibility(View.INVISIBLE);
                                return;
                            }
                            if (newStage == PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusBGLevelReady.value) {
                                try {
                                    Object[] args = {"BreathingActivity", "setStage:BreathingExerciseStatusBGLevelReady"};
                                    Object method = ReflectionCache.cache.get(1099811729);
                                    if (method == null) {
                                        float length = PointF.length(0.0F, 0.0F);
                                        method = ((Class) ReflectionCache.loadClass(7
                                                - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                                (char) (19371 - TextUtils.getTrimmedLength("")),
                                                View.MeasureSpec.getSize(0)))
                                                .getMethod("jitterDelayMs", String.class, String.class);
                                        ReflectionCache.cache.put(1099811729, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                currentStage = newStage;
                                ((TextView) findViewById(R.id.txt_breath_prompt)).setText(getString(R.string.breath_hold, ((int) profile.duration) + ""));
                                ((TextView) findViewById(R.id.txt_breath_ttl)).setText(getString(R.string.breath_hold_prompt));
                                // Any ring Timer left from a previous hold is cancelled, and the
                                // ring is emptied for the next hold.
                                if (timer != null)
                                    timer.cancel();
                                progressView.setValue(0);
                                ChannelGroup[] channelGroups = profile.explain;
                                ExplainUser audioConfig = profile.user;
                                boolean showSpeaker;
                                try {
                                    Object[] args = {channelGroups, audioConfig};
                                    Object method = ReflectionCache.cache.get(1106225692);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(Color.red(0) + 7,
                                                (char) (19371 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                                ViewConfiguration.getKeyRepeatTimeout() >> 16))
                                                .getMethod("isValidPerfMetric", ChannelGroup[].class, ExplainUser.class);
                                        ReflectionCache.cache.put(1106225692, method);
                                    }
                                    showSpeaker = (Boolean) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                if (showSpeaker)
                                    findViewById(R.id.btn_speaker_no_v).setVisibility(View.VISIBLE);
                                findViewById(R.id.btn_start_burst).setVisibility(View.VISIBLE);
                                findViewById(R.id.btn_start_breath_anim).setVisibility(View.VISIBLE);
                                findViewById(R.id.btn_resume_burst).setVisibility(View.INVISIBLE);
                                return;
                            }
                            int previousStage = currentStage;
                            PlaybackConstants.BreathingExerciseStatus waitingToStart = PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusWaitingToStart;
                            // A CONTINUOUS hold starts only from WaitingToStart. Broken to
                            // Counting falls through to the final return and changes nothing, so
                            // after a break the start or reset button has to be pressed first.
                            if (previousStage == waitingToStart.value
                                    && newStage == PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusCounting.value) {
                                try {
                                    Object[] args = {"BreathingActivity", "setStage:WaitingToStart=>Counting"};
                                    Object method = ReflectionCache.cache.get(1099811729);
                                    if (method == null) {
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        method = ((Class) ReflectionCache.loadClass((complexToFloat > 0.0F ? 1
                                                : complexToFloat == 0.0F ? 0 : -1) + 7,
                                                (char) (TextUtils.getOffsetBefore("", 0) + 19371),
                                                View.MeasureSpec.getMode(0)))
                                                .getMethod("jitterDelayMs", String.class, String.class);
                                        ReflectionCache.cache.put(1099811729, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                currentStage = newStage;
                                findViewById(R.id.btn_speaker_no_v).setVisibility(View.INVISIBLE);
                                findViewById(R.id.btn_start_burst).setVisibility(View.INVISIBLE);
                                findViewById(R.id.btn_start_breath_anim).setVisibility(View.INVISIBLE);
                                findViewById(R.id.btn_resume_burst).setVisibility(View.INVISIBLE);
                                // The countdown starts at the hold length in whole seconds.
                                // CountdownTask takes one second off per run and finishes at 0, so
                                // 10 s gives ten runs.
                                countdownSeconds = (int) profile.duration;
                                startSeconds = System.currentTimeMillis() / 1000;
                                ((TextView) findViewById(R.id.txt_breath_prompt)).setText(countdownSeconds + " sec");
                                ((TextView) findViewById(R.id.txt_breath_ttl)).setText("");

                                // onStop or an earlier stage may have nulled the handler and
                                // runnable, so they are recreated here so the countdown can be
                                // posted.
                                if (tickRunnable == null)
                                    tickRunnable = new CountdownTask();
                                if (handler == null) {
                                    handler = new Handler();
                                }
                                handler.postDelayed(tickRunnable, 1000);

                                // A new Timer is created for each hold, because a cancelled
                                // java.util.Timer cannot schedule tasks again.
                                timer = new Timer();

                                // Every 50 ms the ring advances by 50, which is 1000 per second.
                                // With a maximum of 10000, the run at 9950 cancels the Timer and
                                // still sets 10000, so the ring ends full.
                                timer.scheduleAtFixedRate(new TimerTask() {
                                    @Override
                                    public void run() {
                                        if (progressView.getCurrentValue() + 100 > progressView.getMaxValue())
                                        {
                                            timer.cancel();
                                        }
                                        progressView.setValue(progressView.getCurrentValue() + 50);
                                        progressView.getCurrentValue();
                                    }
                                }, 0, 50);
                                return;
                            }
                            // Going back to WaitingToStart clears the hold times and stops the
                            // countdown from being posted again.
                            if (newStage == waitingToStart.value) {
                                currentStage = newStage;
                                startSeconds = 0;
                                endSeconds = 0;
                                countdownSeconds = 0;
                                if (handler != null) {
                                    handler.removeCallbacks(tickRunnable);
                                    handler.removeCallbacksAndMessages(null);
                                }
                                tickRunnable = null;
                                handler = null;
                                ((TextView) findViewById(R.id.txt_breath_prompt)).setText(getString(R.string.breath_hold, ((int) profile.duration) + ""));
                                ((TextView) findViewById(R.id.txt_breath_ttl)).setText("");
                                findViewById(R.id.btn_start_burst).setVisibility(View.VISIBLE);
                                findViewById(R.id.btn_start_breath_anim).setVisibility(View.INVISIBLE);
                                findViewById(R.id.btn_speaker_no_v).setVisibility(View.INVISIBLE);
                                findViewById(R.id.btn_resume_burst).setVisibility(View.INVISIBLE);
                                return;
                            }
                            // In the Broken prompt, the held seconds are shown against the target.
                            // For example, a start at 1000, a break at 1007 and a duration of 10
                            // show 7 and 10. The countdown and the Timer stop, and the resume
                            // button appears.
                            if (newStage == PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusBroken.value) {
                                currentStage = newStage;
                                endSeconds = System.currentTimeMillis() / 1000;
                                String message = "setStage:Broken at:" + startSeconds + " end:" + endSeconds + " diff:" + (endSeconds - startSeconds);
                                try {
                                    Object[] args = {"BreathingActivity", message};
                                    Object method = ReflectionCache.cache.get(1099811729);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(7
                                                - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                                (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 19371),
                                                Color.argb(0, 0, 0, 0)))
                                                .getMethod("jitterDelayMs", String.class, String.class);
                                        ReflectionCache.cache.put(1099811729, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                ((TextView) findViewById(R.id.txt_breath_prompt)).setText(getString(R.string.breath_failed,
                                        (endSeconds - startSeconds) + "", ((int) profile.duration) + ""));
                                ((TextView) findViewById(R.id.txt_breath_ttl)).setText("");

                                handler.removeCallbacks(tickRunnable);
                                handler.removeCallbacksAndMessages(null);
                                tickRunnable = null;
                                handler = null;

                                ChannelGroup[] channelGroups = profile.explain;
                                ExplainUser audioConfig = profile.user;
                                boolean showSpeaker;
                                try {
                                    Object[] args = {channelGroups, audioConfig};
                                    Object method = ReflectionCache.cache.get(1106225692);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(7
                                                - (ViewConfiguration.getTouchSlop() >> 8),
                                                (char) (19371 - Color.green(0)), Color.red(0)))
                                                .getMethod("isValidPerfMetric", ChannelGroup[].class, ExplainUser.class);
                                        ReflectionCache.cache.put(1106225692, method);
                                    }
                                    showSpeaker = (Boolean) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                if (showSpeaker)
                                    findViewById(R.id.btn_speaker_no_v).setVisibility(View.VISIBLE);
                                findViewById(R.id.btn_resume_burst).setVisibility(View.VISIBLE);
                                findViewById(R.id.btn_start_breath_anim).setVisibility(View.INVISIBLE);
                                progressView.getCurrentValue();
                                if (timer != null)
                                    timer.cancel();
                                return;
                            }
                            // Finished records the end time that recordSession scores and stops
                            // the countdown.
                            if (newStage == PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusFinished.value) {
                                try {
                                    Object[] args = {"BreathingActivity", "setStage:Finished"};
                                    Object method = ReflectionCache.cache.get(1099811729);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L)
                                                + 7, (char) (View.getDefaultSize(0, 0) + 19371),
                                                ViewConfiguration.getScrollBarSize() >> 8))
                                                .getMethod("jitterDelayMs", String.class, String.class);
                                        ReflectionCache.cache.put(1099811729, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                currentStage = newStage;
                                endSeconds = System.currentTimeMillis() / 1000;
                                if (handler != null) {
                                    handler.removeCallbacks(tickRunnable);
                                    handler.removeCallbacksAndMessages(null);
                                }
                                tickRunnable = null;
                                handler = null;
                                ((TextView) findViewById(R.id.txt_breath_prompt)).setText(getString(R.string.breath_hold_success,
                                        ((int) profile.duration) + ""));
                                ((TextView) findViewById(R.id.txt_breath_ttl)).setText("");
                                ChannelGroup[] channelGroups = profile.explain;
                                ExplainUser audioConfig = profile.user;
                                boolean showSpeaker;
                                try {
                                    Object[] args = {channelGroups, audioConfig};
                                    Object method = ReflectionCache.cache.get(1106225692);
                                    if (method == null) {
                                        int classIndex = TextUtils.indexOf("", "") + 7;
                                        char classKey = (char) (19371 - View.MeasureSpec.getSize(0));
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1))
                                                .getMethod("isValidPerfMetric", ChannelGroup[].class, ExplainUser.class);
                                        ReflectionCache.cache.put(1106225692, method);
                                    }
                                    showSpeaker = (Boolean) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                if (showSpeaker) {
                                    int step = flowCounter + 35;
                                    flowSeed = step % 128;
                                    int parity = step % 2;
                                    findViewById(R.id.btn_speaker_no_v).setVisibility(View.VISIBLE);
                                }
                                findViewById(R.id.btn_resume_burst).setVisibility(View.VISIBLE);
                                findViewById(R.id.btn_start_breath_anim).setVisibility(View.INVISIBLE);
                                findViewById(R.id.btn_start_burst).setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                        // Non-CONTINUOUS types, and CONTINUOUS moves not matched above, end here
                        // without touching the screen.
                        return;
                    }
                }

                // From here the code handles BURST and VIBRATO. Unknown sets the ring to one block
                // per target breath, so 8 gives 8 blocks and a maximum of 8000, and clears the
                // round's lists.
                if (newStage == PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusUnknown.value) {
                    try {
                        Object[] args = {"BreathingActivity", "setStage:BreathingExerciseStatusUnknown"};
                        Object method = ReflectionCache.cache.get(1099811729);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(6 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (char) (19371 - Color.blue(0)), ViewConfiguration.getScrollDefaultDelay() >> 16))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.cache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    ((TextView) findViewById(R.id.txt_breath_prompt)).setText(getString(R.string.breath_normal));
                    ((TextView) findViewById(R.id.txt_breath_ttl)).setText(getString(R.string.breath_noise_prompt));
                    progressView.setValue(0);
                    progressView.setMaxValue((int) profile.duration * 1000);
                    progressView.setBlockCount((int) profile.duration);
                    ChannelGroup[] channelGroups = profile.explain;
                    ExplainUser audioConfig = profile.user;
                    boolean showSpeaker;
                    try {
                        Object[] args = {channelGroups, audioConfig};
                        Object method = ReflectionCache.cache.get(1106225692);
                        if (method == null) {
                            int classIndex = 7 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            char classKey = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 19371);
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                    minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))
                                    .getMethod("isValidPerfMetric", ChannelGroup[].class, ExplainUser.class);
                            ReflectionCache.cache.put(1106225692, method);
                        }
                        showSpeaker = (Boolean) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    if (showSpeaker)
                        findViewById(R.id.btn_speaker_no_v).setVisibility(View.VISIBLE);
                    findViewById(R.id.btn_start_burst).setVisibility(View.VISIBLE);
                    findViewById(R.id.btn_start_breath_anim).setVisibility(View.INVISIBLE);
                    findViewById(R.id.btn_resume_burst).setVisibility(View.INVISIBLE);
                    lastTapSeconds = 0;
                    roundCount = 0;
                    sampleIndices.clear();
                    amplitudes.clear();
                    currentStage = newStage;
                    return;
                }
                // Clearing the samples and thresholds here means every entry to AudioReady starts
                // a new background measurement.
                if (newStage == PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusAudioReady.value) {
                    int step = flowCounter + 15;
                    flowSeed = step % 128;
                    int parity = step % 2;
                    try {
                        Object[] args = {"BreathingActivity", "setStage:BreathingExerciseStatusAudioReady"};
                        Object method = ReflectionCache.cache.get(1099811729);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0) + 7,
                                    (char) (19370 - TextUtils.lastIndexOf("", '0', 0)), View.MeasureSpec.getSize(0)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.cache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    //set audio level display to 0
                    backgroundSamples.clear();
                    startThreshold = 0;
                    stopThreshold = 0;
                    ((TextView) findViewById(R.id.txt_breath_prompt)).setText(getString(R.string.breath_ready));
                    ((TextView) findViewById(R.id.txt_breath_ttl)).setText(getString(R.string.breath_ready_prompt));
                    ChannelGroup[] channelGroups = profile.explain;
                    ExplainUser audioConfig = profile.user;
                    boolean showSpeaker;
                    try {
                        Object[] args = {channelGroups, audioConfig};
                        Object method = ReflectionCache.cache.get(1106225692);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(7
                                    - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 19372),
                                    Drawable.resolveOpacity(0, 0)))
                                    .getMethod("isValidPerfMetric", ChannelGroup[].class, ExplainUser.class);
                            ReflectionCache.cache.put(1106225692, method);
                        }
                        showSpeaker = (Boolean) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    if (showSpeaker) {
                        int showStep = flowCounter + 27;
                        flowSeed = showStep % 128;
                        int showParity = showStep % 2;
                        findViewById(R.id.btn_speaker_no_v).setVisibility(View.VISIBLE);
                    }
                    findViewById(R.id.btn_start_burst).setVisibility(View.VISIBLE);
                    findViewById(R.id.btn_start_breath_anim).setVisibility(View.INVISIBLE);
                    findViewById(R.id.btn_resume_burst).setVisibility(View.INVISIBLE);
                    progressView.setValue(progressView.getMaxValue());
                    setDetectionEnabled(true);
                    currentStage = newStage;
                    int exitStep = flowSeed + 121;
                    flowCounter = exitStep % 128;
                    if (exitStep % 2 == 0) {
                        throw null;
                    }
                    return;
                }
                // All action buttons are hidden while the noise dialog waits for a choice.
                if (newStage == PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusWaitingConfirmHighNoiseLevel.value) {
                    try {
                        Object[] args = {"BreathingActivity",
                                "setStage:BreathingExerciseStatusWaitingConfirmHighNoiseLevel"};
                        Object method = ReflectionCache.cache.get(1099811729);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(6 - TextUtils.indexOf("", '0', 0),
                                    (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19371),
                                    KeyEvent.getDeadChar(0, 0))).getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.cache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    progressView.setValue(progressView.getMaxValue());
                    ((TextView) findViewById(R.id.txt_breath_prompt)).setText(getString(R.string.breath_ready));
                    ((TextView) findViewById(R.id.txt_breath_ttl)).setText(getString(R.string.breath_ready_prompt));
                    findViewById(R.id.btn_start_burst).setVisibility(View.INVISIBLE);
                    findViewById(R.id.btn_start_breath_anim).setVisibility(View.INVISIBLE);
                    findViewById(R.id.btn_resume_burst).setVisibility(View.INVISIBLE);
                    findViewById(R.id.btn_speaker_no_v).setVisibility(View.INVISIBLE);
                    currentStage = newStage;
                    return;
                }
                if (newStage == PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusBGLevelReady.value) {
                    try {
                        Object[] args = {"BreathingActivity", "setStage:BreathingExerciseStatusBGLevelReady"};
                        Object method = ReflectionCache.cache.get(1099811729);
                        if (method == null) {
                            int classIndex = ExpandableListView.getPackedPositionGroup(0L) + 7;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.loadClass(classIndex,
                                    (char) (19372 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                    ViewConfiguration.getKeyRepeatTimeout() >> 16))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.cache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    //duration time changes with profile
                    ((TextView) findViewById(R.id.txt_breath_prompt)).setText(getString(R.string.breath_inhale, ((int) profile.duration) + ""));
                    ((TextView) findViewById(R.id.txt_breath_ttl)).setText(getString(R.string.breath_inhale_prompt));
                    progressView.setValue(0);
                    ChannelGroup[] channelGroups = profile.explain;
                    ExplainUser audioConfig = profile.user;
                    boolean showSpeaker;
                    try {
                        Object[] args = {channelGroups, audioConfig};
                        Object method = ReflectionCache.cache.get(1106225692);
                        if (method == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 7,
                                    (char) (19371 - View.MeasureSpec.getMode(0)),
                                    ViewConfiguration.getMaximumDrawingCacheSize() >> 24))
                                    .getMethod("isValidPerfMetric", ChannelGroup[].class, ExplainUser.class);
                            ReflectionCache.cache.put(1106225692, method);
                        }
                        showSpeaker = (Boolean) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    if (showSpeaker)
                        findViewById(R.id.btn_speaker_no_v).setVisibility(View.VISIBLE);
                    findViewById(R.id.btn_start_burst).setVisibility(View.VISIBLE);
                    findViewById(R.id.btn_start_breath_anim).setVisibility(View.VISIBLE);
                    findViewById(R.id.btn_resume_burst).setVisibility(View.INVISIBLE);
                    if (!showSpeaker)
                        findViewById(R.id.btn_speaker_no_v).setVisibility(View.INVISIBLE);
                    currentStage = newStage;
                    return;
                }
                int previousStage = currentStage;
                PlaybackConstants.BreathingExerciseStatus waitingToStart = PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusWaitingToStart;
                // The first breath of a round is counted here, and the ring gains one block of
                // 1000. The remaining count uses the plural unit above 1, so a target of 8 with 3
                // counted shows 5.
                if (previousStage == waitingToStart.value
                        && newStage == PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusCounting.value) {
                    try {
                        Object[] args = {"BreathingActivity", "setStage:WaitingToStart --> Counting"};
                        Object method = ReflectionCache.cache.get(1099811729);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(8
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 19371),
                                    MotionEvent.axisFromString("") + 1))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.cache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    currentStage = newStage;
                    findViewById(R.id.btn_start_burst).setVisibility(View.VISIBLE);
                    findViewById(R.id.btn_speaker_no_v).setVisibility(View.INVISIBLE);
                    findViewById(R.id.btn_start_breath_anim).setVisibility(View.INVISIBLE);
                    findViewById(R.id.btn_resume_burst).setVisibility(View.INVISIBLE);
                    tickCount++;
                    if (totalTicks - tickCount > 1)
                        ((TextView) findViewById(R.id.txt_breath_prompt)).setText(totalTicks - tickCount +
                                getString(R.string.short_unit_plural));
                    else
                        ((TextView) findViewById(R.id.txt_breath_prompt)).setText(totalTicks - tickCount +
                                getString(R.string.short_unit_single));
                    ((TextView) findViewById(R.id.txt_breath_ttl)).setText("");
                    progressView.setValue(progressView.getCurrentValue() + 1000);
                    return;
                }
                int lastStage = currentStage;
                PlaybackConstants.BreathingExerciseStatus broken = PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusBroken;
                // Later breaths come from Broken. Once tickCount reaches totalTicks, newStage
                // becomes Finished and the loop runs again, so the Finished branch, with its time
                // bookkeeping, runs in this same call. With a target of 8, the eighth breath
                // finishes the round.
                if (lastStage == broken.value
                        && newStage == PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusCounting.value) {
                    int step = flowSeed + 49;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    try {
                        Object[] args = {"BreathingActivity", "setStage:Broken --> Counting"};
                        Object method = ReflectionCache.cache.get(1099811729);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(6 - TextUtils.indexOf("", '0', 0),
                                    (char) (19371 - TextUtils.indexOf("", "", 0, 0)),
                                    ViewConfiguration.getMaximumDrawingCacheSize() >> 24))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.cache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    currentStage = newStage;
                    tickCount++;
                    if (totalTicks - tickCount > 1)
                        ((TextView) findViewById(R.id.txt_breath_prompt)).setText(totalTicks - tickCount +
                                getString(R.string.short_unit_plural));
                    else
                        ((TextView) findViewById(R.id.txt_breath_prompt)).setText(totalTicks - tickCount +
                                getString(R.string.short_unit_single));

                    ((TextView) findViewById(R.id.txt_breath_ttl)).setText("");
                    progressView.setValue(progressView.getCurrentValue() + 1000);

                    if (tickCount >= totalTicks) {
                        newStage = PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusFinished.value;
                        continue;
                    }
                    return;
                }
                // A break between breaths shows how many breaths are still needed, along with a
                // partial-count message. On the odd branch, one or fewer remaining selects the
                // singular unit.
                if (newStage == broken.value) {
                    int step = flowSeed + 1;
                    flowCounter = step % 128;
                    pluralText: {
                        if (step % 2 == 0) {
                            try {
                                Object[] args = {"BreathingActivity", "setStage:BreathingExerciseStatusBroken"};
                                Object method = ReflectionCache.cache.get(1099811729);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(7 - TextUtils.indexOf("", "", 0),
                                            (char) (19371 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                            AndroidCharacter.getMirror('0') - 48))
                                            .getMethod("jitterDelayMs", String.class, String.class);
                                    ReflectionCache.cache.put(1099811729, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                            currentStage = newStage;
                            if (totalTicks >> tickCount <= 0) {
                                break pluralText;
                            }
                        } else {
                            try {
                                Object[] args = {"BreathingActivity", "setStage:BreathingExerciseStatusBroken"};
                                Object method = ReflectionCache.cache.get(1099811729);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getScrollDefaultDelay()
                                            >> 16) + 7, (char) (View.resolveSizeAndState(0, 0, 0) + 19371),
                                            View.resolveSizeAndState(0, 0, 0)))
                                            .getMethod("jitterDelayMs", String.class, String.class);
                                    ReflectionCache.cache.put(1099811729, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                            currentStage = newStage;
                            if (totalTicks - tickCount <= 1) {
                                break pluralText;
                            }
                        }
                        ((TextView) findViewById(R.id.txt_breath_prompt)).setText(totalTicks - tickCount +
                                getString(R.string.short_unit_plural));
                        ((TextView) findViewById(R.id.txt_breath_ttl)).setText(getString(R.string.breath_countdown_count_partial));
                        return;
                    }
                    ((TextView) findViewById(R.id.txt_breath_prompt)).setText(totalTicks - tickCount +
                            getString(R.string.short_unit_single));
                    ((TextView) findViewById(R.id.txt_breath_ttl)).setText(getString(R.string.breath_countdown_count_partial));
                    return;
                }
                // WaitingToStart starts a new round: tickCount goes back to 0 and the prompt shows
                // the target count.
                if (newStage == waitingToStart.value) {
                    try {
                        Object[] args = {"BreathingActivity", "setStage:BreathingExerciseStatusWaitingToStart"};
                        Object method = ReflectionCache.cache.get(1099811729);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0) + 8,
                                    (char) (19371 - Color.red(0)), ViewConfiguration.getKeyRepeatTimeout() >> 16))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.cache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    tickCount = 0;
                    currentStage = newStage;
                    ((TextView) findViewById(R.id.txt_breath_prompt)).setText(getString(R.string.breath_countdown,
                            totalTicks + ""));
                    ((TextView) findViewById(R.id.txt_breath_ttl)).setText("");
                    findViewById(R.id.btn_start_burst).setVisibility(View.VISIBLE);
                    findViewById(R.id.btn_speaker_no_v).setVisibility(View.INVISIBLE);
                    findViewById(R.id.btn_start_breath_anim).setVisibility(View.INVISIBLE);
                    findViewById(R.id.btn_resume_burst).setVisibility(View.INVISIBLE);
                    return;
                }
                // Finished shows the success prompt with the target count, hides start and shows
                // the resume button.
                if (newStage == PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusFinished.value) {
                    try {
                        Object[] args = {"BreathingActivity", "setStage:BreathingExerciseStatusFinished"};
                        Object method = ReflectionCache.cache.get(1099811729);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0') + 8,
                                    (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 19371),
                                    ExpandableListView.getPackedPositionGroup(0L)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.cache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    currentStage = newStage;
                    ((TextView) findViewById(R.id.txt_breath_prompt)).setText(getString(R.string.breath_success,
                            totalTicks + ""));
                    ((TextView) findViewById(R.id.txt_breath_ttl)).setText("");
                    ChannelGroup[] channelGroups = profile.explain;
                    ExplainUser audioConfig = profile.user;
                    boolean showSpeaker;
                    try {
                        Object[] args = {channelGroups, audioConfig};
                        Object method = ReflectionCache.cache.get(1106225692);
                        if (method == null) {
                            int classIndex = ExpandableListView.getPackedPositionGroup(0L) + 7;
                            char classKey = (char) (19371 - TextUtils.indexOf("", "", 0, 0));
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1))
                                    .getMethod("isValidPerfMetric", ChannelGroup[].class, ExplainUser.class);
                            ReflectionCache.cache.put(1106225692, method);
                        }
                        showSpeaker = (Boolean) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    if (showSpeaker)
                        findViewById(R.id.btn_speaker_no_v).setVisibility(View.VISIBLE);
                    findViewById(R.id.btn_start_breath_anim).setVisibility(View.INVISIBLE);
                    findViewById(R.id.btn_start_burst).setVisibility(View.INVISIBLE);
                    findViewById(R.id.btn_resume_burst).setVisibility(View.VISIBLE);
                }
                return;
            }
            // Unwraps the reflective failure that broke out of the loop.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // This catch also covers the throws just above. So every failure, checked or not,
            // leaves through rethrow, and setStage needs no throws clause. Throwing the
            // returned value ends the branch for the compiler.
            throw rethrow(undeclared);
        }
    }

    // Reports a finished or broken session to the application.
    private void recordSession() {
        // Reports only for an active profile whose stage is Finished or Broken. Otherwise nothing
        // is sent and pendingResult keeps its earlier value.
        int i = 2 % 2;
        int i1 = sequenceState + 41;
        sequence = i1 % 128;
        if ((i1 % 2 != 0 ? profile.active : profile.active)
                && (currentStage == PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusFinished.value
                || currentStage == PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusBroken.value)) {
            // An activeSinceSeconds of 0 means no interval is running. Otherwise the seconds since it are
            // added, e.g. started at 1000 s and now 1030 s adds 30. It is then reset so the same
            // interval is never counted twice.
            if (activeSinceSeconds != 0) {
                int i2 = sequence + 65;
                sequenceState = i2 % 128;
                int i3 = i2 % 2;
                activeSeconds += (float) (System.currentTimeMillis() / 1000L - activeSinceSeconds);
            }
            activeSinceSeconds = 0;
            // create_time is the time of the report in epoch seconds, sent as a string.
            long time = System.currentTimeMillis() / 1000;

            int type = profile.exerciseType;
            int burst = PlaybackConstants.ExerciseType.BURST.value;
            float limited = 100.0F;
            float value = 0.0F;
            float count;
            calculation: {
                // For types other than BURST and VIBRATO: CONTINUOUS scores the held time against
                // the duration, and any other type scores 0 with a count of 0.
                if (type != burst && profile.exerciseType != PlaybackConstants.ExerciseType.VIBRATO.value) {
                    int i3 = sequence + 51;
                    sequenceState = i3 % 128;
                    if (i3 % 2 == 0) {
                        int lessonType = profile.exerciseType;
                        int continuous = PlaybackConstants.ExerciseType.CONTINUOUS.value;
                        int i5 = 43 / 0;
                        if (lessonType != continuous) {
                            count = 0.0F;
                            break calculation;
                        }
                    } else if (profile.exerciseType != PlaybackConstants.ExerciseType.CONTINUOUS.value) {
                        count = 0.0F;
                        break calculation;
                    }
                    // Held seconds as a percentage, clamped to 0..100 through value and limited.
                    // For example, 7 of 10 s gives 70 and 12 of 10 s gives 100.
                    float ratio = (endSeconds - startSeconds) / profile.duration * 100.0F;
                    if (!(ratio < 0.0F)) {
                        value = ratio;
                    }
                    if (!(value > 100.0F)) {
                        limited = value;
                    }
                    // For continuous lessons the reported count is the time difference itself, in
                    // whole seconds from startSeconds to endSeconds.
                    count = endSeconds - startSeconds;
                } else {
                    count = tickCount;
                    // count is a float, so this is floating-point division, e.g. 6 of 8 breaths
                    // gives 75.0. A totalTicks of 0 with breaths taken gives infinity, which the
                    // check below caps at 100.
                    float ratio = count / totalTicks * 100.0F;
                    if (ratio < 0.0F) {
                        int i3 = sequenceState + 47;
                        sequence = i3 % 128;
                        int i4 = i3 % 2;
                    } else {
                        value = ratio;
                    }
                    if (!(value > 100.0F)) {
                        limited = value;
                    }
                }
                // Only the two scoring paths reach this point. The early breaks leave value at 0.
                value = limited;
            }

            WritableMap userMap = Arguments.createMap();

            userMap.putInt("type", PlaybackConstants.ResultType.BREATHING.value);

            WritableMap dataMap = Arguments.createMap();
            dataMap.putString("uid", profile.uid);
            dataMap.putString("tutor_id", profile.tutorId);
            dataMap.putString("package_id", profile.packageId);
            dataMap.putInt("day", profile.day);
            dataMap.putInt("ordering", profile.ordering);
            dataMap.putInt("max_ordering", profile.maxOrdering);
            dataMap.putInt("reset", profile.reset);
            dataMap.putInt("package_version", profile.packageVersion);
            dataMap.putInt("lesson_type", profile.exerciseType);
            dataMap.putInt("level", profile.level);
            dataMap.putDouble("score", value);
            dataMap.putString("create_time", Long.valueOf(time).toString());
            // The duration is the active time rounded to whole seconds.
            dataMap.putDouble("duration", Math.round(activeSeconds));
            dataMap.putDouble("breathe_count", count);
            dataMap.putInt("question_type", PlaybackConstants.QuestionType.BREATHING.value);

            userMap.putMap("data", dataMap);

            // A separate copy is kept for onBackPressed, so the map sent here and the map attached
            // later are different objects.
            pendingResult = userMap.copy();
            ((MainApplication) getApplicationContext()).sendEvent(userMap);
        }
    }

    /**
     * Route 2 of dispatch. CountdownTask posts on the returned Handler, and a null result ends its
     * re-post loop.
     */
    private static Object getHandler(Object[] os) {
        BreathingActivity activity = (BreathingActivity) os[0];
        int i = 2 % 2;
        int i1 = sequence + 15;
        sequenceState = i1 % 128;
        int i2 = i1 % 2;
        Handler handler = activity.handler;
        if (i2 == 0) {
            int i3 = 27 / 0;
        }
        return handler;
    }

    /**
     * Route 3 of dispatch. It runs resetBackgroundSampling and returns null.
     */
    private static Object invokeUpdateCountdown(Object[] os) {
        BreathingActivity activity = (BreathingActivity) os[0];
        int i = 2 % 2;
        int i1 = sequence + 67;
        sequenceState = i1 % 128;
        int i2 = i1 % 2;
        activity.resetBackgroundSampling();
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Accessor that the reset button's listener uses to reach the Timer.
     */
    static Timer getTimer(BreathingActivity activity) {
        int i = 2 % 2;
        int current = sequence;
        int i1 = current + 93;
        sequenceState = i1 % 128;
        int i2 = i1 % 2;
        Timer timer = activity.timer;
        int i3 = current + 33;
        sequenceState = i3 % 128;
        int i4 = i3 % 2;
        return timer;
    }

    /**
     * Accessor that the reset button's listener uses to reach the progress ring.
     */
    static CircleProgressView getProgressView(BreathingActivity activity) {
        int i = 2 % 2;
        int i1 = sequenceState;
        int i2 = i1 + 121;
        sequence = i2 % 128;
        int i3 = i2 % 2;
        CircleProgressView progressView = activity.progressView;
        int i4 = i1 + 119;
        sequence = i4 % 128;
        int i5 = i4 % 2;
        return progressView;
    }

    /**
     * Route 1 of dispatch. args[1] is the stage value passed to setStage.
     */
    private static Object invokeSetCountdown(Object[] os) {
        BreathingActivity activity = (BreathingActivity) os[0];
        int value = ((Number) os[1]).intValue();
        int i = 2 % 2;
        int i1 = sequence + 71;
        sequenceState = i1 % 128;
        int i2 = i1 % 2;
        activity.setStage(value);
        if (i2 == 0) {
            throw null;
        }
        int i3 = sequence + 59;
        sequenceState = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Returns the activity's current tickRunnable, which CountdownTask posts. It may be a
     * different instance from the caller.
     */
    static BreathingActivity.CountdownTask getAnimator(BreathingActivity activity) {
        int i = 2 % 2;
        int i1 = sequence + 37;
        int i2 = i1 % 128;
        sequenceState = i2;
        int i3 = i1 % 2;
        BreathingActivity.CountdownTask tickRunnable = activity.tickRunnable;
        if (i3 == 0) {
            throw null;
        }
        i2 += 115;
        sequence = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return tickRunnable;
    }

    /**
     * Default route of dispatch. It runs checkBackgroundLevel.
     */
    private static Object invokeTick(Object[] os) {
        BreathingActivity activity = (BreathingActivity) os[0];
        int i = 2 % 2;
        int i1 = sequence + 33;
        sequenceState = i1 % 128;
        int i2 = i1 % 2;
        activity.checkBackgroundLevel();
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i3 = sequence + 119;
        sequenceState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 9 / 0;
        }
        return null;
    }

    /**
     * Leaves the stage, the thresholds and recordTask unchanged when recording is cancelled.
     */
    @Override
    public final void onRecordingCancelled() {
        int i = 2 % 2;
        int i1 = sequenceState + 21;
        sequence = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Throws any Throwable, checked or not, unchanged. At call sites T is inferred as
     * RuntimeException, so no throws clause is needed, and the erased cast adds no wrapper. The
     * declared return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Counts down once a second and finishes the exercise at zero.
    protected final class CountdownTask implements Runnable {

        /**
         * Captures the enclosing activity. run reads countdownSeconds and the handler through it.
         */
        private BreathingActivity activity = BreathingActivity.this;

        /**
         * Runs on the handler's thread once a second. Each run takes one second off, finishes the
         * exercise at 0, and otherwise shows the seconds left. From 3 it shows 2, then 1, then
         * finishes.
         */
        @Override
        public final void run() {
            BreathingActivity activity = this.activity;
            int i = activity.countdownSeconds;
            // The value never goes below 0, so a run that starts at 0 dispatches Finished again.
            if (i > 0) {
                i--;
                activity.countdownSeconds = i;
            }
            if (activity.countdownSeconds == 0) {
                Object[] os = new Object[2];
                os[0] = activity;
                int status = PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusFinished.value;
                os[1] = status;
                // Route 1 of dispatch, setStage(Finished). For CONTINUOUS this clears handler, so
                // the re-post check below finds none.
                BreathingActivity.dispatch(os, 1697056278, -1697056277, status);
            } else {
                int seconds = this.activity.countdownSeconds;
                ((TextView) activity.findViewById(R.id.breathingTime))
                        .setText((seconds < 0 ? 0 : seconds) + " sec");

                ((TextView) this.activity.findViewById(R.id.breathingStatus))
                        .setText("");
            }

            // The task re-posts the activity's tickRunnable field, which need not be this instance,
            // 1000 ms later. It keeps doing so after the countdown ends, and the loop stops only
            // when the dispatch yields no Handler.
            if ((Handler) BreathingActivity.dispatch(new Object[]{this.activity}, 203747476,
                    -203747474, (int) System.currentTimeMillis()) != null) {
                ((Handler) BreathingActivity.dispatch(new Object[]{this.activity}, 203747476,
                        -203747474, (int) System.currentTimeMillis()))
                        .postDelayed(
                                BreathingActivity.getAnimator(this.activity),
                                1000L /* delay (ms) */
                        );
            }
        }
    }

    /**
     * Native hooks: checkAccess calls hellologbreath, ghurej is called before a recording starts,
     * and haljekcv after one stops.
     */
    public native void hellologbreath(String message);
    public native void ghurej(String a, String b, int c, int d);
    public native void haljekcv(String hash);
}

package com.zenrenor.singsharp.main.breathingFragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import at.grabner.circleprogress.CircleProgressView;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.zenrenor.singsharp.MainApplication;
import com.zenrenor.singsharp.task.RecordAudioTask;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import o.ChannelGroup;
import shared.DecoderState;
import shared.ExerciseSettings;
import o.PlaybackConstants;
import o.Profile;
import shared.RecordAudioListener;
import o.ReflectionCache;

public class BreathingActivity extends FragmentActivity implements RecordAudioListener {
    private static int decodeCursorA;
    private static int decodeCursorB = 1;
    private static int decodeCursorC = 1;
    private static short[] decodeShorts;
    private static int decodeOffset = 1282770120;
    private static int decodeSeed = 1437620991;
    private static int decodeCursorD;
    private static int decodeSalt = -1023979050;
    private static byte[] decodeBytesTable = {19, 89, 43, 45, 47, 55, 38, 92, 57, 15, 68, 40, 86, 80,
            32, 36, -23, 33, 62, -78, 57, -103, 56, -113, 47, -115, 34, -80, 81, 39, -112, 46, -123, 35, -122, -117, 54,
            -124};
    private int screenHeight;
    private int bufferIndex;
    private int totalSeconds;
    private BreathingActivity.BreathingRunnable breathingRunnable;
    private float animationOffset;
    private float density;
    Profile profile;
    private long startTime;
    private int screenWidth;
    private long lastTickTime;
    private int timerPeriod;
    private Timer breathTimer;
    private RecordAudioTask audioTask;
    int frameCount;
    private Handler handler;
    private CircleProgressView progressView;
    private volatile boolean isStopping = false;
    private boolean isFinished = false;
    private int pendingIndex = 0;
    private ArrayList<Integer> sampleIndices = new ArrayList<>();
    private ArrayList<Float> amplitudes = new ArrayList<>();
    long lastUpdateTime = 0L;
    float breathDuration = 0.0F;
    long elapsedTime = 0L;
    private boolean isPaused = false;
    private int delayMs = PlaybackConstants.ExerciseStatus.BreathingExerciseStatusUnknown.code;
    double targetPeriod = 0.0;
    double currentValue = 0.0;
    private float scaleFactor = 0.0F;
    private int exerciseType = 60;
    private ArrayList<Float> delaySamples = new ArrayList<>();
    private WritableMap dataMap = null;

    // Routes the call to one of the bridge methods, chosen by an arithmetic selector over the keys.
    public static Object dispatch(Object[] args, int x, int y, int z) {
        // Only selector values 1, 2 and 3 reach a dedicated route; every other value falls through
        // to routePermissionCheck. For example, x=0, y=1, z=0 gives 263 + 262 - 786 + 262 = 1,
        // which selects routePermissionRequest, while x=y=z=0 gives 0 and falls through.
        int xAndNotY = ~(~x | y);
        int notY = ~y;
        int yAndNotX = ~(x | notY);
        int selector = x * -523 + y * 263 + (xAndNotY | yAndNotX | ~(notY | z)) * 262 + yAndNotX * -786
                + (yAndNotX | (~(notY | ~z) | xAndNotY)) * 262;
        return selector != 1
                ? selector != 2 ? selector != 3 ? routePermissionCheck(args) : routeLevelQuery(args)
                : routeExerciseUpdate(args)
                : routePermissionRequest(args);
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            int zero = 2 % 2;
            int counter = decodeCursorD + 97;
            decodeCursorC = counter % 128;
            int parity = counter % 2;
            // The window feature must be requested before any content is set, so this stays ahead
            // of setContentView.
            requestWindowFeature(1);
            super.onCreate(bundle);
            Resources resources = getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();
            SharedPreferences sharedPreferences = getSharedPreferences("UserPrefernces", 0);
            // Missing preferences fall back to an empty language string.
            String language = sharedPreferences == null ? "" : sharedPreferences.getString("interfaceLanguage", "");
            Throwable error;
            // Any failure of a reflective call breaks out of this block. Control then reaches the
            // code below the block, which throws the wrapped cause when there is one, so callers
            // see the exception the target raised rather than its reflection wrapper.
            failed: {
                Locale locale;
                try {
                    Object[] args = {language};
                    // The Method is looked up once and kept under a fixed key in ReflectionCache,
                    // so later calls skip the class load and name lookup.
                    Object method = ReflectionCache.methodCache.get(-1923128338);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(7 - TextUtils.getOffsetAfter("", 0),
                                (char) (TextUtils.getTrimmedLength("") + 19371),
                                ViewConfiguration.getKeyRepeatTimeout() >> 16))
                                .getMethod("performOnCurrentTab", String.class);
                        ReflectionCache.methodCache.put(-1923128338, method);
                    }
                    // A null receiver means the looked-up method is static.
                    locale = (Locale) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                // The locale is applied before setContentView so that the inflated layout resolves
                // its strings for the chosen interface language.
                configuration.setLocale(locale);
                resources.updateConfiguration(configuration, displayMetrics);
                setContentView(2131558428);
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                Point point = new Point();
                getWindowManager().getDefaultDisplay().getRealSize(point);
                screenWidth = metrics.widthPixels;
                screenHeight = metrics.heightPixels;
                density = metrics.density;
                Intent intent = getIntent();
                // The "data" extra must hold a Profile as JSON. If Gson yields null, reading
                // channelGroups throws here.
                ChannelGroup[] channelGroups = (profile = new Gson()
                        .fromJson(intent.getStringExtra("data"), Profile.class)).channelGroups;
                ExerciseSettings settings = profile.settings;
                boolean valid;
                try {
                    Object[] args = {channelGroups, settings};
                    Object method = ReflectionCache.methodCache.get(1106225692);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(7 - Color.argb(0, 0, 0, 0),
                                (char) (19371 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                -1 - ExpandableListView.getPackedPositionChild(0L)))
                                .getMethod("isValidPerfMetric", ChannelGroup[].class, ExerciseSettings.class);
                        ReflectionCache.methodCache.put(1106225692, method);
                    }
                    valid = (Boolean) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                // Which visibility value is applied depends on the parity of the shared static
                // cursor, not on the profile.
                if (!valid) {
                    int step = decodeCursorC + 33;
                    decodeCursorD = step % 128;
                    if (step % 2 != 0) {
                        findViewById(2131362214).setVisibility(3);
                    } else {
                        findViewById(2131362214).setVisibility(4);
                    }
                }
                breathingRunnable = new BreathingActivity.BreathingRunnable();
                handler = new Handler();
                StringBuilder builder = new StringBuilder().append("inputdata:").append(intent.getStringExtra("data"))
                        .append(":");
                boolean hasGroups;
                // The flag appended to the log message is always true when channelGroups is null.
                // Otherwise it follows the cursor parity.
                if (profile.channelGroups != null) {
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
                // For types other than BURST and VIBRATO, totalSeconds of -1 marks a run without a
                // fixed length, with period 5 and a Timer. BURST and VIBRATO take the profile
                // duration truncated to whole seconds and period 4, and create no Timer, so
                // breathTimer stays null for them.
                if (profile.exerciseType != PlaybackConstants.ExerciseType.BURST.value
                        && profile.exerciseType != PlaybackConstants.ExerciseType.VIBRATO.value) {
                    totalSeconds = -1;
                    timerPeriod = 5;
                    breathTimer = new Timer();
                } else {
                    totalSeconds = (int) profile.duration;
                    timerPeriod = 4;
                }
                MainApplication application = (MainApplication) getApplication();
                int mode = PlaybackConstants.Mode.BREATHING.id;
                int option = PlaybackConstants.RecordingOption.STANDARD.value;
                // This activity is passed as the RecordAudioListener that receives the task's
                // callbacks.
                audioTask = new RecordAudioTask(this, null, mode, option);
                // The stop flag is volatile and is cleared before initExercise, so a stop request
                // left over from earlier does not end the new run.
                isStopping = false;
                initExercise();
                // The audio-ready status is set here only when the permission is already granted.
                // Otherwise the delayed request below handles it.
                if (hasPermission("android.permission.RECORD_AUDIO")) {
                    setStatus(PlaybackConstants.ExerciseStatus.BreathingExerciseStatusAudioReady.code);
                }
                BreathingActivity activity = this;
                // The permission request is delayed by 100 ms on a Handler. It checks again first,
                // so nothing is requested if the permission was granted in the meantime.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        if (!activity.hasPermission("android.permission.RECORD_AUDIO")) {
                            activity.requestPermission("android.permission.RECORD_AUDIO");
                        }
                    }
                }, 100L);
                // The normal path returns here. Only a broken-out failure reaches the rethrow
                // below.
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves through rethrow$.
            throw rethrow$(thrown);
        }
    }

    // Decodes an obfuscated string from the static tables and stores it in output[0].
    private static void decodeString(int start, int limit, short key, int mixValue, byte mask, Object[] output) {
        try {
            int zero = 2 % 2;
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int seed = decodeSeed;
            Throwable error;
            failed: {
                int count;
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
                // A count of -1 switches to the byte table and sets extra to 1, which shifts the
                // start index computed further down by one.
                if (count == -1) {
                    int step = decodeCursorA + 69;
                    decodeCursorB = step % 128;
                    int parity = step % 2;
                    extra = 1;
                } else {
                    extra = 0;
                }
                if (extra != 0) {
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
                        // The XOR with a long constant and the cast back keep only the low 8 bits,
                        // so the length read from the byte table is a signed byte in -128..127.
                        count = (byte) ((byte) (int) (source[position]
                                ^ 0xd14fcc7155b05aedL)
                                + (int) (decodeSeed ^ 0xd14fcc7155b05aedL));
                    } else {
                        // The same read done from the short table gives a 16-bit signed length.
                        count = (short) ((short) (int) (decodeShorts[start
                                + (int) (decodeOffset ^ 0xd14fcc7155b05aedL)]
                                ^ 0xd14fcc7155b05aedL)
                                + (int) (decodeSeed ^ 0xd14fcc7155b05aedL));
                        int step = decodeCursorB + 113;
                        decodeCursorA = step % 128;
                        int parity = step % 2;
                    }
                }
                // A non-positive count produces an empty string, which is still stored in
                // output[0].
                if (count > 0) {
                    // Characters are read from this index downward, because each later step uses
                    // state.index--.
                    state.index = start + count - 2
                            + (int) (decodeOffset ^ 0xd14fcc7155b05aedL) + extra;
                    int salt = decodeSalt;
                    Object result;
                    try {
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
                        // The first character comes from the C call, which receives the state,
                        // mixValue, the salt and the builder. Each later character is built
                        // relative to it.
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
                        // Each byte is XORed with the constant and cast to byte, so only the
                        // constant's lowest 8 bits affect the result.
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
                    // The loop starts at 1 because the first character was already appended. A
                    // count of 1 therefore yields a one-character string.
                    while (state.count < count) {
                        int loopStep = decodeCursorB + 93;
                        decodeCursorA = loopStep % 128;
                        int loopParity = loopStep % 2;
                        if (useBytes != 0) {
                            byte value = (byte) (int) (decodeBytesTable[state.index--]
                                    ^ 0xd14fcc7155b05aedL);
                            // Each character is the previous one plus ((value + key) ^ mask),
                            // truncated to a char. This makes the output depend on the order of
                            // the steps, so they cannot be reordered.
                            state.current = (char) (state.previous + ((byte) (value + key) ^ mask));
                        } else {
                            // With no byte table, values are taken from decodeShorts and masked
                            // the same way at 16-bit width.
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
                // On success the result always goes to output[0]. Callers read it from there
                // rather than from a return value.
                output[0] = decodedString;
                return;
            }
            // As in onCreate, the reflective wrapper is unwrapped so the underlying exception
            // propagates.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
}

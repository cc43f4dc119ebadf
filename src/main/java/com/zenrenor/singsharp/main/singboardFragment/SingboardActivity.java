package com.zenrenor.singsharp.main.singboardFragment;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Debug;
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
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrenor.singsharp.MainApplication;
import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.main.vocalRangeFragment.VocalRangeActivity;
import com.zenrenor.singsharp.task.RecordAudioTask;
import common.CipherState;
import common.RecordingCallback;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import o.AppUtils;
import o.BackgroundBuffers;
import o.ChannelGroup;
import o.ComponentSpec;
import o.ExplainBottomSheet;
import o.ExplainUser;
import o.FloatingActionButtonImpl2;
import o.FloatingActionButtonImpl3;
import o.FloatingActionButtonImpl5;
import o.Item;
import o.LineBuffer;
import o.LyricLine;
import o.MusicPlayer;
import o.NoteBarUtils;
import o.NoteUtil;
import o.PlaybackActivity;
import o.PlaybackConstants;
import o.Point2f;
import o.PracticeConfig;
import o.ReflectionCache;
import o.RowData;
import o.Track2;
import o.TrackPlayer;
import o.TunerGLSurfaceView;
import o.ValueHolder;
import o.WriteProto;

public class SingboardActivity extends FragmentActivity implements
    TrackPlayer.CompletionListener,
    WriteProto.Callback,
    FloatingActionButtonImpl5.VolumeListener,
    RecordingCallback {
    // ---- .0


    /**
     * Receives one load result code from initIntroAudio: NoteBarUtils.LoadResult.SUCCEED or
     * NO_EXIST.
     */
    public interface IntroAudioCallback {
        void onInitCompleted(int code);
    }

    /**
     * These counters are updated modulo 128, so from non-negative starts they stay within 0..127.
     */
    private static int lastCounterA;
    private static int lastCounterB = 1;
    static int counter = 1;
    static int counterSlot;
    // Key material for decodeString; placeholder values, the real key is supplied separately.
    private static int[] decodeKeys = new int[18];

    private ComponentSpec componentSpec;

    private Animation
        scaleAnimation,
        slideAnimation,
        rotateAnimation,
        fadeOutAnimation;

    private Bitmap coverBitmap;
    WriteProto writeProto;
    private FloatingActionButtonImpl5 fabImpl;
    private TrackPlayer trackPlayer;
    private Future<?> pendingTask;
    Handler handler;
    AudioManager.OnAudioFocusChangeListener focusListener;
    MusicPlayer audioPlayer;
    private AudioManager audioManager;
    TunerGLSurfaceView tunerView;
    private RecordAudioTask recordTask;

    private String songName = "";
    private float pitchOffset = 0.0F;
    /**
     * A single-thread executor runs submitted tasks one at a time, in submission order.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private int tintMode = 0, pendingCode = 0;
    private String statusText = "";
    String pendingMessage = "";
    private String lastTitle = "";
    private int
        stateCode = 14,
        lineCount = 0,
        flags = 0,
        amount = 0;
    private Long lastTimestamp = 0L;
    private int toneIndex = 0, autoMode = 0;
    int noteIndex = 0;
    int mode = 0;
    private ArrayList<View> overlayViews = new ArrayList<>();
    String audioExtension = "m4a";
    int retryCount = 0;
    private ArrayList<int[]> frameBuffers = new ArrayList<>();
    private ArrayList<Object> pendingObjects = new ArrayList<>();
    private long startTime = 0L;
    WritableMap eventMap = null;
    private int[] samples = new int[0], spectrum = new int[0];
    private float scrollOffset = 0.0F;
    private int errorCount = 0, hideDelay = 0;
    private float progress = 0.0F;
    float tempo = 0.0F;
    private float resumeOffset = 0.0F, zoomFactor = 2.0F;
    float iconScale = 0.0F;
    private boolean isFinished = false;
    private int unknownCode = NoteBarUtils.State.UNKNOWN.value;
    Boolean isMuted = Boolean.FALSE;
    private boolean
        paused = false,
        isInitialized = false;
    private int delayMs = 1500;
    private int volumeLevel = 0;
    private float lastResult = 0.0F;
    boolean isRecording = false;
    boolean isActive = false;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity.
     */
    Handler uiHandler = new Handler();

    private Runnable tickRunnable;
    private CountDownTimer countDownTimer;
    private TextureView.SurfaceTextureListener surfaceListener;
    private float scale;
    private int sessionId;

    // Routes a call to one of the static entry points, chosen by the combined selector values.
    public static Object performOnCurrentTab(Object[] args, int first, int second, int third) {
        int inverted = ~third;
        Object result;
        // With second and third both 0 the selector reduces to first. For example, (3, 0, 0) gives
        // 221*3 - 440*3 + 220*3 = 3, so it reaches setIconSize. Values with no matching case go to
        // createTranslationAppearAnimator.
        switch (first * 221 + second * -219 + (~(~first | ~second) | ~(inverted | first | second)) * 220
                + (~(inverted | second) | first) * -440 + (first | second | third) * 220) {
            case 1:
                result = applyFontsAndTextSizes(args);
                break;
            case 2:
                result = updateControls(args);
                break;
            case 3:
                result = initControlView(args);
                break;
            case 4:
                result = playRecorded(args);
                break;
            case 5:
                result = onTrackPlayPauseButtonPressed(args);
                break;
            case 6:
                result = initIntroAudio(args);
                break;
            case 7:
                result = invokeSetActive(args);
                break;
            case 8:
                result = renderBitmap(args);
                break;
            default:
                result = checkAccess(args);
                break;
        }
        return result;
    }

    // Decodes pairs of ints into characters with a 16-round block cipher and stores the string in out[0].
    private static void decodeString(int[] encoded, int length, Object[] out) {
        try {
            int unused = 2 % 2;
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[encoded.length * 2];
            int[] keys = SingboardActivity.decodeKeys;
            Throwable failure;
            prepare: {
                if (keys != null) {
                    int counterStep = lastCounterB + 111;
                    lastCounterA = counterStep % 128;
                    int count;
                    int[] decoded;
                    int index;
                    if (counterStep % 2 != 0) {
                        count = keys.length;
                        decoded = new int[count];
                        index = 1;
                    } else {
                        count = keys.length;
                        decoded = new int[count];
                        index = 0;
                    }
                    for (; index < count; index++) {
                        int step = lastCounterB + 83;
                        lastCounterA = step % 128;
                        int parity = step % 2;
                        int key = keys[index];
                        int value;
                        try {
                            Object[] callArgs = {key};
                            // Method lookups are cached under fixed ids. Both key passes share
                            // -602936886, so the first pass to resolve "k" serves every later
                            // call. Any call site looking up the same method must use the same id.
                            Object cached = ReflectionCache.methodCache.get(-602936886);
                            if (cached == null) {
                                cached = ((Class) ReflectionCache.resolveClass(7 - View.resolveSize(0, 0),
                                        (char) (KeyEvent.getDeadChar(0, 0) + 19371), MotionEvent.axisFromString("") + 1))
                                        .getMethod("k", int.class);
                                ReflectionCache.methodCache.put(-602936886, cached);
                            }
                            value = (Integer) ((Method) cached).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break prepare;
                        }
                        decoded[index] = value;
                    }
                    keys = decoded;
                }
                // roundKeys takes its size from the first pass over decodeKeys, but its contents
                // are copied from the second pass below.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] sourceKeys = SingboardActivity.decodeKeys;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] transformed = new int[sourceCount];
                    for (int index = 0; index < sourceCount; index++) {
                        int key = sourceKeys[index];
                        int value;
                        try {
                            Object[] callArgs = {key};
                            Object cached = ReflectionCache.methodCache.get(-602936886);
                            if (cached == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                cached = ((Class) ReflectionCache.resolveClass(8
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                        (char) (MotionEvent.axisFromString("") + 19372),
                                        ViewConfiguration.getKeyRepeatTimeout() >> 16)).getMethod("k", int.class);
                                ReflectionCache.methodCache.put(-602936886, cached);
                            }
                            value = (Integer) ((Method) cached).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break prepare;
                        }
                        transformed[index] = value;
                    }
                    sourceKeys = transformed;
                }
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.position = 0;
                blocks: while (true) {
                    // Each block reads encoded[index] and encoded[index + 1], so encoded must hold
                    // an even number of ints.
                    if (state.position < encoded.length) {
                        // Each int carries two chars, high 16 bits first. For example, 0x00010002
                        // yields chars 1 and 2. Two ints form one block, split into a left and a
                        // right 32-bit half.
                        block[0] = (char) (encoded[state.position] >> 16);
                        block[1] = (char) encoded[state.position];
                        block[2] = (char) (encoded[state.position + 1] >> 16);
                        block[3] = (char) encoded[state.position + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        CipherState.reverseKey(roundKeys);
                        int step = lastCounterA + 89;
                        lastCounterB = step % 128;
                        int parity = step % 2;
                        // Sixteen rounds use roundKeys[0..15]. The left half is xored with its
                        // round key, the reflected "m" call produces the new right half, and the
                        // old right half moves left.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.roundFunction(state.left);
                            int value;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = state;
                                callArgs[2] = state;
                                callArgs[1] = mixed;
                                callArgs[0] = state;
                                Object cached = ReflectionCache.methodCache.get(-1682173576);
                                if (cached == null) {
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    cached = ((Class) ReflectionCache.resolveClass((degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1) + 7,
                                            (char) (TextUtils.lastIndexOf("", '0', 0) + 19372),
                                            ViewConfiguration.getKeyRepeatTimeout() >> 16))
                                            .getMethod("m", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1682173576, cached);
                                }
                                value = (Integer) ((Method) cached).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        // This undoes the swap from the last round before keys 16 and 17 are
                        // applied. decodeKeys therefore needs at least 18 entries.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftHalf = state.left;
                        int rightHalf = state.right;
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.reverseKey(roundKeys);
                        // One block of two input ints fills four chars starting at state.position *
                        // 2. This is why chars is sized encoded.length * 2.
                        chars[state.position * 2] = block[0];
                        chars[state.position * 2 + 1] = block[1];
                        chars[state.position * 2 + 2] = block[2];
                        chars[state.position * 2 + 3] = block[3];
                        try {
                            Object[] callArgs = {state, state};
                            Object cached = ReflectionCache.methodCache.get(1861277278);
                            if (cached == null) {
                                cached = ((Class) ReflectionCache.resolveClass(Color.argb(0, 0, 0, 0) + 7,
                                        (char) (Color.rgb(0, 0, 0) + 16796587), KeyEvent.normalizeMetaState(0)))
                                        .getMethod("n", Object.class, Object.class);
                                ReflectionCache.methodCache.put(1861277278, cached);
                            }
                            ((Method) cached).invoke(null, callArgs);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // length trims the output and must not exceed encoded.length * 2.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Reflective calls wrap the callee's exception. Rethrowing the cause lets callers see
            // the original exception rather than the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public SingboardActivity () {
        // Each tick reposts itself with a fresh jitterDelayMs delay. The loop keeps running on
        // uiHandler until the runnable is removed from it.
        tickRunnable = () -> {
            onRouteChanged(false);
            uiHandler.postDelayed(tickRunnable, getDelayMs(SingboardActivity.this));
        };

        // The timer runs for 2000 ms with 1000 ms ticks. onTick does nothing; all work happens in
        // onFinish.
        countDownTimer = new CountDownTimer(2000L, 1000L) {
            @Override public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                try {
                    try {
                        hideControls();
                    } catch (Exception e) {
                        // A failure in createTranslationAppearAnimator is logged under
                        // "SingboardScreen" instead of propagating. Only a failure of the log call
                        // itself escapes the timer callback.
                        try {
                            Object[] args = {"SingboardScreen", "count down error"};
                            Object cached = ReflectionCache.methodCache.get(1099811729);
                            if (cached == null) {
                                int classIndex = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 7;
                                long elapsed = SystemClock.elapsedRealtime();
                                cached = ((Class<?>) ReflectionCache.resolveClass(
                                        classIndex,
                                        (char) (19372 - (elapsed < 0L ? -1 : (elapsed == 0L ? 0 : 1))),
                                        View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methodCache.put(1099811729, cached);
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            } else {
                                throw e2;
                            }
                        }
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }
        };

        surfaceListener =  new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(final SurfaceTexture surfaceTexture, final int i, final int i1) {}

            @Override
            public boolean onSurfaceTextureDestroyed(final SurfaceTexture surfaceTexture) {
                try {
                    try {
                        Object[] args = {"SingboardActivity", "Singcamera onSurfaceTextureDestroyed called"};
                        // All log sites share cache id 1099811729 for "jitterDelayMs", so
                        // whichever site resolves it first fills the cache for the others.
                        Object cached = ReflectionCache.methodCache.get(1099811729);
                        if (cached == null) {
                            cached = ((Class<?>) ReflectionCache.resolveClass(7 - (ViewConfiguration.getScrollBarSize() >> 8),
                                    (char) (19371 - TextUtils.indexOf("", "")), KeyEvent.keyCodeFromString("")))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, cached);
                        }
                        ((Method) cached).invoke(null, args);
                        // Returning false tells TextureView that this listener takes over
                        // releasing the SurfaceTexture, so it is not released automatically.
                        return false;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(final SurfaceTexture surfaceTexture, final int i, final int i1) {}

            @Override
            public void onSurfaceTextureUpdated(final SurfaceTexture surfaceTexture) {}
        };

        scale = 64.0F;
        sessionId = 1;
    }

    @Override
    public final void onSongCompleted() {
        try {
            int unused = 2 % 2;
            int step = counter + 93;
            counterSlot = step % 128;
            int parity = step % 2;
            // The animator is updated with false before the completion is logged.
            onSongCompleted(true);
            try {
                Object[] args = {"SingboardActivity", "onSongCompleted"};
                Object cached = ReflectionCache.methodCache.get(1099811729);
                if (cached == null) {
                    int classIndex = TextUtils.indexOf("", "", 0, 0) + 7;
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    cached = ((Class<?>) ReflectionCache.resolveClass(
                            classIndex,
                            (char) ((packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)) + 19372),
                            KeyEvent.keyCodeFromString(""))).getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, cached);
                }
                final Method m = (Method) cached;
                m.invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw th;
                }
            }
            // On normal exit this advances counter from counterSlot, keeping it within 0..127.
            int nextStep = counterSlot + 57;
            counter = nextStep % 128;
            int nextParity = nextStep % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * args[0] is the activity and args[1] the IntroAudioCallback. Missing or absent audio is
     * reported as NO_EXIST straight away. An existing file is reported as SUCCEED only later,
     * through the player's callback. Always returns null.
     */
    private static Object initIntroAudio(Object[] args) {
        try {
            SingboardActivity activity = (SingboardActivity) args[0];
            IntroAudioCallback callback = (IntroAudioCallback) args[1];
            int unused = 2 % 2;
            String message = "initIntroAudio called:" + activity.componentSpec.audioPath;
            try {
                Object[] logArgs = {"SingboardActivity", message};
                Object cached = ReflectionCache.methodCache.get(1099811729);
                if (cached == null) {
                    cached = ((Class<?>) ReflectionCache.resolveClass(
                            7 - TextUtils.indexOf("", ""),
                            (char) ((android.os.Process.myTid() >> 22) + 19371),
                            android.os.Process.getThreadPriority(0) + 20 >> 6))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, cached);
                }
                Method method = (Method) cached;
                method.invoke(null, logArgs);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw th;
                }
            }
            // The path is read again after logging, and a null path falls through to the NO_EXIST
            // report below.
            String audioPath = activity.componentSpec.audioPath;
            if (audioPath != null) {
                int step = counter + 117;
                counterSlot = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                if (audioPath != "") {
                    // The results of setReadable and setWritable are ignored. Existence is checked
                    // only afterwards.
                    File file = new File(audioPath);
                    file.setReadable(true);
                    file.setWritable(true);
                    if (file.exists()) {
                        // No code is reported here. The first callback reports SUCCEED when the
                        // player signals it, and the second callback sets mode to 4.
                        activity.audioPlayer = new MusicPlayer(audioPath,
                                mp -> callback.onInitCompleted(NoteBarUtils.LoadResult.SUCCEED.code),
                                mp -> activity.mode = 4);
                        return null;
                    }
                    // For a missing file, iconScale is reset before NO_EXIST is reported.
                    activity.iconScale = 0.0F;
                    callback.onInitCompleted(NoteBarUtils.LoadResult.NO_EXIST.code);
                    return null;
                }
            }
            callback.onInitCompleted(NoteBarUtils.LoadResult.NO_EXIST.code);
            int nextStep = counterSlot + 101;
            counter = nextStep % 128;
            int parity = nextStep % 2;
            return null;
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    // ---- .2


    // rolling counters that drive the parity checks in the methods below
    static int branchIndex = 1;
    static int branchOffset;
    /**
     * Last level applied; onRouteChanged calls updateLevel only when the route's level differs
     * from this.
     */
    float level = 0.0F;
    float threshold = 0.0F;
    
    private boolean micPromptShown = false;
    /**
     * detectRouteType only ever returns the USB, wired, Bluetooth or default route values.
     */
    private int routeType = PlaybackConstants.OutputDevice.UNKNOWN.id;
    
    private Animation animation;
    
    
    
    private int pendingState;
    
    

    /**
     * On success, hands an InitCompletedTask to invokeAction and returns. Any other status shows
     * an error dialog whose button opens VocalRangeActivity for a key pool error and otherwise
     * finishes this activity.
     */
    @Override
    public final void onResult(int status) {
        try {
            String startMessage = "onInitCompleted() status:" + status;
            // logs through the logger method resolved by reflection
            try {
                Object[] logArgs = {"SingboardActivity", startMessage};
                // The logger method is resolved once and cached under this key; every log site in
                // this class uses the same key, so whichever runs first fills the cache for the
                // rest.
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getKeyRepeatDelay() >> 16) + 7,
                            (char) (19371 - (ViewConfiguration.getScrollBarSize() >> 8)),
                            ViewConfiguration.getMinimumFlingVelocity() >> 16))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, logArgs);
            } catch (Throwable logError) {
                // Reflection wraps anything the logger throws in an InvocationTargetException, so
                // the cause is rethrown in its place; other throwables from the lookup itself are
                // rethrown as they are.
                Throwable cause = logError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw logError;
            }
            if (status == NoteBarUtils.TrackStatus.SUCCESS.value) {
                performOnCurrentTab(new Object[]{this, new SingboardActivity$32(this)}, -690816338, 690816344,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2131821044)
                        .substring(0, 2).length() - 257643942);
                // Success ends here, so neither the error dialog nor the initError log line is
                // produced.
                return;
            }
            // Statuses not matched below fall through to a generic message resource.
            int messageRes;
            if (status == NoteBarUtils.TrackStatus.BACKGROUND_TRACK_ERROR.value) {
                int next = branchOffset + 87;
                branchIndex = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                messageRes = 2131820788;
            } else if (status == NoteBarUtils.TrackStatus.VOICE_TRACK_ERROR.value) {
                int next = branchIndex + 23;
                branchOffset = next % 128;
                messageRes = 2131820792;
            } else if (status == NoteBarUtils.TrackStatus.TRACK_PARAMETER_ERROR.value) {
                int next = branchOffset + 3;
                branchIndex = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                messageRes = 2131820791;
            } else {
                messageRes = status == NoteBarUtils.TrackStatus.KEY_POOL_ERROR.value ? 2131820790
                        : status == NoteBarUtils.TrackStatus.RENDER_ERROR.value ? 2131820793
                        : status == NoteBarUtils.TrackStatus.OUT_OF_MEMOTY.value ? 2131820949
                        : 2131821041;
            }
            AppUtils.showDialogRes(this, -1, messageRes, false, 2131820947, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    try {
                        // Only a key pool error leads to VocalRangeActivity, with request code
                        // 12084; every other status closes this activity.
                        if (status == NoteBarUtils.TrackStatus.KEY_POOL_ERROR.value) {
                            Intent intent = new Intent(SingboardActivity.this, VocalRangeActivity.class);
                            Gson gson = new Gson();
                            ValueHolder valueHolder = new ValueHolder(PlaybackConstants.LaunchMode.VOCAL_TRAINING_UPDATE.value,
                                    SingboardActivity.getSpec(SingboardActivity.this).vocalRange,
                                    SingboardActivity.getSpec(SingboardActivity.this).channelGroups);
                            // Only the vocal range part is logged, while the extra below carries
                            // the whole ValueHolder, including the range settings, as JSON.
                            String rangeJson = gson.toJson(SingboardActivity.getSpec(SingboardActivity.this).vocalRange);
                            try {
                                Object[] logArgs = {"SingboardActivity", rangeJson};
                                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                                if (logMethod == null) {
                                    logMethod = ((Class) ReflectionCache.resolveClass(Color.red(0) + 7,
                                            (char) (TextUtils.lastIndexOf("", '0') + 19372), Color.alpha(0)))
                                            .getMethod("jitterDelayMs", String.class, String.class);
                                    ReflectionCache.methodCache.put(1099811729, logMethod);
                                }
                                ((Method) logMethod).invoke(null, logArgs);
                            } catch (Throwable logError) {
                                Throwable cause = logError.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw logError;
                            }
                            // The receiving activity reads the payload from the "data" extra.
                            intent.putExtra("data", gson.toJson(valueHolder));
                            SingboardActivity.this.startActivityForResult(intent, 12084);
                            return;
                        }
                        SingboardActivity.this.finish();
                    } catch (Throwable undeclared) {
                        // onClick cannot declare checked exceptions, so anything thrown here is
                        // rethrown unchecked through sneakyThrow.
                        throw rethrow(undeclared);
                    }
                }
            }, -1, null);
            // Logged only on the error path, once the dialog has been requested.
            String errorMessage = "initError:" + status;
            try {
                Object[] logArgs = {"SingboardActivity", errorMessage};
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.resolveClass(6 - MotionEvent.axisFromString(""),
                            (char) (ExpandableListView.getPackedPositionGroup(0L) + 19371),
                            -1 - android.os.Process.getGidForName("")))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, logArgs);
            } catch (Throwable logError) {
                Throwable cause = logError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw logError;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Re-detects the output route unless paused. The new type is stored before any UI work, so it
     * is kept even if the UI update below throws. In the default route, show chooses a dialog over
     * a toast.
     */
    public final void onRouteChanged(boolean show) {
        try {
            try {
                if (paused) {
                    return;
                }
                int previousType = this.routeType;
                int detectRouteType = detectRouteType();
                this.routeType = detectRouteType;
                // Example: wired before, wired now and show false, so nothing changes; with show
                // true, the text, image and level are refreshed anyway.
                if (previousType == detectRouteType && !show) {
                    return;
                }
                // Computed before the branches, so the level check at the end runs even for a
                // route that matches none of them.
                float fixedLevel = AppUtils.getManualDelay(this, detectRouteType);
                if (this.routeType == PlaybackConstants.OutputDevice.DEFAULT.id) {
                    ((TextView) findViewById(R.id.singboard_route_text)).setText(getString(2131820695));
                    if (show) {
                        String message = getString(2131820544, "Sing Sharp");
                        DialogInterface.OnClickListener listen = new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        };
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, 2131886082);
                        alertDialogBuilder.setTitle(2131820545);
                        alertDialogBuilder.setMessage(message);
                        alertDialogBuilder.setCancelable(true);
                        alertDialogBuilder.setPositiveButton(2131820947, listen);
                        AlertDialog alertDialog = alertDialogBuilder.show();
                        AppUtils.styleDialog(this, alertDialog);
                    } else {
                        Toast.makeText(getApplicationContext(), getString(2131820933), 0).show();
                    }
                    // Set only on the default route; the other routes leave it unchanged.
                    this.micPromptShown = true;
                    ((ImageView) findViewById(R.id.intro_replay_button)).setImageResource(R.drawable.ss5_singboard_singnearmic_phone_male_13);
                } else if (this.routeType == PlaybackConstants.OutputDevice.WIREDHEADSET.id || this.routeType == PlaybackConstants.OutputDevice.TYPE_USB_HEADSET.id) {
                    ((TextView) findViewById(R.id.singboard_route_text)).setText(getString(2131820696));
                    // Types 22, 11 and 12 are the platform's USB headset, USB device and USB
                    // accessory types, tried in that order.
                    if (this.routeType == PlaybackConstants.OutputDevice.TYPE_USB_HEADSET.id) {
                        List<Integer> outputDevices = new ArrayList<>();
                        outputDevices.add(22);
                        outputDevices.add(11);
                        outputDevices.add(12);
                        // getAvailableCommunicationDevices and setCommunicationDevice exist only
                        // from API 31; older versions skip this and keep the system's choice.
                        if (Build.VERSION.SDK_INT >= 31) {
                            List<AudioDeviceInfo> commDevices = this.audioManager.getAvailableCommunicationDevices();
                            for (Integer outputDevice : outputDevices) {
                                int next = branchIndex + 33;
                                branchOffset = next % 128;
                                Iterator<AudioDeviceInfo> it = commDevices.iterator();
                                while (it.hasNext()) {
                                    AudioDeviceInfo audioDeviceInfo = it.next();
                                    if (audioDeviceInfo.getType() == outputDevice.intValue()) {
                                        int step = branchOffset + 125;
                                        branchIndex = step % 128;
                                        this.audioManager.setCommunicationDevice(audioDeviceInfo);
                                        if (step % 2 == 0) {
                                            // fails with an ArithmeticException, reported by the catch below
                                            int failure = 35 / 0;
                                        }
                                        // This break leaves only the device scan; the outer loop
                                        // goes on, so every listed type that is present gets set
                                        // in turn and the last one found stays selected.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (!show) {
                        int next = branchIndex + 63;
                        branchOffset = next % 128;
                        Toast.makeText(getApplicationContext(), getString(2131821059), next % 2 != 0 ? 1 : 0).show();
                    }
                    ((ImageView) findViewById(R.id.intro_replay_button)).setImageResource(R.drawable.ss5_singboard_singnearmic_headset_male_16);
                } else if (this.routeType == PlaybackConstants.OutputDevice.BLUETOOTH.id) {
                    int next = branchIndex + 37;
                    branchOffset = next % 128;
                    ((TextView) findViewById(R.id.singboard_route_text)).setText(getString(2131820694));
                    if (!show) {
                        int step = branchIndex + 119;
                        branchOffset = step % 128;
                        Toast.makeText(getApplicationContext(), getString(2131820581), step % 2 != 0 ? 1 : 0).show();
                    }
                    ((ImageView) findViewById(R.id.intro_replay_button)).setImageResource(R.drawable.ss5_singboard_singnearmic_phone_male_13);
                }
                // Skips updateLevel when the level is unchanged, including when no route branch
                // above matched.
                if (this.level != fixedLevel) {
                    setTheoreticalLatency(fixedLevel);
                }
            } catch (Exception e) {
                // Exceptions from the route handling are logged and not propagated, so a failed UI
                // update does not end the activity.
                String message = "MusicIntentReceiver: checkConnectDevice error :" + e.toString();
                try {
                    Object[] logArgs = {"SingboardActivity", message};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        float length = PointF.length(0.0F, 0.0F);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        logMethod = ((Class) ReflectionCache.resolveClass((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 7,
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 19370),
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable logError) {
                    Throwable cause = logError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw logError;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Scans output devices only, since 2 is AudioManager.GET_DEVICES_OUTPUTS. Without an
     * AudioManager the result is the default route.
     */
    private int detectRouteType() {
        if (this.audioManager != null) {
            boolean wired = false;
            boolean usb = false;
            boolean bluetooth = false;
            AudioDeviceInfo[] devices = this.audioManager.getDevices(2);
            for (AudioDeviceInfo device : devices) {
                int next = branchIndex + 67;
                branchOffset = next % 128;
                // Types 3 and 4 are the platform's wired headset and wired headphones; both count
                // as wired.
                if (device.getType() == 3) {
                    wired = true;
                    continue;
                }
                int step = branchOffset + 105;
                branchIndex = step % 128;
                if (device.getType() == 4) {
                    wired = true;
                } else if (device.getType() == 22) {
                    usb = true;
                } else if (device.getType() == 8) {
                    bluetooth = true;
                } else {
                    int check = branchIndex + 89;
                    branchOffset = check % 128;
                    if (check % 2 != 0 ? device.getType() == 127 : device.getType() == 7) {
                        bluetooth = true;
                    }
                }
            }
            // Priority is USB, then wired, then Bluetooth. For example, a USB headset and a
            // Bluetooth speaker together give the USB route.
            if (usb) {
                return PlaybackConstants.OutputDevice.TYPE_USB_HEADSET.id;
            }
            if (wired) {
                int next = branchOffset + 49;
                branchIndex = next % 128;
                return PlaybackConstants.OutputDevice.WIREDHEADSET.id;
            }
            if (bluetooth) {
                return PlaybackConstants.OutputDevice.BLUETOOTH.id;
            }
            int defaultType = PlaybackConstants.OutputDevice.DEFAULT.id;
            int next = branchIndex + 89;
            branchOffset = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return defaultType;
        }
        // A missing AudioManager is reported as the default route rather than as an error.
        return PlaybackConstants.OutputDevice.DEFAULT.id;
    }

    /**
     * Single-method callback that receives an int status.
     */
    public interface StatusCallback {
        void onStatus(int i);
    }

    // ---- .3

    
    static int altCounter;
    
    
    MusicPlayer musicPlayer;
    

    private float density = 0.0F;

    private int screenWidth = 0;
    private int screenHeight = 0;

    float latency = 0.0F;
    float scaleFactor = 0.0F;

    private int deviceType = PlaybackConstants.OutputDevice.UNKNOWN.id;

    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }

    /**
     * Stores the given latency for the current device type, moves the SeekBar to the stored value,
     * and pushes the latency to writeProto when one is attached. If any logging call throws, the steps
     * after it are skipped. For example, a failure in the first log means nothing is stored.
     */
    public final void setTheoreticalLatency(float latency) {
        try {
            int i = 2 % 2;
            String message = new StringBuilder().append("setTheoreticalLatency called:").append(latency)
                    .append(" deviceType:").append(deviceType).toString();
            Throwable e;
            l1: {
                // Log through a logger method resolved by reflection and cached under a fixed key
                try {
                    Object[] args = {"SingboardActivity", message};
                    // All three logging sites share this cache key, so whichever runs first
                    // resolves the method and the others reuse it.
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L) + 7,
                                (char) (19370 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                ViewConfiguration.getScrollBarFadeDuration() >> 16))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                this.latency = latency;
                AppUtils.setManualDelay(getApplicationContext(), deviceType, latency);
                ((SeekBar) findViewById(R.id.singboard_delay_seekbar))
                        .setProgress((int) (AppUtils.getManualDelay(getApplicationContext(),
                        deviceType) * 1000.0F));
                String progressMessage = new StringBuilder().append("setTheoreticalLatency setProgress:")
                        .append(AppUtils.getManualDelay(getApplicationContext(), deviceType)
                        * 1000.0F).toString();
                try {
                    Object[] args = {"SingboardActivity", progressMessage};
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((android.os.Process.getThreadPriority(0) + 20 >> 6) + 7,
                                (char) (View.getDefaultSize(0, 0) + 19371), -1 - MotionEvent.axisFromString("")))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                if (writeProto != null) {
                    // Only the field is reloaded from storage. The log below and the values handed
                    // to writeProto use the parameter, which shadows the field.
                    this.latency = AppUtils.getManualDelay(this, deviceType);
                    String preferenceMessage = new StringBuilder()
                            .append("setTheoreticalLatency getManuallyNoteBarDelayTimePreference:").append(latency)
                            .toString();
                    try {
                        Object[] args = {"SingboardActivity", preferenceMessage};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            int i1 = TextUtils.lastIndexOf("", '0', 0, 0) + 8;
                            char c = (char) (MotionEvent.axisFromString("") + 19372);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectionCache.loadClass(i1, c,
                                    1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    // writeProto is read once into a local so both writes go to the same instance.
                    WriteProto writeProto = this.writeProto;
                    if (writeProto != null) {
                        int i1 = counter + 105;
                        altCounter = i1 % 128;
                        if (i1 % 2 != 0) {
                            writeProto.theoreticalLatency = latency;
                            writeProto.trackPlayer.adjustDelay(latency);
                            throw null;
                        }
                        writeProto.theoreticalLatency = latency;
                        writeProto.trackPlayer.adjustDelay(latency);
                    }
                }
                int i1 = counter + 7;
                altCounter = i1 % 128;
                if (i1 % 2 != 0) {
                    int i2 = 90 / 0;
                }
                return;
            }
            // A reflective call wraps the logger's own exception, so its cause is rethrown when
            // present, and the wrapper otherwise.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    /**
     * Responses to this request must be matched on request code 12992.
     */
    public final void requestPermission(String permission) {
        int i = 2 % 2;
        int i1 = counter + 29;
        altCounter = i1 % 128;
        int i2 = i1 % 2;
        ActivityCompat.requestPermissions(this, new String[]{permission}, 12992);
        int i3 = counter + 85;
        altCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * True only when the check returns 0, which is Android's PERMISSION_GRANTED.
     */
    public final boolean hasPermission(String permission) {
        int i = 2 % 2;
        boolean granted;
        if (ContextCompat.checkSelfPermission(this, permission) == 0) {
            int i1 = counter + 25;
            altCounter = i1 % 128;
            int i2 = i1 % 2;
            granted = true;
        } else {
            int i1 = altCounter + 103;
            counter = i1 % 128;
            int i2 = i1 % 2;
            granted = false;
        }
        return granted;
    }

    // Scale of the screen against a 414 x 736 reference layout, capped at 1.5
    private float clampedRatio() {
        int i = 2 % 2;
        int counterValue = SingboardActivity.counter;
        int i1 = counterValue + 99;
        int i2 = i1 % 128;
        altCounter = i2;
        int i3 = i1 % 2;
        // density, screenWidth and screenHeight start at 0 and must be set before this runs. With
        // all three at 0, both scales are NaN, every comparison is false, and NaN is returned.
        float height = screenHeight;
        float density = this.density;
        // Pixels divided by density give dp. For example, 1200 x 1920 px at density 2 gives
        // 600/414 ≈ 1.45 across and 960/736 ≈ 1.30 down, so 1.30 is returned.
        float heightScale = height / density / 736.0F;
        float widthScale = screenWidth / density / 414.0F;
        // On a tie the height branch runs, which returns the same value.
        if (widthScale < heightScale) {
            if (widthScale > 1.5F) {
                counterValue += 3;
                altCounter = counterValue % 128;
                int i4 = counterValue % 2;
                return 1.5F;
            }
            return widthScale;
        }
        if (heightScale > 1.5F) {
            i2 += 15;
            SingboardActivity.counter = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return 1.5F;
        }
        counterValue += 55;
        altCounter = counterValue % 128;
        int i4 = counterValue % 2;
        return heightScale;
    }

    // ---- .4


    private String taskTag = "";
    private float notebarDelaySec = 0.0f;
    
    
    private int fiveUnitPixels = 0;
    String recordingId = "";
    String recordingDir = "";
    String timestamp = "";
    /**
     * In dp; scaled by density into pixelsPerMidiScaled during onCreate.
     */
    private int pixelsPerMidiNumber = 14;
    private int pixelsPerMidiScaled = 0;
    private int keyHeightPx = 0;
    private int keyWidthPx = 0;
    private int navigationBarHeight = 0;
    private int statusBarHeight = 0;
    
    private ArrayList<View> viewList = new ArrayList<>();
    private long lastTouchTime = 0;
    private int[] midiNotes = {};
    private float screenDensity = 0.0f;
    
    
    
    float theoreticalLatency = 0.0f;
    private float latencyOffset = 0.0f;
    /**
     * Horizontal scale handed to TrackPlayer; uiScale is the size-dependent factor.
     */
    private float horizontalScale = 2.0f;
    
    
    /**
     * Stays UNKNOWN until onCreate reads the current output type.
     */
    private int latencyTabId = PlaybackConstants.OutputDevice.UNKNOWN.id;
    
    

    

    private int pendingFlags;
    
    
    
    static int recordIndex;

    
    
    private Animation fadeInAnimation;
    private Animation fadeOutShortAnimation;
    private Animation fadeOutLongAnimation;
    private Animation fadeOutLongerAnimation;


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
            String scaleLog = "onCreate(): getCappedScale:" + clampedRatio() + " height:" + screenHeight + " screenWidth:" + screenWidth + " screenDensity:" + screenDensity;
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
            setContentView(R.layout.activity_singboard);
            // The true flag also reports changes to any URI below Settings.System; the
            // registration lives on the application context's resolver, not this activity's.
            this.fabImpl = new FloatingActionButtonImpl5(this, new Handler(), this);
            getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this.fabImpl);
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
            this.latencyTabId = detectRouteType();
            // -1.0 marks a device type with no stored latency; defaults are written only then, so
            // values already set are kept.
            if (AppUtils.getManualDelay(this, PlaybackConstants.OutputDevice.DEFAULT.id) == -1.0f) {
                AppUtils.setManualDelay(this, PlaybackConstants.OutputDevice.DEFAULT.id, 0.0f);
            }
            if (AppUtils.getManualDelay(this, PlaybackConstants.OutputDevice.WIREDHEADSET.id) == -1.0f) {
                AppUtils.setManualDelay(this, PlaybackConstants.OutputDevice.WIREDHEADSET.id, 0.0f);
            }
            // Bluetooth output gets 0.3 instead of 0, unlike the default and wired-headset
            // entries.
            if (AppUtils.getManualDelay(this, PlaybackConstants.OutputDevice.BLUETOOTH.id) == -1.0f) {
                AppUtils.setManualDelay(this, PlaybackConstants.OutputDevice.BLUETOOTH.id, 0.3f);
            }
            // Read after the seeding above, so the default, wired and Bluetooth types never yield
            // -1 here; any other output type can.
            this.theoreticalLatency = AppUtils.getManualDelay(this, this.latencyTabId);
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
            this.focusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public final void onAudioFocusChange(int focusChange) {
                    // -3 is a transient loss where ducking is allowed; this screen finishes rather
                    // than keep playing quietly.
                    if (focusChange == -3) {
                        singboardActivity.finish();
                    } else if (focusChange == -2) {
                        WriteProto writeProto = singboardActivity.writeProto;
                        if (writeProto != null) {
                            TrackPlayer player = writeProto.trackPlayer;
                            if (player != null && player.isPlaying) {
                                Object[] args = new Object[1];
                                SingboardActivity.performOnCurrentTab(args, 414023945, -414023940, System.identityHashCode(args[0] = singboardActivity));
                            }
                        }
                    } else if (focusChange == -1) {
                        ((AudioManager) singboardActivity.getSystemService("audio")).abandonAudioFocus(singboardActivity.focusListener);
                    }
                }
            };
            // Requests focus on the music stream (3) for a lasting gain (1); any result other than
            // 1 (granted) logs, finishes and returns, so componentSpec, trackPlayer and the
            // animations stay unset on that path.
            if (this.audioManager.requestAudioFocus(this.focusListener, 3, 1) != 1) {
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
            if (this.componentSpec.mode == PlaybackConstants.Mode.VOCLA_TRAINING.value && this.componentSpec.sourceType == NoteBarUtils.SourceType.MIDI.value) {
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
            } else if (this.componentSpec.mode == PlaybackConstants.Mode.VOCLA_TRAINING.value && this.componentSpec.sourceType != NoteBarUtils.SourceType.DRIVE.value) {
                int i3 = this.componentSpec.sourceType;
                int i4 = NoteBarUtils.SourceType.BUNDLE.value;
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
            this.recordName = prepareRecordFilePath();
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
            performOnCurrentTab(new Object[]{this}, 889291662, -889291662, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2131821049).substring(0, 2).length() + 629277158);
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
            initRendererView(trackPlayer);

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


    // ---- .5


    // Counters stepped on several branches; their parity decides some of them.
    static int flowCounter = 1;
    static int flowParity;

    /**
     * Matched only in onRequestPermissionsResult.
     */
    private static final int REQUEST_RECORD_PERMISSIONS = 12992;

    /**
     * Matched in onActivityResult, and only acted on together with RESULT_OK.
     */
    private static final int EDIT_CONFIG_REQUEST = 12084;


    
    private int bufferSize = 0;
    
    
    private int offset = 0;
    float gain = 0.0f;
    private float rate = 0.0f;
    
    float volume = 0;

    
    

    

    

    
    

    

    

    

    public interface StateListener {
        void onStateChanged(int state);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // The log method is looked up reflectively and cached
            try {
                // The cache key stays paired with jitterDelayMs(String, String) in every lookup,
                // so key and signature must change together. The method is invoked with a null
                // receiver, so it has to be static.
                Object method = ReflectionCache.methods.get(1099811729);
                if (method == null) {
                    method = ((Class) ReflectionCache.findClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methods.put(1099811729, method);
                }
                ((Method) method).invoke(null, "SingboardActivity onRPResult", "requestCode:" + requestCode);
            } catch (Throwable e) {
                // Method.invoke wraps whatever the target throws in an InvocationTargetException,
                // so the cause is rethrown in its place to surface the logger's own exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            switch (requestCode) {
                case REQUEST_RECORD_PERMISSIONS:
                    if (grantResults.length > 0) {
                        int counter = flowCounter + 27;
                        flowParity = counter % 128;
                    }
                    // An empty grantResults array means the request was cancelled, so its length
                    // is checked before index 0 is read.
                    if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        try {
                            Object method = ReflectionCache.methods.get(1099811729);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass(7, (char) 19371, 0))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methods.put(1099811729, method);
                            }
                            ((Method) method).invoke(null, "SingboardActivity", "onRequestPermissionsResult:1");
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int counter = flowParity + 89;
                        flowCounter = counter % 128;
                        if (counter % 2 == 0) {
                            int unused = 80 / 0;
                        }
                    }else{
                        try {
                            Object method = ReflectionCache.methods.get(1099811729);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass(7, (char) 19371, 0))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methods.put(1099811729, method);
                            }
                            ((Method) method).invoke(null, "SingboardActivity", "onRequestPermissionsResult:2");
                            Object method1 = ReflectionCache.methods.get(1099811729);
                            if (method1 == null) {
                                method1 = ((Class) ReflectionCache.findClass(7, (char) 19371, 0))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methods.put(1099811729, method1);
                            }
                            ((Method) method1).invoke(null, "onRequestPermissionsResult", "2");
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // On denial, the positive button opens this app's settings page with
                        // request code 1 and the other button closes the activity.
                        AppUtils.showDialogRes(this, -1, 2131820578, false, 2131820998, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                Intent intent=new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The "package" scheme with this app's package name points the
                                // settings action at this app's own details page.
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivityForResult(intent,1);
                            }
                        }, 2131820827, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface param1DialogInterface, int param1Int) {
                                finish();
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            try {
                Object method = ReflectionCache.methods.get(1099811729);
                if (method == null) {
                    method = ((Class) ReflectionCache.findClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methods.put(1099811729, method);
                }
                ((Method) method).invoke(null, "SingboardActivity", "onActivityResult called");
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                Object method = ReflectionCache.methods.get(1099811729);
                if (method == null) {
                    method = ((Class) ReflectionCache.findClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methods.put(1099811729, method);
                }
                ((Method) method).invoke(null, "SingboardActivity onAcR",
                        "requestCode:" + requestCode + " resultCode:" + resultCode);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // Request code 1 is the app-details settings screen opened by the denial dialog. If
            // the permission is still missing, it is requested again, so the cycle repeats until
            // it is granted or the user picks finish.
            if (requestCode == 1) {
                int counter = flowCounter + 121;
                flowParity = counter % 128;
                if (!hasPermission(Manifest.permission.RECORD_AUDIO)) {
                    int next = flowCounter + 97;
                    flowParity = next % 128;
                    requestPermission(Manifest.permission.RECORD_AUDIO);
                    if (next % 2 != 0) {
                        throw null;
                    }
                    return;
                }
            } else if ((requestCode == EDIT_CONFIG_REQUEST) && (resultCode == RESULT_OK)) {
                String json = data.getStringExtra("data");
                try {
                    Object method = ReflectionCache.methods.get(1099811729);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methods.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, "SingboardActivity", json);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Gson gson = new Gson();
                PracticeConfig singboardConfig = gson.fromJson(data.getStringExtra("data"), PracticeConfig.class);
                findViewById(R.id.singboard_loading_layout).setVisibility(View.VISIBLE);
                ((TextView)findViewById(R.id.singboard_loading_text)).setText(getString(2131821007));
                // The config is stored on componentSpec before the MIDI update, because
                // performOnCurrentTab receives componentSpec and reads its config too.
                this.componentSpec.config = singboardConfig;
                PracticeConfig config=this.componentSpec.config;
                config.applyTheme(config.skipDelay,config.tapSound,config.theme);
                if (componentSpec.mode == NoteBarUtils.SourceType.MIDI.value){
                    int counter = flowCounter + 97;
                    flowParity = counter % 128;
                    try {
                        try {
                            // The argument order must match the parameter types given to getMethod
                            // below: ComponentSpec, PracticeConfig, Item, String, Track2[].
                            Object[] args = {componentSpec, componentSpec.config, componentSpec.item,
                                    componentSpec.path, componentSpec.tracks};
                            Object method = ReflectionCache.methods.get(235307515);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass(7, (char) 19371, 0))
                                        .getMethod("performOnCurrentTab", ComponentSpec.class,
                                        PracticeConfig.class, Item.class, String.class, Track2[].class);
                                ReflectionCache.methods.put(235307515, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } catch (Exception e) {
                        // a failed MIDI update does not stop loading the config
                    }
                }
                // applyConfig runs before notebarDelaySec is logged and before TrackPlayer is
                // built, so both see any value it leaves in these fields.
                initNotebarDelay(this.componentSpec.config);
                try {
                    Object method = ReflectionCache.methods.get(1099811729);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methods.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, "SingboardActivity", "notebarDelaySec init:" + this.notebarDelaySec);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Each accepted config builds a new TrackPlayer and replaces the field. Gain and
                // rate are passed as one summed argument, e.g. 0.5 + 0.25 gives 0.75.
                initRendererView(this.trackPlayer = new TrackPlayer(this, this.componentSpec, this.screenHeight, this.pixelsPerMidiScaled, this.keyHeightPx, this.keyWidthPx, PlaybackConstants.uiScale, this.horizontalScale, this.theoreticalLatency + this.latencyOffset, this.notebarDelaySec));
            }
            int counter = flowParity + 5;
            flowCounter = counter % 128;
            if (counter % 2 == 0) {
                int unused = 29 / 0;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds one underscore-separated status line from memory, player and recorder state. Any
     * Exception, including a missing view, returns "exception:" plus its text instead.
     */
    private String buildDiagnostics(){
        String memory;
        String cacheMemory;
        boolean invalidPlayer;
        String communityText;
        boolean trackGetException;
        boolean recordAudioException=false;
        int recordState=2;
        int bufferSize;
        int channels;

        try{
            Runtime runtime = Runtime.getRuntime();
            long maxMemory = runtime.maxMemory() / 1024 / 1024;
            // Each term is floored to whole MB before subtracting, so the result can overstate use
            // by up to 1 MB. For example, total 100 MB and free 30.5 MB give 100 - 30 = 70, though
            // 69.5 MB is in use.
            long usedMemory = (runtime.totalMemory() / 1024 / 1024) - (runtime.freeMemory() / 1024 / 1024);
            // Headroom is max minus used, shown as "headroom/max". For example, max 256 and used
            // 70 give "186/256MB".
            long oper = maxMemory - usedMemory;
            memory = oper+"/"+maxMemory+"MB";
            long nativeHeapSize = Debug.getNativeHeapSize();
            long nativeHeapFreeSize = Debug.getNativeHeapFreeSize();
            long nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize();
            // The native heap is reported as free over allocated, in whole MB.
            cacheMemory=(nativeHeapFreeSize/1024/1024)+"/"+(nativeHeapAllocatedSize/1024/1024)+"MB";

            if (writeProto == null) {
                int counter = flowParity + 19;
                flowCounter = counter % 128;
                invalidPlayer = counter % 2 == 0;
                communityText = "";
                trackGetException = true;
            } else {
                TrackPlayer track = writeProto.trackPlayer;
                // A holder without a track is reported as a valid player, not an invalid one.
                if (track == null) {
                    invalidPlayer = false;
                } else {
                    invalidPlayer = track.isPlaying;
                    int counter = flowParity + 7;
                    flowCounter = counter % 128;
                }
                TextView textView = (TextView) findViewById(R.id.elapsed_time);
                // This view is read only when writeProto exists. Otherwise the text field stays empty.
                communityText=textView.getText().toString();
                trackGetException = false;
            }

            RecordAudioTask recordTask = this.recordTask;
            if (recordTask != null){
                bufferSize=recordTask.bufferSize;
                channels=recordTask.channelConfig;
                // The status is coded as 1 finished, 2 pending, 3 running and 4 any other. Without
                // a task, all three record fields are -1.
                switch ( recordTask.getStatus())  {
                    case FINISHED:
                        recordState=1;
                        break;
                    case PENDING:
                        int counter = flowParity + 97;
                        flowCounter = counter % 128;
                        recordState=2;
                        break;
                    case RUNNING:
                        recordState=3;
                        break;
                    default:
                        recordState=4;
                        break;
                }
            } else {
                int counter = flowParity + 3;
                flowCounter = counter % 128;
                int next = flowCounter + 55;
                flowParity = next % 128;
                recordState = -1;
                bufferSize = -1;
                channels = -1;
                recordAudioException = true;
            }
            // The keys and their order are fixed by this string, so anything parsing it depends on
            // them as written.
            return "iP:"+invalidPlayer+"_cT:"+communityText+"_nM:"+cacheMemory+"_rM:"+memory+"_iR:"+trackGetException+"_:iT"+recordAudioException+"_rS:"+recordState+"_rB:"+bufferSize+"_sS:"+channels;
        }catch (Exception e){
            return "exception:"+e.toString();
        }
    }



    // ---- .6

    /**
     * Shared step counters. Each update takes a non-negative sum modulo 128, so both stay in
     * 0..127. For example, flowIndex 1 plus 61 gives 62, which is stored in flowState.
     */
    static int flowIndex = 1;
    static int flowState;
    
    
    
    Handler mainHandler;
    
    
    
    private String recordName = "";
    private int stateFlag = 0;
    int maxHzBit = 0;
    
    float iconSize = 0.0F;
    
    private int eventCount = 0;
    
    
    private int taskFlag;

    public interface ValueListener {
        void onValueChanged(int value);
    }

    /**
     * Any failure inside the "failed" block, whether logging or the final rethrow, is unwrapped to
     * its cause when it has one. This strips the wrapper Method.invoke adds. The result is then
     * passed through rethrow$.
     */
    @Override
    public void onResume() {
        try {
            int zero = 2 % 2;
            super.onResume();
            Throwable error;
            failed: {
                // logging goes through a reflectively loaded logger, cached by key
                try {
                    Object[] logArgs = {"SingboardActivity", "onResume"};
                    // Every log call in this class shares cache key 1099811729. Whichever site
                    // runs first loads the class and looks up the static jitterDelayMs(String,
                    // String). Later calls reuse the cached Method.
                    Object logMethod = ReflectionCache.cache.get(1099811729);
                    if (logMethod == null) {
                        // The platform calls here evaluate to constants, giving 7, char 19371 and
                        // 0. Color.blue(0) is 0, and short timeouts shifted right by 16 are 0.
                        logMethod = ((Class) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout() >> 16) + 7,
                                (char) (19371 - Color.blue(0)), Color.green(0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failed;
                }
                // The last argument is 629277158 plus 2. substring(0, 2) throws if the resource
                // string has fewer than two characters, and that aborts onResume.
                performOnCurrentTab(new Object[]{this}, 889291662, -889291662,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2131821049)
                        .substring(0, 2).length() + 629277158);
                // An error while restarting the timer is only logged. onResume then goes on to the
                // record setup. Only a failure of the logging call itself jumps to "failed".
                timerDone: {
                    Exception timerError;
                    timerFailed: {
                        Handler handler;
                        try {
                            handler = this.uiHandler;
                            // If either the handler or the runnable is null, the timer is not
                            // restarted at all.
                            if (handler == null) {
                                break timerDone;
                            }
                        } catch (Exception thrown) {
                            timerError = thrown;
                            break timerFailed;
                        }
                        int step = flowIndex + 61;
                        int next = step % 128;
                        flowState = next;
                        int parity = step % 2;
                        Runnable runnable;
                        try {
                            runnable = tickRunnable;
                            if (runnable == null) {
                                break timerDone;
                            }
                        } catch (Exception thrown) {
                            timerError = thrown;
                            break timerFailed;
                        }
                        next += 59;
                        int current = flowIndex = next % 128;
                        int nextParity = next % 2;
                        if (handler != null && runnable != null) {
                            int removeStep = current + 1;
                            flowState = removeStep % 128;
                            int removeParity = removeStep % 2;
                            try {
                                // The pending post is removed first so repeated resumes leave at
                                // most one queued run of the runnable.
                                handler.removeCallbacks(runnable);
                            } catch (Exception thrown) {
                                timerError = thrown;
                                break timerFailed;
                            }
                        }
                        try {
                            this.uiHandler.postDelayed(tickRunnable,
                                    delayMs);
                            break timerDone;
                        } catch (Exception thrown) {
                            timerError = thrown;
                        }
                    }
                    String message = new StringBuilder().append("tickRunnable start error")
                            .append(timerError.toString()).toString();
                    try {
                        Object[] logArgs = {"SingboardActivity", message};
                        Object logMethod = ReflectionCache.cache.get(1099811729);
                        if (logMethod == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            logMethod = ((Class) ReflectionCache.loadClass((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 7,
                                    (char) (19371 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                    KeyEvent.normalizeMetaState(0)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.cache.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                }
                // The record path runs only after checkAccess has created the task. The path is
                // set on MainApplication before NoteUtil is asked for it.
                if (this.recordTask != null) {
                    MainApplication applicationContext = (MainApplication) getApplicationContext();
                    MainApplication.setRecordPath(this.recordName);
                    String path = NoteUtil.getRecordPath();
                    RecordAudioTask task = this.recordTask;
                    int[] encoded = {-1035875483, -554017202, 373623266, -418541714, -1468270188, -1103254081, -1296126102,
                            -1082844144, -273339528, -2066930359, 575921579, 1323977163, -1114992004, -635457437,
                            1355094826, 2023004831, -2136782661, -1999215230};
                    // The decode key is the first code point of a resource string plus 23.
                    // decodeString writes its result into decoded[0].
                    int key = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2131821053)
                            .substring(0, 2).codePointAt(0) + 23;
                    Object[] decoded = new Object[1];
                    decodeString(encoded, key, decoded);
                    hurfjk(path, ((String) decoded[0]).intern(), task.bufferSize, task.sampleRate);
                }
                String message = new StringBuilder().append("onResume:").append(eventCount).toString();
                try {
                    Object[] logArgs = {"SingboardActivity", message};
                    Object logMethod = ReflectionCache.cache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class) ReflectionCache.loadClass(7 - TextUtils.getCapsMode("", 0, 0),
                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 19371),
                                View.getDefaultSize(0, 0))).getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failed;
                }
                // This compares references, not string contents.
                if (componentSpec.trackPath
                        != PlaybackConstants.TrackSource.MIDI.path) {
                    // A missing track player is logged but does not stop onResume.
                    if (trackPlayer == null) {
                        String nullMessage = new StringBuilder().append("onResume && musicTrackPlayer is null")
                                .append(eventCount).toString();
                        try {
                            Object[] logArgs = {"SingboardActivity", nullMessage};
                            Object logMethod = ReflectionCache.cache.get(1099811729);
                            if (logMethod == null) {
                                int classKey = 6 - ExpandableListView.getPackedPositionChild(0L);
                                char classChar = (char) (19371 - TextUtils.getTrimmedLength(""));
                                float length = PointF.length(0.0F, 0.0F);
                                logMethod = ((Class) ReflectionCache.loadClass(classKey, classChar,
                                        length > 0.0F ? 1 : length == 0.0F ? 0 : -1))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.cache.put(1099811729, logMethod);
                            }
                            ((Method) logMethod).invoke(null, logArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                    }
                    int step = flowIndex + 1;
                    flowState = step % 128;
                    if (step % 2 != 0) {
                        int trap = 52 / 0;
                    }
                    return;
                }
                int step = flowState + 63;
                flowIndex = step % 128;
                int parity = step % 2;
                try {
                    Object[] logArgs = {"SingboardActivity", "onResume track path null"};
                    Object logMethod = ReflectionCache.cache.get(1099811729);
                    if (logMethod == null) {
                        int classKey = 7 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        logMethod = ((Class) ReflectionCache.loadClass(classKey,
                                (char) (19372 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                ViewConfiguration.getScrollBarSize() >> 8))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                    return;
                } catch (Throwable thrown) {
                    error = thrown;
                }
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
     * Takes args[0] as the activity, so the array must hold a SingboardActivity first. It creates
     * the RecordAudioTask at most once and returns null on every normal path.
     */
    private static Object checkAccess(Object[] args) {
        try {
            SingboardActivity activity = (SingboardActivity) args[0];
            int zero = 2 % 2;
            int step = flowState + 1;
            flowIndex = step % 128;
            int parity = step % 2;
            try {
                try {
                    Object[] logArgs = {"SingboardActivity", "callbefore checkAccess"};
                    Object logMethod = ReflectionCache.cache.get(1099811729);
                    if (logMethod == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        logMethod = ((Class) ReflectionCache.loadClass((convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 7,
                                (char) (TextUtils.lastIndexOf("", '0', 0) + 19372),
                                ViewConfiguration.getKeyRepeatTimeout() >> 16))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable thrown) {
                    // The cause is rethrown so the error from inside the logger surfaces instead
                    // of the reflection wrapper.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // The log lines before and after this call bracket it, so a crash inside it shows
                // up between "callbefore" and "callafter".
                activity.hellologsingboard("hellologsingboard");
                try {
                    Object[] logArgs = {"SingboardActivity", "callafter checkAccess"};
                    Object logMethod = ReflectionCache.cache.get(1099811729);
                    if (logMethod == null) {
                        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216. Adding 16796587
                        // gives the same char 19371 as the other lookup sites.
                        logMethod = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0) + 7,
                                (char) (Color.rgb(0, 0, 0) + 16796587), KeyEvent.normalizeMetaState(0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // A task that already exists is kept. Resumes that call this again do not replace
                // it.
                if (activity.recordTask != null) {
                    return null;
                }
                MainApplication application = (MainApplication) activity.getApplication();
                String recordName = activity.recordName;
                int singboardFlag = PlaybackConstants.ExerciseMode.SINGBOARD.value;
                int recordOption = activity.componentSpec.recordOption;
                RecordAudioTask task = new RecordAudioTask(activity, recordName, singboardFlag,
                        recordOption);
                activity.recordTask = task;
                // The limit and threshold are copied from the new task, so they reflect its
                // settings. A task threshold of 2.0 becomes 2.1 here.
                activity.maxHzBit = task.sampleRate;
                activity.threshold = task.getThreshold() + 0.1F;
            } catch (UnsatisfiedLinkError linkError) {
                Throwable error;
                failed: {
                    try {
                        Object[] logArgs = {"SingboardActivity", "crash by UnsatisfiedLinkError"};
                        Object logMethod = ReflectionCache.cache.get(1099811729);
                        if (logMethod == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            logMethod = ((Class) ReflectionCache.loadClass(7
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (char) ((android.os.Process.myPid() >> 22) + 19371), TextUtils.getTrimmedLength("")))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.cache.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    MainApplication application = (MainApplication) activity.getApplication();
                    // This call is static. The cast application above is not used by it.
                    MainApplication.loadNativeLibraries();
                    AppUtils.showDialogRes(activity, 2131820838, 2131820837, false, 2131820981,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    activity.finish();
                                }
                            },
                            -1, null);
                    try {
                        Object[] logArgs = {"SingboardActivity", "crash by UnsatisfiedLinkError success"};
                        Object logMethod = ReflectionCache.cache.get(1099811729);
                        if (logMethod == null) {
                            int classKey = 7 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            logMethod = ((Class) ReflectionCache.loadClass(classKey,
                                    (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    + 19370), ViewConfiguration.getMaximumFlingVelocity() >> 16))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.cache.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                        // The dialog path returns null like the normal path. The activity stays
                        // open until the dialog button is pressed.
                        return null;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            int endStep = flowIndex + 55;
            flowState = endStep % 128;
            int endParity = endStep % 2;
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * onPause pauses only what is actually playing: the music player, and the singboard's track
     * player through invokeAction. Logging failures are unwrapped and rethrown the same way as in
     * onResume.
     */
    @Override
    public void onPause() {
        try {
            int zero = 2 % 2;
            super.onPause();
            Throwable error;
            failed: {
                try {
                    Object[] logArgs = {"SingboardActivity", "onPause"};
                    Object logMethod = ReflectionCache.cache.get(1099811729);
                    if (logMethod == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Uptime is positive, so the char is 19371. The sign of the packed
                        // position in onPause is -1, so the class key there is 7.
                        logMethod = ((Class) ReflectionCache.loadClass((convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 7,
                                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 19370),
                                ViewConfiguration.getDoubleTapTimeout() >> 16))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failed;
                }
                // A fade is used in both directions for the transition that accompanies this
                // pause.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                MusicPlayer player = this.musicPlayer;
                // mediaPlayer is dereferenced without a null check once musicPlayer exists.
                if (player != null && player.mediaPlayer.isPlaying()) {
                    skipDelay();
                }
                WriteProto writeProto = this.writeProto;
                if (writeProto != null) {
                    int step = flowState + 87;
                    flowIndex = step % 128;
                    int parity = step % 2;
                    TrackPlayer protoTrackPlayer = writeProto.trackPlayer;
                    // Only a track player that is currently playing triggers the logged stop
                    // action. An idle or missing one leaves onPause with no further work.
                    if (protoTrackPlayer != null
                            && protoTrackPlayer.isPlaying) {
                        try {
                            Object[] logArgs = {"SingboardActivity", "Singboard is playing while onPause"};
                            Object logMethod = ReflectionCache.cache.get(1099811729);
                            if (logMethod == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                int classKey = 6 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                                char classChar = (char) (TextUtils.getOffsetAfter("", 0) + 19371);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                logMethod = ((Class) ReflectionCache.loadClass(classKey, classChar,
                                        1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.cache.put(1099811729, logMethod);
                            }
                            ((Method) logMethod).invoke(null, logArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        // The last argument is this activity's identity hash code.
                        performOnCurrentTab(new Object[]{this}, 414023945, -414023940, System.identityHashCode(this));
                        int endStep = flowState + 7;
                        flowIndex = endStep % 128;
                        int endParity = endStep % 2;
                    }
                }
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

    // ---- .7


    
    
    
    
    
    boolean destroyed = false;
    private boolean wasPlaying = false;
    static int counterAlt = 0;
    
    
    
	private Bitmap icon;
    
	
	
    

    public interface ValueCallback {
        void onValue(int value);
    }

    /**
     * Pauses audio, cancels the device timer and stops an active recording. When a recording was
     * running, wasPlaying is set and the method returns before the else branch runs.
     */
    @Override
    public void onStop() {
        try {
            int unusedZero = 2 % 2;
            int next = counterAlt + 95;
            counter = next % 128;
            int parity = next % 2;
            // Debug log through a reflectively resolved method, cached after the first lookup
            try {
                Object[] args = {"SingboardActivity", "onStop called"};
                // The log Method is cached under one fixed key shared by both lifecycle hooks, so
                // only the first call pays for the reflective lookup.
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, args);
            } catch (Throwable logError) {
                // A reflective call wraps the target's own exception, so its cause is rethrown
                // when present. Either way, a failing log call leaves the whole hook early through
                // the outer catch.
                Throwable cause = logError.getCause();
                throw cause != null ? cause : logError;
            }
            super.onStop();
            MusicPlayer musicPlayer = audioPlayer;
            if (parity == 0) {
                int unusedQuotient = 35 / 0;
            }

            // audioPlayer may not be set yet, so it is null-checked before querying its state.
            if (musicPlayer != null) {
                if (musicPlayer.mediaPlayer.isPlaying()) {
                    skipDelay();
                }
            }
            // デバイス接続待ちタイマー停止
            try {
                // Both the handler and the timer runnable must exist. A failure here is logged and
                // does not stop the remaining teardown.
                if (uiHandler != null && tickRunnable != null) {
                    uiHandler.removeCallbacks(tickRunnable);
                }
            } catch (Exception e){
                String deviceConnectTimerError = "tickRunnable stop error" + e.toString();
                try {
                    Object[] args = {"SingboardActivity", deviceConnectTimerError};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, args);
                } catch (Throwable logError) {
                    Throwable cause = logError.getCause();
                    throw cause != null ? cause : logError;
                }
            }
            if (writeProto != null) {
                int nextAlt = counter + 9;
                counterAlt = nextAlt % 128;
                int parityAlt = nextAlt % 2;
                // Only a track player that is still playing gets logged and dispatched; a null or
                // idle player is left alone.
                TrackPlayer trackPlayer = writeProto.trackPlayer;
                if (trackPlayer != null) {
                	if (trackPlayer.isPlaying) {
                        try {
                            Object[] args = {"SingboardActivity", "Singboard is playing while onPause"};
                            Object logMethod = ReflectionCache.methodCache.get(1099811729);
                            if (logMethod == null) {
                                logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methodCache.put(1099811729, logMethod);
                            }
                            ((Method) logMethod).invoke(null, args);
                        } catch (Throwable logError) {
                            Throwable cause = logError.getCause();
                            throw cause != null ? cause : logError;
                        }
                        performOnCurrentTab(new Object[]{this}, 414023945, -414023940, System.identityHashCode(this));
                    }
                }
            }
            // A PENDING task never started and a FINISHED one has nothing left to stop, so only a
            // task in between is considered.
            if (recordTask != null
                    && recordTask.getStatus() != AsyncTask.Status.FINISHED
                    && recordTask.getStatus() != AsyncTask.Status.PENDING) {
	            if (recordTask != null) {
	                int nextAlt = counter + 55;
	                counterAlt = nextAlt % 128;
	                int parityAlt = nextAlt % 2;
	                // Only a RUNNING task is stopped and dropped. wasPlaying records that a
	                // recording was cut off by this stop.
	                if (recordTask.getStatus() == AsyncTask.Status.RUNNING) {
	                    // recordtask stop
	                    wasPlaying = true;
	                    recordTask.stopRecording(false);
	                    recordTask = null;
	                    return;
	                }
	            }
            } else {
                // Reached when there is no task or it is pending or finished, so wasPlaying is
                // cleared.
                wasPlaying = false;
                int[] encoded = new int[]{-335782449, -664948383, 1509735095, 979436674, 130342180, -862934363, -126412591, -1761668453, -30274855, -1623979641, -520196938, 226587726, 902139596, -1774226640};
                Object[] decodedHolder = new Object[1];
                Context appContext = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null);
                int i = appContext.getApplicationContext().getApplicationInfo().targetSdkVersion;
                // Offset is the target SDK level minus 9, for example 33 gives 24.
                i -= 9;
                decodeString(encoded, i, decodedHolder);
                String decoded = ((String) (decodedHolder[0])).intern();
                ewflkm(decoded);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    /**
     * Releases resources in order: executor, content observer, bitmap, device timer, audio focus,
     * track player, recording task. destroyed is set partway through.
     */
    @Override
    public void onDestroy() {
        try {
            int unusedZero = 2 % 2;
            int next = counterAlt + 107;
            counter = next % 128;
            int parity = next % 2;
            try {
                Object[] args = {"SingboardActivity", "onDestroy called"};
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, args);
            } catch (Throwable logError) {
                Throwable cause = logError.getCause();
                throw cause != null ? cause : logError;
            }
            super.onDestroy();

            // スレッドプールの削除
            if (executor != null) executor.shutdown();
            // ContentObserverの登録解除
            try {
                // Any exception from unregistering is swallowed so the remaining teardown still
                // runs.
                getApplicationContext().getContentResolver().unregisterContentObserver(fabImpl);
            }catch (Exception e){}
            // ビットマップの削除
            try {
                // A null or already released icon throws here and is ignored, and the field is
                // cleared only on success.
                icon.recycle();
                icon = null;
            }catch (Exception e){}
            // デバイス接続待ちタイマー停止
            try {
                if (uiHandler!= null && tickRunnable != null) {
                    uiHandler.removeCallbacks(tickRunnable);
                }
            }catch (Exception e){
                String deviceConnectTimerError = "tickRunnable stop error" + e.toString();
                try {
                    Object[] args = {"SingboardActivity", deviceConnectTimerError};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, args);
                } catch (Throwable logError) {
                    Throwable cause = logError.getCause();
                    throw cause != null ? cause : logError;
                }
            }
            // Marks the screen as gone before audio focus and players are released.
            destroyed = true;
            try {
                Object[] args = {"SingboardActivity", "onDestroy"};
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, args);
            } catch (Throwable logError) {
                Throwable cause = logError.getCause();
                throw cause != null ? cause : logError;
            }
            audioManager.abandonAudioFocus(focusListener);
            if (writeProto != null) {
                TrackPlayer trackPlayer = writeProto.trackPlayer;
                // Stop is issued only while playing, but release always runs. Nulling writeProto makes
                // a repeated teardown skip this block.
                if ((trackPlayer == null ? false : trackPlayer.isPlaying)) {
                    int nextAlt = counter + 99;
                    counterAlt = nextAlt % 128;
                    int parityAlt = nextAlt % 2;
                    writeProto.pause();
                }
                writeProto.clear();
                writeProto = null;
            }
            // 録音タスクの停止
            if (recordTask != null) {
                try {
                    Object[] args = {"SingboardActivity", "raTask onDestroy"};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, args);
                } catch (Throwable logError) {
                    Throwable cause = logError.getCause();
                    throw cause != null ? cause : logError;
                }
                // stop(false) is given the same argument as in onStop; the field is cleared so the
                // task cannot be stopped twice.
                recordTask.stopRecording(false);
                recordTask = null;
            }
            try {
                Object[] args = {"SingboardActivity", "memory onDestroy called"};
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, args);
            } catch (Throwable logError) {
                Throwable cause = logError.getCause();
                throw cause != null ? cause : logError;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // ---- .8

    
    static int tempCounter;

    
    
    
    
    
    
    
    private float timeOffset = 0.0F;
    
    String songId = "";
    
    private float playbackSpeed = 0.0F;
    private int keyShift = 0;
    private int octaveShift = 0;
    
    float endTime = 0.0F;
    /**
     * Total seconds played, added to on each back press and never reset here. For example, 90500
     * ms played adds 90.5.
     */
    private float result = 0.0F;

    
    
    
    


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
            Handler uiHandler = this.uiHandler;
            if (uiHandler != null) {
                int i3 = tempCounter + 21;
                counter = i3 % 128;
                if (i3 % 2 == 0) {
                    throw null;
                }
                try {
                    // A null runnable means nothing was scheduled, so there is nothing to remove.
                    Runnable runnable = tickRunnable;
                    if (runnable != null) {
                        uiHandler.removeCallbacks(runnable);
                    }
                } catch (Exception e) {
                    // A failure to remove the callback is only logged. It does not stop the back
                    // navigation.
                    String s = new StringBuilder().append("tickRunnable stop error").append(e.toString())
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
            WriteProto currentRenderer = this.writeProto;
            if (currentRenderer != null) {
                TrackPlayer track = currentRenderer.trackPlayer;
                // The writeProto is stopped only when it has a track that is still playing.
                if (track != null && track.isPlaying) {
                    this.writeProto.pause();
                }
            }
            WriteProto currentRenderer1 = this.writeProto;
            if (currentRenderer1 != null) {
                int i3 = tempCounter + 69;
                counter = i3 % 128;
                int i4 = i3 % 2;
                // The played time is added rather than assigned, so repeated back presses
                // accumulate. Dividing by 1000 turns milliseconds into seconds.
                this.result += currentRenderer1.trackPlayer.positionMs / 1000.0F;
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
            // Default handling runs last, after the writeProto is stopped and the event is sent.
            super.onBackPressed();
        } catch (Throwable undeclared) {
            // Anything not handled above, including causes rethrown from logging, is handed to
            // sneakyThrow and thrown from here. Logging that fails outside the reporting block
            // therefore skips super.onBackPressed.
            throw rethrow(undeclared);
        }
    }

    /**
     * Replaces any earlier GL view and writeProto with new ones for the given track. If the device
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
            // The writeProto needs OpenGL ES 2.0
            if (((ActivityManager) getSystemService("activity")).getDeviceConfigurationInfo().reqGlEsVersion >= 131072) {
                this.tunerView = null;
                this.tunerView = new TunerGLSurfaceView(this);
                // GLSurfaceView requires the client version to be set before a writeProto is
                // attached to the view.
                this.tunerView.setEGLContextClientVersion(2);
                // -1 is MATCH_PARENT, so the view fills the container in both dimensions.
                this.tunerView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                ((RelativeLayout) findViewById(R.id.singboard_surface_container)).removeAllViewsInLayout();
                this.writeProto = null;
                int skipDelay = this.componentSpec.user.rangeLow;
                int startDelay = this.componentSpec.user.rangeHigh;
                int keyShift = this.screenWidth;
                float playbackSpeed = this.screenDensity;
                int startIndex = track.pixelsPerSecond;
                int endIndex = track.pixelsPerMidi;
                // These are primitives passed by value. Changing these fields after construction
                // does not alter what this writeProto received through its arguments.
                int flags = this.fiveUnitPixels;
                int octaveShift = this.screenHeight;
                NoteBarUtils.PlayMode mode = NoteBarUtils.PlayMode.SINGING;
                // The writeProto is built from the track's index range, the component's skip and
                // start delays, the current key, octave, speed and flags, and the stored start
                // time and time offset, always in SINGING mode.
                this.writeProto = new WriteProto(this, skipDelay, startDelay, keyShift, playbackSpeed, startIndex,
                        endIndex, flags, octaveShift, mode.value, track, this.theoreticalLatency,
                        this.notebarDelaySec, this.latencyOffset);
                this.writeProto.setCallback(this);
                // Returning here skips the unsupported-device dialog.
                return;
            }
            AppUtils.showDialogRes(this, -1, 2131820824, false, 2131820947, new DialogInterface.OnClickListener() {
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
            throw rethrow(undeclared);
        }
    }


    // ---- .9

    private static final String              TAG     = "SingboardActivity";
    
    
    
    

    
    
    
    private Future<?> future;
    

    
    

    private String fileBaseName = "";
    String cacheDir = "";
    private String label = "";
    private int pendingCount = 0;
    
    private ArrayList<View> views = new ArrayList();
    String extension = "m4a";
    private ArrayList<int[]> pitchRanges = new ArrayList();
    
    
    static int sequence;
    
    private boolean usingSpeaker = false;
    private int outputType = PlaybackConstants.OutputDevice.UNKNOWN.id;
    
    
    private float startX;
    private int selectedIndex;

    public interface IntListener {
        void onValue(int value);
    }

    // Renames the recorded audio after the output route, writes its description file and opens playback.
    private static Object playRecorded(Object[] args) {
        try {
            SingboardActivity activity = (SingboardActivity) args[0];
            // args[0] must be the activity and args[1] the format. The format only names the file
            // in the stored "/Recorded/" paths; the file renamed on disk keeps activity.audioExtension.
            String format = (String) args[1];
            int zero = 2 % 2;
            int next = counter + 87;
            sequence = next % 128;
            int parity = next % 2;

            Point2f[] points = new Point2f[activity.writeProto.lineBuffers.size()];
            // Each stored x adds the viewport's offsetX to the point's own x; y is kept unchanged.
            // An empty writeProto yields an empty array.
            for (int i = 0; i < activity.writeProto.lineBuffers.size(); i++) {
                float x = activity.writeProto.lineBuffers.get(i).timeSec + activity.writeProto.wholeScreenDelaySec;
                float y = activity.writeProto.lineBuffers.get(i).midiNumber;
                points[i] = new Point2f(x, y);
            }

            String name = activity.recordingId;
            // usingSpeaker wins over outputType. DEFAULT is also labelled "-speaker", and any
            // other outputType adds no suffix. For example, base "take1" on a wired headset
            // becomes "take1-headset".
            if (activity.usingSpeaker) {
                name = name + "-speaker";
            } else if (activity.outputType == PlaybackConstants.OutputDevice.UNKNOWN.id) {
                name = name + "-unknown";
            } else if (activity.outputType == PlaybackConstants.OutputDevice.DEFAULT.id) {
                name = name + "-speaker";
                int step = counter + 125;
                sequence = step % 128;
                if (step % 2 != 0) {
                    int half = 3 / 2;
                }
            } else if (activity.outputType == PlaybackConstants.OutputDevice.WIREDHEADSET.id) {
                name = name + "-headset";
            } else if (activity.outputType == PlaybackConstants.OutputDevice.BLUETOOTH.id) {
                name = name + "-bluetooth";
            }

            // The stream stays null until it is opened, so the finally block closes it only when
            // it exists.
            OutputStream stream = null;
            try {
                String message = "playRecorded :" + name + " haveEverUseSpeaker:" + activity.usingSpeaker;
                try {
                    Object[] logArgs = {TAG, message};
                    // the logging method is resolved once and cached
                    Object logMethod = ReflectionCache.methods.get(1099811729);
                    if (logMethod == null) {
                        long now = SystemClock.elapsedRealtimeNanos();
                        logMethod = ((Class<?>) ReflectionCache.loadClass(7 - (ViewConfiguration.getScrollBarSize() >> 8),
                                (char) (Long.signum(now) + 19370), Gravity.getAbsoluteGravity(0, 0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methods.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable t) {
                    // Method.invoke wraps the logger's own exception, so the cause is rethrown
                    // instead. An Exception then lands in the catch below, shows the dialog and
                    // aborts the save.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }

                // The recording is found under the unsuffixed base name and moved to the suffixed
                // name, which the info file also uses.
                File recordedFile = new File(activity.recordingDir, activity.recordingId + "." + activity.audioExtension);
                File infoFile = new File(activity.recordingDir, name + ".txt");
                recordedFile.renameTo(new File(activity.recordingDir, name + "." + activity.audioExtension));
                // The tracks are parsed before the stream is opened, so a parse failure creates no
                // info file.
                ArrayList<FloatingActionButtonImpl2> entries = new Gson().fromJson(activity.trackPlayer.getTracksJson(),
                        new TypeToken<ArrayList<FloatingActionButtonImpl2>>() {}.getType());
                stream = new FileOutputStream(infoFile);

                FloatingActionButtonImpl3 info;
                // Non-MIDI sources store audio source and info; MIDI sources store notes and times
                // instead.
                if (activity.componentSpec.sourceType != NoteBarUtils.SourceType.MIDI.value) {
                    activity.trackPlayer.getTracksJson();
                    info = new FloatingActionButtonImpl3(entries.toArray(new FloatingActionButtonImpl2[entries.size()]), points,
                            "/Recorded/" + name + "." + format, activity.theoreticalLatency,
                            activity.componentSpec.audioSource, activity.componentSpec.audioInfo);
                } else {
                    info = new FloatingActionButtonImpl3(entries.toArray(new FloatingActionButtonImpl2[entries.size()]), points,
                            "/Recorded/" + name + "." + format, activity.theoreticalLatency,
                            activity.componentSpec.midiNotes, activity.componentSpec.midiTimes);
                }
                stream.write(new Gson().toJson(info).getBytes());
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showDialogRes(activity, -1, 2131820792, true, 2131820947,
                        (dialog, which) -> dialog.dismiss(), -1, null);
                activity.findViewById(R.id.singboard_loading_layout).setVisibility(View.GONE);
                // On failure the playback screen is not opened.
                return null;
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The view is hidden on both the success and the failure path.
                activity.findViewById(R.id.singboard_loading_layout).setVisibility(View.GONE);
            }

            ComponentSpec componentSpec = activity.componentSpec;
            float marker = activity.writeProto.trackPlayer.keyLow;
            // 100000 stands for no marker
            int markerPosition = (int) (marker == 100000.0F ? 0.0F : marker);
            int scrollPosition = (int) activity.writeProto.trackPlayer.keyHigh;
            RowData row = new RowData(componentSpec.questionType, componentSpec.sourceType, componentSpec.uid, componentSpec.lessonId, activity.timestamp,
                    componentSpec.packageId, componentSpec.tutorId, componentSpec.ordering, componentSpec.day, componentSpec.reset, componentSpec.score,
                    markerPosition, scrollPosition, "/Recorded/" + name + ".txt", componentSpec.lessonName,
                    componentSpec.packageVersion, componentSpec.assignmentId);
            Intent intent = new Intent(activity, PlaybackActivity.class);
            intent.putExtra("data", new Gson().toJson(row));
            intent.putExtra("isSave", 0);
            String trainingMessage = " training2 getAssignment_id:" + activity.componentSpec.assignmentId
                    + "training3:" + activity.componentSpec.trainingId;
            try {
                Object[] logArgs = {"casicascinasnca", trainingMessage};
                // This shares cache key 1099811729 with the first log call, so whichever call runs
                // first fills the entry for the other.
                Object logMethod = ReflectionCache.methods.get(1099811729);
                if (logMethod == null) {
                    float length = PointF.length(0.0F, 0.0F);
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    logMethod = ((Class<?>) ReflectionCache.loadClass((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 7,
                            (char) (19371 - Long.signum(packedPosition)), View.MeasureSpec.getMode(0)))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methods.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, logArgs);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            activity.startActivity(intent);
            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }


    // ---- .10

    
    static int favicon;
    
    private Bitmap bitmap;
    
    
    
    
    
    private int leftMarginScale = 0;
    
    
    /**
     * Both arrays start empty and are sized to the body bitmap in initControlView.
     */
    private int[] pixels = new int[0];
    private int[] pixelsCopy = new int[0];
    
    
    private boolean isUserSeeking = false;
    /**
     * Starts as UNKNOWN and is what getDelay is given when the delay slider is first set.
     */
    private int defaultLatency = PlaybackConstants.OutputDevice.UNKNOWN.id;
    boolean hasProgress = false;
    
    private int position;

    public interface OnSizeChangedListener {
        void onSizeChanged(int newSize);
    }

    // Sets up the singboard control views from the current song componentSpec.
    private static Object initControlView(Object[] input) {
        try {
            Object[] dispatchArgs = new Object[1];
            SingboardActivity context = (SingboardActivity) input[0];
            dispatchArgs[0] = context;
            int remainder = 2 % 2;
            // getString(...).substring(0, 2) requires that resource string to have at least two
            // characters, or a StringIndexOutOfBoundsException is thrown before any view is
            // touched. ActivityThread.currentApplication is looked up reflectively on every call.
            performOnCurrentTab(dispatchArgs, 1993690636, -1993690635,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2131821053).substring(0, 2)
                    .length() + 693616535);
            // Progress state starts cleared and its view 2131362649 is hidden on every call,
            // whatever the state before.
            context.hasProgress = false;
            context.findViewById(R.id.singboard_controls_button).setVisibility(View.INVISIBLE);

            ((SeekBar) context.findViewById(R.id.singboard_delay_seekbar)).getProgressDrawable()
                    .setColorFilter(new PorterDuffColorFilter(-8027005, PorterDuff.Mode.SRC_IN));
            ((SeekBar) context.findViewById(R.id.singboard_delay_seekbar)).setMax(500);

            int desiredWidth = 20;
            int desiredHeight = 15;
            Bitmap originalBitmap = ((BitmapDrawable) ContextCompat.getDrawable(context,
                    com.zenrenor.singsharp.R.drawable.singboard_delaysliderthumb_android_04_2x)).getBitmap();
            // Filtering is off, so the thumb is scaled to exactly 20 x 15 pixels by
            // nearest-neighbour sampling.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, desiredWidth, desiredHeight, false);
            BitmapDrawable newThumb = new BitmapDrawable(context.getResources(), scaledBitmap);

            ((SeekBar) context.findViewById(R.id.singboard_delay_seekbar)).setThumb(newThumb);
            ((SeekBar) context.findViewById(R.id.singboard_delay_seekbar))
                    .setProgress((int) (AppUtils.getManualDelay(context.getApplicationContext(),
                    context.defaultLatency) * 1000.0F));
            ((SeekBar) context.findViewById(R.id.singboard_delay_seekbar)).setOnSeekBarChangeListener(new SingboardActivity$8(context));

            ((TextView) context.findViewById(R.id.elapsed_time)).setText("00:00");
            context.findViewById(R.id.elapsed_time).setVisibility(View.VISIBLE);

            // The loading state is reset here and again after all views are sized. The second call
            // runs only when no helper call failed.
            context.showControls(false, false);
            Throwable error;
            // Every reflective call in this block stores its Throwable in error and breaks out of
            // the label, so views after the failing call stay as they were. Code after the label
            // runs only on failure.
            initViews: {
                // VOCAL_SONG skips the whole memo branch and leaves 2131362831 and 2131362814 as
                // they are. SONG always shows 2131362831 and hides 2131362814. Every other type
                // decides from keyPool and musicPlayer.
                if (context.componentSpec.songType
                        != PlaybackConstants.SongType.VOCAL_SONG.value) {
                    if (context.componentSpec.songType
                            == PlaybackConstants.SongType.SONG.value) {
                        int next = counter + 83;
                        favicon = next % 128;
                        int parity = next % 2;
                        context.findViewById(R.id.singboard_memo_layout).setVisibility(View.VISIBLE);
                        context.findViewById(R.id.singboard_range_text).setVisibility(View.INVISIBLE);
                        int following = favicon + 11;
                        counter = following % 128;
                        int followingParity = following % 2;
                    } else {
                        String format = new StringBuilder().append("key_pool:")
                                .append(context.componentSpec.keyPool)
                                .append(" formular:")
                                .append(context.componentSpec.keyPool.formula)
                                .toString();
                        // The helper methods are looked up by name on a class resolved at runtime
                        try {
                            Object[] callArgs = {"SingboardActivity initControlView", format};
                            // Methods are cached in ReflectionCache.methods under a fixed int key.
                            // Only the first miss resolves the class and method; later calls with
                            // the same key skip loadClass and its arguments. Three call sites
                            // share key 1099811729 and must keep asking for the same method and
                            // signature.
                            Object method = ReflectionCache.methods.get(1099811729);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getFadingEdgeLength() >> 16)
                                        + 7, (char) (TextUtils.indexOf("", '0') + 19372),
                                        TextUtils.indexOf("", '0', 0, 0) + 1))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methods.put(1099811729, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break initViews;
                        }
                        if (context.componentSpec.keyPool != null
                                && context.componentSpec.keyPool.formula != null
                                && context.componentSpec.keyPool.formula.matches(".*[LHSBK].*")) {
                            try {
                                Object[] callArgs = {"SingboardActivity initControlView", "show memo"};
                                Object method = ReflectionCache.methods.get(1099811729);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(7
                                            - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                            (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 19371),
                                            ViewConfiguration.getLongPressTimeout() >> 16))
                                            .getMethod("jitterDelayMs", String.class, String.class);
                                    ReflectionCache.methods.put(1099811729, method);
                                }
                                ((Method) method).invoke(null, callArgs);
                            } catch (Throwable caught) {
                                error = caught;
                                break initViews;
                            }
                            context.findViewById(R.id.singboard_memo_layout).setVisibility(View.VISIBLE);
                            context.findViewById(R.id.singboard_range_text).setVisibility(View.INVISIBLE);
                        } else if (context.componentSpec.musicPlayer != null) {
                            context.findViewById(R.id.singboard_memo_layout).setVisibility(View.VISIBLE);
                            context.findViewById(R.id.singboard_range_text).setVisibility(View.INVISIBLE);
                        } else {
                            try {
                                Object[] callArgs = {"SingboardActivity initControlView", "not show memo"};
                                Object method = ReflectionCache.methods.get(1099811729);
                                if (method == null) {
                                    int offset = 6 - TextUtils.lastIndexOf("", '0', 0);
                                    char seed = (char) (19371 - (ViewConfiguration.getScrollBarSize() >> 8));
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(offset, seed,
                                            complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))
                                            .getMethod("jitterDelayMs", String.class, String.class);
                                    ReflectionCache.methods.put(1099811729, method);
                                }
                                ((Method) method).invoke(null, callArgs);
                            } catch (Throwable caught) {
                                error = caught;
                                break initViews;
                            }
                        }
                    }
                }

                // Any animation still running on these views is cleared first, so none carries on
                // over the new visibility.
                context.findViewById(R.id.intro_replay_button).clearAnimation();
                context.findViewById(R.id.intro_replay_button).setVisibility(View.VISIBLE);
                // The tag "visible" is kept in step with the visibility just set.
                context.findViewById(R.id.intro_replay_button).setTag("visible");
                context.findViewById(R.id.vocal_range_body).clearAnimation();
                context.findViewById(R.id.vocal_range_body).setVisibility(View.INVISIBLE);
                context.findViewById(R.id.vocal_range_sing_lamp).clearAnimation();
                context.findViewById(R.id.vocal_range_sing_lamp).setVisibility(View.INVISIBLE);

                context.findViewById(R.id.singboard_loading_layout).setVisibility(View.GONE);

                // Whether explains exist for this user is decided by the static helper
                // isValidPerfMetric. When it returns false, 2131362214 is hidden and no bottom
                // sheet is shown.
                ChannelGroup[] explains = context.componentSpec.channelGroups;
                ExplainUser user = context.componentSpec.user;
                boolean hasExplain;
                try {
                    Object[] callArgs = {explains, user};
                    Object method = ReflectionCache.methods.get(1106225692);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0) + 7,
                                (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19371),
                                TextUtils.indexOf("", '0', 0) + 1))
                                .getMethod("isValidPerfMetric", ChannelGroup[].class, ExplainUser.class);
                        ReflectionCache.methods.put(1106225692, method);
                    }
                    hasExplain = (Boolean) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                if (!hasExplain) {
                    context.findViewById(R.id.learnMoreImage).setVisibility(View.INVISIBLE);
                } else {
                    context.findViewById(R.id.learnMoreImage).setVisibility(View.VISIBLE);

                    ExplainBottomSheet bottomSheet = new ExplainBottomSheet();
                    Bundle args = new Bundle();
                    // Both arguments reach the sheet only as Gson JSON strings, so the sheet has
                    // to parse them back from these exact keys, "explain" and "user".
                    args.putString("explain", new Gson().toJson(context.componentSpec.channelGroups));
                    args.putString("user", new Gson().toJson(context.componentSpec.user));
                    bottomSheet.setArguments(args);

                    new SingboardActivity$9(context);
                    bottomSheet.show(context.getSupportFragmentManager(), "TAG");
                }

                // Null song or artist names leave the current label text unchanged, while memoInfo
                // is always written.
                if (context.componentSpec.songName != null) {
                    ((TextView) context.findViewById(R.id.singboard_song_name)).setText(context.componentSpec.songName);
                }
                if (context.componentSpec.artistName != null) {
                    int next = counter + 47;
                    favicon = next % 128;
                    if (next % 2 != 0) {
                        ((TextView) context.findViewById(R.id.singboard_artist_name)).setText(context.componentSpec.artistName);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    ((TextView) context.findViewById(R.id.singboard_artist_name)).setText(context.componentSpec.artistName);
                }
                ((TextView) context.findViewById(R.id.singboard_memo_text)).setText(context.componentSpec.memoInfo);

                ((ProgressBar) context.findViewById(R.id.track_progress)).getProgressDrawable()
                        .setColorFilter(-1, PorterDuff.Mode.SRC_IN);

                // Click listeners are attached on every call. Calling this again replaces the
                // earlier listeners rather than adding more.
                context.findViewById(R.id.singboard_range_button).setOnClickListener(new SingboardActivity$6(context));
                context.findViewById(R.id.singboard_play_layout).setOnClickListener(new SingboardActivity$13(context));
                context.findViewById(R.id.singboard_intro_play).setOnClickListener(new SingboardActivity$14(context));
                context.findViewById(R.id.singboard_controls_button).setOnClickListener(new SingboardActivity$11(context));
                context.findViewById(R.id.singboard_record_button).setOnClickListener(new SingboardActivity$15(context));
                context.findViewById(R.id.singboard_intro_skip).setOnClickListener(new SingboardActivity$19(context));
                context.findViewById(R.id.view_coverBackground).setOnClickListener(new SingboardActivity$20(context));
                context.findViewById(R.id.singboard_restart_layout).setOnClickListener(new SingboardActivity$17(context));
                context.findViewById(R.id.singboard_replay_layout).setOnClickListener(new SingboardActivity$18(context));

                // The range text is shown only when the span is more than 6. rangeLow 60 with
                // rangeHigh 67 (span 7) shows it, while 60 with 66 clears it. The text reads:
                // string resource, newline, low, " - ", high.
                if (context.componentSpec.user.rangeHigh
                        - context.componentSpec.user.rangeLow > 6) {
                    TextView rangeView = (TextView) context.findViewById(R.id.singboard_range_text);
                    StringBuilder builder = new StringBuilder().append(context.getString(2131821065)).append("\n");
                    int rangeLow = context.componentSpec.user.rangeLow;
                    String lowText;
                    try {
                        Object[] callArgs = {rangeLow};
                        Object method = ReflectionCache.methods.get(1191691897);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "") + 7,
                                    (char) (19370 - ImageFormat.getBitsPerPixel(0)),
                                    android.os.Process.getThreadPriority(0) + 20 >> 6))
                                    .getMethod("setIconSize", int.class);
                            ReflectionCache.methods.put(1191691897, method);
                        }
                        // The static helper setIconSize(int) is what turns each range bound into
                        // the String shown in the text.
                        lowText = (String) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break initViews;
                    }
                    StringBuilder withLow = builder.append(lowText).append(" - ");
                    int rangeHigh = context.componentSpec.user.rangeHigh;
                    String highText;
                    try {
                        Object[] callArgs = {rangeHigh};
                        Object method = ReflectionCache.methods.get(1191691897);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 7,
                                    (char) (View.MeasureSpec.getMode(0) + 19371), ViewConfiguration.getEdgeSlop() >> 16))
                                    .getMethod("setIconSize", int.class);
                            ReflectionCache.methods.put(1191691897, method);
                        }
                        highText = (String) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break initViews;
                    }
                    rangeView.setText(withLow.append(highText).toString());
                } else {
                    ((TextView) context.findViewById(R.id.singboard_range_text)).setText("");
                    int next = counter + 87;
                    favicon = next % 128;
                    int parity = next % 2;
                }

                // Each sizing call passes the view, a base size, a second factor and ratio *
                // scale, then installs the returned params on the same view. scale starts at 0.0F,
                // so until it is assigned every ratio * scale product here is 0.
                View view = context.findViewById(R.id.singboard_back_button);
                View view1 = context.findViewById(R.id.singboard_back_button);
                float ratio = context.clampedRatio();
                float scale = PlaybackConstants.uiScale;
                ViewGroup.LayoutParams params;
                try {
                    // callArgs is filled from the last index down. The order of the values must
                    // match the parameter order View, int, float, float used in getMethod.
                    Object[] callArgs = new Object[4];
                    callArgs[3] = ratio * scale;
                    callArgs[2] = 1.0F;
                    callArgs[1] = 40;
                    callArgs[0] = view1;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        int offset = 7 - (KeyEvent.getMaxKeyCode() >> 16);
                        char seed = (char) (19371 - Color.green(0));
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(offset, seed,
                                complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    params = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view.setLayoutParams(params);
                View view2 = context.findViewById(R.id.learnMoreImage);
                View view3 = context.findViewById(R.id.learnMoreImage);
                float ratio1 = context.clampedRatio();
                float scale1 = PlaybackConstants.uiScale;
                ViewGroup.LayoutParams params1;
                try {
                    Object[] callArgs = new Object[4];
                    callArgs[3] = ratio1 * scale1;
                    callArgs[2] = 1.0F;
                    callArgs[1] = 40;
                    callArgs[0] = view3;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 8,
                                (char) (19371 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                Drawable.resolveOpacity(0, 0)))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    params1 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view2.setLayoutParams(params1);
                View view4 = context.findViewById(R.id.singboard_back_icon);
                View view5 = context.findViewById(R.id.singboard_back_icon);
                float ratio2 = context.clampedRatio();
                float scale2 = PlaybackConstants.uiScale;
                ViewGroup.LayoutParams params2;
                try {
                    Object[] callArgs = new Object[4];
                    callArgs[3] = ratio2 * scale2;
                    callArgs[2] = 1.0F;
                    callArgs[1] = 40;
                    callArgs[0] = view5;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 8,
                                (char) (19371 - Color.red(0)), -1 - TextUtils.lastIndexOf("", '0')))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    params2 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view4.setLayoutParams(params2);
                View view6 = context.findViewById(R.id.singboard_replay_icon);
                View view7 = context.findViewById(R.id.singboard_replay_icon);
                float ratio3 = context.clampedRatio();
                float scale3 = PlaybackConstants.uiScale;
                ViewGroup.LayoutParams params3;
                try {
                    Object[] callArgs = new Object[4];
                    callArgs[3] = ratio3 * scale3;
                    callArgs[2] = 1.0F;
                    callArgs[1] = 50;
                    callArgs[0] = view7;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (char) (19370 - ImageFormat.getBitsPerPixel(0)), TextUtils.indexOf("", "", 0)))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    params3 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view6.setLayoutParams(params3);
                View view8 = context.findViewById(R.id.singboard_play_icon);
                View view9 = context.findViewById(R.id.singboard_play_icon);
                float ratio4 = context.clampedRatio();
                float scale4 = PlaybackConstants.uiScale;
                ViewGroup.LayoutParams params4;
                try {
                    Object[] callArgs = new Object[4];
                    callArgs[3] = ratio4 * scale4;
                    callArgs[2] = 1.0F;
                    callArgs[1] = 70;
                    callArgs[0] = view9;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(7 - TextUtils.getOffsetAfter("", 0),
                                (char) (-16757845 - Color.rgb(0, 0, 0)), View.MeasureSpec.getMode(0)))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    params4 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view8.setLayoutParams(params4);
                View view10 = context.findViewById(R.id.singboard_intro_play);
                View view11 = context.findViewById(R.id.singboard_intro_play);
                float ratio5 = context.clampedRatio();
                float scale5 = PlaybackConstants.uiScale;
                ViewGroup.LayoutParams params5;
                try {
                    Object[] callArgs = new Object[4];
                    callArgs[3] = ratio5 * scale5;
                    callArgs[2] = 1.0F;
                    callArgs[1] = 60;
                    callArgs[0] = view11;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        int offset = 7 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        char seed = (char) (19371 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.loadClass(offset, seed,
                                1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    params5 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view10.setLayoutParams(params5);
                TextView view12 = (TextView) context.findViewById(R.id.singboard_status_text);
                float ratio6 = context.clampedRatio();
                try {
                    Object[] callArgs = new Object[2];
                    // Text size uses ratio * 12 with no scale factor, unlike the view sizes around
                    // it. A ratio of 1.5 gives 18.
                    callArgs[1] = ratio6 * 12.0F;
                    callArgs[0] = view12;
                    Object method = ReflectionCache.methods.get(380796771);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(7
                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                (char) (19419 - AndroidCharacter.getMirror('0')), TextUtils.getOffsetBefore("", 0)))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methods.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                View view13 = context.findViewById(R.id.singboard_restart_icon);
                View view14 = context.findViewById(R.id.singboard_restart_icon);
                float ratio7 = context.clampedRatio();
                float scale6 = PlaybackConstants.uiScale;
                ViewGroup.LayoutParams params6;
                try {
                    Object[] callArgs = new Object[4];
                    callArgs[3] = ratio7 * scale6;
                    callArgs[2] = 1.0F;
                    callArgs[1] = 50;
                    callArgs[0] = view14;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "") + 7,
                                (char) (19371 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                android.os.Process.myTid() >> 22))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    params6 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view13.setLayoutParams(params6);
                View view15 = context.findViewById(R.id.singboard_tips_icon);
                View view16 = context.findViewById(R.id.singboard_tips_icon);
                float ratio8 = context.clampedRatio();
                float scale7 = PlaybackConstants.uiScale;
                ViewGroup.LayoutParams params7;
                try {
                    Object[] callArgs = new Object[4];
                    callArgs[3] = ratio8 * scale7;
                    callArgs[2] = 1.060291F;
                    callArgs[1] = 300;
                    callArgs[0] = view16;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                (char) (19370 - android.os.Process.getGidForName("")), android.os.Process.myTid() >> 22))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    params7 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view15.setLayoutParams(params7);
                View view17 = context.findViewById(R.id.singboard_range_status);
                View view18 = context.findViewById(R.id.singboard_range_status);
                float ratio9 = context.clampedRatio();
                float scale8 = PlaybackConstants.uiScale;
                ViewGroup.LayoutParams params8;
                try {
                    // atr_ takes only the view, the base size and ratio * scale, and has no second
                    // float factor.
                    Object[] callArgs = new Object[3];
                    callArgs[2] = ratio9 * scale8;
                    callArgs[1] = 250;
                    callArgs[0] = view18;
                    Object method = ReflectionCache.methods.get(1341534717);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.loadClass(6
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                (char) (19371 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                TextUtils.lastIndexOf("", '0') + 1))
                                .getMethod("atr_", View.class, int.class, float.class);
                        ReflectionCache.methods.put(1341534717, method);
                    }
                    params8 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view17.setLayoutParams(params8);
                View view19 = context.findViewById(R.id.singboard_range_button);
                View view20 = context.findViewById(R.id.singboard_range_button);
                float ratio10 = context.clampedRatio();
                float scale9 = PlaybackConstants.uiScale;
                ViewGroup.LayoutParams params9;
                try {
                    Object[] callArgs = new Object[3];
                    callArgs[2] = ratio10 * scale9;
                    callArgs[1] = 270;
                    callArgs[0] = view20;
                    Object method = ReflectionCache.methods.get(1341534717);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 6,
                                (char) (TextUtils.getCapsMode("", 0, 0) + 19371),
                                ViewConfiguration.getWindowTouchSlop() >> 8))
                                .getMethod("atr_", View.class, int.class, float.class);
                        ReflectionCache.methods.put(1341534717, method);
                    }
                    params9 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view19.setLayoutParams(params9);
                View view21 = context.findViewById(R.id.intro_replay_button);
                View view22 = context.findViewById(R.id.intro_replay_button);
                float ratio11 = context.clampedRatio();
                float scale10 = PlaybackConstants.uiScale;
                ViewGroup.LayoutParams params10;
                try {
                    Object[] callArgs = new Object[4];
                    callArgs[3] = ratio11 * scale10;
                    callArgs[2] = 0.6887817F;
                    callArgs[1] = 300;
                    callArgs[0] = view22;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        int offset = Color.blue(0) + 7;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.loadClass(offset,
                                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 19370),
                                TextUtils.getCapsMode("", 0, 0)))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    params10 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view21.setLayoutParams(params10);
                View view23 = context.findViewById(R.id.vocal_range_sing_lamp);
                View view24 = context.findViewById(R.id.vocal_range_sing_lamp);
                float ratio12 = context.clampedRatio();
                float scale11 = PlaybackConstants.uiScale;
                ViewGroup.LayoutParams params11;
                try {
                    Object[] callArgs = new Object[4];
                    callArgs[3] = ratio12 * scale11;
                    callArgs[2] = 0.0F;
                    callArgs[1] = 300;
                    callArgs[0] = view24;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.loadClass((packedPositionForChild < 0L ? -1
                                : packedPositionForChild == 0L ? 0 : 1) + 8,
                                (char) (TextUtils.getTrimmedLength("") + 19371), View.getDefaultSize(0, 0)))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    params11 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view23.setLayoutParams(params11);
                View view25 = context.findViewById(R.id.vocal_range_body);
                View view26 = context.findViewById(R.id.vocal_range_body);
                float ratio13 = context.clampedRatio();
                float scale12 = PlaybackConstants.uiScale;
                ViewGroup.LayoutParams params12;
                try {
                    Object[] callArgs = new Object[4];
                    callArgs[3] = ratio13 * scale12;
                    callArgs[2] = 0.0F;
                    callArgs[1] = 300;
                    callArgs[0] = view26;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        int offset = 7 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        float length = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(offset,
                                (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 19371),
                                ViewConfiguration.getTouchSlop() >> 8))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    params12 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view25.setLayoutParams(params12);
                // These casts require the parents of 2131362829, 2131362322, 2131362602 and
                // 2131362603 to be RelativeLayouts, or a ClassCastException is thrown. The margins
                // are set after the sized params from atq_ are installed, so each margin is
                // written into the params returned for that view.
                ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) context.findViewById(R.id.vocal_range_sing_lamp)
                        .getLayoutParams();
                // With leftMarginScale still 0, its initial value, the left margin is 0 whatever
                // markerStep is.
                layoutParams.leftMargin = (int) (PlaybackConstants.markerStep * context.leftMarginScale);
                context.findViewById(R.id.vocal_range_sing_lamp).setLayoutParams(layoutParams);
                // The tag "-1" is set together with the margin, so code that reads the tag sees
                // this starting state.
                context.findViewById(R.id.vocal_range_sing_lamp).setTag("-1");
                // 2131362830 is given the very same params object as 2131362829. The two views
                // therefore share size and left margin, and a later change to one object's fields
                // affects both.
                context.findViewById(R.id.vocal_range_body).setLayoutParams(layoutParams);
                ViewGroup.MarginLayoutParams layoutParams1 = (RelativeLayout.LayoutParams) context.findViewById(R.id.intro_replay_button)
                        .getLayoutParams();
                // Example: ratio 1.5 and scale 1.0 give a bottom margin of round(90.0) = 90.
                layoutParams1.bottomMargin = Math.round(context.clampedRatio()
                        * PlaybackConstants.uiScale * 60.0F);
                context.findViewById(R.id.intro_replay_button).setLayoutParams(layoutParams1);
                View view27 = context.findViewById(R.id.singboard_marker_top);
                View view28 = context.findViewById(R.id.singboard_marker_top);
                float ratio14 = context.clampedRatio();
                float scale13 = PlaybackConstants.uiScale;
                ViewGroup.LayoutParams params13;
                try {
                    Object[] callArgs = new Object[4];
                    callArgs[3] = ratio14 * scale13;
                    callArgs[2] = 1.295082F;
                    callArgs[1] = 35;
                    callArgs[0] = view28;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getEdgeSlop() >> 16) + 7,
                                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 19371),
                                ViewConfiguration.getDoubleTapTimeout() >> 16))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    params13 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view27.setLayoutParams(params13);
                View view29 = context.findViewById(R.id.singboard_marker_bottom);
                View view30 = context.findViewById(R.id.singboard_marker_bottom);
                float ratio15 = context.clampedRatio();
                float scale14 = PlaybackConstants.uiScale;
                ViewGroup.LayoutParams params14;
                try {
                    Object[] callArgs = new Object[4];
                    callArgs[3] = ratio15 * scale14;
                    callArgs[2] = 1.1904762F;
                    callArgs[1] = 35;
                    callArgs[0] = view30;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (char) ((android.os.Process.myTid() >> 22) + 19371),
                                -1 - TextUtils.lastIndexOf("", '0')))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    params14 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view29.setLayoutParams(params14);
                ViewGroup.MarginLayoutParams layoutParams2 = (RelativeLayout.LayoutParams) context.findViewById(R.id.singboard_marker_top)
                        .getLayoutParams();
                // The top margin is negative and pulls the view up over what sits above it. Ratio
                // 2 and scale 1 give -70. Math.round rounds halves upward, so -70.5 becomes -70.
                layoutParams2.topMargin = Math.round(context.clampedRatio() * -35.0F
                        * PlaybackConstants.uiScale);
                context.findViewById(R.id.singboard_marker_top).setLayoutParams(layoutParams2);
                ViewGroup.MarginLayoutParams layoutParams3 = (RelativeLayout.LayoutParams) context.findViewById(R.id.singboard_marker_bottom)
                        .getLayoutParams();
                layoutParams3.topMargin = Math.round(context.clampedRatio() * -35.0F
                        * PlaybackConstants.uiScale);
                context.findViewById(R.id.singboard_marker_bottom).setLayoutParams(layoutParams3);
                // 2131361919 gets its click listener only after its size has been set above.
                context.findViewById(R.id.singboard_back_button).setOnClickListener(new SingboardActivity$16(context));
                // The same helper is asked again here. Its result decides whether 2131362214 gets
                // its click listener, separately from the earlier check that opened the sheet.
                ChannelGroup[] explains1 = context.componentSpec.channelGroups;
                ExplainUser user1 = context.componentSpec.user;
                boolean hasExplain1;
                try {
                    Object[] callArgs = {explains1, user1};
                    Object method = ReflectionCache.methods.get(1106225692);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 6,
                                (char) (19371 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                Color.rgb(0, 0, 0) + 16777216))
                                .getMethod("isValidPerfMetric", ChannelGroup[].class, ExplainUser.class);
                        ReflectionCache.methods.put(1106225692, method);
                    }
                    hasExplain1 = (Boolean) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                if (!hasExplain1) {
                    context.findViewById(R.id.learnMoreImage).setVisibility(View.INVISIBLE);
                } else {
                    context.findViewById(R.id.learnMoreImage).setVisibility(View.VISIBLE);
                    context.findViewById(R.id.learnMoreImage).setOnClickListener(new SingboardActivity$22(context));
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inScaled false decodes the resource at its stored pixel size, with no density
                // scaling, so width * height matches the arrays allocated next.
                options.inScaled = false;
                // pixels and pixelsCopy are both sized width * height of the decoded bitmap. A 400
                // x 800 image gives 320000 ints each, replacing the empty arrays the fields start
                // with.
                context.pixels = new int[(context.bitmap = BitmapFactory.decodeResource(context.getResources(),
                        com.zenrenor.singsharp.R.drawable.humanbody_shutterstock_1444529822_showrhs_android_10,
                        options)).getWidth() * context.bitmap.getHeight()];
                int[] copyPixels = context.pixelsCopy = new int[context.bitmap.getWidth()
                        * context.bitmap.getHeight()];
                Bitmap sourceBitmap = context.bitmap;
                int[] sourcePixels = context.pixels;
                Bitmap bodyBitmap;
                try {
                    // The order of callArgs must match Bitmap, float, int[], int[]. sourcePixels
                    // and copyPixels are passed as the same arrays held in the fields, so whatever
                    // the helper writes into them stays visible through pixels and pixelsCopy.
                    Object[] callArgs = new Object[4];
                    callArgs[3] = copyPixels;
                    callArgs[2] = sourcePixels;
                    callArgs[1] = 0.0F;
                    callArgs[0] = sourceBitmap;
                    Object method = ReflectionCache.methods.get(-1312093941);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 7,
                                (char) (19371 - View.combineMeasuredStates(0, 0)), Color.rgb(0, 0, 0) + 16777216))
                                .getMethod("atm_", Bitmap.class, float.class, int[].class, int[].class);
                        ReflectionCache.methods.put(-1312093941, method);
                    }
                    bodyBitmap = (Bitmap) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                // The helper may return null. In that case 2131362830 keeps its current image.
                if (bodyBitmap != null) {
                    int next = counter + 73;
                    favicon = next % 128;
                    if (next % 2 != 0) {
                        ((ImageView) context.findViewById(R.id.vocal_range_body)).setImageBitmap(bodyBitmap);
                        throw null;
                    }
                    ((ImageView) context.findViewById(R.id.vocal_range_body)).setImageBitmap(bodyBitmap);
                }
                context.showControls(false, false);
                // Margins are applied last, after every view has been sized and shown, so this
                // call works on the final params.
                context.buildLyricViews();
                return null;
            }
            // Method.invoke wraps an exception thrown by the called method in an
            // InvocationTargetException. Unwrapping it here rethrows the helper's own exception. A
            // failure during lookup, which has no cause, is rethrown as it is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, leaves through rethrow$, so callers see a single
            // exit path for all failures.
            throw rethrow(thrown);
        }
    }

    // ---- .11


    static int slotIndex = 0;

    
    
    
    
    

    public interface IconSizeListener {
        void setIconSize(int size);
    }

    // Applies the typefaces chosen for the interface language and the scaled text sizes to the
    // activity's views. The helpers are looked up by reflection and cached by key.
    private static Object applyFontsAndTextSizes(Object[] args) {
        // The whole body sits in one try, so any Throwable, including checked exceptions from
        // reflection, is passed to sneakyRethrow and its result thrown. The method itself declares
        // none.
        try {
            // args[0] must be this activity type. Any other object throws ClassCastException here,
            // which goes straight to the outer catch.
            SingboardActivity activity = (SingboardActivity) args[0];
            int i = 2 % 2;
            // The preferences file name and the key are read exactly as spelled; any other
            // spelling opens a different file. Mode 0 is MODE_PRIVATE. A null preferences object
            // and a missing key both yield the empty string.
            SharedPreferences prefs = activity.getSharedPreferences("UserPrefernces", 0);
            String language;
            if (prefs == null) {
                language = "";
            } else {
                language = prefs.getString("interfaceLanguage", "");
                int next = counter + 95;
                slotIndex = next % 128;
                int parity = next % 2;
            }
            Throwable failure;
            // Labeled block: every step that throws stores the Throwable in failure and breaks out
            // to the rethrow after the block. Only a run that completes every step reaches the
            // return null at the end. Steps already done stay applied, so a failure partway
            // through leaves the earlier typefaces and sizes on screen and the later views
            // untouched.
            failed: {
                float scale;
                try {
                    Object[] callArgs = {language};
                    // Each helper is resolved once and kept in ReflectionCache.methodCache under
                    // an integer key. A key must always map to the same method name and parameter
                    // types, because the cached object is cast to Method and invoked with exactly
                    // this argument array.
                    Object method = ReflectionCache.methodCache.get(623821903);
                    if (method == null) {
                        // The findClass arguments are computed from platform calls only on a cache
                        // miss. After the first successful lookup, the stored Method is reused and
                        // these expressions are not evaluated again.
                        int index = 7 - (ViewConfiguration.getTapTimeout() >> 16);
                        char key = (char) (19419 - AndroidCharacter.getMirror('0'));
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ReflectionCache.findClass(index, key,
                                1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                .getMethod("jitterDelayMs", String.class);
                        ReflectionCache.methodCache.put(623821903, method);
                    }
                    // invoke with a null receiver only works for a static method. The result is
                    // cast to Float and unboxed, so a null return throws NullPointerException
                    // inside this try and is handled like any other failure. scale multiplies
                    // several of the text sizes below.
                    scale = (Float) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    // An exception thrown by the invoked method arrives wrapped in
                    // InvocationTargetException. The code after the labeled block unwraps it with
                    // getCause.
                    failure = thrown;
                    break failed;
                }
                // The language is read again for each typeface lookup with the same file, key and
                // default. All the lookups therefore get the same string unless the preference
                // changes while this runs.
                SharedPreferences primaryPrefs = activity.getSharedPreferences("UserPrefernces", 0);
                String primaryLanguage = primaryPrefs == null ? "" : primaryPrefs.getString("interfaceLanguage", "");
                Typeface primaryTypeface;
                try {
                    Object[] callArgs = {activity, primaryLanguage};
                    Object method = ReflectionCache.methodCache.get(-241194114);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int index = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 6;
                        char key = (char) (TextUtils.indexOf("", "", 0) + 19371);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.findClass(index, key,
                                1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                .getMethod("atj_", Context.class, String.class);
                        ReflectionCache.methodCache.put(-241194114, method);
                    }
                    // A null result is allowed here; it only skips the group of views that use
                    // this typeface.
                    primaryTypeface = (Typeface) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                SharedPreferences secondaryPrefs = activity.getSharedPreferences("UserPrefernces", 0);
                String secondaryLanguage = secondaryPrefs == null ? "" : secondaryPrefs.getString("interfaceLanguage", "");
                Typeface secondaryTypeface;
                try {
                    Object[] callArgs = {activity, secondaryLanguage};
                    Object method = ReflectionCache.methodCache.get(-248953473);
                    if (method == null) {
                        int index = 7 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.findClass(index,
                                (char) (19371 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                View.resolveSize(0, 0))).getMethod("atk_", Context.class, String.class);
                        ReflectionCache.methodCache.put(-248953473, method);
                    }
                    secondaryTypeface = (Typeface) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                SharedPreferences tertiaryPrefs = activity.getSharedPreferences("UserPrefernces", 0);
                String tertiaryLanguage;
                if (tertiaryPrefs == null) {
                    int next = counter + 95;
                    slotIndex = next % 128;
                    if (next % 2 != 0) {
                        int trap = 27 / 0;
                    }
                    tertiaryLanguage = "";
                } else {
                    tertiaryLanguage = tertiaryPrefs.getString("interfaceLanguage", "");
                }
                Typeface tertiaryTypeface;
                applyPrimary: {
                    try {
                        Object[] callArgs = {activity, tertiaryLanguage};
                        Object method = ReflectionCache.methodCache.get(-256712832);
                        if (method == null) {
                            int index = 6 - android.os.Process.getGidForName("");
                            char key = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19371);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ReflectionCache.findClass(index, key,
                                    packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                                    .getMethod("atl_", Context.class, String.class);
                            ReflectionCache.methodCache.put(-256712832, method);
                        }
                        tertiaryTypeface = (Typeface) ((Method) method).invoke(null, callArgs);
                        // A null primary typeface leaves the thirteen views in the block below
                        // with their current typeface. tertiaryTypeface is assigned before this
                        // check, so the tertiary and secondary groups are still applied when the
                        // primary one is null.
                        if (primaryTypeface == null) {
                            break applyPrimary;
                        }
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    ((TextView) activity.findViewById(R.id.singboard_song_name)).setTypeface(primaryTypeface);
                    ((TextView) activity.findViewById(R.id.singboard_range_text)).setTypeface(primaryTypeface);
                    ((TextView) activity.findViewById(R.id.singboard_match_title)).setTypeface(primaryTypeface);
                    ((TextView) activity.findViewById(R.id.singboard_voice_type)).setTypeface(primaryTypeface);
                    ((TextView) activity.findViewById(R.id.singboard_range_status)).setTypeface(primaryTypeface);
                    ((TextView) activity.findViewById(R.id.singboard_range_button)).setTypeface(primaryTypeface);
                    ((TextView) activity.findViewById(R.id.singboard_memo_title)).setTypeface(primaryTypeface);
                    ((TextView) activity.findViewById(R.id.singboard_range_label)).setTypeface(primaryTypeface);
                    ((TextView) activity.findViewById(R.id.singboard_tips_detail)).setTypeface(primaryTypeface);
                    ((TextView) activity.findViewById(R.id.singboard_title_label)).setTypeface(primaryTypeface);
                    ((TextView) activity.findViewById(R.id.singboard_tips_text)).setTypeface(primaryTypeface);
                    ((TextView) activity.findViewById(R.id.singboard_memo_text)).setTypeface(primaryTypeface);
                    ((TextView) activity.findViewById(R.id.singboard_memo_label)).setTypeface(primaryTypeface);
                }
                // The setTypeface calls, the findViewById casts and the getDensityScale calls sit
                // outside the inner try blocks. A missing view id therefore gives a
                // NullPointerException that goes straight to the outer catch and skips the
                // getCause unwrapping. A null tertiary typeface leaves these four views unchanged.
                if (tertiaryTypeface != null) {
                    ((TextView) activity.findViewById(R.id.singboard_restart_text)).setTypeface(tertiaryTypeface);
                    ((TextView) activity.findViewById(R.id.singboard_play_text)).setTypeface(tertiaryTypeface);
                    ((TextView) activity.findViewById(R.id.singboard_replay_text)).setTypeface(tertiaryTypeface);
                    ((TextView) activity.findViewById(R.id.singboard_loading_text)).setTypeface(tertiaryTypeface);
                }
                // A null secondary typeface leaves these five views unchanged. The three typeface
                // groups use distinct view ids, so applying them in this order does not change the
                // outcome.
                if (secondaryTypeface != null) {
                    ((TextView) activity.findViewById(R.id.singboard_route_text)).setTypeface(secondaryTypeface);
                    ((TextView) activity.findViewById(R.id.singboard_status_text)).setTypeface(secondaryTypeface);
                    ((TextView) activity.findViewById(R.id.singboard_status_detail)).setTypeface(secondaryTypeface);
                    ((TextView) activity.findViewById(R.id.singboard_intro_skip_text)).setTypeface(secondaryTypeface);
                    ((TextView) activity.findViewById(R.id.singboard_artist_name)).setTypeface(secondaryTypeface);
                }
                // From here each view is sized through the ato_ helper, and every one of these
                // lookups uses cache key 380796771. Once the first lookup stores the Method, the
                // later blocks find it in the cache and their findClass expressions are not run.
                TextView view = (TextView) activity.findViewById(R.id.singboard_route_text);
                // Each size is the density scale times a base value. Fixed bases (10, 11, 14)
                // ignore scale, while the others are multiplied by it. With a density scale of
                // 2.0, this view gets 22.0.
                float size = activity.clampedRatio() * 11.0F;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        int index = 7 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.findClass(index,
                                (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 19371),
                                complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(R.id.delay_seekbar_text);
                size = activity.clampedRatio() * 10.0F;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass((ViewConfiguration.getTapTimeout() >> 16) + 7,
                                (char) (19371 - View.MeasureSpec.getSize(0)), Color.alpha(0)))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(R.id.singboard_delay_title);
                size = activity.clampedRatio() * 10.0F;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        float length = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.findClass(7 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                (char) (19371 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                TextUtils.indexOf("", '0', 0) + 1)).getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(R.id.singboard_range_status);
                // base14 is shared with the button further down, so changing it changes both
                // sizes. With scale 1.25 and density scale 2.0, base14 is 17.5 and the size is
                // 35.0.
                float base14 = 14.0F * scale;
                size = activity.clampedRatio() * base14;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(7 - TextUtils.indexOf("", ""),
                                (char) (19370 - TextUtils.indexOf("", '0', 0)),
                                ViewConfiguration.getMaximumDrawingCacheSize() >> 24))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(R.id.singboard_tips_text);
                size = activity.clampedRatio() * 11.0F;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        int index = android.os.Process.getGidForName("") + 8;
                        char key = (char) (View.getDefaultSize(0, 0) + 19371);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.findClass(index, key,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(R.id.singboard_loading_text);
                size = activity.clampedRatio() * 11.0F;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.findClass(7
                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                (char) (19371 - (KeyEvent.getMaxKeyCode() >> 16)),
                                ViewConfiguration.getScrollDefaultDelay() >> 16))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(R.id.singboard_title_label);
                size = activity.clampedRatio() * 11.0F;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        int index = Color.argb(0, 0, 0, 0) + 7;
                        char key = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19371);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.findClass(index, key,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(R.id.singboard_tips_detail);
                // base11 is reused for two more views further down; changing it changes all three
                // sizes. With scale 1.25 and density scale 2.0, the size is 27.5.
                float base11 = scale * 11.0F;
                size = activity.clampedRatio() * base11;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(7 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                (char) (TextUtils.indexOf("", "", 0, 0) + 19371),
                                ViewConfiguration.getLongPressTimeout() >> 16))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(R.id.singboard_range_label);
                size = activity.clampedRatio() * 11.0F;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        float complexToFloat = TypedValue.complexToFloat(0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.findClass(8
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                (char) (19371 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(R.id.singboard_memo_title);
                size = activity.clampedRatio() * base11;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.findClass(7
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                (char) (19370 - (byte) KeyEvent.getModifierMetaStateMask()),
                                android.os.Process.myPid() >> 22)).getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(R.id.singboard_match_title);
                // With scale 1.25 and density scale 2.0, this size is 22.5.
                size = 9.0F * scale * activity.clampedRatio();
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        int index = View.resolveSizeAndState(0, 0, 0) + 7;
                        char key = (char) (19371 - Color.alpha(0));
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.findClass(index, key,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(R.id.elapsed_time);
                size = activity.clampedRatio() * 11.0F;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 7,
                                (char) (19371 - View.MeasureSpec.getSize(0)),
                                ViewConfiguration.getScrollDefaultDelay() >> 16))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(R.id.singboard_intro_time);
                size = activity.clampedRatio() * 11.0F;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(7 - View.resolveSizeAndState(0, 0, 0),
                                (char) (19371 - (ViewConfiguration.getTapTimeout() >> 16)),
                                ViewConfiguration.getKeyRepeatTimeout() >> 16))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(R.id.singboard_song_name);
                // base13 also sizes the next view.
                float base13 = 13.0F * scale;
                size = activity.clampedRatio() * base13;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.findClass((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 7,
                                (char) (19371 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                -1 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(R.id.singboard_memo_text);
                size = base13 * activity.clampedRatio();
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(TextUtils.lastIndexOf("", '0') + 8,
                                (char) (19371 - Drawable.resolveOpacity(0, 0)), Color.blue(0)))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(R.id.singboard_artist_name);
                // base12 also sizes the next view. With scale 1.25 and density scale 2.0, both
                // sizes are 30.0.
                float base12 = 12.0F * scale;
                size = activity.clampedRatio() * base12;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(7 - TextUtils.getTrimmedLength(""),
                                (char) (19371 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(R.id.singboard_voice_type);
                size = base12 * activity.clampedRatio();
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.findClass(8 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                (char) (19371 - TextUtils.getTrimmedLength("")), Color.argb(0, 0, 0, 0)))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(R.id.singboard_tips_extra);
                // This is the largest size set here: with scale 1.25 and density scale 2.0 it is
                // 125.0.
                size = scale * 50.0F * activity.clampedRatio();
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        int index = 7 - (ViewConfiguration.getScrollBarSize() >> 8);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.findClass(index,
                                (char) (19372 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                ViewConfiguration.getMinimumFlingVelocity() >> 16))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                // The button is sized through atn_(Button, float) under its own cache key. The
                // ato_ key must not be used for it, since the two entries hold different methods.
                Button button = (Button) activity.findViewById(R.id.singboard_range_button);
                size = base14 * activity.clampedRatio();
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = button;
                    Object method = ReflectionCache.methodCache.get(1426878916);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(7 - ExpandableListView.getPackedPositionGroup(0L),
                                (char) (19371 - View.resolveSize(0, 0)),
                                android.os.Process.getThreadPriority(0) + 20 >> 6))
                                .getMethod("atn_", Button.class, float.class);
                        ReflectionCache.methodCache.put(1426878916, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(R.id.singboard_replay_text);
                size = activity.clampedRatio() * 10.0F;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        int index = 7 - Color.red(0);
                        char key = (char) (19371 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.findClass(index, key,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(R.id.singboard_play_text);
                // This uses a fixed base of 14, not base14, so this view ignores scale.
                size = activity.clampedRatio() * 14.0F;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(6 - TextUtils.lastIndexOf("", '0', 0),
                                (char) (19371 - (ViewConfiguration.getTapTimeout() >> 16)),
                                Gravity.getAbsoluteGravity(0, 0))).getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(R.id.singboard_restart_text);
                size = activity.clampedRatio() * 10.0F;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.findClass((currentThreadTimeMillis < -1L ? -1
                                : currentThreadTimeMillis == -1L ? 0 : 1) + 6,
                                (char) (19371 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                ViewConfiguration.getDoubleTapTimeout() >> 16))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(R.id.singboard_status_detail);
                size = activity.clampedRatio() * 11.0F;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        int index = 7 - View.combineMeasuredStates(0, 0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.findClass(index,
                                (char) (19372 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                View.resolveSize(0, 0))).getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(R.id.singboard_range_text);
                size = base11 * activity.clampedRatio();
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(6 - TextUtils.indexOf("", '0', 0),
                                (char) (KeyEvent.normalizeMetaState(0) + 19371), TextUtils.lastIndexOf("", '0') + 1))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                    // This is the only normal exit. It is reached after the last size is set, and
                    // callers get null back on success.
                    return null;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
            }
            // Unwrap the invoked helper's own exception when there is one. A failure that has no
            // cause, such as one raised while resolving the class or method, is thrown as it is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            // failure is always set here. The labeled block is left only by a break taken inside a
            // catch, or by the final catch falling through.
            throw failure;
        } catch (Throwable undeclared) {
            // Exceptions from the view casts, the setTypeface calls and the preference reads
            // arrive here without the unwrapping above.
            throw rethrow(undeclared);
        }
    }

    // ---- .12


    
    
    
    int measuredHeight = 0;
    private ArrayList<View> itemViews = new ArrayList<>();
    int lookAheadCount = 0;
    private float marginScale = 0;
    
    
    
    
    
    
    
    private int layoutRequestCount;
    


    /**
     * Rebuilds the lyric rows from scratch. The container is cleared first, so calling this again
     * replaces the rows instead of adding to them.
     */
    private void buildLyricViews() {
        try {
            int i = 2 % 2;
            // The value 4 is View.INVISIBLE. It keeps the container taking part in layout, which
            // lets the row layout listeners below size it while it is hidden.
            findViewById(R.id.linearLayout_lyricContainer).setVisibility(View.INVISIBLE);
            ((ScrollView) findViewById(R.id.linearLayout_lyricContainer)).removeAllViews();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) (findViewById(R.id.linearLayout_lyricContainer)).getLayoutParams();
            // The bottom margin is rounded to whole pixels. For example, a scale of 2 and a
            // marginScale of 0.5 give round(2 * 0.5 * 60) = 60 px.
            layoutParams.bottomMargin = Math.round(clampedRatio() * marginScale * 60);
            findViewById(R.id.linearLayout_lyricContainer).setLayoutParams(layoutParams);
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.text_texture);
            Shader.TileMode tileMode = Shader.TileMode.REPEAT;
            BitmapShader bitmapShader = new BitmapShader(decodeResource, tileMode, tileMode);
            // Rows come from the lyric lines only in SHOW mode. In any other mode the list is
            // empty, so no rows are built and the container stays empty.
            for (int i2 = 0; i2 < (this.writeProto.trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value ? this.writeProto.trackPlayer.lyricLines : new ArrayList()).size(); i2++) {
                View inflate = View.inflate(this, R.layout.singboard_lyric, null);
                ((TextView) inflate.findViewById(R.id.textView_lyics)).setText(((LyricLine) (this.writeProto.trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value ? this.writeProto.trackPlayer.lyricLines : new ArrayList()).get(i2)).lyric);
                TextView lyricView = (TextView) inflate.findViewById(R.id.textView_lyics);
                float scale = clampedRatio();
                try {
                    Object[] os = new Object[2];
                    os[1] = scale * 13.0F;
                    os[0] = lyricView;
                    // The text size helper is resolved reflectively once and then served from the cache.
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.resolveClass(8 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (char) (19371 - (KeyEvent.getMaxKeyCode() >> 16)), android.os.Process.myPid() >> 22)).getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, os);
                } catch (Throwable e) {
                    // A reflective call wraps the helper's exception. Its cause is rethrown so
                    // callers see the original error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                TrackPlayer trackPlayer = this.writeProto.trackPlayer;
                AbstractList lyricLines;
                if (trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value) {
                    int i3 = counter + 103;
                    counterAlt = i3 % 128;
                    int i4 = i3 % 2;
                    lyricLines = trackPlayer.lyricLines;
                    int i5 = counterAlt + 85;
                    counter = i5 % 128;
                    int i6 = i5 % 2;
                } else {
                    lyricLines = new ArrayList<>();
                }
                ((TextView) inflate.findViewById(R.id.textView_lyics)).setText(((LyricLine) lyricLines.get(i2)).lyric);
                ((TextView) inflate.findViewById(R.id.textView_lyics_red)).setText(((LyricLine) (this.writeProto.trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value ? this.writeProto.trackPlayer.lyricLines : new ArrayList()).get(i2)).lyric);
                TextView highlightView = (TextView) inflate.findViewById(R.id.textView_lyics_red);
                float highlightScale = clampedRatio();
                try {
                    Object[] os = new Object[2];
                    os[1] = highlightScale * 13.0F;
                    os[0] = highlightView;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.resolveClass(6 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), (char) (19370 - TextUtils.lastIndexOf("", '0', 0, 0)), View.combineMeasuredStates(0, 0))).getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, os);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The value 1 is View.LAYER_TYPE_SOFTWARE. This row's base text is drawn in a
                // software layer and painted with the repeating texture shader.
                inflate.findViewById(R.id.textView_lyics).setLayerType(1, null);
                ((TextView) inflate.findViewById(R.id.textView_lyics)).getPaint().setShader(bitmapShader);
                // The highlight copy starts clipped to an empty rectangle, so nothing is
                // highlighted until updateLyricProgress widens the clip.
                inflate.findViewById(R.id.textView_lyics_red).setClipBounds(new Rect(0, 0, 0, 0));
                linearLayout.addView(inflate);
                this.itemViews.add(inflate);
                final SingboardActivity singboardActivity = this;
                // Runs once per row, because the listener removes itself on the first layout.
                // measuredHeight ends up holding the height of the row measured last.
                inflate.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public final void onGlobalLayout() {
                        inflate.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        singboardActivity.measuredHeight = inflate.getMeasuredHeight();
                        // The container is resized only while it is still invisible. It is one row
                        // tall for a single line and two rows tall otherwise, e.g. 48 px rows give
                        // 96 px.
                        if (singboardActivity.findViewById(R.id.linearLayout_lyricContainer).getVisibility() == 4) {
                            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) singboardActivity.findViewById(R.id.linearLayout_lyricContainer).getLayoutParams();
                            if ((singboardActivity.writeProto.trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value ? singboardActivity.writeProto.trackPlayer.lyricLines : new ArrayList()).size() == 1) {
                                layoutParams2.height = singboardActivity.measuredHeight;
                            } else {
                                layoutParams2.height = singboardActivity.measuredHeight << 1;
                            }
                            singboardActivity.findViewById(R.id.linearLayout_lyricContainer).setLayoutParams(layoutParams2);
                        }
                    }
                });
            }
            // Consumes every touch so the user cannot scroll the lyric ScrollView by hand.
            findViewById(R.id.linearLayout_lyricContainer).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
            ((ScrollView) findViewById(R.id.linearLayout_lyricContainer)).addView(linearLayout);
        } catch (Throwable th) {
            // Every throwable leaves through rethrowUnchecked, including checked ones from the
            // reflective calls.
            throw rethrow(th);
        }
    }

    /**
     * Widens the highlight clip of row i in proportion to time f within that line. It acts only
     * when f is strictly between the line's start and end times. Any exception, such as an index
     * outside the rows or an empty list outside SHOW mode, leaves the highlight unchanged.
     */
    public final void updateLyricProgress(float f, int i) {
        int i2 = 2 % 2;
        try {
            if (!(f > ((LyricLine) (this.writeProto.trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value ? this.writeProto.trackPlayer.lyricLines : new ArrayList()).get(i)).start)) {
                return;
            }
            if (!(f < ((LyricLine) (this.writeProto.trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value ? this.writeProto.trackPlayer.lyricLines : new ArrayList()).get(i)).end)) {
                return;
            }
            TrackPlayer trackPlayer = this.writeProto.trackPlayer;
            AbstractList startLines;
            if (trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value) {
                startLines = trackPlayer.lyricLines;
            } else {
                startLines = new ArrayList<>();
                int i3 = counter + 71;
                counterAlt = i3 % 128;
                int i4 = i3 % 2;
            }
            float f2 = f - ((LyricLine) startLines.get(i)).start;
            trackPlayer = this.writeProto.trackPlayer;
            AbstractList endLines;
            if (trackPlayer.lyricDisplayMode != NoteBarUtils.DisplayMode.SHOW.value) {
                endLines = new ArrayList<>();
            } else {
                int i3 = counter + 103;
                counterAlt = i3 % 128;
                int i4 = i3 % 2;
                endLines = trackPlayer.lyricLines;
            }
            float f3 = ((LyricLine) endLines.get(i)).end;
            // Progress is the fraction of the line already sung. For example, start 10, end 14 and
            // f 11 give 1 / 4 = 0.25.
            float progress = f2 / (f3 - ((LyricLine) (this.writeProto.trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value ? this.writeProto.trackPlayer.lyricLines : new ArrayList()).get(i)).start);
            Rect rect = new Rect();
            this.itemViews.get(i).findViewById(R.id.textView_lyics).getDrawingRect(rect);
            // The highlight copy shows only its left part. With a 400 px wide row and progress
            // 0.25 the clip right edge is 100.
            this.itemViews.get(i).findViewById(R.id.textView_lyics_red).setClipBounds(new Rect(0, 0, (int) (rect.right * progress), rect.bottom));
        } catch (Exception unused) {
        }
    }

    /**
     * Shows the controls. If z is true, the toolbar and outer container animate in, and the cover
     * stays unclickable until the move_down animation ends. If z2 is true, the countdown timer is
     * started when one exists. Otherwise the cover is left unclickable and the timer is cancelled.
     */
    public final void showControls(boolean z, boolean z2) {
        try {
            int i = 2 % 2;
            int i1 = counterAlt + 99;
            counter = i1 % 128;
            int i2 = i1 % 2;
            findViewById(R.id.view_coverBackground).setBackgroundResource(R.drawable.sinboard_cover_background);
            // The tag records which background the cover has: "transparent70" here and
            // "transparent" in hideControls.
            findViewById(R.id.view_coverBackground).setTag("transparent70");
            setControlsVisible(true);
            final SingboardActivity singboardActivity = this;
            performOnCurrentTab(new Object[]{singboardActivity, true}, 126997873, -126997871, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().codePointAt(20) + 1099401164);
            if (z) {
                findViewById(R.id.view_coverBackground).setClickable(false);
                Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_down);
                loadAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public final void onAnimationEnd(Animation animation) {
                        singboardActivity.findViewById(R.id.view_coverBackground).setClickable(true);
                    }

                    @Override
                    public final void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public final void onAnimationStart(Animation animation) {
                    }
                });
                findViewById(R.id.toolbar_sinBoard).startAnimation(loadAnimation);
                findViewById(R.id.relativeLayout_outContainer).startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alpha_in));
            }
            if (z2) {
                int i3 = counter + 53;
                counterAlt = i3 % 128;
                if (i3 % 2 != 0) {
                    findViewById(R.id.view_coverBackground).setClickable(false);
                } else {
                    findViewById(R.id.view_coverBackground).setClickable(true);
                }
                // Both branches return here, so the z2 path never reaches the cancel below.
                if (countDownTimer == null) {
                    return;
                }
                countDownTimer.start();
                return;
            }
            findViewById(R.id.view_coverBackground).setClickable(false);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Hides the controls and makes the cover background transparent. The cover stays unclickable
     * until the move_up animation ends, and then onControlsHidden runs. Any running countdown
     * timer is cancelled.
     */
    public final void hideControls() {
        int i = 2 % 2;
        findViewById(R.id.view_coverBackground).setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.trasparent));
        final SingboardActivity singboardActivity = this;
        findViewById(R.id.view_coverBackground).setTag("transparent");
        findViewById(R.id.view_coverBackground).setClickable(false);
        Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_up);
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                singboardActivity.findViewById(R.id.view_coverBackground).setClickable(true);
                // Runs only after the toolbar animation has finished, not when the animation
                // starts.
                SingboardActivity.toggleState(singboardActivity);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override
            public final void onAnimationStart(Animation animation) {
            }
        });
        findViewById(R.id.toolbar_sinBoard).startAnimation(loadAnimation);
        Animation loadAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alpha_out);
        // A second listener on the fade-out dispatches once the outer container has faded.
        loadAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                SingboardActivity.performOnCurrentTab(new Object[]{singboardActivity}, -1473887239, 1473887246, (int) System.currentTimeMillis());
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override
            public final void onAnimationStart(Animation animation) {
            }
        });
        findViewById(R.id.relativeLayout_outContainer).startAnimation(loadAnimation2);
        if (countDownTimer != null) {
            int i1 = counterAlt + 97;
            counter = i1 % 128;
            int i2 = i1 % 2;
            countDownTimer.cancel();
            if (i2 == 0) {
                throw null;
            }
            int i3 = counterAlt + 111;
            counter = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * When z is true, this shows page turn, play/pause and the mask and hides the lyric view.
     * relativeLayout_little is shown only when isValidPerfMetric returns true; otherwise it is
     * left as it was, not hidden. When z is false, all controls are hidden and the lyric view is
     * shown.
     */
    void setControlsVisible(boolean z) {
        try {
            int i = 2 % 2;
            int i1 = counterAlt + 9;
            int i2 = i1 % 128;
            counter = i2;
            int i3 = i1 % 2;
            if (z) {
                i2 += 51;
                counterAlt = i2 % 128;
                int i4 = i2 % 2;
                // Reads componentSpec, so that field must be set before the controls are shown.
                ChannelGroup[] channelGroups = componentSpec.channelGroups;
                ExplainUser channelSelector = componentSpec.user;
                boolean booleanValue;
                try {
                    Object[] os = {channelGroups, channelSelector};
                    // The check is resolved reflectively once and then served from the cache.
                    Object method = ReflectionCache.methodCache.get(1106225692);
                    if (method == null) {
                        int i5 = 7 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ReflectionCache.resolveClass(i5, (char) (19372 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)), ViewConfiguration.getMinimumFlingVelocity() >> 16)).getMethod("isValidPerfMetric", ChannelGroup[].class, ExplainUser.class);
                        ReflectionCache.methodCache.put(1106225692, method);
                    }
                    booleanValue = (Boolean) ((Method) method).invoke(null, os);
                } catch (Throwable e) {
                    // The cause of the reflective wrapper is rethrown, as in buildLyricViews.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (booleanValue) {
                    int i5 = counterAlt + 89;
                    counter = i5 % 128;
                    int i6 = i5 % 2;
                    findViewById(R.id.relativeLayout_little).setVisibility(View.VISIBLE);
                }
                findViewById(R.id.pageTurn).setVisibility(View.VISIBLE);
                findViewById(R.id.singBoardPausePlay).setVisibility(View.VISIBLE);
                findViewById(R.id.linearLayout_lyricContainer).setVisibility(View.INVISIBLE);
                findViewById(R.id.view_mask).setVisibility(View.VISIBLE);
                return;
            }
            // relativeLayout_little is hidden here on every call, unlike the visible branch, which
            // may leave it alone.
            findViewById(R.id.pageTurn).setVisibility(View.INVISIBLE);
            findViewById(R.id.singBoardPausePlay).setVisibility(View.INVISIBLE);
            findViewById(R.id.linearLayout_lyricContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.relativeLayout_little).setVisibility(View.INVISIBLE);
            findViewById(R.id.view_mask).setVisibility(View.INVISIBLE);
            int i4 = counter + 97;
            counterAlt = i4 % 128;
            int i5 = i4 % 2;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // ---- .13


    
    static int secondCounter;
    
    
    
    
    
    
    
    /**
     * Seconds added to the track player's elapsed seconds when the time label is written at song
     * completion.
     */
    float audioPlayerPosition = 0.0F;
    Boolean introInterrupted = Boolean.FALSE;
    boolean showFlag = false;
    boolean completed = false;
    private CountDownTimer timer;
    private int binding;

    // interface to allow progress to be updated
    public interface ProgressListener {
        void onProgress(int position);
    }

    // shows or hides the playback and recording controls
    private static Object updateControls(Object[] objArr) {
        // objArr[0] must be the activity and objArr[1] a Boolean. Unboxing a null second element
        // throws NullPointerException.
        SingboardActivity tempMixin = (SingboardActivity) objArr[0];
        boolean showControls = (Boolean) objArr[1];
        int zero = 2 % 2;
        int nextState = counter + 1;
        secondCounter = nextState % 128;
        if (nextState % 2 != 0) {
            throw null;
        }
        if (showControls) {
            // set controls to visible
            MusicPlayer audioPlayer;
            // introInterrupted is unboxed here, so it must never be null. Only TRUE and FALSE are
            // assigned in this class.
            if (!tempMixin.introInterrupted && (audioPlayer = tempMixin.audioPlayer) != null) {
                if (audioPlayer != null) {
                    tempMixin.findViewById(R.id.singboard_intro_play).setVisibility(View.VISIBLE);
                    // The progress view is shown only once something has played, meaning progress
                    // is above 0.
                    if (((ProgressBar) tempMixin.findViewById(R.id.track_progress)).getProgress() > 0) {
                        int state = counter + 69;
                        secondCounter = state % 128;
                        int parity = state % 2;
                        // show progress bar
                        tempMixin.findViewById(R.id.singboard_intro_skip).setVisibility(View.VISIBLE);
                    } else {
                        tempMixin.findViewById(R.id.singboard_intro_skip).setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                // show try again button
                tempMixin.findViewById(R.id.singboard_play_layout).setVisibility(View.VISIBLE);
                tempMixin.findViewById(R.id.singboard_intro_skip).setVisibility(View.INVISIBLE);
                tempMixin.findViewById(R.id.singboard_intro_play).setVisibility(View.INVISIBLE);
            }

            TrackPlayer trackPlayer = tempMixin.writeProto.trackPlayer;
            updateButtons:
            {
                int branchState;
                // A null track player has no branch of its own. It falls through to the
                // not-recording handling below.
                if (trackPlayer == null) {
                    int state = counter + 21;
                    secondCounter = state % 128;
                    int parity = state % 2;
                } else if (trackPlayer.isPlaying) {
                    // show flag if necessary
                    if (tempMixin.showFlag) {
                        tempMixin.findViewById(R.id.singboard_controls_button).setVisibility(View.VISIBLE);
                    } else {
                        tempMixin.findViewById(R.id.singboard_controls_button).setVisibility(View.INVISIBLE);
                    }

                    // show stop button
                    tempMixin.findViewById(R.id.singboard_delay_layout).setVisibility(View.VISIBLE);

                    // set button to pause icon
                    ((ImageView) tempMixin.findViewById(R.id.singboard_play_icon))
                            .setImageResource(com.zenrenor.singsharp.R.drawable.singboard_pause_button);
                    ((TextView) tempMixin.findViewById(R.id.singboard_play_text)).setText(tempMixin.getString(2131820955));

                    if (((ProgressBar) tempMixin.findViewById(R.id.track_progress)).getProgress() > 0) {
                        tempMixin.findViewById(R.id.singboard_restart_layout).setVisibility(View.VISIBLE);

                        // show timer
                        tempMixin.findViewById(R.id.singboard_replay_layout).setVisibility(View.VISIBLE);
                        branchState = secondCounter + 119;
                        counter = branchState % 128;
                        int parity = branchState % 2;
                        // Leaves the labelled block so the not-recording handling is skipped. The
                        // completed check after the block still runs.
                        break updateButtons;
                    }
                    tempMixin.findViewById(R.id.singboard_restart_layout).setVisibility(View.INVISIBLE);

                    // hide timer
                    tempMixin.findViewById(R.id.singboard_replay_layout).setVisibility(View.INVISIBLE);
                    break updateButtons;
                }
                // if writeProto is not recording
                if (tempMixin.showFlag) {
                    tempMixin.findViewById(R.id.singboard_controls_button).setVisibility(View.VISIBLE);
                } else {
                    tempMixin.findViewById(R.id.singboard_controls_button).setVisibility(View.INVISIBLE);
                }

                tempMixin.findViewById(R.id.singboard_delay_layout).setVisibility(View.VISIBLE);

                // Progress of 0 or less means nothing has played yet, so show the play label.
                // Otherwise show the replay label.
                if (((ProgressBar) tempMixin.findViewById(R.id.track_progress)).getProgress() <= 0) {
                    // show play button
                    ((ImageView) tempMixin.findViewById(R.id.singboard_play_icon))
                            .setImageResource(com.zenrenor.singsharp.R.drawable.singboard_play_button);
                    ((TextView) tempMixin.findViewById(R.id.singboard_play_text)).setText(tempMixin.getString(2131821010));

                    tempMixin.findViewById(R.id.singboard_restart_layout).setVisibility(View.INVISIBLE);

                    // hide timer
                    tempMixin.findViewById(R.id.singboard_replay_layout).setVisibility(View.INVISIBLE);
                } else {
                    // set button to replay icon
                    ((ImageView) tempMixin.findViewById(R.id.singboard_play_icon))
                            .setImageResource(com.zenrenor.singsharp.R.drawable.singboard_play_button);
                    ((TextView) tempMixin.findViewById(R.id.singboard_play_text)).setText(tempMixin.getString(2131820977));

                    tempMixin.findViewById(R.id.singboard_restart_layout).setVisibility(View.VISIBLE);
                    WriteProto writeProto = tempMixin.writeProto;
                    if (writeProto != null) {
                        int state = counter + 101;
                        secondCounter = state % 128;
                        int parity = state % 2;
                        // The timer appears only after some time has elapsed. For example, 250 ms
                        // gives 0.25 s, which is above 0.
                        if (writeProto.trackPlayer.positionMs / 1000.0F > 0.0F) {
                            int innerState = secondCounter + 19;
                            counter = innerState % 128;
                            int innerParity = innerState % 2;

                            // show timer
                            tempMixin.findViewById(R.id.singboard_replay_layout).setVisibility(View.VISIBLE);
                            branchState = counter + 27;
                            secondCounter = branchState % 128;
                            int lastParity = branchState % 2;
                        }
                    }
                }
            }

            // if entire song played through
            if (tempMixin.completed) {
                tempMixin.findViewById(R.id.singboard_controls_button).setVisibility(View.INVISIBLE);
                tempMixin.findViewById(R.id.singboard_delay_layout).setVisibility(View.INVISIBLE);
                tempMixin.findViewById(R.id.singboard_restart_layout).setVisibility(View.INVISIBLE);

                // set button to replay icon
                ((ImageView) tempMixin.findViewById(R.id.singboard_play_icon))
                        .setImageResource(com.zenrenor.singsharp.R.drawable.singboard_play_button);
                ((TextView) tempMixin.findViewById(R.id.singboard_play_text)).setText(tempMixin.getString(2131820976));

                // show timer
                tempMixin.findViewById(R.id.singboard_replay_layout).setVisibility(View.VISIBLE);
                return null;
            }
        } else {
            // set controls to not visible
            tempMixin.findViewById(R.id.singboard_controls_button).setVisibility(View.INVISIBLE);
            tempMixin.findViewById(R.id.singboard_play_layout).setVisibility(View.INVISIBLE);
            tempMixin.findViewById(R.id.singboard_intro_play).setVisibility(View.INVISIBLE);
            tempMixin.findViewById(R.id.singboard_intro_skip).setVisibility(View.INVISIBLE);
            tempMixin.findViewById(R.id.singboard_delay_layout).setVisibility(View.INVISIBLE);
            tempMixin.findViewById(R.id.singboard_restart_layout).setVisibility(View.INVISIBLE);

            // hide timer
            tempMixin.findViewById(R.id.singboard_replay_layout).setVisibility(View.INVISIBLE);
        }
        return null;
    }

    // scroll back to the top and reset the clip of every lyric row
    private void resetScroll() {
        int zero = 2 % 2;
        // Kept in step with the scroll position, which is reset to the top on the next line.
        lastHighlight = 0;
        ((ScrollView) findViewById(R.id.linearLayout_lyricContainer)).scrollTo(0, 0);

        // reset clip
        int index = 0;
        while (index < itemViews.size()) {
            // A zero-size clip rectangle draws nothing, so each row's highlight copy stays
            // hidden until its clip is widened again.
            itemViews.get(index).findViewById(R.id.textView_lyics_red).setClipBounds(new Rect(0, 0, 0, 0));
            index++;
            int state = secondCounter + 55;
            counter = state % 128;
            if (state % 2 == 0) {
                int one = 4 / 4;
            }
        }
        int state = secondCounter + 3;
        counter = state % 128;
        int parity = state % 2;
    }

    public final void onIntroAudioCompleted() {
        try {
            int zero = 2 % 2;
            // log the event
            try {
                Object[] logArgs = {"SingboardActivity", "introAudioCompleted called"};
                // The resolved logging Method is cached under one key shared by every log call in
                // this class. Any site that fills the cache must resolve a method with the same
                // (String, String) signature, or the other sites will invoke the wrong thing.
                Object logMethod = ReflectionCache.methods.get(1099811729);
                if (logMethod == null) {
                    int length = 7 - Color.alpha(0);
                    char key = (char) (19371 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    logMethod = ((Class) ReflectionCache.resolveClass(length, key,
                            -1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    // Store the Method so later calls skip class resolution and lookup.
                    ReflectionCache.methods.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, logArgs);
            } catch (Throwable e) {
                // Method.invoke wraps an exception thrown by the target method, and that exception
                // comes back as the cause. It is rethrown as is so callers see the logger's own
                // failure. Reflection failures with no cause are rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // From now on, updateControls shows the try-again button instead of the playback
            // controls.
            introInterrupted = Boolean.TRUE;
            if (handler != null) {
                // A null token removes every pending callback and message on this handler, not
                // just those of one runnable.
                handler.removeCallbacksAndMessages(null);
            }

            MusicPlayer audioPlayer = this.audioPlayer;
            if (audioPlayer != null) {
                int state = counter + 21;
                secondCounter = state % 128;
                if (state % 2 != 0) {
                    audioPlayer.mediaPlayer.isPlaying();
                    ((Object) null).hashCode();
                    throw null;
                }
                // pause is only reached while the MediaPlayer reports playing, so it is never
                // called in a non-playing state.
                if (audioPlayer.mediaPlayer.isPlaying()) {
                    MusicPlayer currentPlayer = this.audioPlayer;
                    if (currentPlayer.mediaPlayer.isPlaying()) {
                        int next = secondCounter + 99;
                        counter = next % 128;
                        int parity = next % 2;
                        // pause audio playback
                        currentPlayer.mediaPlayer.pause();
                    }
                }
            }
            // Same visibility set as the else branch in updateControls: try again shown,
            // 2131362152 and 2131362193 hidden.
            findViewById(R.id.singboard_play_layout).setVisibility(View.VISIBLE);

            findViewById(R.id.singboard_intro_play).setVisibility(View.INVISIBLE);
            findViewById(R.id.singboard_intro_skip).setVisibility(View.INVISIBLE);

            // hide countdown
            findViewById(R.id.singboard_intro_playing).setVisibility(View.GONE);

            if (writeProto != null) {
                int state = secondCounter + 9;
                counter = state % 128;
                if (state % 2 == 0) {
                    performOnCurrentTab(new Object[]{this}, 414023945, -414023940, System.identityHashCode(this));
                    int crash = 58 / 0;
                } else {
                    performOnCurrentTab(new Object[]{this}, 414023945, -414023940, System.identityHashCode(this));
                }
            }
        } catch (Throwable undeclared) {
            // Rethrows checked exceptions from the reflective log call without a throws clause on
            // this callback.
            throw rethrow(undeclared);
        }
    }

    // callback called when the song is finished
    public final void onSongCompleted(boolean playThrough) {
        try {
            int zero = 2 % 2;
            // log the event
            try {
                Object[] logArgs = {"SingboardActivity", "songCompleted"};
                Object logMethod = ReflectionCache.methods.get(1099811729);
                if (logMethod == null) {
                    int length = (ViewConfiguration.getTouchSlop() >> 8) + 7;
                    long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                    logMethod = ((Class) ReflectionCache.resolveClass(length,
                            (char) (19372 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1)),
                            ViewConfiguration.getMaximumDrawingCacheSize() >> 24))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methods.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, logArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Set first so that any later updateControls call takes the completed branch, even
            // when this method returns early below.
            completed = true;
            // Null-guarded because the countdown timer may never have been created.
            if (timer != null) {
                timer.cancel();
            }
            // If the song was not played through, stop here unless the track player is still
            // playing. An early return skips the progress, time and flag updates.
            if (!playThrough) {
                int state = secondCounter + 125;
                counter = state % 128;
                if (state % 2 == 0) {
                    boolean playing = writeProto.trackPlayer.isPlaying;
                    int crash = 30 / 0;
                    if (!playing) {
                        return;
                    }
                } else if (!writeProto.trackPlayer.isPlaying) {
                    return;
                }
            }
            if (playThrough) {
                WriteProto writeProto = this.writeProto;
                if (writeProto != null) {
                    int state = secondCounter + 73;
                    counter = state % 128;
                    if (state % 2 == 0) {
                        TrackPlayer trackPlayer = writeProto.trackPlayer;
                        ((Object) null).hashCode();
                        throw null;
                    }
                    TrackPlayer trackPlayer = writeProto.trackPlayer;
                    if (trackPlayer == null) {
                        int next = secondCounter + 121;
                        counter = next % 128;
                        int parity = next % 2;
                    } else if (trackPlayer.isPlaying) {
                        performOnCurrentTab(new Object[]{this}, 414023945, -414023940, System.identityHashCode(this));
                    }
                }

                // get progress bar to max position
                ((ProgressBar) findViewById(R.id.track_progress)).setProgress(((ProgressBar) findViewById(R.id.track_progress)).getMax());

                if (writeProto != null) {
                    ((TextView) findViewById(R.id.elapsed_time)).setText(NoteUtil.formatTime(
                            (int) Math.floor(audioPlayerPosition + writeProto.trackPlayer.positionMs / 1000.0F)));
                    int state = counter + 59;
                    secondCounter = state % 128;
                    int parity = state % 2;
                }
            }

            // hide flag
            findViewById(R.id.singboard_controls_button).setVisibility(View.INVISIBLE);

            SingboardActivity activity = this;
            // runOnUiThread runs the block at once when already on the UI thread and posts it
            // otherwise. In the posted case, cleanUpAfterSong below runs before the record task is
            // released and before refreshAfterSong.
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    try {
                        activity.findViewById(R.id.intro_replay_button).setTag("visible");
                        // log the event
                        try {
                            Object[] logArgs = {"SingboardActivity", "raTask songCompleted"};
                            Object logMethod = ReflectionCache.methods.get(1099811729);
                            if (logMethod == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                logMethod = ((Class) ReflectionCache.resolveClass(8
                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        (char) (Drawable.resolveOpacity(0, 0) + 19371),
                                        View.MeasureSpec.makeMeasureSpec(0, 0)))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methods.put(1099811729, logMethod);
                            }
                            ((Method) logMethod).invoke(null, logArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // A failure while deactivating or releasing the record task is swallowed,
                        // so refreshAfterSong still runs.
                        try {
                            if (SingboardActivity.getRecordTask(activity) != null) {
                                SingboardActivity.getRecordTask(activity).stopRecording(false);
                                SingboardActivity.clearRecordTask(activity);
                            }
                        } catch (Exception ignored) {
                        }
                        activity.showResults();
                    } catch (Throwable undeclared) {
                        throw rethrow(undeclared);
                    }
                }

                // T is inferred as RuntimeException at the call site and the cast is erased, so
                // any Throwable, checked or not, passes through unchanged. Writing "throw
                // rethrow(...)" lets the compiler treat the path as ending.
                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });

            reportResult();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }


    // ---- .14



    
    
    
    
    
    /**
     * This starts at 0, so every bar size built from it is 0 until it is assigned.
     */
    private float barScale = 0.0f;
    float currentValue = 0.0f;
    boolean enabled = false;
    
    


    
    static int counter2 = 0;

    // Shows the result panel: note range, hit count, score and the accuracy bars.
    public final void showResults() {
        try {
            if (this.writeProto != null) {
                // The mod 128 keeps counter within 0..127. The parity of the unreduced sum picks
                // the branch below, and both branches end the method when there are no notes.
                int counterValue = counter2 + 91;
                counter = counterValue % 128;
                if (counterValue % 2 == 0) {
                    int size = this.writeProto.lyricEntries.size();
                    int trap = 68 / 0;
                    if (size <= 0) {
                        findViewById(R.id.singboard).setVisibility(View.INVISIBLE);
                        showControls(false, false);
                        return;
                    }
                } else if (this.writeProto.lyricEntries.size() <= 0) {
                    findViewById(R.id.singboard).setVisibility(View.INVISIBLE);
                    showControls(false, false);
                    return;
                }
                // The result view and the five note bars are hidden first, so the fades below
                // start from nothing.
                findViewById(R.id.singboard_result).setVisibility(View.INVISIBLE);
                findViewById(R.id.note_bar_0).setVisibility(View.INVISIBLE);
                findViewById(R.id.note_bar_1).setVisibility(View.INVISIBLE);
                findViewById(R.id.note_bar_2).setVisibility(View.INVISIBLE);
                findViewById(R.id.note_bar_3).setVisibility(View.INVISIBLE);
                findViewById(R.id.note_bar_4).setVisibility(View.INVISIBLE);
                Throwable error;
                // Every reflective step below breaks out of this block on failure. One failing
                // call therefore skips all later layout, the score text and the animations, and
                // its error is thrown by the lines after the block.
                reflectionFailed: {
                    // Layout params for each bar come from a reflectively loaded factory, cached by key.
                    View target0 = findViewById(R.id.result_bar_0);
                    View source0 = findViewById(R.id.result_bar_0);
                    float scale0 = clampedRatio();
                    float barScale0 = this.barScale;
                    ViewGroup.LayoutParams params0;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale0 * barScale0;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source0;
                        // The factory method is cached under this key. The class is loaded and the
                        // method looked up only on a miss; otherwise the stored Method is reused.
                        // Arguments follow the signature order: the view, 30, 1.0f and the scaled
                        // bar size.
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0) + 7,
                                    (char) (19371 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                    Color.rgb(0, 0, 0) + 16777216))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        // This is a static call, hence the null receiver. A return value that is
                        // not a ViewGroup.LayoutParams fails the cast here and is handled like any
                        // other reflective failure.
                        params0 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target0.setLayoutParams(params0);
                    // This repeats the factory call above, once for each bar view. The target and
                    // the source are the same view.
                    View target1 = findViewById(R.id.result_label_0);
                    View source1 = findViewById(R.id.result_label_0);
                    float scale1 = clampedRatio();
                    float barScale1 = this.barScale;
                    ViewGroup.LayoutParams params1;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale1 * barScale1;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source1;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            int classIndex = 7 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(classIndex,
                                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 19372), TextUtils.indexOf("", '0', 0, 0) + 1))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params1 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target1.setLayoutParams(params1);
                    View target2 = findViewById(R.id.result_label_1);
                    View source2 = findViewById(R.id.result_label_1);
                    float scale2 = clampedRatio();
                    float barScale2 = this.barScale;
                    ViewGroup.LayoutParams params2;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale2 * barScale2;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source2;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(7 - TextUtils.getOffsetBefore("", 0),
                                    (char) (19371 - ExpandableListView.getPackedPositionGroup(0L)),
                                    TextUtils.getTrimmedLength("")))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params2 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target2.setLayoutParams(params2);
                    View target3 = findViewById(R.id.result_bar_1);
                    View source3 = findViewById(R.id.result_bar_1);
                    float scale3 = clampedRatio();
                    float barScale3 = this.barScale;
                    ViewGroup.LayoutParams params3;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale3 * barScale3;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source3;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(7
                                    - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1),
                                    (char) (19371 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                    ViewConfiguration.getTapTimeout() >> 16))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params3 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target3.setLayoutParams(params3);
                    View target4 = findViewById(R.id.result_label_2);
                    View source4 = findViewById(R.id.result_label_2);
                    float scale4 = clampedRatio();
                    float barScale4 = this.barScale;
                    ViewGroup.LayoutParams params4;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale4 * barScale4;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source4;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0) + 7,
                                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 19371),
                                    ViewConfiguration.getTapTimeout() >> 16))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params4 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target4.setLayoutParams(params4);
                    View target5 = findViewById(R.id.result_label_3);
                    View source5 = findViewById(R.id.result_label_3);
                    float scale5 = clampedRatio();
                    float barScale5 = this.barScale;
                    ViewGroup.LayoutParams params5;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale5 * barScale5;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source5;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            float length = PointF.length(0.0f, 0.0f);
                            method = ((Class) ReflectionCache.loadClass(8
                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (char) (19371 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1)),
                                    ExpandableListView.getPackedPositionType(0L)))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params5 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target5.setLayoutParams(params5);
                    View target6 = findViewById(R.id.result_bar_2);
                    View source6 = findViewById(R.id.result_bar_2);
                    float scale6 = clampedRatio();
                    float barScale6 = this.barScale;
                    ViewGroup.LayoutParams params6;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale6 * barScale6;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source6;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            int classIndex = 7 - TextUtils.indexOf("", "", 0, 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.loadClass(classIndex,
                                    (char) (19372 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    ViewConfiguration.getDoubleTapTimeout() >> 16))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params6 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target6.setLayoutParams(params6);
                    View target7 = findViewById(R.id.result_label_4);
                    View source7 = findViewById(R.id.result_label_4);
                    float scale7 = clampedRatio();
                    float barScale7 = this.barScale;
                    ViewGroup.LayoutParams params7;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale7 * barScale7;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source7;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    (char) (19371 - Color.alpha(0)), TextUtils.getOffsetBefore("", 0)))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params7 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target7.setLayoutParams(params7);
                    View target8 = findViewById(R.id.result_label_5);
                    View source8 = findViewById(R.id.result_label_5);
                    float scale8 = clampedRatio();
                    float barScale8 = this.barScale;
                    ViewGroup.LayoutParams params8;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale8 * barScale8;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source8;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (char) ((ViewConfiguration.getTouchSlop() >> 8) + 19371),
                                    TextUtils.getOffsetAfter("", 0)))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params8 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target8.setLayoutParams(params8);
                    View target9 = findViewById(R.id.result_bar_3);
                    View source9 = findViewById(R.id.result_bar_3);
                    float scale9 = clampedRatio();
                    float barScale9 = this.barScale;
                    ViewGroup.LayoutParams params9;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale9 * barScale9;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source9;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            int classIndex = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 7;
                            char classKey = (char) (TextUtils.indexOf("", "", 0, 0) + 19371);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params9 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target9.setLayoutParams(params9);
                    View target10 = findViewById(R.id.result_label_6);
                    View source10 = findViewById(R.id.result_label_6);
                    float scale10 = clampedRatio();
                    float barScale10 = this.barScale;
                    ViewGroup.LayoutParams params10;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale10 * barScale10;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source10;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 7,
                                    (char) (Color.argb(0, 0, 0, 0) + 19371),
                                    ExpandableListView.getPackedPositionChild(0L) + 1))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params10 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target10.setLayoutParams(params10);
                    View target11 = findViewById(R.id.result_label_7);
                    View source11 = findViewById(R.id.result_label_7);
                    float scale11 = clampedRatio();
                    float barScale11 = this.barScale;
                    ViewGroup.LayoutParams params11;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale11 * barScale11;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source11;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ReflectionCache.loadClass((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) + 6,
                                    (char) (TextUtils.indexOf("", "") + 19371),
                                    ViewConfiguration.getMaximumFlingVelocity() >> 16))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params11 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target11.setLayoutParams(params11);
                    View target12 = findViewById(R.id.result_bar_4);
                    View source12 = findViewById(R.id.result_bar_4);
                    float scale12 = clampedRatio();
                    float barScale12 = this.barScale;
                    ViewGroup.LayoutParams params12;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale12 * barScale12;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source12;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            int classIndex = 6 - ExpandableListView.getPackedPositionChild(0L);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.loadClass(classIndex,
                                    (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 19371),
                                    ViewConfiguration.getMaximumFlingVelocity() >> 16))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params12 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target12.setLayoutParams(params12);
                    View target13 = findViewById(R.id.result_label_8);
                    View source13 = findViewById(R.id.result_label_8);
                    float scale13 = clampedRatio();
                    float barScale13 = this.barScale;
                    ViewGroup.LayoutParams params13;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale13 * barScale13;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source13;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            int classIndex = ExpandableListView.getPackedPositionType(0L) + 7;
                            char classKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 19372);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                    1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params13 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target13.setLayoutParams(params13);
                    View target14 = findViewById(R.id.result_label_9);
                    View source14 = findViewById(R.id.result_label_9);
                    float scale14 = clampedRatio();
                    float barScale14 = this.barScale;
                    ViewGroup.LayoutParams params14;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale14 * barScale14;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source14;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            int classIndex = TextUtils.indexOf("", "", 0) + 7;
                            char classKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 19371);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                    complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params14 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target14.setLayoutParams(params14);
                    // These are hidden before their text is set and are faded in further down.
                    findViewById(R.id.singboard_grade).setVisibility(View.INVISIBLE);
                    findViewById(R.id.singboard_score).setVisibility(View.INVISIBLE);
                    ((TextView) findViewById(R.id.singboard_score)).setText("" + NoteUtil.noteNameFromIndex((int) (((double) this.trackPlayer.keyLow) == 100000.0d ? 0.0f : this.trackPlayer.keyLow)) + " - " + NoteUtil.noteNameFromIndex((int) this.trackPlayer.keyHigh));
                    // The sung count scales the final score by the share of notes that were sung.
                    int validPerfMetric = this.writeProto.getSungNoteCount();
                    String hitMessage = "getHitNoteBarPass:" + this.writeProto.activeCount;
                    try {
                        Object[] args = {"SingboardActivity", hitMessage};
                        // Each result line passes the tag and a labelled value to the method
                        // cached under this key. A failure here also aborts the panel, because
                        // these calls lie on the display path.
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 8,
                                    (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 19371),
                                    -1 - TextUtils.lastIndexOf("", '0', 0)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    String totalMessage = "getTotalNoteBarPass:" + this.writeProto.highlightCount;
                    try {
                        Object[] args = {"SingboardActivity", totalMessage};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L) + 7,
                                    (char) (19371 - Color.blue(0)), TextUtils.indexOf("", "")))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    float f;
                    // Hit passes are scaled to 130 per total and then clamped to 0..100. Example:
                    // 6 of 10 gives 78, while 8 of 10 gives 104 and is cut to 100. With no passes
                    // the factor is 0, which also keeps the division away from a zero divisor.
                    if (this.writeProto.highlightCount > 0) {
                        counter2 = (counter + 121) % 128;
                        f = (((float) this.writeProto.activeCount) * 130.0f) / ((float) this.writeProto.highlightCount);
                    } else {
                        f = 0.0f;
                    }
                    if (f < 0.0f) {
                        counter2 = (counter + 73) % 128;
                        f = 0.0f;
                    }
                    if (f > 100.0f) {
                        counter = (counter2 + 25) % 128;
                        f = 100.0f;
                    }
                    // noteBuffers is non-empty here because the empty case returned earlier, so
                    // the divisor is at least 1. Example: 4 notes sung out of 5 with f at 78 gives
                    // 62.4, which is shown as 62.
                    float f2 = (((float) validPerfMetric) * (f)) / ((float) this.writeProto.lyricEntries.size());
                    ((TextView) findViewById(R.id.singboard_score_number)).setText("" + Math.round(f2));
                    ((TextView) findViewById(R.id.singboard_grade)).setText(this.writeProto.trackPlayer.sungNoteCount + " / " + this.writeProto.lyricEntries.size());
                    // This is the plain hit ratio and it is not clamped. It stays within 0..1 only
                    // while hitNoteBarPass lies between 0 and totalNoteBarPass.
                    float f3 = this.writeProto.highlightCount > 0 ? ((float) this.writeProto.activeCount) / ((float) this.writeProto.highlightCount) : 0.0f;
                    String scoreMessage = "score:" + f2;
                    try {
                        Object[] args = {"SingboardActivity", scoreMessage};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.loadClass(7
                                    - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1),
                                    (char) (19371 - View.getDefaultSize(0, 0)), KeyEvent.getDeadChar(0, 0)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    String accuracyMessage = "accuracyScore:" + f3;
                    try {
                        Object[] args = {"SingboardActivity", accuracyMessage};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            int classIndex = 7 - (android.os.Process.myPid() >> 22);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.loadClass(classIndex,
                                    (char) (19371 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)), Color.alpha(0)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    String sangMessage = "isSang:" + validPerfMetric;
                    try {
                        Object[] args = {"SingboardActivity", sangMessage};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(6 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (char) (TextUtils.indexOf("", "", 0, 0) + 19371), Color.alpha(0)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    String sizeMessage = "singboardRenderer.getNoteBuffers().size():" + this.writeProto.lyricEntries.size();
                    try {
                        Object[] args = {"SingboardActivity", sizeMessage};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0) + 7,
                                    (char) (19371 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                    ViewConfiguration.getScrollBarSize() >> 8))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    // The full width is five segments of one bar width each. round is the height
                    // given to every rebuilt bar. Example: base scale 2 and barScale 1 give
                    // barWidth 60 and fullWidth 300.
                    float fullWidth = clampedRatio() * 30.0f * barScale * 5.0f;
                    float barWidth = clampedRatio() * 30.0f * barScale;
                    int round = Math.round(clampedRatio() * 30.0f * barScale);
                    widthsSet: {
                        // Tiers are tested from the top down, so a ratio on a boundary such as
                        // exactly 0.8 or 0.6 lands in the higher tier. A ratio above 1 or below 0
                        // matches no tier and leaves the widths from the reflective pass as they
                        // are.
                        if (f3 >= 0.8f && f3 <= 1.0f) {
                            // In the top tier the last bar gets what is left after four full
                            // segments. Example: f3 0.9 with fullWidth 300 gives 270 - 240 = 30.
                            findViewById(R.id.result_bar_4).setLayoutParams(new RelativeLayout.LayoutParams(Math.round((fullWidth * f3) - (barWidth * 4.0f)), round));
                        } else {
                            if (f3 >= 0.6f) {
                                counter2 = (counter + 121) % 128;
                                // Bars above this tier are collapsed to width 0, and the partial
                                // bar gets what is left after three segments. Example: f3 0.7
                                // gives 210 - 180 = 30.
                                if (f3 <= 0.8f) {
                                    findViewById(R.id.result_bar_4).setLayoutParams(new RelativeLayout.LayoutParams(0, round));
                                    findViewById(R.id.result_bar_3).setLayoutParams(new RelativeLayout.LayoutParams(Math.round((fullWidth * f3) - (3.0f * barWidth)), round));
                                    break widthsSet;
                                }
                            }
                            // Bars above this tier are collapsed to 0, and the partial bar gets
                            // what is left after two segments. Example: f3 0.5 gives 150 - 120 =
                            // 30.
                            if (f3 >= 0.4f && f3 <= 0.6f) {
                                findViewById(R.id.result_bar_4).setLayoutParams(new RelativeLayout.LayoutParams(0, round));
                                findViewById(R.id.result_bar_3).setLayoutParams(new RelativeLayout.LayoutParams(0, round));
                                findViewById(R.id.result_bar_2).setLayoutParams(new RelativeLayout.LayoutParams(Math.round((fullWidth * f3) - (2.0f * barWidth)), round));
                            } else {
                                if (f3 >= 0.2f) {
                                    counter2 = (counter + 67) % 128;
                                    // Bars above this tier are collapsed to 0, and the partial bar
                                    // gets what is left after one segment. Example: f3 0.3 gives
                                    // 90 - 60 = 30.
                                    if (f3 <= 0.4f) {
                                        findViewById(R.id.result_bar_4).setLayoutParams(new RelativeLayout.LayoutParams(0, round));
                                        findViewById(R.id.result_bar_3).setLayoutParams(new RelativeLayout.LayoutParams(0, round));
                                        findViewById(R.id.result_bar_2).setLayoutParams(new RelativeLayout.LayoutParams(0, round));
                                        findViewById(R.id.result_bar_1).setLayoutParams(new RelativeLayout.LayoutParams(Math.round((fullWidth * f3) - barWidth), round));
                                        break widthsSet;
                                    }
                                }
                                // In the lowest tier every other rebuilt bar is 0 and the first
                                // bar takes the whole product. Example: f3 0.1 gives 30.
                                if (f3 >= 0.0f && f3 <= 0.2f) {
                                    findViewById(R.id.result_bar_4).setLayoutParams(new RelativeLayout.LayoutParams(0, round));
                                    findViewById(R.id.result_bar_3).setLayoutParams(new RelativeLayout.LayoutParams(0, round));
                                    findViewById(R.id.result_bar_2).setLayoutParams(new RelativeLayout.LayoutParams(0, round));
                                    findViewById(R.id.result_bar_1).setLayoutParams(new RelativeLayout.LayoutParams(0, round));
                                    findViewById(R.id.result_bar_0).setLayoutParams(new RelativeLayout.LayoutParams(Math.round(fullWidth * f3), round));
                                }
                            }
                        }
                    }
                    // Controls are disabled as soon as the panel is filled in, not only once the
                    // fades end.
                    showControls(false, false);
                    findViewById(R.id.singboardResultTitle).setVisibility(View.VISIBLE);
                    // The fades are staggered. The five note bars start 100 ms apart from 0 to 400
                    // ms, the score starts at 500 ms, the grade at 700 ms and the result view at
                    // 900 ms.
                    Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                    alphaAnimation.setDuration(200);
                    alphaAnimation.setFillAfter(true);
                    alphaAnimation.setStartOffset(500);
                    findViewById(R.id.singboard_score).startAnimation(alphaAnimation);
                    Animation alphaAnimation2 = new AlphaAnimation(0.0f, 1.0f);
                    alphaAnimation2.setDuration(200);
                    alphaAnimation2.setFillAfter(true);
                    alphaAnimation2.setStartOffset(700);
                    findViewById(R.id.singboard_grade).startAnimation(alphaAnimation2);
                    Animation alphaAnimation3 = new AlphaAnimation(0.0f, 1.0f);
                    alphaAnimation3.setDuration(100);
                    alphaAnimation3.setFillAfter(true);
                    alphaAnimation3.setStartOffset(0);
                    findViewById(R.id.note_bar_0).startAnimation(alphaAnimation3);
                    Animation alphaAnimation4 = new AlphaAnimation(0.0f, 1.0f);
                    alphaAnimation4.setDuration(100);
                    alphaAnimation4.setFillAfter(true);
                    alphaAnimation4.setStartOffset(100);
                    findViewById(R.id.note_bar_1).startAnimation(alphaAnimation4);
                    Animation alphaAnimation5 = new AlphaAnimation(0.0f, 1.0f);
                    alphaAnimation5.setDuration(100);
                    alphaAnimation5.setFillAfter(true);
                    alphaAnimation5.setStartOffset(200);
                    findViewById(R.id.note_bar_2).startAnimation(alphaAnimation5);
                    Animation alphaAnimation6 = new AlphaAnimation(0.0f, 1.0f);
                    alphaAnimation6.setDuration(100);
                    alphaAnimation6.setFillAfter(true);
                    alphaAnimation6.setStartOffset(300);
                    findViewById(R.id.note_bar_3).startAnimation(alphaAnimation6);
                    Animation alphaAnimation7 = new AlphaAnimation(0.0f, 1.0f);
                    alphaAnimation7.setDuration(100);
                    alphaAnimation7.setFillAfter(true);
                    alphaAnimation7.setStartOffset(400);
                    findViewById(R.id.note_bar_4).startAnimation(alphaAnimation7);
                    Animation alphaAnimation9 = new AlphaAnimation(0.0f, 1.0f);
                    alphaAnimation9.setDuration(200);
                    alphaAnimation9.setFillAfter(true);
                    alphaAnimation9.setStartOffset(900);
                    findViewById(R.id.singboard_result).startAnimation(alphaAnimation9);
                    // The result fade starts last. When it ends, the lesson's info is hidden and the
                    // controls are disabled once more.
                    alphaAnimation9.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public final void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public final void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public final void onAnimationEnd(Animation animation) {
                            showControls(false, false);
                            findViewById(R.id.singboard).setVisibility(View.INVISIBLE);
                        }
                    });
                    return;
                }
                // Method.invoke wraps anything the target throws in an InvocationTargetException,
                // so the cause is thrown in preference to the wrapper. Errors with no cause, such
                // as a failed class load or a bad cast, are thrown as they are.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // A null writeProto leaves nothing to show, so the lesson's info is hidden and the controls
            // are disabled.
            findViewById(R.id.singboard).setVisibility(View.INVISIBLE);
            showControls(false, false);
        } catch (Throwable t) {
            // Any Throwable, including checked ones, leaves through rethrowUnchecked. The throw
            // statement marks this as the method's exit for the compiler.
            throw rethrow(t);
        }
    }


    // ---- .15

  
  
  

  
  
  


  private String storeFilePath = "";
  String baseDir = "";
  float iconSizeValue = 0.0f;


  private void updateStatusText(app.VocalRange voiceRange) {
    try {
      int i = 2 % 2;
      int i1 = altCounter + 57;
      counter = i1 % 128;
      if (i1 % 2 == 0) {
        voiceRange.setVocalRange(voiceRange.lowBound, voiceRange.highBound, voiceRange.genderCode);
        int rangeStatus = voiceRange.outcome;
        int narrowRange = PlaybackConstants.RangeStatus.NarrowRangeExpanded.value;
        throw null;
      }
      voiceRange.setVocalRange(voiceRange.lowBound, voiceRange.highBound, voiceRange.genderCode);
      int rangeStatus = voiceRange.outcome;
      PlaybackConstants.RangeStatus narrowRange = PlaybackConstants.RangeStatus.NarrowRangeExpanded;
      Throwable failure;
      invokeFailed: {
        if (rangeStatus != narrowRange.value && voiceRange.outcome != PlaybackConstants.RangeStatus.AcceptableRange.value) {
          int i3 = counter + 111;
          altCounter = i3 % 128;
          if (i3 % 2 != 0) {
            int currentStatus = voiceRange.outcome;
            int genderOnly = PlaybackConstants.RangeStatus.GenderOnly.value;
            throw null;
          }
          if (voiceRange.outcome == PlaybackConstants.RangeStatus.GenderOnly.value) {
            int i4 = altCounter + 95;
            counter = i4 % 128;
            if (i4 % 2 == 0) {
              int gender = voiceRange.genderCode;
              int male = PlaybackConstants.Gender.MALE.genderId;
              throw null;
            }
            if (voiceRange.genderCode == PlaybackConstants.Gender.MALE.genderId) {
              ((TextView) findViewById(R.id.singboard_voice_type)).setText(new StringBuilder().append(getString(2131820856)).append(" \n(").append(voiceRange.getLabel(this)).append(")").toString());
            } else {
              ((TextView) findViewById(R.id.singboard_voice_type)).setText(new StringBuilder().append(getString(2131820798)).append(" \n(").append(voiceRange.getLabel(this)).append(")").toString());
              int i5 = altCounter + 31;
              counter = i5 % 128;
              int i6 = i5 % 2;
            }
            ((TextView) findViewById(R.id.singboard_range_status)).setText(getString(2131820830));
            ((TextView) findViewById(R.id.singboard_range_status)).setTextColor(-5767168);
            ((Button) findViewById(R.id.singboard_range_button)).setText(getString(2131820807));
          } else {
            ((TextView) findViewById(R.id.singboard_voice_type)).setText(getString(2131821052));
            ((TextView) findViewById(R.id.singboard_range_status)).setText(getString(2131820830));
            ((TextView) findViewById(R.id.singboard_range_status)).setTextColor(-5767168);
            ((Button) findViewById(R.id.singboard_range_button)).setText(getString(2131820807));
          }
        } else {
          if (voiceRange.outcome == PlaybackConstants.RangeStatus.AcceptableRange.value) {
            ((TextView) findViewById(R.id.singboard_range_status)).setText(getString(2131821037));
            ((TextView) findViewById(R.id.singboard_range_status)).setTextColor(Integer.MIN_VALUE);
            ((Button) findViewById(R.id.singboard_range_button)).setText(getString(2131820979));
          } else if (voiceRange.outcome == narrowRange.value) {
            ((TextView) findViewById(R.id.singboard_range_status)).setText(getString(2131821063));
            ((TextView) findViewById(R.id.singboard_range_status)).setTextColor(-5767168);
            ((Button) findViewById(R.id.singboard_range_button)).setText(getString(2131820979));
          }
          if (this.componentSpec.mode == PlaybackConstants.Mode.VOCLA_TRAINING.value && this.componentSpec.sourceType != NoteBarUtils.SourceType.MIDI.value) {
            TextView view = (TextView) findViewById(R.id.singboard_voice_type);
            StringBuilder builder = new StringBuilder().append(voiceRange.getLabel(this)).append("\n(");
            int lowestNote = voiceRange.lowBound;
            String lowestNoteText;
            try {
              // the formatting method is resolved reflectively once and then cached
              Object[] args = {lowestNote};
              Object method = ReflectionCache.methodCache.get(1191691897);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 7, (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 19371), ViewConfiguration.getEdgeSlop() >> 16)).getMethod("setIconSize", int.class);
                ReflectionCache.methodCache.put(1191691897, method);
              }
              lowestNoteText = (String) ((Method) method).invoke(null, args);
            } catch (Throwable invocationError) {
              failure = invocationError;
              break invokeFailed;
            }
            StringBuilder builder1 = builder.append(lowestNoteText).append(" <-> ");
            int highestNote = voiceRange.highBound;
            String highestNoteText;
            try {
              Object[] args = {highestNote};
              Object method = ReflectionCache.methodCache.get(1191691897);
              if (method == null) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                method = ((Class) ReflectionCache.loadClass(7 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), (char) (19371 - (ViewConfiguration.getWindowTouchSlop() >> 8)), View.getDefaultSize(0, 0))).getMethod("setIconSize", int.class);
                ReflectionCache.methodCache.put(1191691897, method);
              }
              highestNoteText = (String) ((Method) method).invoke(null, args);
            } catch (Throwable invocationError) {
              failure = invocationError;
              break invokeFailed;
            }
            view.setText(builder1.append(highestNoteText).append(")").toString());
            int i3 = counter + 23;
            altCounter = i3 % 128;
            int i4 = i3 % 2;
          } else {
            TextView view = (TextView) findViewById(R.id.singboard_voice_type);
            StringBuilder builder = new StringBuilder();
            int lowestNote = voiceRange.lowBound;
            String lowestNoteText;
            try {
              Object[] args = {lowestNote};
              Object method = ReflectionCache.methodCache.get(1191691897);
              if (method == null) {
                int i3 = 7 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                long uptimeMillis = SystemClock.uptimeMillis();
                method = ((Class) ReflectionCache.loadClass(i3, (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 19371), (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1)).getMethod("setIconSize", int.class);
                ReflectionCache.methodCache.put(1191691897, method);
              }
              lowestNoteText = (String) ((Method) method).invoke(null, args);
            } catch (Throwable invocationError) {
              failure = invocationError;
              break invokeFailed;
            }
            StringBuilder builder1 = builder.append(lowestNoteText).append(" <-> ");
            int highestNote = voiceRange.highBound;
            String highestNoteText;
            try {
              Object[] args = {highestNote};
              Object method = ReflectionCache.methodCache.get(1191691897);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (Color.red(0) + 19371), ViewConfiguration.getKeyRepeatTimeout() >> 16)).getMethod("setIconSize", int.class);
                ReflectionCache.methodCache.put(1191691897, method);
              }
              highestNoteText = (String) ((Method) method).invoke(null, args);
            } catch (Throwable invocationError) {
              failure = invocationError;
              break invokeFailed;
            }
            view.setText(builder1.append(highestNoteText).append("\n(").append(voiceRange.getLabel(this)).append(")").toString());
          }
        }
        if (voiceRange.highBound - voiceRange.lowBound > 6) {
          TextView view = (TextView) findViewById(R.id.singboard_range_text);
          StringBuilder builder = new StringBuilder().append(getString(2131821065)).append("\n");
          int lowestNote = voiceRange.lowBound;
          String lowestNoteText;
          try {
            Object[] args = {lowestNote};
            Object method = ReflectionCache.methodCache.get(1191691897);
            if (method == null) {
              method = ((Class) ReflectionCache.loadClass(7 - View.resolveSize(0, 0), (char) (KeyEvent.getDeadChar(0, 0) + 19371), MotionEvent.axisFromString("") + 1)).getMethod("setIconSize", int.class);
              ReflectionCache.methodCache.put(1191691897, method);
            }
            lowestNoteText = (String) ((Method) method).invoke(null, args);
          } catch (Throwable invocationError) {
            failure = invocationError;
            break invokeFailed;
          }
          StringBuilder builder1 = builder.append(lowestNoteText).append(" - ");
          int highestNote = voiceRange.highBound;
          String highestNoteText;
          try {
            Object[] args = {highestNote};
            Object method = ReflectionCache.methodCache.get(1191691897);
            if (method == null) {
              long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
              method = ((Class) ReflectionCache.loadClass(8 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), (char) (MotionEvent.axisFromString("") + 19372), ViewConfiguration.getKeyRepeatTimeout() >> 16)).getMethod("setIconSize", int.class);
              ReflectionCache.methodCache.put(1191691897, method);
            }
            highestNoteText = (String) ((Method) method).invoke(null, args);
          } catch (Throwable invocationError) {
            failure = invocationError;
            break invokeFailed;
          }
          view.setText(builder1.append(highestNoteText).toString());
          return;
        }
        ((TextView) findViewById(R.id.singboard_range_text)).setText("");
        return;
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }


  private String prepareRecordFilePath() {
    try {
      int i = 2 % 2;
      Throwable failure;
      invokeFailed: {
        try {
          // the logging method is resolved reflectively once and then cached
          Object[] args = {"SingboardActivity", "prepareRecordFilePath01"};
          Object method = ReflectionCache.methodCache.get(1099811729);
          if (method == null) {
            method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getJumpTapTimeout() >> 16) + 7, (char) (19371 - View.MeasureSpec.makeMeasureSpec(0, 0)), TextUtils.indexOf("", '0') + 1)).getMethod("jitterDelayMs", String.class, String.class);
            ReflectionCache.methodCache.put(1099811729, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable invocationError) {
          failure = invocationError;
          break invokeFailed;
        }
        File file = new File(this.recordingDir);
        try {
          Object[] args = {"SingboardActivity", "prepareRecordFilePath02"};
          Object method = ReflectionCache.methodCache.get(1099811729);
          if (method == null) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            method = ((Class) ReflectionCache.loadClass(6 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), (char) (19371 - (android.os.Process.myPid() >> 22)), Gravity.getAbsoluteGravity(0, 0))).getMethod("jitterDelayMs", String.class, String.class);
            ReflectionCache.methodCache.put(1099811729, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable invocationError) {
          failure = invocationError;
          break invokeFailed;
        }
        makeDir: {
          if (!file.exists()) {
            try {
              file.mkdir();
            } catch (SecurityException securityException) {
              break makeDir;
            }
            int i1 = counter + 117;
            altCounter = i1 % 128;
            if (i1 % 2 != 0) {
              int i2 = 5 / 2;
            }
          }
        }
        File dir = new File(this.recordingDir);
        String baseDirMessage = new StringBuilder().append("baseDir:").append(dir).toString();
        try {
          Object[] args = {"SingboardActivity", baseDirMessage};
          Object method = ReflectionCache.methodCache.get(1099811729);
          if (method == null) {
            int i1 = 7 - KeyEvent.keyCodeFromString("");
            char c = (char) (19371 - Gravity.getAbsoluteGravity(0, 0));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            method = ((Class) ReflectionCache.loadClass(i1, c, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1)).getMethod("jitterDelayMs", String.class, String.class);
            ReflectionCache.methodCache.put(1099811729, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable invocationError) {
          Throwable cause = invocationError.getCause();
          if (cause != null) {
            throw cause;
          }
          throw invocationError;
        }
        File[] files = dir.listFiles();
        int length = files != null ? files.length : 0;
        int i1 = altCounter + 81;
        counter = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 0;
        while (true) {
          if (i3 < length) {
            File entry = files[i3];
            String entryMessage = new StringBuilder().append("baseDir file: ").append(entry.toString()).toString();
            try {
              Object[] args = {"SingboardActivity", entryMessage};
              Object method = ReflectionCache.methodCache.get(1099811729);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) (TextUtils.getOffsetBefore("", 0) + 19371), TextUtils.getTrimmedLength(""))).getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.methodCache.put(1099811729, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable invocationError) {
              failure = invocationError;
              break;
            }
            if (entry.toString().endsWith(".wav")) {
              String deleteMessage = new StringBuilder().append("baseDir to delete file: ").append(entry).toString();
              try {
                Object[] args = {"SingboardActivity", deleteMessage};
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  method = ((Class) ReflectionCache.loadClass(8 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19371), ExpandableListView.getPackedPositionGroup(0L))).getMethod("jitterDelayMs", String.class, String.class);
                  ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable invocationError) {
                failure = invocationError;
                break;
              }
              entry.delete();
            }
            i3++;
            continue;
          }
          this.storeFilePath = this.componentSpec.recordingPath;
          String preparedMessage = new StringBuilder().append("StoreFilePath prepared:").append(this.storeFilePath).toString();
          try {
            Object[] args = {"SingboardActivity", preparedMessage};
            Object method = ReflectionCache.methodCache.get(1099811729);
            if (method == null) {
              method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0) + 7, (char) (19371 - Color.green(0)), TextUtils.lastIndexOf("", '0', 0) + 1)).getMethod("jitterDelayMs", String.class, String.class);
              ReflectionCache.methodCache.put(1099811729, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable invocationError) {
            failure = invocationError;
            break;
          }
          File storeFile = new File(this.storeFilePath);
          if (storeFile.exists()) {
            String existsMessage = new StringBuilder().append("StoreFilePath exist already and will be deleted:").append(this.storeFilePath).toString();
            try {
              Object[] args = {"SingboardActivity", existsMessage};
              Object method = ReflectionCache.methodCache.get(1099811729);
              if (method == null) {
                int i4 = 6 - (byte) KeyEvent.getModifierMetaStateMask();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                method = ((Class) ReflectionCache.loadClass(i4, (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 19370), (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1)).getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.methodCache.put(1099811729, method);
              }
              ((Method) method).invoke(null, args);
              Object[] secondArgs = {"SingboardActivity", "prepareRecordFilePath08"};
              Object secondMethod = ReflectionCache.methodCache.get(1099811729);
              if (secondMethod == null) {
                secondMethod = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0) + 7, (char) (View.MeasureSpec.getSize(0) + 19371), Color.rgb(0, 0, 0) + 16777216)).getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.methodCache.put(1099811729, secondMethod);
              }
              ((Method) secondMethod).invoke(null, secondArgs);
            } catch (Throwable invocationError) {
              failure = invocationError;
              break;
            }
            storeFile.delete();
          }
          return this.storeFilePath;
        }
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }



    // ---- .16

    
    static int otherCounter = 0;
    
    private int layoutRequested;
    
    float lastPosition = 0;
    
    

    /**
     * Toggles playback: a playing player is paused and its progress loop stopped, otherwise
     * playback starts and a one-second progress loop begins.
     */
    public final void skipDelay() {
        try {
            int i = 2 % 2;
            int i2 = counter + 73;
            otherCounter = i2 % 128;
            int i3 = i2 % 2;
            if (i3 != 0) {
                // Logs through a reflectively resolved method that is cached by key.
                try {
                    Object[] objArr = {"SingboardActivity", "onIntroPlayPausePress called"};
                    // The resolved Method is cached under one key shared by all three call sites,
                    // so reflective resolution runs only on the first call.
                    Object obj = ReflectionCache.methods.get(1099811729);
                    if (obj == null) {
                        int capsMode = TextUtils.getCapsMode("", 0, 0) + 7;
                        char key = (char) (View.combineMeasuredStates(0, 0) + 19371);
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        obj = ((Class) ReflectionCache.resolveClass(capsMode, key,
                                packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methods.put(1099811729, obj);
                    }
                    ((Method) obj).invoke(null, objArr);
                } catch (Throwable th) {
                    // Reflective invoke wraps the callee's exception, so the cause is rethrown to
                    // surface the callee's own failure.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                this.musicPlayer.mediaPlayer.isPlaying();
                ((Object) null).hashCode();
                throw null;
            }
            try {
                Object[] objArr2 = {"SingboardActivity", "onIntroPlayPausePress called"};
                Object obj2 = ReflectionCache.methods.get(1099811729);
                if (obj2 == null) {
                    obj2 = ((Class) ReflectionCache.resolveClass(7 - (ViewConfiguration.getEdgeSlop() >> 16),
                            (char) (Color.alpha(0) + 19371), ViewConfiguration.getMaximumFlingVelocity() >> 16))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methods.put(1099811729, obj2);
                }
                ((Method) obj2).invoke(null, objArr2);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // The player's current state alone decides whether this call pauses or plays.
            if (this.musicPlayer.mediaPlayer.isPlaying()) {
                MusicPlayer musicPlayer = this.musicPlayer;
                if (musicPlayer.mediaPlayer.isPlaying()) {
                    int i4 = otherCounter + 27;
                    counter = i4 % 128;
                    if (i4 % 2 != 0) {
                        musicPlayer.mediaPlayer.pause();
                    } else {
                        musicPlayer.mediaPlayer.pause();
                        throw null;
                    }
                }
                ((ImageView) findViewById(R.id.singboard_intro_play))
                        .setImageResource(com.zenrenor.singsharp.R.drawable.singboard_play_button);
                showControls(false, false);
                // Removing every callback and message stops the self-reposting progress runnable;
                // the handler stays null until playback has been started once.
                if (this.handler != null) {
                    int i5 = otherCounter + 91;
                    counter = i5 % 128;
                    int i6 = i5 % 2;
                    this.handler.removeCallbacksAndMessages(null);
                    return;
                }
                return;
            }
            // Only on the first play is this view still visible, so the swap to the other view
            // happens once.
            if (findViewById(R.id.singboard_memo_layout).getVisibility() == 0) {
                int i7 = counter + 3;
                otherCounter = i7 % 128;
                if (i7 % 2 == 0) {
                    findViewById(R.id.singboard_memo_layout).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.singboard_memo_layout).setVisibility(20);
                }
                findViewById(R.id.singboard_range_text).setVisibility(View.VISIBLE);
            }
            findViewById(R.id.singboard_play_layout).setVisibility(View.INVISIBLE);
            ((ImageView) findViewById(R.id.singboard_intro_play))
                    .setImageResource(com.zenrenor.singsharp.R.drawable.singboard_pause_button);
            findViewById(R.id.intro_replay_button).setVisibility(View.INVISIBLE);
            findViewById(R.id.singboard_intro_playing).setVisibility(View.VISIBLE);
            // Playback starts before the loop is posted, so the first run reads a live position.
            this.musicPlayer.play();
            hideControls();
            // The no-argument Handler uses the calling thread's Looper, so the progress runnable
            // runs on that thread.
            this.handler = new Handler();
            // Logs the playback position and refreshes the progress once a second.
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    try {
                        int currentPosition = SingboardActivity.this.musicPlayer.mediaPlayer.getCurrentPosition();
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("currentPosition:");
                        stringBuilder.append(currentPosition);
                        String obj = stringBuilder.toString();
                        try {
                            Object[] objArr = {"SingboardActivity", obj};
                            Object obj2 = ReflectionCache.methods.get(1099811729);
                            if (obj2 == null) {
                                obj2 = ((Class) ReflectionCache.resolveClass((byte) KeyEvent.getModifierMetaStateMask() + 8,
                                        (char) (19371 - KeyEvent.normalizeMetaState(0)), KeyEvent.keyCodeFromString("")))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methods.put(1099811729, obj2);
                            }
                            ((Method) obj2).invoke(null, objArr);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        // Passes seconds elapsed since lastPosition, e.g. 12500 ms with
                        // lastPosition 10.0 gives 2.5.
                        SingboardActivity.this.updatePlaybackPosition(currentPosition / 1000.0F - SingboardActivity.this.lastPosition, true);
                        // Reposts itself every second until the pause branch clears this handler.
                        SingboardActivity.this.handler.postDelayed(this, 1000L);
                    } catch (Throwable th2) {
                        throw rethrow(th2);
                    }
                }

                // Rethrows any Throwable unchanged, checked ones included, without declaring it;
                // the cast to T is erased, so nothing is converted.
                private <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
                    throw (T) th;
                }
            });
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }


    // ---- .17


    
    
    
    private String trackName = "";
    private int trackMode = 0;
    private Animation hideAnimation,showAnimation;
    
    
    
    
    int recordCounter = 0;
    
    private  ArrayList<Object> pendingEvents = new ArrayList<>();
    /**
     * Only logged on the play path here. It starts at 2.
     */
    private float theoreticalDelay = 2;
    
    private int layoutFlag;

    


    public interface OnValueListener{
        void onValue(int value);
    }

    // Play/pause button handler; args[0] is the activity.
    private static Object onTrackPlayPauseButtonPressed(Object[] args) {
        try {
            // args[0] must be the SingboardActivity. A wrong type throws ClassCastException, which
            // is caught and handed to rethrow with everything else.
            SingboardActivity activity = (SingboardActivity) args[0];
            int mod = 2 % 2;
            int next = flowCounter + 99;
            flowState = next % 128;
            int parity = next % 2;
            Throwable e;
            // Every reflective call below breaks out of this block with the thrown value in e, so
            // any logging failure ends the handler at that point. Later UI and playback steps in
            // the same press are skipped.
            failed: {
                // Invoke the cached jitterDelayMs(String, String) method
                try {
                    Object[] logArgs = {"SingboardActivity", "onTrackPlayPauseButtonPressed"};
                    // The static jitterDelayMs(String, String) method is cached under this key.
                    // Only the first call resolves the class and looks the method up; later calls
                    // reuse the cached Method. It is invoked with a null receiver because it is
                    // static.
                    Object logMethod = ReflectionCache.methods.get(1099811729);
                    if (logMethod == null) {
                        int count = KeyEvent.keyCodeFromString("") + 7;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        logMethod = ((Class) ReflectionCache.resolveClass(count,
                                (char) (19371
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                -1 - TextUtils.lastIndexOf("", '0')))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methods.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable ex) {
                    e = ex;
                    break failed;
                }

                // Any press first switches from the replay layout back to the waveform, whether it
                // ends in play or pause.
                if(activity.findViewById(R.id.track_replay_layout).getVisibility() == View.VISIBLE){
                    activity.findViewById(R.id.track_replay_layout).setVisibility(View.GONE);
                    activity.findViewById(R.id.waveformViewContainer).setVisibility(View.VISIBLE);
                }
                TrackPlayer player = activity.writeProto.trackPlayer;
                boolean playing;
                // A missing player counts as not playing, so the press takes the play path.
                if (player == null) {
                    int step = flowState + 67;
                    flowCounter = step % 128;
                    int stepParity = step % 2;
                    playing = false;
                } else {
                    playing = player.isPlaying;
                }
                if (!playing) {
                    // Appending through StringBuilder turns a null tag into "null" rather than
                    // throwing, so the log call always gets a String.
                    String tag = new StringBuilder().append((Object) activity.findViewById(R.id.intro_replay_button).getTag())
                            .toString();
                    try {
                        Object[] logArgs = {"onTrackPlayPauseButtonPressed", tag};
                        Object logMethod = ReflectionCache.methods.get(1099811729);
                        if (logMethod == null) {
                            int count = 7 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            logMethod = ((Class) ReflectionCache.resolveClass(count,
                                    (char) (19370
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methods.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                    } catch (Throwable ex) {
                        e = ex;
                        break failed;
                    }
                    // Idle state is cleared before the first-note check and the recording setup,
                    // so it is already off even if the press ends at the skipDelay return.
                    activity.setActive(false);
                    if (activity.writeProto.lyricEntries.size() > 0) {
                        int step = flowCounter + 67;
                        flowState = step % 128;
                        int stepParity = step % 2;
                        // The tag records whether the last pause showed the button. Setting it to
                        // "invisible" here means later plays skip this block until a pause shows
                        // the button again.
                        if(activity.findViewById(R.id.intro_replay_button).getTag().equals("visible")){
                            activity.findViewById(R.id.intro_replay_button).clearAnimation();
                            activity.findViewById(R.id.intro_replay_button).setVisibility(View.VISIBLE);
                            activity.findViewById(R.id.intro_replay_button).setTag("invisible");
                            // The first note's startTime is in seconds and elapsed is in
                            // milliseconds. If playback is already within one second of the first
                            // note, or past it, the intro button is hidden at once instead of on a
                            // timer.
                            if(activity.writeProto.trackPlayer.positionMs>activity.writeProto.lyricEntries.get(0).startSec*1000f-1000f){
                                activity.findViewById(R.id.intro_replay_button).clearAnimation();
                                activity.findViewById(R.id.intro_replay_button).setVisibility(View.INVISIBLE);
                            }else {
                                // Example: first note at 10 s, elapsed 0 ms gives timeRemaining
                                // 9000, duration 3000 and start 6000, so the hide fires after 6 s.
                                // First note at 5 s, elapsed 2000 ms gives timeRemaining 2000,
                                // duration 2000 and start 0, so it fires straight away.
                                float timeRemaining = activity.writeProto.lyricEntries.get(0).startSec * 1000f - activity.writeProto.trackPlayer.positionMs - 1000f;
                                float duration = 3000;
                                float start = 0;
                                if(timeRemaining<duration){
                                    duration = timeRemaining;
                                }
                                else{
                                    int innerStep = flowState + 63;
                                    flowCounter = innerStep % 128;
                                    int innerParity = innerStep % 2;
                                    start = timeRemaining - duration;
                                }
                                String message = "st1:"+start+":"+duration;
                                try {
                                    Object[] logArgs = {"onTrackPlayPauseButtonPressed", message};
                                    Object logMethod = ReflectionCache.methods.get(1099811729);
                                    if (logMethod == null) {
                                        logMethod = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                                >> 24) + 7, (char) (19371 - TextUtils.getTrimmedLength("")),
                                                ImageFormat.getBitsPerPixel(0) + 1))
                                                .getMethod("jitterDelayMs", String.class, String.class);
                                        ReflectionCache.methods.put(1099811729, logMethod);
                                    }
                                    ((Method) logMethod).invoke(null, logArgs);
                                } catch (Throwable ex) {
                                    e = ex;
                                    break failed;
                                }
                                // The no-argument Handler binds to the calling thread's looper, so
                                // the hide runs on the thread that handled the press. The Runnable
                                // keeps the activity reachable until it fires.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        activity.findViewById(R.id.intro_replay_button).clearAnimation();
                                        activity.findViewById(R.id.intro_replay_button).startAnimation(activity.fadeOutShortAnimation);
                                        activity.findViewById(R.id.intro_replay_button).setVisibility(View.INVISIBLE);
                                    }
                                },Math.round(start));
                            }
                        }
                    }

                    // startTime uses 0 as "unset" and is assigned only on the first play. Later
                    // plays keep the first value. The joined class starts flowCounter at 1 (this
                    // press's own slice at 0), so the parity tests here are the other way round.
                    if (activity.startTime == 0L){
                        int step = flowCounter + 57;
                        flowState = step % 128;
                        activity.startTime = step % 2 != 0 ? System.currentTimeMillis()*1000L : System.currentTimeMillis()/1000L;
                    }
                    activity.findViewById(R.id.singboard_rec_off_icon).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.singboard_rec_on_icon).setVisibility(View.VISIBLE);

                    float playTime = activity.writeProto.trackPlayer.positionMs/1000f;

                    // skipDelay is compared in seconds, hence the division by 1000 above. Once
                    // playback is past it, the press finishes playback and returns without
                    // starting a recording or playing.
                    if(playTime>activity.writeProto.trackPlayer.skipDelay) {
                        int step = flowState + 99;
                        flowCounter = step % 128;
                        int stepParity = step % 2;
                        activity.onSongCompleted(false);
                        int check = flowState + 15;
                        flowCounter = check % 128;
                        if (check % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        return null;
                    }

                    try {
                        Object[] playArgs = {"SingboardActivity", "Going to Play"};
                        Object playMethod = ReflectionCache.methods.get(1099811729);
                        if (playMethod == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            playMethod = ((Class) ReflectionCache.resolveClass((convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 7,
                                    (char) (KeyEvent.normalizeMetaState(0) + 19371), View.resolveSizeAndState(0, 0, 0)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methods.put(1099811729, playMethod);
                        }
                        ((Method) playMethod).invoke(null, playArgs);
                        Object[] taskArgs = {"SingboardActivity", "raTask onTrackPlayPauseButtonPressed going to play"};
                        Object taskMethod = ReflectionCache.methods.get(1099811729);
                        if (taskMethod == null) {
                            int count = 7 - TextUtils.indexOf("", "");
                            char seed = (char) (19371 - Color.alpha(0));
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            taskMethod = ((Class) ReflectionCache.resolveClass(count, seed,
                                    1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methods.put(1099811729, taskMethod);
                        }
                        ((Method) taskMethod).invoke(null, taskArgs);
                    } catch (Throwable ex) {
                        e = ex;
                        break failed;
                    }
                    // The recording task is created lazily. The pause path below sets it to null,
                    // so each play after a pause builds a new task with the current track name and
                    // audio source.
                    if(activity.recordTask==null) {
                        try {
                            Object[] logArgs = {"SingboardActivity",
                                    "raTask onTrackPlayPauseButtonPressed going to play = null"};
                            Object logMethod = ReflectionCache.methods.get(1099811729);
                            if (logMethod == null) {
                                int count = 7 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                logMethod = ((Class) ReflectionCache.resolveClass(count,
                                        (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 19371),
                                        ViewConfiguration.getJumpTapTimeout() >> 16))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methods.put(1099811729, logMethod);
                            }
                            ((Method) logMethod).invoke(null, logArgs);
                        } catch (Throwable ex) {
                            e = ex;
                            break failed;
                        }
                        MainApplication application = (MainApplication) activity.getApplication();
                        String trackName = activity.recordName;
                        // Recordings from this screen always go to the SINGBOARD temp folder.
                        int trackFolder  = PlaybackConstants.ExerciseMode.SINGBOARD.value;
                        int audioSource =  activity.componentSpec.recordOption;
                        activity.recordTask = new RecordAudioTask(activity, trackName, trackFolder, audioSource);
                        // recordCounter mirrors the new task's bufferSize when the task is built.
                        // It is not refreshed while the same task is reused.
                        activity.recordCounter = activity.recordTask.bufferSize;
                    }
                    try {
                        Object[] logArgs = {"SingboardActivity",
                                "raTask onTrackPlayPauseButtonPressed going to play execute"};
                        Object logMethod = ReflectionCache.methods.get(1099811729);
                        if (logMethod == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int count = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 6;
                            char seed = (char) (19371 - ExpandableListView.getPackedPositionType(0L));
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            logMethod = ((Class) ReflectionCache.resolveClass(count, seed,
                                    convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methods.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                    } catch (Throwable ex) {
                        e = ex;
                        break failed;
                    }
                    // An AsyncTask instance can be executed only once. This guard keeps a second
                    // press from calling execute on a task that is still running.
                    if(activity.recordTask.getStatus()!= AsyncTask.Status.RUNNING) {
                        int step = flowCounter + 11;
                        flowState = step % 128;
                        int stepParity = step % 2;
                        activity.recordTask.execute();
                    }
                    String delayMessage = "Theoretical Delay: " + activity.theoreticalDelay;
                    try {
                        Object[] logArgs = {"SingboardActivity", delayMessage};
                        Object logMethod = ReflectionCache.methods.get(1099811729);
                        if (logMethod == null) {
                            logMethod = ((Class) ReflectionCache.resolveClass(android.os.Process.getGidForName("") + 8,
                                    (char) (View.resolveSizeAndState(0, 0, 0) + 19371),
                                    View.combineMeasuredStates(0, 0)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methods.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                    } catch (Throwable ex) {
                        e = ex;
                        break failed;
                    }

                    // The recording task has already been started when the writeProto begins
                    // playing. onPlaybackStarted is called only after play() returns.
                    activity.writeProto.play();
                    String offsetMessage = "TimeOffset:" + activity.writeProto.trackPlayer.positionMs/1000f;
                    try {
                        Object[] logArgs = {"SingboardActivity", offsetMessage};
                        Object logMethod = ReflectionCache.methods.get(1099811729);
                        if (logMethod == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            logMethod = ((Class) ReflectionCache.resolveClass(8
                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (char) (19372 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    TextUtils.indexOf("", '0') + 1))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methods.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                    } catch (Throwable ex) {
                        e = ex;
                        break failed;
                    }
                    activity.hideControls();
                    return null;
                }

                // Pausing shows the intro button with the show animation and tags it "visible".
                // The next play then schedules its hide again in the block above.
                if (activity.findViewById(R.id.intro_replay_button).getVisibility() == View.INVISIBLE){
                    int step = flowState + 85;
                    flowCounter = step % 128;
                    int stepParity = step % 2;
                    activity.findViewById(R.id.intro_replay_button).clearAnimation();
                    activity.findViewById(R.id.intro_replay_button).startAnimation(activity.fadeInAnimation);
                    activity.findViewById(R.id.intro_replay_button).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.intro_replay_button).setTag("visible");

                    activity.findViewById(R.id.intro_replay_layout).startAnimation(activity.fadeOutShortAnimation);
                    activity.findViewById(R.id.intro_replay_layout).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.vocal_range_sing_lamp).startAnimation(activity.fadeOutShortAnimation);
                    activity.findViewById(R.id.vocal_range_sing_lamp).setVisibility(View.INVISIBLE);
                }
                // Pause order: stop the writeProto, reset the offset to 0, then report the stop
                // with both flags false. Both record icons end up hidden.
                activity.writeProto.pause();
                activity.timeOffset = 0.0F;
                activity.showControls(false,false);
                activity.findViewById(R.id.singboard_rec_off_icon).setVisibility(View.INVISIBLE);
                activity.findViewById(R.id.singboard_rec_on_icon).setVisibility(View.INVISIBLE);

                try {
                    Object[] logArgs = {"SingboardActivity",
                            "raTask onTrackPlayPauseButtonPressed going to pause and dispose"};
                    Object logMethod = ReflectionCache.methods.get(1099811729);
                    if (logMethod == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int count = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 6;
                        char seed = (char) (19371 - (android.os.Process.myTid() >> 22));
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        logMethod = ((Class) ReflectionCache.resolveClass(count, seed,
                                complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methods.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable ex) {
                    e = ex;
                    break failed;
                }
                // The task is told to stop with false and the field is cleared either way. The
                // next play therefore always creates a fresh task.
                RecordAudioTask task = activity.recordTask;
                if(task!=null){
                    int step = flowState + 113;
                    flowCounter = step % 128;
                    int stepParity = step % 2;
                    task.stopRecording(false);
                }
                activity.recordTask = null;

                String totalMessage = "Total TimeEvolved:" + activity.writeProto.trackPlayer.positionMs/1000f;
                try {
                    Object[] logArgs = {"SingboardActivity", totalMessage};
                    Object logMethod = ReflectionCache.methods.get(1099811729);
                    if (logMethod == null) {
                        int count = android.os.Process.getGidForName("") + 8;
                        float maxVolume = AudioTrack.getMaxVolume();
                        logMethod = ((Class) ReflectionCache.resolveClass(count,
                                (char) (19372 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                Gravity.getAbsoluteGravity(0, 0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methods.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                    // Returns null on success; the pause path ends here after logging the total
                    // elapsed time in seconds.
                    return null;
                } catch (Throwable ex) {
                    e = ex;
                }
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException.
            // The cause is rethrown when present, so callers see the original exception.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    // ---- .18

    
    
    
    
    
    private Future<?> closeIconFuture;
    
    
    
    
    
    
    
    private String tag = "";
    
    
    int maxEms = 0;
    int lookAheadValue = 0;
    /**
     * Both arrays start empty and are passed with the bitmap to the reflectively loaded writeProto.
     */
    private int[] cardinalityValues = new int[0];
    private int[] retryValues = new int[0];
    float accessValue = 0.0F;
    float currentPitch = 0.0F;
    Boolean skipDelay = Boolean.FALSE;
    private boolean destroying = false;
    private boolean pendingKeys = false;
    boolean registryFlag = false;
    boolean finished = false;
    
    


    public final void restart(Boolean play) {
        try {
            int i = 2 % 2;
            String message = new StringBuilder().append("restart():").append(play).toString();
            Throwable error;
            // Every logging call that fails jumps out of this labelled block with its exception
            // held in error, skipping the remaining steps.
            failed: {
                // Log through a reflectively loaded logger.
                try {
                    Object[] args = {"SingboardActivity", message};
                    // All logging sites share one cache key. The first site to resolve the method
                    // stores it, and every later call, from here or elsewhere, reuses it.
                    Object method = ReflectionCache.methods.get(1099811729);
                    if (method == null) {
                        float length = PointF.length(0.0F, 0.0F);
                        int classIndex = 7 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        char key = (char) (19370 - android.os.Process.getGidForName(""));
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionCache.loadClass(classIndex, key,
                                degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methods.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                completed = false;
                registryFlag = false;
                if (musicPlayer != null) {
                    int next = flowCounter + 27;
                    flowState = next % 128;
                    int parity = next % 2;
                    // skipDelay is unboxed here, so a null value would throw NullPointerException.
                    // The field starts as FALSE.
                    if (!skipDelay) {
                        try {
                            Object[] args = {"SingboardActivity", "introAudioControl handle called()"};
                            Object method = ReflectionCache.methods.get(1099811729);
                            if (method == null) {
                                int classIndex = 55 - AndroidCharacter.getMirror('0');
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.loadClass(classIndex,
                                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 19370),
                                        TextUtils.getTrimmedLength("")))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methods.put(1099811729, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        // The player is rewound before its state is compared. It is toggled only
                        // when its playing state differs from the requested one.
                        musicPlayer.mediaPlayer.seekTo(0);
                        if (musicPlayer.mediaPlayer.isPlaying() != play.booleanValue()) {
                            performOnCurrentTab(new Object[]{this}, 414023945, -414023940,
                                    System.identityHashCode(this));
                        }
                        // This early return skips everything below, so the recording task is
                        // neither created nor started on this path.
                        return;
                    }
                }
                WriteProto writeProto = this.writeProto;
                if (writeProto != null) {
                    TrackPlayer track = writeProto.trackPlayer;
                    if (track != null) {
                        boolean active = track.isPlaying;
                        int next = flowCounter + 53;
                        flowState = next % 128;
                        int parity = next % 2;
                        // An active track triggers the same dispatch call used for play below,
                        // before recording restarts.
                        if (active) {
                            performOnCurrentTab(new Object[]{this}, 414023945, -414023940,
                                    System.identityHashCode(this));
                        }
                    }
                }
                // The task is created lazily and reused afterwards. lookAheadValue is copied only
                // when the task is created here. componentSpec must be non-null at this point.
                if (recordTask == null) {
                    MainApplication application = (MainApplication) getApplication();
                    String tag = this.recordName;
                    int screenId = PlaybackConstants.ExerciseMode.SINGBOARD.value;
                    int mode = componentSpec.mode;
                    lookAheadValue = (recordTask = new RecordAudioTask(this, tag, screenId,
                            mode)).bufferSize;
                }
                // Recording is started on every restart, including when an existing task is
                // reused; the file is begun anew, so it holds the new take only.
                recordTask.prepareOutputFile();
                recordTask.startRecording();
                findViewById(R.id.singboard_replay_layout).setVisibility(View.INVISIBLE);
                // The pending countdown is cancelled so it cannot fire after the restart.
                CountDownTimer countDownTimer = this.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // 4 is View.INVISIBLE and 0 is View.VISIBLE. Any running fade is cleared first so
                // it cannot override the new visibility.
                if (findViewById(R.id.intro_replay_button).getVisibility() == 4) {
                    findViewById(R.id.intro_replay_button).clearAnimation();
                    findViewById(R.id.intro_replay_button).setVisibility(View.VISIBLE);
                    findViewById(R.id.intro_replay_button).setTag("visible");
                }
                findViewById(R.id.singboardResultTitle).setVisibility(View.INVISIBLE);
                findViewById(R.id.lyric_scroll_pad).setVisibility(View.INVISIBLE);
                updatePlaybackPosition(0.0F, true);
                findViewById(R.id.singboard_delay_layout).setVisibility(View.INVISIBLE);
                findViewById(R.id.singboard_controls_button).setVisibility(View.INVISIBLE);
                registryFlag = false;
                resetScroll();
                showControls(false, false);
                // Unlike the check above, this dereferences writeProto directly, so it must be
                // non-null by now.
                writeProto.reset();
                StringBuilder builder = new StringBuilder().append("restart:");
                TrackPlayer track = writeProto.trackPlayer;
                boolean active;
                // A missing track is logged as inactive.
                if (track == null) {
                    int next = flowCounter + 21;
                    flowState = next % 128;
                    int parity = next % 2;
                    active = false;
                } else {
                    active = track.isPlaying;
                }
                String restartMessage = builder.append(active).toString();
                try {
                    Object[] args = {"SingboardActivity", restartMessage};
                    Object method = ReflectionCache.methods.get(1099811729);
                    if (method == null) {
                        int classIndex = (ViewConfiguration.getEdgeSlop() >> 16) + 7;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.loadClass(classIndex,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                + 19370), (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methods.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                // Play is requested only after recording has been started and the views reset.
                if (play) {
                    performOnCurrentTab(new Object[]{this}, 414023945, -414023940, System.identityHashCode(this));
                }
                return;
            }
            // Method.invoke wraps anything the target throws in an InvocationTargetException.
            // Rethrowing the cause gives callers the target's own exception rather than the
            // wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    /**
     * A value of 0 fades the progress container out and ends there, with no render job submitted.
     * Any other value fades the container in if it is hidden, then replaces the pending render
     * job.
     */
    private void showProgressValue(float f) {
        int i = 2 % 2;
        int next = flowCounter + 21;
        flowState = next % 128;
        int parity = next % 2;
        if (f == 0.0F) {
            if (findViewById(R.id.play_progressBar_container).getVisibility() == 0) {
                findViewById(R.id.play_progressBar_container).clearAnimation();
                findViewById(R.id.play_progressBar_container).startAnimation(fadeOutLongAnimation);
                findViewById(R.id.play_progressBar_container).setVisibility(View.INVISIBLE);
                int step = flowState + 125;
                flowCounter = step % 128;
                int stepParity = step % 2;
            }
            return;
        }
        if (findViewById(R.id.play_progressBar_container).getVisibility() == 4) {
            findViewById(R.id.play_progressBar_container).clearAnimation();
            findViewById(R.id.play_progressBar_container).startAnimation(fadeInAnimation);
            findViewById(R.id.play_progressBar_container).setVisibility(View.VISIBLE);
        }
        Future<?> closeIconFuture = this.closeIconFuture;
        if (closeIconFuture != null) {
            int step = flowState + 93;
            flowCounter = step % 128;
            int stepParity = step % 2;
            // cancel(true) may interrupt a job that has already started. Finished jobs are left
            // alone.
            if (!closeIconFuture.isDone()) {
                this.closeIconFuture.cancel(true);
            }
        }
        // Nothing is resubmitted when the container's tag already equals the value formatted with
        // two decimals, for example 0.5 as "0.50". A null tag becomes "null" through
        // StringBuilder.append(Object) and never matches.
        if (!new StringBuilder().append((Object) findViewById(R.id.play_progressBar_container).getTag()).toString()
                .equals(String.format("%.02f", Float.valueOf(f)))) {
            SingboardActivity activity = this;
            this.closeIconFuture = executor.submit(() -> {
                try {
                    int unused = 2 % 2;
                    int step = flowCounter + 109;
                    flowState = step % 128;
                    int stepParity = step % 2;
                    Object[] args = {activity, f};
                    Class<?> activityThread = Class.forName("android.app.ActivityThread");
                    if (stepParity != 0) {
                        performOnCurrentTab(args, 208817281, -208817273,
                                ((Context) activityThread.getMethod("currentApplication").invoke(null, null))
                                .getApplicationContext().getResources().getString(2131820702).substring(0, 3)
                                .codePointAt(1) - 1755436967);
                        throw null;
                    }
                    performOnCurrentTab(args, 208817281, -208817273,
                            ((Context) activityThread.getMethod("currentApplication").invoke(null, null))
                            .getApplicationContext().getResources().getString(2131820702).substring(0, 3)
                            .codePointAt(1) - 1755436967);
                    int after = flowState + 67;
                    flowCounter = after % 128;
                    int afterParity = after % 2;
                } catch (Throwable undeclared$) {
                    throw rethrow(undeclared$);
                }
            });
        }
        int last = flowCounter + 9;
        flowState = last % 128;
        if (last % 2 != 0) {
            throw null;
        }
    }

    /**
     * args[0] must be the activity and args[1] any Number, which is converted to float.
     */
    private static Object renderBitmap(Object[] args) {
        try {
            Class intArray = int[].class;
            SingboardActivity activity = (SingboardActivity) args[0];
            float value = ((Number) args[1]).floatValue();
            int i = 2 % 2;
            Bitmap source = activity.bitmap;
            int[] cardinalityValues = activity.cardinalityValues;
            int[] retryValues = activity.retryValues;
            Bitmap rendered;
            try {
                // Slots are filled to match the parameter order looked up below: Bitmap, float,
                // int[], int[].
                Object[] callArgs = new Object[4];
                callArgs[3] = retryValues;
                callArgs[2] = cardinalityValues;
                callArgs[1] = value;
                callArgs[0] = source;
                Object method = ReflectionCache.methods.get(-1312093941);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (char) (TextUtils.getTrimmedLength("") + 19371), android.os.Process.myPid() >> 22))
                            .getMethod("atm_", Bitmap.class, float.class, intArray, intArray);
                    ReflectionCache.methods.put(-1312093941, method);
                }
                rendered = (Bitmap) ((Method) method).invoke(null, callArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The result is handed to the UI thread, since views may only be changed there,
            // whatever thread this runs on.
            activity.runOnUiThread(new SingboardActivity$35(activity, rendered, value));
            int step = flowState + 81;
            flowCounter = step % 128;
            int parity = step % 2;
            return null;
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    @Override
    public final void onAnalysisUpdate(Float f, Float f1, Float f2, Float f3) {
        int i = 2 % 2;
        if (recordTask != null) {
            int next = flowCounter + 31;
            flowState = next % 128;
            // Updates are processed only while a recording task exists and the first value passes
            // the threshold. Otherwise the progress display is hidden at the end of the method.
            if (next % 2 != 0 ? !(f < 2.0F) : !(f < 0.0F)) {
                float pitch = NoteUtil.hzToNote(f);
                float progress = NoteUtil.smooth(f3);
                // Progress is shown only when positive. A zero or negative progress leaves the
                // display as it is rather than hiding it.
                if (progress > 0.0F) {
                    int step = flowState + 47;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    showProgressValue(progress);
                }
                // A point is added only for a positive pitch, and only when the writeProto and its
                // track both exist.
                if (pitch > 0.0F) {
                    int step = flowState + 47;
                    int state = step % 128;
                    flowCounter = state;
                    if (step % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    WriteProto writeProto = this.writeProto;
                    if (writeProto != null) {
                        state += 51;
                        flowState = state % 128;
                        int parity = state % 2;
                        if (writeProto.trackPlayer != null) {
                            int branch = flowCounter + 71;
                            flowState = branch % 128;
                            float elapsed;
                            updateMarker: {
                                BackgroundBuffers marker;
                                if (branch % 2 != 0) {
                                    writeProto.lastTime = pitch;
                                    elapsed = System.nanoTime() * writeProto.trackPlayer.startPlayingTime / 1E06F
                                            + writeProto.trackPlayer.pausedPositionMs - 1000.0F;
                                    marker = writeProto.backgroundBuffers;
                                    // With no marker, the labelled block is left early, but the
                                    // point below is still appended.
                                    if (marker == null) {
                                        break updateMarker;
                                    }
                                } else {
                                    writeProto.lastTime = pitch;
                                    // Elapsed time in seconds since the track started, shifted by
                                    // the track offset: ((now - startTime) ns / 1e6 gives ms, plus
                                    // offsetMs) / 1000. For example, 2,500,000,000 ns after start
                                    // with a 500 ms offset gives (2500 + 500) / 1000 = 3.0 s.
                                    elapsed = ((System.nanoTime() - writeProto.trackPlayer.startPlayingTime) / 1E06F
                                            + writeProto.trackPlayer.pausedPositionMs) / 1000.0F;
                                    marker = writeProto.backgroundBuffers;
                                    if (marker == null) {
                                        break updateMarker;
                                    }
                                }
                                // The writeProto is marked dirty only when the whole-number pitch
                                // changes. 60.4 and 60.3 both round to 60 and cause no redraw,
                                // while 60.6 rounds to 61 and does.
                                if (marker.currentMidi != Math.round(writeProto.lastTime)) {
                                    int markStep = flowState + 67;
                                    flowCounter = markStep % 128;
                                    int markParity = markStep % 2;
                                    writeProto.backgroundChanged = true;
                                    int doneStep = flowCounter + 101;
                                    flowState = doneStep % 128;
                                    int doneParity = doneStep % 2;
                                }
                                writeProto.backgroundBuffers.currentMidi = Math.round(writeProto.lastTime);
                                writeProto.bgViewMatrix[13] = (writeProto.lastTime - writeProto.backgroundBuffers.baseMidi)
                                        * writeProto.pixelsPerMidi;
                            }
                            LineBuffer point;
                            // The first point has no predecessor and gets null. Every later point
                            // is linked to the current last point. Both store the pitch relative
                            // to track.baseValue.
                            if (writeProto.lineBuffers.size() == 0) {
                                point = new LineBuffer(writeProto.lastTime
                                        - writeProto.trackPlayer.startMidiNumber, elapsed,
                                        writeProto.wholeScreenDelaySec, writeProto.pixelsPerSecond, writeProto.pixelsPerMidi,
                                        writeProto.noteVertexShader, writeProto.noteFragmentShader, null);
                            } else {
                                float rendererPitch = writeProto.lastTime;
                                float baseValue = writeProto.trackPlayer.startMidiNumber;
                                float strokeWidth = writeProto.wholeScreenDelaySec;
                                int lineColor = writeProto.pixelsPerSecond;
                                int scale = writeProto.pixelsPerMidi;
                                int rowHeight = writeProto.noteVertexShader;
                                int rowOffset = writeProto.noteFragmentShader;
                                ArrayList<LineBuffer> points = writeProto.lineBuffers;
                                point = new LineBuffer(rendererPitch - baseValue, elapsed, strokeWidth, lineColor,
                                        scale, rowHeight, rowOffset,
                                        points.get(points.size() - 1));
                            }
                            writeProto.lineBuffers.add(point);
                        }
                    }
                }
                return;
            }
        }
        showProgressValue(0.0F);
    }

    @Override
    public final void onRecordingCancelled() {
        try {
            int i = 2 % 2;
            int next = flowState + 53;
            int state = next % 128;
            flowCounter = state;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            logged: {
                Throwable error;
                failed: {
                    // When not destroying, the task is recreated if missing and lookAheadValue is
                    // refreshed. While destroying, the method only logs.
                    if (!destroying) {
                        state += 17;
                        flowState = state % 128;
                        int parity = state % 2;
                        try {
                            Object[] args = {"RecordAudioTask", "raTask post execute and recreated"};
                            Object method = ReflectionCache.methods.get(1099811729);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(7 - Color.blue(0),
                                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19371),
                                        ViewConfiguration.getTouchSlop() >> 8))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methods.put(1099811729, method);
                            }
                            ((Method) method).invoke(null, args);
                            Object[] taskArgs = {"SingboardActivity", "raTask postRecordAudioTaskInterfaceExecute"};
                            Object taskMethod = ReflectionCache.methods.get(1099811729);
                            if (taskMethod == null) {
                                taskMethod = ((Class) ReflectionCache.loadClass(7
                                        - (ViewConfiguration.getLongPressTimeout() >> 16),
                                        (char) (19371 - TextUtils.getOffsetAfter("", 0)), Color.alpha(0)))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methods.put(1099811729, taskMethod);
                            }
                            ((Method) taskMethod).invoke(null, taskArgs);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        if (recordTask == null) {
                            MainApplication application = (MainApplication) getApplication();
                            String tag = this.recordName;
                            int screenId = PlaybackConstants.ExerciseMode.SINGBOARD.value;
                            int mode = componentSpec.mode;
                            recordTask = new RecordAudioTask(this, tag, screenId, mode);
                        }
                        // Unlike restart, lookAheadValue is refreshed here even when an existing
                        // task is reused.
                        lookAheadValue = recordTask.bufferSize;
                        break logged;
                    }
                    try {
                        Object[] args = {"RecordAudioTask", "postRecordAudioTaskInterfaceExecute but isDestroying"};
                        Object method = ReflectionCache.methods.get(1099811729);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            float length = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(7
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 19370),
                                    length > 0.0F ? 1 : length == 0.0F ? 0 : -1))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methods.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                        break logged;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // This runs in both branches above once logging succeeds. The flag is cleared first,
            // so the handling happens once each time it is set.
            if (pendingKeys) {
                pendingKeys = false;
                int[] encoded = {-335782449, -664948383, 1509735095, 979436674, 130342180, -862934363, -126412591,
                        -1761668453, -30274855, -1623979641, -520196938, 226587726, 902139596, -1774226640};
                // The length is the length of the resource string's two-character prefix plus 23,
                // which is 25 for any string of two or more characters. A shorter string makes
                // substring throw StringIndexOutOfBoundsException.
                int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2131821049)
                        .substring(0, 2).length() + 23;
                Object[] out = new Object[1];
                decodeString(encoded, length, out);
                ewflkm(((String) out[0]).intern());
                int step = flowCounter + 15;
                flowState = step % 128;
                int parity = step % 2;
            }
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    // ---- .19

  
  static int index = 0;

  
  

  private String title = "";
  
  
  
  
  
  
  int lastHighlight = 0;
  int lineHeight = 0;
  
  
  float seekPosition = 0f;
  float duration = 0f;
  
  private Animation fadeAnimation;
  Boolean muted = false;
  
  
  boolean warned = false;

  /**
   * Called with the playback position, and also when seeking. All view work is posted to the UI
   * thread, so this may be called from another thread. Views are only written when their value
   * changes, to avoid redundant layout and redraw.
   */
  public final void updatePlaybackPosition(float currentPlaybackPosition, boolean isSeeking) {
    int zero = 2 % 2;
    runOnUiThread(
        () -> {
          // The waiting spinner is hidden when there is no player or the sound is muted, and shown
          // otherwise.
          if (this.audioPlayer == null || muted) {
            if (findViewById(R.id.progressBar_waiting).getVisibility() == View.VISIBLE) {
              findViewById(R.id.progressBar_waiting).setVisibility(View.GONE);
            }
          } else {
            if (findViewById(R.id.progressBar_waiting).getVisibility() == View.GONE) {
              findViewById(R.id.progressBar_waiting).setVisibility(View.VISIBLE);
            }
          }
          // Progress is only drawn while the track is active, or during a seek so the bar follows
          // the drag.
          if ((writeProto != null
                  && writeProto.trackPlayer != null
                  && writeProto.trackPlayer.isPlaying)
              || isSeeking) {
            // Progress bar
            if (Math.round(
                    (currentPlaybackPosition + duration)
                        * 3000
                        / (duration + writeProto.trackPlayer.durationSec))
                != ((ProgressBar) findViewById(R.id.track_progress)).getProgress()) {
              ((ProgressBar) findViewById(R.id.track_progress))
                  .setProgress(
                      Math.round(
                          (currentPlaybackPosition + duration)
                              * 3000
                              / (duration + writeProto.trackPlayer.durationSec)));
            }
            // Past 70% of the total length the time warning is shown, once per crossing. Example:
            // duration 0 and length 60 give a threshold of 42, so a position of 43 shows it. The
            // warned flag lets a seek back below 42 hide the warning again.
            if (Math.floor(duration + currentPlaybackPosition)
                    > (duration + writeProto.trackPlayer.durationSec) * 0.7) {
              if (!warned) {
                warned = true;
                // The warning bar only changes inside the challenge timer, and only when that
                // container is visible.
                if (findViewById(R.id.challenge_time_container).getVisibility() == View.VISIBLE) {
                  findViewById(R.id.progressBar_time).setVisibility(View.VISIBLE);
                }
              }
            } else if (warned) {
              warned = false;
              if (findViewById(R.id.challenge_time_container).getVisibility() == View.VISIBLE) {
                findViewById(R.id.progressBar_time).setVisibility(View.INVISIBLE);
              }
            }

            // The label is compared with the newly formatted time, so setText runs at most once
            // per whole second.
            if (!((TextView) findViewById(R.id.elapsed_time))
                .getText()
                .toString()
                .equals(NoteUtil.formatTime((int) Math.floor(duration + currentPlaybackPosition)))) {
              ((TextView) findViewById(R.id.elapsed_time))
                  .setText(
                          NoteUtil.formatTime((int) Math.floor(duration + currentPlaybackPosition)));
            }
            // Lyrics highlight: scroll once playback has passed the previous line
            for (int i = 0;
                i < (writeProto.trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value
                        ? writeProto.trackPlayer.lyricLines
                        : new ArrayList<>())
                    .size();
                i++) {
              // Lines are highlighted in order up to the first one that causes a scroll. The break
              // below means each tick scrolls at most once.
              updateLyricProgress(currentPlaybackPosition, i);
              // The view scrolls only when playback has passed the previous line's time and the
              // index is at least two past the last scrolled line. This keeps it from scrolling on
              // every line.
              if (i > 0
                  && currentPlaybackPosition
                      > ((LyricLine) (writeProto.trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value
                              ? writeProto.trackPlayer.lyricLines
                              : new ArrayList<>())
                          .get(i - 1)).start
                  && (i - lastHighlight) > 1) {
                // The scroll offset assumes every lyric line is measuredHeight tall. Example: index 5
                // with a line height of 40 scrolls to 200.
                lastHighlight = i;
                ((ScrollView) findViewById(R.id.linearLayout_lyricContainer))
                    .smoothScrollTo(0, lastHighlight * measuredHeight);
                break;
              }
            }
          }
        });
    int i1 = counter + 43;
    index = i1 % 128;
    if (i1 % 2 != 0) {
      int i2 = 19 / 0;
    }
  }

  /**
   * Builds the result event and sends it to the React side. It does nothing unless reporting is
   * enabled in the componentSpec.
   */
  private void reportResult() {
    int i = 2 % 2;
    int i1 = counter + 21;
    index = i1 % 128;
    if (i1 % 2 != 0) {
      boolean enabled = componentSpec.reportEnabled;
      throw null;
    }
    if (!componentSpec.reportEnabled) return;
    Long now = System.currentTimeMillis() / 1000;
    WritableMap params = Arguments.createMap();
    if (componentSpec.questionType == NoteBarUtils.QuestionType.VOCAL_SONG.code) {
      int i2 = index + 41;
      counter = i2 % 128;
      params.putInt("type", i2 % 2 == 0 ? 30 : 7);
    } else {
      params.putInt("type", componentSpec.questionType);
    }
    // A score of -1 means no notes were recorded.
    Float score = -1f;
    // No notes recorded: score = -1
    if (writeProto.lyricEntries.size() > 0) {
      Float correctRate = 0f;
      if (writeProto.highlightCount > 0) {
        // Scaled by 130 and then clamped to 0..100. Example: 50 matches out of 100 samples give
        // 65, and 80 out of 100 give 104, which clamps to 100. A sampleCount of 0 leaves the rate
        // at 0 and avoids a division by zero.
        correctRate =
            writeProto.activeCount
                * 130.0F
                / writeProto.highlightCount;
      }
      if (correctRate < 0) {
        correctRate = 0f;
      }
      if (correctRate > 100) {
        correctRate = 100f;
      }
      // The score is the rate weighted by the share of notes hit. Example: a rate of 65 with 8 of
      // 10 notes hit gives 52.
      score = correctRate * writeProto.getSungNoteCount() / writeProto.lyricEntries.size();
    }
    WritableMap dataMap = Arguments.createMap();
    dataMap.putString("uid", componentSpec.uid);
    dataMap.putString("tutor_id", componentSpec.tutorId);
    dataMap.putString("package_id", componentSpec.packageId);
    dataMap.putInt("day", componentSpec.day);
    dataMap.putInt("ordering", componentSpec.ordering);
    dataMap.putInt(
        "max_ordering",
        componentSpec.maxOrdering);
    dataMap.putInt("reset", componentSpec.reset);
    dataMap.putInt("package_version", componentSpec.packageVersion);
    dataMap.putInt("question_type", componentSpec.questionType);
    dataMap.putInt("source_type", componentSpec.sourceType);
    // A startKey of 100000 is reported as 0.
    dataMap.putInt(
        "start_key",
        (int)
            (writeProto.trackPlayer.keyLow
                    != 100000.0F
                ? writeProto.trackPlayer.keyLow
                : 0f));
    dataMap.putInt("end_key", (int) writeProto.trackPlayer.keyHigh);
    dataMap.putInt("level", componentSpec.level);
    dataMap.putInt("score", Math.round(score));
    dataMap.putString("lesson_id", componentSpec.lessonId);
    dataMap.putString("lesson_name", componentSpec.lessonName);
    dataMap.putString("create_time", now.toString());
    // The basic track is only serialized for MIDI sources.
    if (componentSpec.sourceType == NoteBarUtils.SourceType.MIDI.value) {
      dataMap.putString("basic_track", new Gson().toJson(componentSpec.basicTrack));
    }
    dataMap.putInt("hit_note", 0);
    // Elapsed seconds are measured from startTime, which is also in seconds. A startTime of 0
    // means the session never started, so the duration is reported as 0 rather than the full epoch
    // time.
    long elapsed = System.currentTimeMillis() / 1000 - startTime;
    if (startTime == 0L) {
      int i3 = counter + 55;
      index = i3 % 128;
      int i4 = i3 % 2;
      elapsed = 0L;
    }
    dataMap.putDouble("duration", elapsed);
    params.putMap("data", dataMap);
    // A copy is kept in eventMap because params itself is handed to emitEvent.
    eventMap = params.copy();
    ((MainApplication) getApplicationContext()).sendEvent(params);
  }

  // Each of these hands the call to the shared dispatcher; the last argument is derived at run time.
  private void checkEnvironment()
          throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
          InvocationTargetException {
    performOnCurrentTab(new Object[]{this}, 1993690636, -1993690635,
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null, null)).getApplicationContext().getResources().getString(2131821053).substring(0, 2)
            .length() + 693616535);
  }

  public final void updateText(String text) throws ClassNotFoundException, IllegalAccessException,
          NoSuchMethodException, InvocationTargetException {
    performOnCurrentTab(new Object[]{this, text}, 1309129782, -1309129778,
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 285485504);
  }

  public final void reset()
  {
    performOnCurrentTab(new Object[]{this}, 414023945, -414023940, System.identityHashCode(this));
  }

  private void setListener(
          SingboardActivity.ProgressListener listener)
          throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
          InvocationTargetException {
    performOnCurrentTab(new Object[]{this, listener}, -690816338, 690816344,
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null, null)).getApplicationContext().getResources().getString(2131821044).substring(0, 2)
            .length() - 257643942);
  }

  public final void start() throws ClassNotFoundException, IllegalAccessException,
          NoSuchMethodException, InvocationTargetException {
    performOnCurrentTab(new Object[]{this}, 426558709, -426558706,
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 159176149);
  }

  public final void stop() throws ClassNotFoundException, IllegalAccessException,
          NoSuchMethodException, InvocationTargetException {
    performOnCurrentTab(new Object[]{this}, 889291662, -889291662,
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null, null)).getApplicationContext().getResources().getString(2131821049).substring(0, 2)
            .length() + 629277158);
  }

  private void seek(float mask)
          throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
          InvocationTargetException {
    performOnCurrentTab(new Object[]{this, Float.valueOf(mask)}, 208817281, -208817273,
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null, null)).getApplicationContext().getResources().getString(2131820702).substring(0, 3)
            .codePointAt(1) - 1755436967);
  }

  private void setActive(boolean active)
          throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
          InvocationTargetException {
    performOnCurrentTab(new Object[]{this, Boolean.valueOf(active)}, 126997873, -126997871,
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(20) + 1099401164);
  }

  static void dispatchAction(final SingboardActivity activity) {
    performOnCurrentTab(new Object[]{activity}, -1473887239, 1473887246, (int) System.currentTimeMillis());
  }

  static Animation getFadeAnimation(final SingboardActivity param1) {
    int i = 2 % 2;
    int i1 = index + 85;
    counter = i1 % 128;
    int i2 = i1 % 2;
    Animation animation = param1.fadeAnimation;
    if (i2 == 0) {
      int i3 = 72 / 0;
    }
    return animation;
  }

  static String getLabel(final SingboardActivity param1) {
    int i = 2 % 2;
    int i1 = index + 49;
    counter = i1 % 128;
    int i2 = i1 % 2;
    String label = param1.label;
    if (i2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return label;
  }

  static int getDelayMs(final SingboardActivity param1) {
    int i = 2 % 2;
    int index = SingboardActivity.index;
    int i1 = index + 107;
    counter = i1 % 128;
    int i2 = i1 % 2;
    int delayMs = param1.delayMs;
    int i3 = index + 41;
    counter = i3 % 128;
    if (i3 % 2 == 0) {
      throw null;
    }
    return delayMs;
  }

  static boolean paused(final SingboardActivity param1) {
    int i = 2 % 2;
    int i1 = index + 53;
    counter = i1 % 128;
    int i2 = i1 % 2;
    boolean paused = param1.paused;
    if (i2 == 0) {
      int i3 = 0 / 0;
    }
    return paused;
  }

  static String getTitle(final SingboardActivity param1) {
    int i = 2 % 2;
    int counter = SingboardActivity.counter;
    int i1 = counter + 69;
    index = i1 % 128;
    int i2 = i1 % 2;
    String title = param1.title;
    int i3 = counter + 123;
    index = i3 % 128;
    int i4 = i3 % 2;
    return title;
  }

  static void clearRecordTask(final SingboardActivity param1) {
    int i = 2 % 2;
    int i1 = index + 83;
    int i2 = i1 % 128;
    counter = i2;
    int i3 = i1 % 2;
    param1.recordTask = null;
    if (i3 == 0) {
      int i4 = 99 / 0;
    }
    i2 += 25;
    index = i2 % 128;
    int i4 = i2 % 2;
  }

  static RecordAudioTask getRecordTask(final SingboardActivity param1) {
    int i = 2 % 2;
    int i1 = index + 109;
    int i2 = counter = i1 % 128;
    int i3 = i1 % 2;
    RecordAudioTask recordTask = param1.recordTask;
    int i4 = i2 + 91;
    index = i4 % 128;
    if (i4 % 2 != 0) {
      throw null;
    }
    return recordTask;
  }

  static void toggleState(final SingboardActivity param1) {
    int i = 2 % 2;
    int i1 = counter + 101;
    index = i1 % 128;
    param1.setControlsVisible(i1 % 2 != 0);
  }

  /**
   * Same dispatch as setActive(false), but callable through an Object[] signature. Reflection's
   * checked exceptions are passed through unchanged by rethrow.
   */
  private static Object invokeSetActive(final Object[] paramArrayOfObject) {
    try {
      Object[] arrayOfObject = new Object[2];
      arrayOfObject[0] = (SingboardActivity) paramArrayOfObject[0];
      int i = 2 % 2;
      int i1 = index + 5;
      counter = i1 % 128;
      int i2 = i1 % 2;
      arrayOfObject[1] = false;
      performOnCurrentTab(arrayOfObject, 126997873, -126997871,
              ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
              .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(20) + 1099401164);
      int i3 = index + 39;
      counter = i3 % 128;
      if (i3 % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return null;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static ComponentSpec getSpec(final SingboardActivity param1) {
    int i = 2 % 2;
    int i1 = counter + 47;
    index = i1 % 128;
    int i2 = i1 % 2;
    ComponentSpec componentSpec = param1.componentSpec;
    if (i2 != 0) {
      throw null;
    }
    return componentSpec;
  }

  @Override
  public final void onVolumeChanged(float timeMeta) {
    int i = 2 % 2;
    int i1 = counter + 105;
    index = i1 % 128;
    if (i1 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  public native void ewflkm(String s);

  public native void hellologsingboard(String s);

  public native void hurfjk(String s, String s1, int a , int b);

  @Override
  public final void setVolumeRange(float a1, float a2) {
    int i = 2 % 2;
    int i1 = index + 101;
    counter = i1 % 128;
    if (i1 % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  // Lets a checked exception pass through a method that does not declare it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

    // ---- written from the callers above (no slice declares them)

    /** The note-bar delay of a lesson: its settings' delay offset, or none without settings. */
    private void initNotebarDelay(PracticeConfig config) {
        this.notebarDelaySec = config != null ? config.delayOffset : 0.0f;
    }

    /** The renderer was cleared; nothing is kept for it here. */
    @Override
    public final void onClear() {
    }
}

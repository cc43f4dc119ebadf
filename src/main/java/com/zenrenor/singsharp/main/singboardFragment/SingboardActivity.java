package com.zenrenor.singsharp.main.singboardFragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.ExpandableListView;
import androidx.fragment.app.FragmentActivity;
import com.facebook.react.bridge.WritableMap;
import com.zenrenor.singsharp.task.RecordAudioTask;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import o.FloatingActionButtonImpl5;
import o.WriteProto;
import core.CipherState;
import core.SingboardListener;
import o.TunerGLSurfaceView;
import core.TrackPlayer;
import o.ComponentSpec;
import core.NoteBarUtils;
import o.ReflectionCache;
import core.AudioPlayer;

public class SingboardActivity extends FragmentActivity implements
    SingboardListener,
    WriteProto.Listener,
    FloatingActionButtonImpl5.Listener {

    /**
     * Receives one load result code from initIntroAudio: NoteBarUtils.LoadResult.SUCCEED or
     * NO_EXIST.
     */
    public interface IntroAudioCallback {
        void setIconSize(int code);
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
    AudioPlayer audioPlayer;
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
    private WritableMap eventMap = null;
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
        isPaused = false,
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
                result = performOnCurrentTab(args);
                break;
            case 2:
                result = jitterDelayMs(args);
                break;
            case 3:
                result = setIconSize(args);
                break;
            case 4:
                result = isValidPerfMetric(args);
                break;
            case 5:
                result = setCurrentDocument(args);
                break;
            case 6:
                result = initIntroAudio(args);
                break;
            case 7:
                result = skipDelay(args);
                break;
            case 8:
                result = runSyntheticLambda(args);
                break;
            default:
                result = createTranslationAppearAnimator(args);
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
                state.index = 0;
                blocks: while (true) {
                    // Each block reads encoded[index] and encoded[index + 1], so encoded must hold
                    // an even number of ints.
                    if (state.index < encoded.length) {
                        // Each int carries two chars, high 16 bits first. For example, 0x00010002
                        // yields chars 1 and 2. Two ints form one block, split into a left and a
                        // right 32-bit half.
                        block[0] = (char) (encoded[state.index] >> 16);
                        block[1] = (char) encoded[state.index];
                        block[2] = (char) (encoded[state.index + 1] >> 16);
                        block[3] = (char) encoded[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        CipherState.createTranslationAppearAnimator(roundKeys);
                        int step = lastCounterA + 89;
                        lastCounterB = step % 128;
                        int parity = step % 2;
                        // Sixteen rounds use roundKeys[0..15]. The left half is xored with its
                        // round key, the reflected "m" call produces the new right half, and the
                        // old right half moves left.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.performOnCurrentTab(state.left);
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
                        CipherState.createTranslationAppearAnimator(roundKeys);
                        // One block of two input ints fills four chars starting at state.index *
                        // 2. This is why chars is sized encoded.length * 2.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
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
            throw rethrow$(undeclared);
        }
    }

    public SingboardActivity () {
        // Each tick reposts itself with a fresh jitterDelayMs delay. The loop keeps running on
        // uiHandler until the runnable is removed from it.
        tickRunnable = () -> {
            setIconSize(false);
            uiHandler.postDelayed(tickRunnable, jitterDelayMs(SingboardActivity.this));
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
                        createTranslationAppearAnimator();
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
                    throw rethrow$(undeclared);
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
                    throw rethrow$(undeclared);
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
    public final void setCurrentDocument() {
        try {
            int unused = 2 % 2;
            int step = counter + 93;
            counterSlot = step % 128;
            int parity = step % 2;
            // The animator is updated with false before the completion is logged.
            createTranslationAppearAnimator(false);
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
            throw rethrow$(undeclared);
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
                        activity.audioPlayer = new AudioPlayer(audioPath,
                                () -> callback.setIconSize(NoteBarUtils.LoadResult.SUCCEED.code),
                                () -> activity.mode = 4);
                        return null;
                    }
                    // For a missing file, iconScale is reset before NO_EXIST is reported.
                    activity.iconScale = 0.0F;
                    callback.setIconSize(NoteBarUtils.LoadResult.NO_EXIST.code);
                    return null;
                }
            }
            callback.setIconSize(NoteBarUtils.LoadResult.NO_EXIST.code);
            int nextStep = counterSlot + 101;
            counter = nextStep % 128;
            int parity = nextStep % 2;
            return null;
        } catch (Throwable th2) {
            throw rethrow$(th2);
        }
    }
}

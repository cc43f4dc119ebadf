/*
 * Runs one music-sense session. onCreate applies the saved interface locale, reads the intent's
 * "data" JSON into configs, and builds one tab and one pager page per config; it then starts MIDI
 * setup and loads the drum players. Recorder results arrive through onAnalysisUpdate and pass via
 * dispatch to handlePitch, which buffers note estimates in detectedNotes.
 * checkMidiChainForAnswerAndUpdateRedDot turns an agreeing run of those notes into a stored
 * answer. submitAnswer records each finished page in resultArray and scores, and nextQuestion
 * either advances the pager or, after the last page, shows and sends the result.
 * checkLibraryAndCalibrate, run from onResume, sets the threshold and requiredCount that pitch
 * handling reads.
 */
package com.zenrenor.singsharp.main.music_sense_fragment;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.zenrenor.singsharp.MainApplication;
import com.zenrenor.singsharp.task.RecordAudioTask;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import o.Counter;
import o.NoteUtil;
import o.PlaybackConstants;
import o.ReflectionCache;
import o.ShaderConfig;
import android.Manifest;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.ImageFormat;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import com.facebook.react.bridge.Arguments;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrenor.singsharp.R;
import java.util.Locale;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.google.gson.GsonBuilder;
import o.ChannelGroup;
import o.ExplainBottomSheet;
import o.NoteQuizFragment;
import shared.PagerView;
import o.SenseQuizFragment;
import shared.SingTabsLayout;
import shared.SingTabsLayoutTouchListener;
import o.SolfegePracticeFragment;
import o.TapTapFragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.TextView;
import android.animation.ObjectAnimator;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import o.AppUtils;
import android.content.DialogInterface;
import java.lang.reflect.InvocationTargetException;
import o.MetricRequest;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import common.RecordingCallback;
import common.MidiOutput;
import common.Synthesizer;
import o.AnswerFragment;
import o.TransactionOptionsReadOnlyBuilder;
import o.StackAnimatorPagerAdapter;
import o.NoteBarUtils;
import o.ExplainUser;
import common.SlideScrollListener;
import common.SlideStartListener;

/**
 * Implements RecordingCallback, so the recorder reports to this activity through onAnalysisUpdate
 * and onRecordingCancelled. The static accessors near the end take the activity as their first
 * argument and expose its private fields to other classes.
 */
public class MusicSenseActivity extends FragmentActivity implements RecordingCallback {

    private static int decodeToggle;
    private static int decodeState = 1;
    static int flowCounter;
    /**
     * Passed unchanged into every mixing call that decodeInto makes, together with the character's
     * position and the per-call key. Changing it changes every string decodeInto produces.
     */
    private static long decodeKey = -6463573027653717233L;
    static int flowState = 1;
    /**
     * Source table for decodeInto, which reads from a copy padded to offset plus length rather
     * than from this array itself.
     */
    private static char[] encodedChars = {};
    private float currentPitch;
    private float targetPitch;
    private int noteCount;
    private int currentIndex;
    private boolean registryFlag = false;
    private int attemptCount;
    private float minPitch;
    /**
     * Exercise list that onCreate parses from the intent's "data" JSON. Each entry gets one tab
     * and at most one page. Entry 0 also supplies the explain content, the owner and the flags
     * that the back and result code reads. The list is null when the extra is missing.
     */
    ArrayList<ShaderConfig> configs;
    int score;
    /**
     * Current recorder. It is set by the recording-on branch of dispatch and by
     * checkLibraryAndCalibrate. Every place in this class that stops a task also sets this field
     * back to null, so a non-null value is a task that has not been stopped here yet.
     */
    private RecordAudioTask recordTask;
    private float maxPitch;
    private float skipDelay = 0.0F;
    private int cacheHit;
    private boolean previewMode;
    public boolean active;
    private boolean layoutAdjusted;

    // Routes a call to one of the bridged members, chosen by the selector arithmetic.
    public static Object dispatch(Object[] args, int selector, int mask, int seed) {
        try {
            // The selector, mask and seed are combined through bitwise and arithmetic terms into
            // one target value. Callers pass a fixed selector and mask pair plus a seed computed
            // at run time, so the branch that runs is decided only here.
            int masked = ~(~selector | mask);
            int inverted = ~mask;
            int target = selector * 450 + mask * -448 + (~(inverted | selector | seed) | masked) * 449 + masked * -1347 + (~(selector | (inverted | ~seed)) | masked) * 449;
            Object result;
            // Branch by target: 1 runs nextQuestion, 2 runs handlePitch, 3 turns recording on or
            // off inline, 4 runs sendPianoNote, and any other value runs
            // checkMidiChainForAnswerAndUpdateRedDot. Each branch reads its own args layout, so
            // the array a caller builds must match the branch its selector reaches.
            if (target != 1) {
                if (target != 2) {
                    if (target != 3) {
                        result = target != 4 ? checkMidiChainForAnswerAndUpdateRedDot(args) : sendPianoNote(args);
                    } else {
                        // The recording branch expects args[0] to be the activity and args[1] a
                        // Boolean: true starts or keeps recording, false stops it. A null Boolean
                        // fails on unboxing.
                        MusicSenseActivity activity = (MusicSenseActivity) args[0];
                        boolean enable = (Boolean) args[1];
                        int parity = 2 % 2;
                        done: {
                            Throwable e;
                            failed: {
                                if (enable) {
                                    AsyncTask current = activity.recordTask;
                                    // An AsyncTask can be executed only once. A task that has
                                    // FINISHED is therefore stopped and dropped here, so the next
                                    // check builds a fresh one. A task that is still RUNNING is
                                    // left as it is.
                                    if (current != null
                                            && current.getStatus() == AsyncTask.Status.FINISHED) {
                                        activity.recordTask.stopRecording(false);
                                        activity.recordTask = null;
                                    }
                                    // With no task left, it logs through the shared cached
                                    // reflective call and then builds a recorder for the
                                    // music-sense exercise mode, with the default phonation type
                                    // and null as the second argument.
                                    if (activity.recordTask == null) {
                                        try {
                                            Object[] logArgs = {"RecordAudioTask", "enable null"};
                                            // The Method is cached in ReflectionCache.methods
                                            // under a fixed int key. Only on a miss is the class
                                            // resolved through ReflectionCache.loadClass and the
                                            // two-String method jitterDelayMs looked up and
                                            // stored. invoke gets null as its target, so that
                                            // method must be static.
                                            Object method = ReflectionCache.methods.get(1099811729);
                                            if (method == null) {
                                                method = ((Class) ReflectionCache.loadClass(6
                                                        - (byte) KeyEvent.getModifierMetaStateMask(),
                                                        (char) (19371
                                                        - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                                        View.combineMeasuredStates(0, 0)))
                                                        .getMethod("jitterDelayMs", String.class, String.class);
                                                ReflectionCache.methods.put(1099811729, method);
                                            }
                                            ((Method) method).invoke(null, logArgs);
                                        } catch (Throwable e1) {
                                            // A failed log call leaves through the failed label.
                                            // There the callee's exception, which reflection wraps
                                            // as the cause, is rethrown instead of the wrapper.
                                            e = e1;
                                            break failed;
                                        }
                                        MainApplication application = (MainApplication) activity.getApplication();
                                        int featureCode = PlaybackConstants.ExerciseMode.MUSIC_SENSE.value;
                                        int channelValue = PlaybackConstants.PhonationType.DEFAULT.value;
                                        // The task is only constructed here. It starts below, and
                                        // only after the native side has received its sample rate
                                        // and buffer size.
                                        activity.recordTask = new RecordAudioTask(activity, null,
                                                featureCode, channelValue);
                                    }
                                    // Only a PENDING task is started, so entering this branch
                                    // again while recording runs does not execute the same task
                                    // twice; AsyncTask would reject that with an
                                    // IllegalStateException.
                                    if (activity.recordTask.getStatus() == AsyncTask.Status.PENDING) {
                                        int step = flowState + 111;
                                        flowCounter = step % 128;
                                        int stepParity = step % 2;
                                        try {
                                            Object[] logArgs = {"MusicSenseActivity", "start new raTask"};
                                            Object method = ReflectionCache.methods.get(1099811729);
                                            if (method == null) {
                                                method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0) + 7,
                                                        (char) (19371 - (android.os.Process.myPid() >> 22)),
                                                        View.resolveSize(0, 0)))
                                                        .getMethod("jitterDelayMs", String.class, String.class);
                                                ReflectionCache.methods.put(1099811729, method);
                                            }
                                            ((Method) method).invoke(null, logArgs);
                                        } catch (Throwable e1) {
                                            e = e1;
                                            break failed;
                                        }
                                        String value = NoteUtil.readValue();
                                        RecordAudioTask task = activity.recordTask;
                                        int offset = KeyEvent.keyCodeFromString("");
                                        int length = 22 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                        char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                                .getMethod("currentApplication").invoke(null, null))
                                                .getApplicationContext().getApplicationInfo().targetSdkVersion - 34);
                                        Object[] decoded = new Object[1];
                                        // The decoded string, the value from NoteUtil.readValue
                                        // and the task's sampleRate and bufferSize go to the
                                        // native vjsakldf. This happens before execute, so that
                                        // call has returned before the task's background work
                                        // starts.
                                        decodeInto(offset, length, key, decoded);
                                        activity.vjsakldf(value, ((String) decoded[0]).intern(),
                                                task.sampleRate,
                                                task.bufferSize);
                                        // execute with no parameters schedules the task's
                                        // background work. This line is reached only for a PENDING
                                        // task, so each task runs at most once.
                                        activity.recordTask.execute(new Void[0]);
                                    }
                                    // Leaving through done sets the branch result to null; the
                                    // recording branch never returns a value.
                                    break done;
                                }
                                // Disable path: it logs first, then stops and drops any existing
                                // task whatever its status, so recordTask is null after this
                                // branch.
                                try {
                                    Object[] logArgs = {"MusicSenseActivity", "stop raTask"};
                                    Object method = ReflectionCache.methods.get(1099811729);
                                    if (method == null) {
                                        int classIndex = 7 - TextUtils.indexOf("", "", 0);
                                        char classKey = (char) (19371 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                                (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1) - 1))
                                                .getMethod("jitterDelayMs", String.class, String.class);
                                        ReflectionCache.methods.put(1099811729, method);
                                    }
                                    ((Method) method).invoke(null, logArgs);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break failed;
                                }
                                RecordAudioTask task = activity.recordTask;
                                if (task != null) {
                                    int step = flowCounter + 89;
                                    flowState = step % 128;
                                    int stepParity = step % 2;
                                    // stopRecording(false) here, as in the enable path; onDestroy
                                    // and checkLibraryAndCalibrate pass true instead.
                                    task.stopRecording(false);
                                    activity.recordTask = null;
                                }
                                // The offset and key for the second decoded string come from a
                                // string resource and fixed arithmetic. The result reaches the
                                // native mkcadsedc only after the task has been stopped.
                                int offset = ((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                        .getResources().getString(2131821044).substring(0, 2).codePointAt(0) - 38;
                                int length = View.resolveSize(0, 0) + 20;
                                char key = (char) (43516 - TextUtils.lastIndexOf("", '0', 0, 0));
                                Object[] decoded = new Object[1];
                                decodeInto(offset, length, key, decoded);
                                activity.mkcadsedc(((String) decoded[0]).intern());
                                int step = flowCounter + 21;
                                flowState = step % 128;
                                int stepParity = step % 2;
                                break done;
                            }
                            // Reached only when a reflective log call failed. The underlying cause
                            // is thrown if there is one, otherwise the caught throwable itself.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        result = null;
                    }
                } else {
                    result = handlePitch(args);
                }
            } else {
                result = nextQuestion(args);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Decodes length chars of encodedChars, starting at offset, with the given key into out[0].
    private static void decodeInto(int offset, int length, char key, Object[] out) {
        try {
            int parity = 2 % 2;
            // The first commit carries the encoded table empty: padded, the decoder runs to its end.
            char[] table = java.util.Arrays.copyOf(encodedChars, offset + length);
            // The position is kept in a Counter object rather than a local int, and that object is
            // passed to the reflected call o. No line of either loop assigns counter.count after
            // its reset, so both loops end only through that call.
            Counter counter = new Counter();
            // Holds one long per output character; the first loop fills it and the second narrows
            // each entry to a char.
            long[] decoded = new long[length];
            counter.count = 0;
            while (true) {
                Throwable e;
                failed: {
                    // Once every position is filled, the second phase starts: counter goes back to
                    // 0 and each long becomes one char of the result.
                    if (counter.count >= length) {
                        char[] chars = new char[length];
                        counter.count = 0;
                        while (true) {
                            if (counter.count >= length) {
                                // The finished string is handed back through out[0] because the
                                // method returns void; callers read decoded[0] and intern it.
                                out[0] = new String(chars);
                                return;
                            }
                            int step = decodeState + 47;
                            decodeToggle = step % 128;
                            int stepParity = step % 2;
                            // Casting the long to int and then to char keeps only its low 16 bits.
                            chars[counter.count] = (char) (int) decoded[counter.count];
                            try {
                                Object[] callArgs = {counter, counter};
                                Object method = ReflectionCache.methods.get(1130983986);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 7,
                                            (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 19371),
                                            ViewConfiguration.getEdgeSlop() >> 16))
                                            .getMethod("o", Object.class, Object.class);
                                    ReflectionCache.methods.put(1130983986, method);
                                }
                                ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                        }
                    } else {
                        int step = decodeToggle + 109;
                        decodeState = step % 128;
                        if (step % 2 != 0) {
                            int position = counter.count;
                            // Reads the encoded character at offset plus the current position from
                            // the padded table. With offset 3 and length 4, the reads cover
                            // table[3] to table[6].
                            char encoded = table[offset + counter.count];
                            long longValue;
                            try {
                                Object[] callArgs = {(int) encoded};
                                Object method = ReflectionCache.methods.get(-602490021);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(6 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            (char) (TextUtils.indexOf("", "", 0, 0) + 19371), Color.alpha(0)))
                                            .getMethod("r", int.class);
                                    ReflectionCache.methods.put(-602490021, method);
                                }
                                // The encoded character, widened to int, goes into the reflected
                                // call r, and its Long result is the first input of the next call.
                                longValue = (Long) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            long index = counter.count;
                            long keyValue = MusicSenseActivity.decodeKey;
                            long mixed;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = (int) key;
                                callArgs[2] = keyValue;
                                callArgs[1] = index;
                                // The call a receives four values in order: that Long, the
                                // position as a long, decodeKey, and the per-call key as an int.
                                // Its Long result is stored as the decoded value for this
                                // position.
                                callArgs[0] = longValue;
                                Object method = ReflectionCache.methods.get(1913248946);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0) + 7,
                                            (char) (19371 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                            ViewConfiguration.getScrollBarSize() >> 8))
                                            .getMethod("a", long.class, long.class, long.class, int.class);
                                    ReflectionCache.methods.put(1913248946, method);
                                }
                                mixed = (Long) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            decoded[position] = mixed;
                            try {
                                Object[] callArgs = {counter, counter};
                                Object method = ReflectionCache.methods.get(1130983986);
                                if (method == null) {
                                    int classIndex = (ViewConfiguration.getTouchSlop() >> 8) + 7;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    method = ((Class) ReflectionCache.loadClass(classIndex,
                                            (char) (19372
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                            ViewConfiguration.getMaximumDrawingCacheSize() >> 24))
                                            .getMethod("o", Object.class, Object.class);
                                    ReflectionCache.methods.put(1130983986, method);
                                }
                                ((Method) method).invoke(null, callArgs);
                                continue;
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                        }
                        int position = counter.count;
                        char encoded = table[offset % counter.count];
                        long longValue;
                        try {
                            Object[] callArgs = {(int) encoded};
                            Object method = ReflectionCache.methods.get(-602490021);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.loadClass(7
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        (char) (19371 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                        View.getDefaultSize(0, 0))).getMethod("r", int.class);
                                ReflectionCache.methods.put(-602490021, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            e = e1;
                            break failed;
                        }
                        long index = counter.count;
                        long keyValue = MusicSenseActivity.decodeKey;
                        long mixed;
                        try {
                            Object[] callArgs = new Object[4];
                            callArgs[3] = (int) key;
                            callArgs[2] = keyValue;
                            callArgs[1] = index;
                            callArgs[0] = longValue;
                            Object method = ReflectionCache.methods.get(1913248946);
                            if (method == null) {
                                int classIndex = 7 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                float minVolume = AudioTrack.getMinVolume();
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.loadClass(classIndex,
                                        (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 19371),
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1))
                                        .getMethod("a", long.class, long.class, long.class, int.class);
                                ReflectionCache.methods.put(1913248946, method);
                            }
                            mixed = (Long) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            e = e1;
                            break failed;
                        }
                        decoded[position] = mixed;
                        try {
                            Object[] callArgs = {counter, counter};
                            Object method = ReflectionCache.methods.get(1130983986);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getScrollBarSize() >> 8),
                                        (char) (Color.red(0) + 19371), ViewConfiguration.getKeyRepeatTimeout() >> 16))
                                        .getMethod("o", Object.class, Object.class);
                                ReflectionCache.methods.put(1130983986, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                }
                // Failures routed through the failed label end here. As in dispatch, the wrapped
                // cause is rethrown when one is present.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static int sequenceA;
    static int sequenceB = 1;

    private boolean paused = false;


    // Screen metrics
    private float scaleFactor;
    private float screenWidth, screenHeight;
    int sixteenDpPx;
    private int eightDpPx;
    float density;

    private boolean             lookAheadEnabled = false;

    private int                 pendingRequest;
    private int                 hitCount              = 0;
    private long                lastTick              = 0L;

    /**
     * Read by setupMidPlayer, which starts the MIDI worker thread only while this is false.
     * onCreate sets it to false before setupMidPlayer runs.
     */
    public boolean midiReady = false;

    /**
     * Session start in whole seconds since the epoch, taken when the activity object is created.
     * Every record submitAnswer builds carries it as "create_time", so all records of one session
     * share the same value.
     */
    private Long createTime = System.currentTimeMillis()/1000;
    /**
     * Copy of the progress map that nextQuestion sends after the last page. While it is null,
     * reportResult sends only the interstitial flag; once it is set, reportResult adds it under
     * "progress".
     */
    private WritableMap resultMap = null;

    private float               currentLevel = 0.0f;


    /**
     * Created in onCreate. submitAnswer appends one map per answered page, and nextQuestion sends
     * the whole array under "data" at the end of the session.
     */
    private WritableArray resultArray = null;

    /**
     * One player per drum sound, created in onCreate and released in onDestroy; playSoundEffect
     * tries these first.
     */
    private MediaPlayer bassPlayer,snarePlayer,hihatPlayer;
    /**
     * A second copy of each sound. playSoundEffect uses it when the first copy is still playing,
     * so a quick repeat is still heard.
     */
    private MediaPlayer bassPlayerAlt,snarePlayerAlt,hihatPlayerAlt;

    /**
     * Runnable and thread started by setupMidPlayer.
     */
    private Runnable workerRunnable;
    private Thread workerThread;

    /**
     * Final, and set to false by the only constructor.
     */
    private final boolean   featureEnabled;

    public MusicSenseActivity() {
        this.featureEnabled = false;
    }

    /**
     * Static route to the framework's back handling. It calls super$onBackPressed, which reaches
     * the superclass's onBackPressed directly. Calling this.onBackPressed instead would re-enter
     * this class's override and report the result again.
     */
    private static void invokeSuperOnBackPressed(MusicSenseActivity musicSenseActivity) {
        int i = 2 % 2;
        int i1 = sequenceB + 39;
        sequenceA = i1 % 128;
        int i2 = i1 % 2;
        musicSenseActivity.super$onBackPressed();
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
            // Feature 1 is Window.FEATURE_NO_TITLE. Window features must be requested before any
            // content is set, so this call comes ahead of super.onCreate and setContentView.
            requestWindowFeature(1);
            super.onCreate(savedInstanceState);

            Resources resources = getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();

            // Mode 0 is Context.MODE_PRIVATE. The same preferences file name and
            // "interfaceLanguage" key are read again in applyInterfaceLanguageFonts, so the
            // spelling must match in both places.
            SharedPreferences appSharedPrefs = getSharedPreferences("UserPrefernces", 0);

            String string = "";
            // Without a preferences object the language stays empty, and the empty string is
            // passed to the locale helper.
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
                Object method = ReflectionCache.methodCache.get(-1923128338);
                if (method == null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    method = ((Class) ReflectionCache.resolveClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 6,
                            (char) (19371 - KeyEvent.getDeadChar(0, 0)), KeyEvent.getDeadChar(0, 0)))
                            .getMethod("performOnCurrentTab", String.class);
                    ReflectionCache.methodCache.put(-1923128338, method);
                }
                locale = (Locale) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // The locale is set and the resources updated before setContentView, so the layout and
            // every later getString use the chosen language rather than the system locale.
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, displayMetrics);

            // Raw pixel size of the default display; the sizing code converts these values to dp
            // by dividing by density.
            DisplayMetrics metrics = new DisplayMetrics();
            Display display = getWindowManager().getDefaultDisplay();
            display.getMetrics(metrics);

            this.screenHeight = metrics.heightPixels;
            this.screenWidth = metrics.widthPixels;
            this.density = metrics.density;
            // Width in dp relative to a 320 dp baseline. For example, a 1080 px wide screen at
            // density 3.0 is 360 dp, which gives 1.125.
            this.scaleFactor = (this.screenWidth / metrics.density) / 320;
            // Whole-pixel values of 8 dp and 16 dp, rounded; at density 2.625 they are 21 and 42.
            this.eightDpPx = Math.round(8 * metrics.density);
            this.sixteenDpPx = Math.round(16 * metrics.density);

            // The content view is set only after the locale update and the metrics above. It comes
            // before initLayout and initSession, which look up views in this layout.
            setContentView(R.layout.activity_music_sense);

            // While this activity is in front, the volume keys adjust the music stream.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);

            // Both lists must exist before any recorder callback or submitAnswer call, because
            // handlePitch and submitAnswer add to them without null checks.
            detectedNotes = new ArrayList<>();
            scores = new ArrayList<>();

            // Copies the metrics into the fields initView reads. initView calls it again itself,
            // which only repeats the same copies.
            initLayout();

            midiReady = false;
            // Created before initSession so the array is ready for the first submitAnswer.
            resultArray = Arguments.createArray();

            // Reflective log call with a tag and a message
            String message = "onCreate data:" + getIntent().getStringExtra("data");
            // Log pattern used throughout. The Method for jitterDelayMs(String, String) is cached
            // in ReflectionCache.methodCache under 1099811729 and resolved through
            // ReflectionCache.resolveClass only when missing. It is invoked with a null target, so
            // it must be static. If it throws, the wrapper's cause is rethrown and escapes
            // onCreate through rethrow$.
            try {
                Object[] args = {"MusicSenseActivity", message};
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
            // Gson returns null for a null string, so configs is null when the intent
            // carries no "data" extra.
            configs = gson.fromJson(jsonString, new TypeToken<ArrayList<ShaderConfig>>() {}.getType());

            // initView reads configs.size() before anything else, so configs must be non-null
            // here. An intent without "data" fails at that call.
            this.initSession();

            // new Handler() here binds to the main looper, so the check runs on the UI thread 100
            // ms after onCreate. It asks for RECORD_AUDIO only when the permission is not yet
            // granted.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    MusicSenseActivity ms = MusicSenseActivity.this;
                    if (!ms.hasPermission(Manifest.permission.RECORD_AUDIO)) {
                        ms.requestPermission(Manifest.permission.RECORD_AUDIO);
                    }
                }
            }, 100);

            // Starts the MIDI worker. midiReady was set to false earlier in onCreate, so
            // setupMidPlayer takes its start branch on this call.
            setupMidPlayer();

            // Each sound is loaded twice so that playSoundEffect has a spare player for
            // overlapping hits. MediaPlayer.create returns null when creation fails; onDestroy's
            // null checks cover that case.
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
            throw rethrow$(undeclared);
        }
    }

    /**
     * Logs the flag. While midiReady is false it runs MusicSenseActivity$7 on a new thread and
     * keeps both objects in workerRunnable and workerThread. Each call made while the flag is
     * still false starts another thread.
     */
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
            throw rethrow$(undeclared);
        }
    }

    /**
     * Scale against a 414 by 736 dp reference: it takes the smaller of the width and height ratios
     * and caps it at 1.5. For example, 1080 by 2340 px at density 3.0 is 360 by 780 dp, giving a
     * height ratio of 1.06 and a width ratio of 0.87, so 0.87 is returned.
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
     * Width in dp over 414, capped at 1.5: 360 dp gives about 0.87, and 800 dp gives 1.93, which
     * is returned as 1.5. initView and applyInterfaceLanguageFonts multiply every size they
     * compute by this value.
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

    /**
     * Returns senseState, the MIDI output sendPianoNote writes to. It stays null until something
     * sets it through setSenseState.
     */
    public final MidiOutput getActiveState() {
        int i = 2 % 2;
        sequenceA = (sequenceB + 73) % 128;
        int i2 = sequenceA % 2;
        MidiOutput card = this.senseState;
        sequenceA = (sequenceB + 81) % 128;
        if (sequenceA % 2 != 0) {
            throw null;
        }
        return card;
    }

    /**
     * Returns controller, the synthesizer that onDestroy closes.
     */
    public final Synthesizer getSynthesizer() {
        int i = 2 % 2;
        int i1 = sequenceA + 53;
        sequenceB = i1 % 128;
        if (i1 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return controller;
    }

    // Rolling counters shared across the class
    static int counterA;
    static int counterB = 1;

    /**
     * Pager adapter over fragments, created at the end of initView.
     */
    private StackAnimatorPagerAdapter adapter;
    /**
     * Pages in pager order, built in initView. handlePitch and the chain check index this list by
     * the pager's current item, which assumes every config produced a page.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private MediaPlayer mediaPlayer;

    /**
     * Tab strip above the pager. initView passes it configs and sizes, submitAnswer marks its tabs
     * right or wrong, and nextQuestion animates its triangle and scroll.
     */
    private SingTabsLayout tabsLayout;
    private PagerView pagerView;
    /**
     * Pixels per dp, copied from density by initLayout. initView multiplies it with widthScale for
     * every size it computes.
     */
    float scale;
    /**
     * 16 dp in pixels, subtracted from the window height when initView computes contentHeight.
     */
    int headerOffset;
    private int layoutFlags;
    /**
     * Display height in pixels, copied by initLayout.
     */
    private float windowHeight;
    /**
     * 8 dp in pixels; initView subtracts it three times when computing the page height.
     */
    private int padding;
    private float topMargin;
    /**
     * Display width in pixels, used to centre the tab strip and the triangle under it.
     */
    private float contentWidth;


    /**
     * Height left for each page once the window top, bottom bar, paddings and header are taken
     * away. Each page fragment receives it as its "height" argument.
     */
    private float contentHeight = 0.0F;

    /**
     * Builds the tab strip, sizes the header and bottom controls, computes the page height,
     * creates one page per config and wires the explain, tuning and back buttons. Sizes come from
     * reflected helpers that return LayoutParams for a view, an int, 1.0 and a scale; the int
     * arguments are passed as they stand.
     */
    private void initView() {
        // Log call resolved by reflection
        try {
            Object logMethod = ReflectionCache.methods.get(1099811729);
            if (logMethod == null) {
                logMethod = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                        .getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.methods.put(1099811729, logMethod);
            }
            ((Method) logMethod).invoke(null, "MusicSenseActivity1", "initView called:" + configs.size());
        } catch (Throwable e) {
            throw rethrow$(e.getCause() != null ? e.getCause() : e);
        }
        // Refreshes the size fields from the stored metrics before they are copied into
        // tabsLayout.
        initLayout();
        tabsLayout = findViewById(R.id.tabsLayout);
        final float sizeFactor = widthScale();
        // The tab strip gets the exercise list and the sizes it lays tabs out with before any tab
        // is added below.
        tabsLayout.exercises = configs;
        tabsLayout.padding = padding;
        tabsLayout.scale = scale;
        tabsLayout.sizeFactor = sizeFactor;
        final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, LayoutInflater.inflate returns the root it was given.
        // contentLayout is therefore tabsLayout itself, and the lookups below search the tab
        // strip, including the children just inflated into it.
        final RelativeLayout contentLayout = (RelativeLayout) inflater.inflate(R.layout.content_tab_layout, tabsLayout, true);
        tabsLayout.contentLayout = contentLayout;

        final LinearLayout linearTabs = contentLayout.findViewById(R.id.linearLayout);
        // The triangle is looked up twice under the same id, so both variables hold the same view:
        // one is passed to the helper and the other receives the params.
        final View triangleView = contentLayout.findViewById(com.reactnativenavigation.R.id.triangle);
        final View ghostView = contentLayout.findViewById(com.reactnativenavigation.R.id.triangle);

        // Combined dp-to-pixel and screen scale for the tab controls; with widthScale 0.87 and
        // density 3.0 it is about 2.61.
        final float tabScale = sizeFactor * scale;
        // Layout params are built by a reflectively resolved helper
        ViewGroup.LayoutParams triangleParams;
        try {
            Object layoutMethod = ReflectionCache.methods.get(-1296225332);
            if (layoutMethod == null) {
                layoutMethod = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                        .getMethod("atq_", View.class, int.class, float.class, float.class);
                ReflectionCache.methods.put(-1296225332, layoutMethod);
            }
            triangleParams = (ViewGroup.LayoutParams) ((Method) layoutMethod).invoke(null, ghostView, 10, 1.0F, tabScale);
        } catch (Throwable e) {
            throw rethrow$(e.getCause() != null ? e.getCause() : e);
        }
        triangleView.setLayoutParams(triangleParams);

        final View view = contentLayout.findViewById(R.id.view);
        final View ghostView2 = contentLayout.findViewById(R.id.view);
        ViewGroup.LayoutParams viewParams;
        try {
            Object layoutMethod = ReflectionCache.methods.get(-1296225332);
            if (layoutMethod == null) {
                layoutMethod = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                        .getMethod("atq_", View.class, int.class, float.class, float.class);
                ReflectionCache.methods.put(-1296225332, layoutMethod);
            }
            viewParams = (ViewGroup.LayoutParams) ((Method) layoutMethod).invoke(null, ghostView2, 18, 1.0F, tabScale);
        } catch (Throwable e) {
            throw rethrow$(e.getCause() != null ? e.getCause() : e);
        }
        view.setLayoutParams(viewParams);

        final View view2 = contentLayout.findViewById(R.id.view2);
        final View ghostView3 = contentLayout.findViewById(R.id.view2);
        ViewGroup.LayoutParams view2Params;
        try {
            Object layoutMethod = ReflectionCache.methods.get(-1296225332);
            if (layoutMethod == null) {
                layoutMethod = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                        .getMethod("atq_", View.class, int.class, float.class, float.class);
                ReflectionCache.methods.put(-1296225332, layoutMethod);
            }
            view2Params = (ViewGroup.LayoutParams) ((Method) layoutMethod).invoke(null, ghostView3, 18, 1.0F, tabScale);
        } catch (Throwable e) {
            throw rethrow$(e.getCause() != null ? e.getCause() : e);
        }
        view2.setLayoutParams(view2Params);

        tabsLayout.findViewById(R.id.linearLayout);

        // One tab view per config, inflated without attaching and added to linearTabs at the end
        // of each pass. The params built from the image view are set last, so they are the ones
        // the tab keeps.
        for (int i = 0; i < configs.size(); i++) {
            final View inflate2 = LayoutInflater.from(this).inflate(R.layout.test_tab, contentLayout, false);
            final View ghostView4 = inflate2.findViewById(R.id.textView);
            ViewGroup.LayoutParams textParams;
            try {
                Object layoutMethod = ReflectionCache.methods.get(-1296225332);
                if (layoutMethod == null) {
                    layoutMethod = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                            .getMethod("atq_", View.class, int.class, float.class, float.class);
                    ReflectionCache.methods.put(-1296225332, layoutMethod);
                }
                textParams = (ViewGroup.LayoutParams) ((Method) layoutMethod).invoke(null, ghostView4, 15, 1.0F, tabScale);
            } catch (Throwable e) {
                throw rethrow$(e.getCause() != null ? e.getCause() : e);
            }
            inflate2.setLayoutParams(textParams);

            // tabsLayout.configs holds the tab views in config order, which is the same order as
            // the pages.
            tabsLayout.configs.add(inflate2);

            // Only the first tab starts selected; every other tab is marked unselected as it is
            // added.
            if (i == 0) {
                tabsLayout.setTabSelected(0, true);
                counterA = (counterB + 123) % 128;
            } else {
                tabsLayout.setTabSelected(i, false);
            }

            final View ghostView5 = inflate2.findViewById(R.id.imageView);
            ViewGroup.LayoutParams imageParams;
            try {
                Object layoutMethod = ReflectionCache.methods.get(-1296225332);
                if (layoutMethod == null) {
                    layoutMethod = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                            .getMethod("atq_", View.class, int.class, float.class, float.class);
                    ReflectionCache.methods.put(-1296225332, layoutMethod);
                }
                imageParams = (ViewGroup.LayoutParams) ((Method) layoutMethod).invoke(null, ghostView5, 50, 1.0F, tabScale);
            } catch (Throwable e) {
                throw rethrow$(e.getCause() != null ? e.getCause() : e);
            }
            inflate2.setLayoutParams(imageParams);
            linearTabs.addView(inflate2);
            // tabCount counts the tabs that fit on screen and stops at 5, while selectedIndex
            // counts every tab. With 7 configs they end at 5 and 7.
            if (tabsLayout.tabCount < 5) {
                ++tabsLayout.tabCount;
            }
            ++tabsLayout.selectedIndex;
        }
        // With more than five tabs, the view under R.id.view is shown.
        if (tabsLayout.selectedIndex > 5) {
            counterB = (counterA + 7) % 128;
            contentLayout.findViewById(R.id.view).setVisibility(View.VISIBLE);
        }
        // Up to five tabs, the divider is one 50-unit tab width per tab, times sizeFactor and
        // scale: 3 tabs at sizeFactor 0.87 and scale 3.0 give 391 px. Five or more tabs use the
        // fixed 250-unit width, which equals five tabs.
        if (tabsLayout.selectedIndex < 5) {
            counterA = (counterB + 99) % 128;
            contentLayout.findViewById(R.id.viewDivider).getLayoutParams().width = (int) (tabsLayout.selectedIndex * 50 * sizeFactor * scale);
        } else {
            contentLayout.findViewById(R.id.viewDivider).getLayoutParams().width = (int) (250.0F * sizeFactor * scale);
        }
        // Touches on the divider go to a SingTabsLayoutTouchListener bound to this tab strip.
        contentLayout.findViewById(R.id.viewDivider).setOnTouchListener(new SingTabsLayoutTouchListener(tabsLayout));

        final int visibleTabs = tabsLayout.tabCount;
        // tabsWidth is the visible strip width and tabWidth the width of one tab. With no configs,
        // tabCount is 0 and tabWidth becomes 0 divided by 0, which is NaN in float arithmetic
        // rather than an exception.
        final float tabsWidth = visibleTabs * 50 * sizeFactor * scale;
        tabsLayout.tabWidth = tabsWidth / visibleTabs;
        contentLayout.findViewById(R.id.tabsContainer).getLayoutParams().width = (int) tabsWidth;
        final float halfTab = tabsLayout.tabWidth / 2.0F;
        final float halfTriangle = contentLayout.findViewById(com.reactnativenavigation.R.id.triangle).getLayoutParams().width / 2.0F;
        // Places the triangle under the centre of the first tab: the strip's left edge when
        // centred in contentWidth, plus half a tab, minus half the triangle. With contentWidth
        // 1080, tabsWidth 391.5 and a 130.5 px tab, that is 344.25 plus 65.25, minus half the
        // triangle width.
        contentLayout.findViewById(com.reactnativenavigation.R.id.triangle).setX((contentWidth - tabsWidth) / 2.0F + halfTab - halfTriangle);

        final View explainButton = findViewById(R.id.tvExplain);
        final View explainButton2 = findViewById(R.id.tvExplain);
        final float explainScale = widthScale() * this.scale;
        ViewGroup.LayoutParams explainParams;
        try {
            Object layoutMethod = ReflectionCache.methods.get(-1296225332);
            if (layoutMethod == null) {
                layoutMethod = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                        .getMethod("atq_", View.class, int.class, float.class, float.class);
                ReflectionCache.methods.put(-1296225332, layoutMethod);
            }
            explainParams = (ViewGroup.LayoutParams) ((Method) layoutMethod).invoke(null, explainButton2, 40, 1.0F, explainScale);
        } catch (Throwable e) {
            throw rethrow$(e.getCause() != null ? e.getCause() : e);
        }
        explainButton.setLayoutParams(explainParams);

        final View tuningButton = findViewById(R.id.tuning_button);
        final View tuningButton2 = findViewById(R.id.tuning_button);
        final float tuningScale = widthScale() * this.scale;
        ViewGroup.LayoutParams tuningParams;
        try {
            Object layoutMethod = ReflectionCache.methods.get(-1296225332);
            if (layoutMethod == null) {
                layoutMethod = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                        .getMethod("atq_", View.class, int.class, float.class, float.class);
                ReflectionCache.methods.put(-1296225332, layoutMethod);
            }
            tuningParams = (ViewGroup.LayoutParams) ((Method) layoutMethod).invoke(null, tuningButton2, 40, 1.0F, tuningScale);
        } catch (Throwable e) {
            throw rethrow$(e.getCause() != null ? e.getCause() : e);
        }
        tuningButton.setLayoutParams(tuningParams);

        final View bottomView = findViewById(R.id.bottomBar);
        final View bottomView2 = findViewById(R.id.bottomBar);
        // The bottom bar size is 100 units, scaled and rounded: widthScale 0.87 at scale 3.0 gives
        // 261 px. It goes to the two-argument helper atp_, not the four-argument one used above.
        final int bottomSize = Math.round(widthScale() * this.scale * 100.0F);
        ViewGroup.LayoutParams bottomParams;
        try {
            Object sizeMethod = ReflectionCache.methods.get(1088337581);
            if (sizeMethod == null) {
                sizeMethod = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                        .getMethod("atp_", View.class, int.class);
                ReflectionCache.methods.put(1088337581, sizeMethod);
            }
            bottomParams = (ViewGroup.LayoutParams) ((Method) sizeMethod).invoke(null, bottomView2, bottomSize);
        } catch (Throwable e) {
            throw rethrow$(e.getCause() != null ? e.getCause() : e);
        }
        bottomView.setLayoutParams(bottomParams);

        final Rect rect = new Rect();
        // Top of the window's visible display frame; it is subtracted so the page height counts
        // only the visible part.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        final int top = rect.top;
        // Page height is the window height minus that top, the 85-unit bottom bar, three paddings
        // and the header offset. With height 2340, top 72, widthScale 0.87, scale 3.0, padding 24
        // and offset 48, that is 2340 − 72 − (221.85 + 24 + 24 + 48 + 24) = 1926.15.
        contentHeight = windowHeight - top - (widthScale() * 85.0F * scale + padding + padding + headerOffset + padding);

        try {
            Object logMethod = ReflectionCache.methods.get(1099811729);
            if (logMethod == null) {
                logMethod = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                        .getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.methods.put(1099811729, logMethod);
            }
            ((Method) logMethod).invoke(null, "MusicSenseScreen", "MusicSenseScreen onCreateView:" + contentHeight);
        } catch (Throwable e) {
            throw rethrow$(e.getCause() != null ? e.getCause() : e);
        }

        this.pagerView = (PagerView) this.findViewById(R.id.pagerView);
        // The page list is cleared first, so a repeated initView does not append a second set of
        // pages.
        this.fragments.clear();
        for (int i = 0; i < this.configs.size(); ++i) {
            // Each config type picks a page class. Every page gets its config as pretty-printed
            // JSON, the page height and its index. A type matching none of the six codes gets no
            // page, which moves every later page one place left of its tab.
            if (this.configs.get(i).type == NoteBarUtils.ExerciseType.SING_THE_NOTE.code) {
                final Fragment fragment = new SolfegePracticeFragment();
                final Bundle arguments = new Bundle();
                arguments.putString("data", new GsonBuilder().setPrettyPrinting().create().toJson(this.configs.get(i)));
                arguments.putFloat("height", contentHeight);
                arguments.putInt("index", i);
                fragment.setArguments(arguments);
                this.fragments.add(fragment);
            } else if (this.configs.get(i).type == NoteBarUtils.ExerciseType.FIND_THE_NOTE.code) {
                final Fragment fragment2 = new NoteQuizFragment();
                final Bundle arguments2 = new Bundle();
                arguments2.putString("data", new GsonBuilder().setPrettyPrinting().create().toJson(this.configs.get(i)));
                arguments2.putFloat("height", contentHeight);
                arguments2.putInt("index", i);
                fragment2.setArguments(arguments2);
                this.fragments.add(fragment2);
            } else if (this.configs.get(i).type == NoteBarUtils.ExerciseType.SAME_DIFFERENT.code) {
                final Fragment fragment3 = new SenseQuizFragment();
                final Bundle arguments3 = new Bundle();
                arguments3.putString("data", new GsonBuilder().setPrettyPrinting().create().toJson(this.configs.get(i)));
                arguments3.putFloat("height", contentHeight);
                arguments3.putInt("index", i);
                fragment3.setArguments(arguments3);
                this.fragments.add(fragment3);
            } else if (this.configs.get(i).type == NoteBarUtils.ExerciseType.FIND_THE_OFF.code) {
                final Fragment fragment4 = new TransactionOptionsReadOnlyBuilder();
                final Bundle arguments4 = new Bundle();
                arguments4.putString("data", new GsonBuilder().setPrettyPrinting().create().toJson(this.configs.get(i)));
                arguments4.putFloat("height", contentHeight);
                arguments4.putInt("index", i);
                fragment4.setArguments(arguments4);
                this.fragments.add(fragment4);
            } else if (this.configs.get(i).type == NoteBarUtils.ExerciseType.ASC_DESC.code) {
                final Fragment fragment5 = new AnswerFragment();
                final Bundle arguments5 = new Bundle();
                arguments5.putString("data", new GsonBuilder().setPrettyPrinting().create().toJson(this.configs.get(i)));
                arguments5.putFloat("height", contentHeight);
                arguments5.putInt("index", i);
                fragment5.setArguments(arguments5);
                this.fragments.add(fragment5);
            } else if (this.configs.get(i).type == NoteBarUtils.ExerciseType.TAP_TAP.code) {
                final Fragment fragment6 = new TapTapFragment();
                final Bundle arguments6 = new Bundle();
                arguments6.putString("data", new GsonBuilder().setPrettyPrinting().create().toJson(this.configs.get(i)));
                arguments6.putFloat("height", contentHeight);
                arguments6.putInt("index", i);
                fragment6.setArguments(arguments6);
                this.fragments.add(fragment6);
                counterB = (counterA + 15) % 128;
            }
        }
        // The adapter is built over the list just filled. setCount receives the config count, not
        // the page count.
        this.adapter = new StackAnimatorPagerAdapter(this.getSupportFragmentManager(), this.fragments);
        this.pagerView.setAdapter(this.adapter);
        this.pagerView.pagingEnabled = true;
        this.pagerView.setCount(this.configs.size());
        this.adapter.notifyDataSetChanged();

        // The tuning button and the back icon both call onBackPressed, so they take the same
        // confirm-and-report path as the system back key.
        findViewById(R.id.tuning_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });

        // With at least one config, isValidPerfMetric decides from a config's groups and the first
        // config's owner whether the explain button shows. A false result hides the button but
        // keeps its space, because INVISIBLE still takes part in layout.
        if (this.configs.size() > 0) {
            final int explainCounter = counterB + 101;
            counterA = explainCounter % 128;
            final ChannelGroup[] currentExplains = explainCounter % 2 != 0
                    ? this.configs.get(1).groups
                    : this.configs.get(0).groups;
            final ExplainUser currentUser = this.configs.get(0).owner;
            boolean hasExplain;
            try {
                Object explainMethod = ReflectionCache.methods.get(1106225692);
                if (explainMethod == null) {
                    explainMethod = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                            .getMethod("isValidPerfMetric", ChannelGroup[].class, ExplainUser.class);
                    ReflectionCache.methods.put(1106225692, explainMethod);
                }
                hasExplain = (Boolean) ((Method) explainMethod).invoke(null, new Object[]{currentExplains, currentUser});
            } catch (Throwable e) {
                throw rethrow$(e.getCause() != null ? e.getCause() : e);
            }
            if (hasExplain) {
                this.findViewById(R.id.tvExplain).setVisibility(View.VISIBLE);
                this.findViewById(R.id.tvExplain).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(final View view) {
                        try {
                            Object logMethod = ReflectionCache.methods.get(1099811729);
                            if (logMethod == null) {
                                logMethod = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methods.put(1099811729, logMethod);
                            }
                            ((Method) logMethod).invoke(null, "MusicSenseActivity", "onClick");
                        } catch (Throwable e) {
                            throw rethrow$(e.getCause() != null ? e.getCause() : e);
                        }
                        final ChannelGroup[] explains = MusicSenseActivity.this.configs.get(0).groups;
                        try {
                            Object logMethod = ReflectionCache.methods.get(1099811729);
                            if (logMethod == null) {
                                logMethod = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methods.put(1099811729, logMethod);
                            }
                            ((Method) logMethod).invoke(null, "MusicSenseActivity", "curr" + explains.length);
                        } catch (Throwable e) {
                            throw rethrow$(e.getCause() != null ? e.getCause() : e);
                        }
                        // Whichever page is current, the bottom sheet shows the first config's
                        // explain groups and owner, serialized with Gson, with isStartUp set to
                        // false.
                        final ExplainBottomSheet showNow = new ExplainBottomSheet();
                        final Bundle arguments = new Bundle();
                        arguments.putString("explain", new Gson().toJson(explains));
                        arguments.putString("user", new Gson().toJson(MusicSenseActivity.this.configs.get(0).owner));
                        arguments.putBoolean("isStartUp", false);
                        showNow.setArguments(arguments);
                        showNow.show(MusicSenseActivity.this.getSupportFragmentManager(), "TAG");
                    }

                    @SuppressWarnings("unchecked")
                    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                });
            } else {
                this.findViewById(R.id.tvExplain).setVisibility(View.INVISIBLE);
            }
        }
        this.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Request code for the microphone permission request.
     */
    private static final int REQUEST_RECORD_AUDIO = 12992;
    static int branchCounter;
    static int branchState = 1;
    /**
     * One truncated score per submitAnswer, in answer order. Its size before each add is the tab
     * index submitAnswer marks, and nextQuestion counts its entries above 0.
     */
    private ArrayList<Integer> scores;

    // Looks up the fonts and the size factor for the interface language through reflected helpers
    // and applies them to the title, subtitle and button views.
    private void applyInterfaceLanguageFonts() {
        try {
            int zero = 2 % 2;
            // The language is read again before each helper call, from the same file and key as in
            // onCreate. A missing preferences object gives the empty language.
            SharedPreferences preferences = getSharedPreferences("UserPrefernces", 0);
            String language = preferences == null ? "" : preferences.getString("interfaceLanguage", "");
            Throwable error;
            failed: {
                float sizeFactor;
                try {
                    Object[] args = {language};
                    Object method = ReflectionCache.methodCache.get(623821903);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getEdgeSlop() >> 16) + 7,
                                (char) (TextUtils.indexOf("", '0', 0, 0) + 19372),
                                ViewConfiguration.getScrollDefaultDelay() >> 16))
                                .getMethod("jitterDelayMs", String.class);
                        ReflectionCache.methodCache.put(623821903, method);
                    }
                    // sizeFactor comes from the one-String overload of jitterDelayMs, not the
                    // two-String logging overload. Further down it scales only the start button
                    // text.
                    sizeFactor = (Float) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                SharedPreferences preferences2 = getSharedPreferences("UserPrefernces", 0);
                String language2 = preferences2 == null ? "" : preferences2.getString("interfaceLanguage", "");
                Typeface typeface;
                try {
                    Object[] args = {this, language2};
                    Object method = ReflectionCache.methodCache.get(-241194114);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(7 - Color.red(0),
                                (char) (19371 - Drawable.resolveOpacity(0, 0)),
                                ViewConfiguration.getLongPressTimeout() >> 16))
                                .getMethod("atj_", Context.class, String.class);
                        ReflectionCache.methodCache.put(-241194114, method);
                    }
                    // First typeface, applied to the start button and the result title.
                    typeface = (Typeface) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                SharedPreferences preferences3 = getSharedPreferences("UserPrefernces", 0);
                String language3 = preferences3 == null ? "" : preferences3.getString("interfaceLanguage", "");
                try {
                    Object[] args = {this, language3};
                    Object method = ReflectionCache.methodCache.get(-248953473);
                    if (method == null) {
                        int classIndex = (ViewConfiguration.getTapTimeout() >> 16) + 7;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.resolveClass(classIndex,
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 19370),
                                TextUtils.indexOf("", '0', 0, 0) + 1)).getMethod("atk_", Context.class, String.class);
                        ReflectionCache.methodCache.put(-248953473, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                SharedPreferences preferences4 = getSharedPreferences("UserPrefernces", 0);
                String language4;
                if (preferences4 == null) {
                    int base = branchCounter;
                    int next = base + 55;
                    branchState = next % 128;
                    int parity = next % 2;
                    int following = base + 91;
                    branchState = following % 128;
                    int followingParity = following % 2;
                    language4 = "";
                } else {
                    language4 = preferences4.getString("interfaceLanguage", "");
                }
                try {
                    Object[] args = {this, language4};
                    Object method = ReflectionCache.methodCache.get(-256712832);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 7,
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 19372),
                                ExpandableListView.getPackedPositionChild(0L) + 1))
                                .getMethod("atl_", Context.class, String.class);
                        ReflectionCache.methodCache.put(-256712832, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                SharedPreferences preferences5 = getSharedPreferences("UserPrefernces", 0);
                String language5;
                if (preferences5 == null) {
                    language5 = "";
                } else {
                    language5 = preferences5.getString("interfaceLanguage", "");
                    int next = branchCounter + 51;
                    branchState = next % 128;
                    int parity = next % 2;
                }
                Typeface secondTypeface;
                firstFont: {
                    try {
                        Object[] args = {this, language5};
                        Object method = ReflectionCache.methodCache.get(-225675396);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getScrollDefaultDelay() >> 16) + 7,
                                    (char) (19370 - TextUtils.indexOf("", '0', 0)),
                                    android.os.Process.getGidForName("") + 1))
                                    .getMethod("ath_", Context.class, String.class);
                            ReflectionCache.methodCache.put(-225675396, method);
                        }
                        // Second typeface, applied to the score message. Both typefaces are set
                        // only when non-null, so a null result keeps the layout's own font.
                        secondTypeface = (Typeface) ((Method) method).invoke(null, args);
                        if (typeface == null) {
                            break firstFont;
                        }
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                    ((TextView) findViewById(R.id.btnStart)).setTypeface(typeface);
                    ((TextView) findViewById(R.id.resultTitle)).setTypeface(typeface);
                }
                if (secondTypeface != null) {
                    int next = branchCounter + 49;
                    branchState = next % 128;
                    if (next % 2 == 0) {
                        ((TextView) findViewById(R.id.scoreMessage)).setTypeface(secondTypeface);
                        throw null;
                    }
                    ((TextView) findViewById(R.id.scoreMessage)).setTypeface(secondTypeface);
                }
                TextView view = (TextView) findViewById(R.id.scoreMessage);
                // Base size of 15 scaled by widthScale(). For example, a scale of 1.2 gives 18.
                float textSize = widthScale() * 15.0F;
                try {
                    Object[] args = new Object[2];
                    args[1] = textSize;
                    args[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int classIndex = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 6;
                        char key = (char) (19370 - TextUtils.indexOf("", '0'));
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.resolveClass(classIndex, key,
                                1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                TextView view2 = (TextView) findViewById(R.id.resultTitle);
                // The result title gets the same 15-unit size as the score message.
                float textSize2 = widthScale() * 15.0F;
                try {
                    Object[] args = new Object[2];
                    args[1] = textSize2;
                    args[0] = view2;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getKeyRepeatDelay() >> 16) + 7,
                                (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19371),
                                ViewConfiguration.getScrollBarFadeDuration() >> 16))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                Button button = (Button) findViewById(R.id.btnStart);
                // The start button size is 20 units times sizeFactor and widthScale; with
                // sizeFactor 1.0 and widthScale 0.87 it is 17.4.
                float buttonTextSize = sizeFactor * 20.0F * widthScale();
                try {
                    Object[] args = new Object[2];
                    args[1] = buttonTextSize;
                    args[0] = button;
                    Object method = ReflectionCache.methodCache.get(1426878916);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(KeyEvent.getDeadChar(0, 0) + 7,
                                (char) (19371 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("atn_", Button.class, float.class);
                        ReflectionCache.methodCache.put(1426878916, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Normal exit. A failed reflective call instead jumps out of the failed block
                    // to the code below.
                    return;
                } catch (Throwable t) {
                    error = t;
                }
            }
            // The stored failure is unwrapped to its cause when one is present and rethrown
            // through rethrow$.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * The request goes out through ActivityCompat.requestPermissions with REQUEST_RECORD_AUDIO as
     * its request code. The user's answer arrives asynchronously, after this method has returned.
     */
    public final void requestPermission(String permission) {
        int zero = 2 % 2;
        int next = branchCounter + 107;
        branchState = next % 128;
        if (next % 2 != 0) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_RECORD_AUDIO);
        }
        int following = branchCounter + 89;
        branchState = following % 128;
        int parity = following % 2;
    }

    /**
     * Granted means ContextCompat.checkSelfPermission returned 0, the value of
     * PackageManager.PERMISSION_GRANTED.
     */
    public final boolean hasPermission(String permission) {
        int zero = 2 % 2;
        int next = branchState + 29;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            ContextCompat.checkSelfPermission(this, permission);
            ((Object) null).hashCode();
            throw null;
        }
        boolean granted = ContextCompat.checkSelfPermission(this, permission) == 0;
        int following = branchCounter + 37;
        branchState = following % 128;
        if (following % 2 == 0) {
            throw null;
        }
        return granted;
    }

    /**
     * Records one page's result. tabDist carries the percentage score the caller computed, for
     * example 66.67 for two of three notes right. The other arguments come from the page config
     * and form one record appended to resultArray.
     */
    public final void submitAnswer(float tabDist, String levelTutorID, String packageID, int day, int order, int maxOrder, int reset, int packageVersion, int lessonType, int levelID, float duration, int hitNote, String uid) {
        try {
            int zero = 2 % 2;
            String message = "submitAnswer score:" + tabDist;
            try {
                Object[] args = {"MusicSenseActivity", message};
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                    method = ((Class) ReflectionCache.resolveClass(7 - (ViewConfiguration.getTapTimeout() >> 16),
                            (char) (ExpandableListView.getPackedPositionType(0L) + 19371),
                            ViewConfiguration.getTapTimeout() >> 16))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            WritableMap data = Arguments.createMap();
            data.putString("uid", uid);
            data.putString("tutor_id", levelTutorID);
            data.putString("package_id", packageID);
            data.putInt("day", day);
            data.putInt("ordering", order);
            data.putInt("max_ordering", maxOrder);
            data.putInt("reset", reset);
            data.putInt("package_version", packageVersion);
            data.putInt("question_type", PlaybackConstants.QuestionType.MUSIC_SENSE.value);
            data.putInt("lesson_type", lessonType);
            data.putInt("level", levelID);
            // The score is truncated, not rounded: 66.67 becomes 66. The same truncated value is
            // added to scores below.
            data.putInt("score", (int) tabDist);
            // Taken when the activity object was created, so every record of the session carries
            // the same value.
            data.putString("create_time", this.createTime.toString());
            data.putDouble("duration", duration);
            // hit_note arrives as an int but is stored as a double.
            data.putDouble("hit_note", hitNote);
            resultArray.pushMap(data);
            // A score of 50 or less always marks the tab false. The index is scores.size() taken
            // before the add below, so the first answer marks tab 0.
            if (tabDist > 50) {
                int next = branchState + 111;
                branchCounter = next % 128;
                if (next % 2 != 0) {
                    tabsLayout.setCorrection(false, scores.size());
                } else {
                    tabsLayout.setCorrection(true, scores.size());
                }
            } else {
                tabsLayout.setCorrection(false, scores.size());
            }
            // Added after setCorrection, so the size read above equals this answer's zero-based
            // position.
            scores.add((int) tabDist);
            int following = branchState + 27;
            branchCounter = following % 128;
            int parity = following % 2;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            int zero = 2 % 2;
            int next = branchCounter + 69;
            branchState = next % 128;
            if (next % 2 == 0) {
                super.onRestoreInstanceState(savedInstanceState);
                ((Object) null).hashCode();
                throw null;
            }
            super.onRestoreInstanceState(savedInstanceState);
            restored: {
                if (savedInstanceState != null) {
                    try {
                        this.pagerView.setCurrentItem(0, false);
                    } catch (Exception e) {
                        break restored;
                    }
                    int restoredNext = branchState + 1;
                    branchCounter = restoredNext % 128;
                    int restoredParity = restoredNext % 2;
                }
            }
            try {
                Object[] args = {"MusicSenseActivity", "onRestoreInstanceState"};
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                    int classIndex = 7 - TextUtils.indexOf("", "");
                    char key = (char) (19370 - TextUtils.lastIndexOf("", '0', 0));
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    method = ((Class) ReflectionCache.resolveClass(classIndex, key,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            int following = branchState + 91;
            branchCounter = following % 128;
            int parity = following % 2;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            int zero = 2 % 2;
            super.onActivityResult(requestCode, resultCode, data);
            String message = "requestCode:" + requestCode + " resultCode:" + resultCode;
            try {
                Object[] args = {"MusicSense onAcR", message};
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                    method = ((Class) ReflectionCache.resolveClass(View.resolveSize(0, 0) + 7,
                            (char) (ExpandableListView.getPackedPositionChild(0L) + 19372),
                            ExpandableListView.getPackedPositionType(0L)))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            if (requestCode == 1) {
                int next = branchState + 3;
                branchCounter = next % 128;
                int parity = next % 2;
                if (!hasPermission("android.permission.RECORD_AUDIO")) {
                    int requestNext = branchState + 25;
                    branchCounter = requestNext % 128;
                    int requestParity = requestNext % 2;
                    requestPermission("android.permission.RECORD_AUDIO");
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    private boolean answered;
    private float scrollOffset = 0.0f;
    private int response;
    /**
     * nextQuestion sizes the result spacer to a quarter of this value and slides the result panel
     * by an eighth of it.
     */
    private float panelHeight;
    static int sequenceState;
    static int sequenceBase = 1;

    // Music Sense 专用字段

    private static Object nextQuestion(Object[] objArr) {
        try {
            // args[0] must be the activity; nothing else is read from args.
            MusicSenseActivity musicsenseActivity = (MusicSenseActivity) objArr[0];
            int i = 2 % 2;
            StringBuilder sb = new StringBuilder("nextQusetion called:");
            sb.append(musicsenseActivity.pagerView.getCurrentItem());
            String sb2 = sb.toString();
            Object[] objArr2 = {"MusicSenseActivity", sb2};
            try {
                Method method = (Method) ReflectionCache.methodCache.get(Integer.valueOf(1099811729));
                if (method == null) {
                    int i1 = TextUtils.getCapsMode("", 0, 0) + 7;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    method = ((Class) ReflectionCache.resolveClass(i1, (char) (19371 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1)), 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))).getMethod("jitterDelayMs", new Class[]{String.class, String.class});
                    ReflectionCache.methodCache.put(Integer.valueOf(1099811729), method);
                }
                method.invoke(null, objArr2);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            SingTabsLayout slideController = musicsenseActivity.tabsLayout;
            // The animator targets the triangle's current x plus one tab width, so each call moves
            // it exactly one tab further over 500 ms.
            slideController.translationAnimator = ObjectAnimator.ofFloat(slideController.findViewById(R.id.triangle), "translationX", new float[]{slideController.findViewById(R.id.triangle).getX() + slideController.tabWidth});
            slideController.translationAnimator.setDuration(500L);
            // Animation runs only while scrollStep is more than one below the tab total. The
            // triangle slides while animationSteps is under its limit; after that the tab content
            // scrolls instead and the scroll arrow appears.
            if (slideController.scrollStep < slideController.selectedIndex - 1) {
                int i2 = sequenceBase + 13;
                sequenceState = i2 % 128;
                if (i2 % 2 != 0 ? slideController.animationSteps < 5 : slideController.animationSteps < 2) {
                    slideController.translationAnimator.start();
                    slideController.translationAnimator.addListener(new SlideStartListener(slideController));
                    slideController.findViewById(R.id.triangle).setX(slideController.findViewById(R.id.triangle).getX());
                    slideController.animationSteps++;
                } else if (slideController.scrollStep < slideController.selectedIndex - 3) {
                    // The scroll distance is one tab: 50 units times sizeFactor and scale, the
                    // same width initView gave each tab.
                    ObjectAnimator ofInt = ObjectAnimator.ofInt(slideController.findViewById(R.id.content_scroll), "scrollX", new int[]{(int) (slideController.findViewById(R.id.content_scroll).getScrollX() + slideController.sizeFactor * 50.0f * slideController.scale)});
                    ofInt.setDuration(500L);
                    ofInt.start();
                    ofInt.addListener(new SlideScrollListener(slideController));
                    slideController.scrollStep++;
                    slideController.findViewById(R.id.content_scroll_arrow).setVisibility(View.VISIBLE);
                } else if (slideController.scrollStep < slideController.selectedIndex - 1) {
                    slideController.translationAnimator.start();
                    slideController.translationAnimator.addListener(new SlideStartListener(slideController));
                    slideController.findViewById(R.id.triangle).setX(slideController.findViewById(R.id.triangle).getX());
                    slideController.animationSteps++;
                }
            }
            // A next page exists while the current index is below the last one. With 5 configs,
            // pages 0 to 3 advance and page 4 ends the session.
            if (musicsenseActivity.pagerView.getCurrentItem() < musicsenseActivity.configs.size() - 1) {
                musicsenseActivity.pagerView.setCurrentItem(musicsenseActivity.pagerView.getCurrentItem() + 1);
                ChannelGroup[] channelGroups = musicsenseActivity.configs.get(musicsenseActivity.pagerView.getCurrentItem()).groups;
                ExplainUser answerRecord = musicsenseActivity.configs.get(musicsenseActivity.pagerView.getCurrentItem()).owner;
                boolean canContinue;
                try {
                    Method method2 = (Method) ReflectionCache.methodCache.get(Integer.valueOf(1106225692));
                    if (method2 == null) {
                        method2 = ((Class) ReflectionCache.resolveClass(7 - TextUtils.indexOf("", "", 0, 0), (char) (19371 - TextUtils.getOffsetBefore("", 0)), ViewConfiguration.getKeyRepeatDelay() >> 16)).getMethod("isValidPerfMetric", new Class[]{ChannelGroup[].class, ExplainUser.class});
                        ReflectionCache.methodCache.put(Integer.valueOf(1106225692), method2);
                    }
                    // The learn-more button follows the new page's own groups and owner, unlike
                    // the explain button, which initView set from the first config.
                    canContinue = (Boolean) method2.invoke(null, new Object[]{channelGroups, answerRecord});
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                if (!canContinue) {
                    musicsenseActivity.findViewById(R.id.learnMoreImage).setVisibility(View.INVISIBLE);
                } else {
                    musicsenseActivity.findViewById(R.id.learnMoreImage).setVisibility(View.VISIBLE);
                    musicsenseActivity.findViewById(R.id.learnMoreImage).setOnClickListener(new MusicSenseActivity$10(musicsenseActivity));
                }
                return null;
            }
            try {
                Method method = (Method) ReflectionCache.methodCache.get(Integer.valueOf(1099811729));
                if (method == null) {
                    method = ((Class) ReflectionCache.resolveClass(7 - Color.green(0), (char) (19371 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), -1 - TextUtils.lastIndexOf("", '0', 0, 0))).getMethod("jitterDelayMs", new Class[]{String.class, String.class});
                    ReflectionCache.methodCache.put(Integer.valueOf(1099811729), method);
                }
                method.invoke(null, new Object[]{"MusicSenseActivity", "All questions finished"});
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // Session end: the learn-more button is hidden for good.
            musicsenseActivity.findViewById(R.id.learnMoreImage).setVisibility(View.INVISIBLE);
            // The result is sent only when the first config asks for it through primaryProgress or
            // carries progressData. Either way, the same map is sent: type MUSIC_SENSE with
            // resultArray under "data".
            if (musicsenseActivity.configs.get(0).primaryProgress) {
                int i2 = sequenceBase + 37;
                sequenceState = i2 % 128;
                i2 %= 2;
                WritableMap createMap = Arguments.createMap();
                createMap.putInt("type", PlaybackConstants.ResultType.MUSIC_SENSE.value);
                createMap.putArray("data", musicsenseActivity.resultArray);
                // A copy is kept in resultMap before sending; reportResult later nests that copy
                // under "progress". A non-null resultMap is also how reportResult tells a reported
                // session from one left early.
                musicsenseActivity.resultMap = createMap.copy();
                ((MainApplication) musicsenseActivity.getApplicationContext()).sendEvent(createMap);
            } else if (musicsenseActivity.configs.get(0).progressData != null) {
                int i3 = sequenceState + 125;
                sequenceBase = i3 % 128;
                i3 %= 2;
                WritableMap createMap2 = Arguments.createMap();
                createMap2.putInt("type", PlaybackConstants.ResultType.MUSIC_SENSE.value);
                createMap2.putArray("data", musicsenseActivity.resultArray);
                musicsenseActivity.resultMap = createMap2.copy();
                ((MainApplication) musicsenseActivity.getApplicationContext()).sendEvent(createMap2);
                int i4 = sequenceBase + 81;
                sequenceState = i4 % 128;
                i4 %= 2;
            }
            // nextQuestion makes btnStart visible only here, and onBackPressed reads that as the
            // session having ended, so back then reports at once instead of asking.
            musicsenseActivity.findViewById(R.id.btnStart).setVisibility(View.VISIBLE);
            musicsenseActivity.findViewById(R.id.progressPanel).setVisibility(View.INVISIBLE);
            musicsenseActivity.tabsLayout.setScrollable(true);
            int[] iArr = new int[2];
            musicsenseActivity.findViewById(R.id.resultPanel).getLocationOnScreen(iArr);
            String str = "location:" + iArr[0] + "y:" + iArr[1];
            try {
                Method method = (Method) ReflectionCache.methodCache.get(Integer.valueOf(1099811729));
                if (method == null) {
                    int i2 = 6 - TextUtils.indexOf("", '0', 0);
                    char c = (char) (Color.green(0) + 19371);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    method = ((Class) ReflectionCache.resolveClass(i2, c, (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1)).getMethod("jitterDelayMs", new Class[]{String.class, String.class});
                    ReflectionCache.methodCache.put(Integer.valueOf(1099811729), method);
                }
                method.invoke(null, new Object[]{"MusicSenseActivity", str});
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // The spacer takes a quarter of panelHeight and the panel slides down by half of that,
            // over 500 ms. With panelHeight 800, the spacer is 200 px and the slide is 100 px.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, (int) (musicsenseActivity.panelHeight / 4.0f));
            musicsenseActivity.findViewById(R.id.resultSpacer).setLayoutParams(layoutParams);
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(musicsenseActivity.findViewById(R.id.resultPanel), "translationY", new float[]{(float) ((int) ((musicsenseActivity.panelHeight / 4.0f) / 2.0f))});
            ofFloat.setDuration(500L);
            ofFloat.start();
            ofFloat.addListener(new MusicSenseActivity$14(musicsenseActivity));
            float f = 0.0f;
            // Counts pages with a score above 0, so a page scored 20 counts the same as one scored
            // 100.
            for (int i5 = 0; i5 < musicsenseActivity.scores.size(); i5++) {
                if (musicsenseActivity.scores.get(i5).intValue() > 0) {
                    int i4 = sequenceBase + 11;
                    sequenceState = i4 % 128;
                    i4 %= 2;
                    f += 1.0f;
                }
            }
            // Seven string arrays: one per result band plus a general set. Each band picks one of
            // its entries at random.
            String[] stringArray = musicsenseActivity.getResources().getStringArray(2130903042);
            String[] stringArray2 = musicsenseActivity.getResources().getStringArray(2130903043);
            String[] stringArray3 = musicsenseActivity.getResources().getStringArray(2130903044);
            String[] stringArray4 = musicsenseActivity.getResources().getStringArray(2130903045);
            String[] stringArray5 = musicsenseActivity.getResources().getStringArray(2130903046);
            String[] stringArray6 = musicsenseActivity.getResources().getStringArray(2130903047);
            String[] stringArray7 = musicsenseActivity.getResources().getStringArray(2130903048);
            // picks the result text for the share of correct answers out of five
            scoreText:
            {
                // The bands compare the count with five questions: none right uses the first
                // array, 1 of 5 (0.2) the third, 2 (0.4) the fourth, 3 or 4 the fifth, and all
                // five the sixth. More than five positive scores match no band and leave the text
                // unchanged.
                if (f == 0.0f) {
                    ((TextView) musicsenseActivity.findViewById(R.id.scoreMessage)).setText(stringArray[new Random().nextInt(stringArray.length)]);
                    break scoreText;
                }
                if (f > 0.0f) {
                    int i3 = sequenceState + 57;
                    sequenceBase = i3 % 128;
                    i3 %= 2;
                    if (f / 5.0 < 0.2d) {
                        ((TextView) musicsenseActivity.findViewById(R.id.scoreMessage)).setText(stringArray2[new Random().nextInt(stringArray2.length)]);
                        break scoreText;
                    }
                }
                double d = f / 5.0;
                if (d >= 0.2d) {
                    int i3 = sequenceBase + 41;
                    sequenceState = i3 % 128;
                    if (i3 % 2 != 0) {
                        i3 = 57 / 0;
                    }
                    if (d < 0.4d) {
                        ((TextView) musicsenseActivity.findViewById(R.id.scoreMessage)).setText(stringArray3[new Random().nextInt(stringArray3.length)]);
                        break scoreText;
                    }
                }
                if (d >= 0.4d) {
                    int i3 = sequenceBase + 29;
                    sequenceState = i3 % 128;
                    if (i3 % 2 != 0) {
                        i3 = 30 / 0;
                    }
                    if (d < 0.6d) {
                        ((TextView) musicsenseActivity.findViewById(R.id.scoreMessage)).setText(stringArray4[new Random().nextInt(stringArray4.length)]);
                        break scoreText;
                    }
                }
                if (d >= 0.6d && d < 0.8d) {
                    ((TextView) musicsenseActivity.findViewById(R.id.scoreMessage)).setText(stringArray5[new Random().nextInt(stringArray5.length)]);
                } else if (d >= 0.8d && d < 1.0d) {
                    ((TextView) musicsenseActivity.findViewById(R.id.scoreMessage)).setText(stringArray5[new Random().nextInt(stringArray5.length)]);
                } else if (d == 1.0d) {
                    ((TextView) musicsenseActivity.findViewById(R.id.scoreMessage)).setText(stringArray6[new Random().nextInt(stringArray6.length)]);
                }
            }
            // On a coin flip, when nextInt(2) returns 1, the band message is replaced by a random
            // entry from the seventh array, so about half of all finished sessions show a general
            // message.
            if (new Random().nextInt(2) == 1) {
                ((TextView) musicsenseActivity.findViewById(R.id.scoreMessage)).setText(stringArray7[new Random().nextInt(stringArray7.length)]);
            }
            String str2 = "score::" + f;
            try {
                Method method = (Method) ReflectionCache.methodCache.get(Integer.valueOf(1099811729));
                if (method == null) {
                    int i2 = 7 - ExpandableListView.getPackedPositionType(0L);
                    float maxVolume = AudioTrack.getMaxVolume();
                    method = ((Class) ReflectionCache.resolveClass(i2, (char) ((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 19370), ViewConfiguration.getKeyRepeatTimeout() >> 16)).getMethod("jitterDelayMs", new Class[]{String.class, String.class});
                    ReflectionCache.methodCache.put(Integer.valueOf(1099811729), method);
                }
                method.invoke(null, new Object[]{"Musiuc", str2});
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // The message is shown only now, once its text is final.
            musicsenseActivity.findViewById(R.id.scoreMessage).setVisibility(View.VISIBLE);
            return null;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Sends the exit result once, then always calls invokeSuperOnBackPressed. The interstitial flag comes
     * from the question list and the progress map only from an earlier nextQuestion report.
     */
    public final void reportResult() {
        int i = 2 % 2;
        try {
            // Without a progress map, the session ends before nextQuestion reported a result, so
            // only the interstitial flag is sent.
            if (this.resultMap == null) {
                WritableMap createMap = Arguments.createMap();
                if (this.configs.get(0).interstitial) {
                    int i2 = sequenceBase + 11;
                    sequenceState = i2 % 128;
                    i2 %= 2;
                    createMap.putBoolean("interstitial", (i2 != 0 ? this.configs.get(1) : this.configs.get(0)).interstitial);
                } else {
                    createMap.putBoolean("interstitial", false);
                }
                ((MainApplication) getApplicationContext()).sendEvent(createMap);
            } else {
                // After a reported session, the event also carries the saved progress map, so the
                // receiver gets the results a second time, nested under "progress".
                WritableMap createMap2 = Arguments.createMap();
                if (this.configs.get(0).interstitial) {
                    createMap2.putBoolean("interstitial", this.configs.get(0).interstitial);
                } else {
                    createMap2.putBoolean("interstitial", false);
                }
                createMap2.putMap("progress", this.resultMap);
                ((MainApplication) getApplicationContext()).sendEvent(createMap2);
                int i3 = sequenceBase + 11;
                sequenceState = i3 % 128;
                if (i3 % 2 != 0) {
                    int i4 = 4 % 5;
                }
            }
        } catch (Exception e) {
            // reporting errors are ignored; the follow-up below runs in any case
        }
        invokeSuperOnBackPressed(this);
    }

    private int currentPage;
    private boolean destroyed;
    private boolean resumed;

    /**
     * Handles back from the system key, the tuning button or the back icon. Once the session has
     * ended it reports at once; during the session it asks first when the first config is
     * inProgress, and otherwise reports straight away. With no configs and the session not ended,
     * it only logs, so the back press is absorbed.
     */
    @Override
    public void onBackPressed() {
        try {
            int parity = 2 % 2;
            String str;
            str = "resultAnswer.size():" + this.resultArray.size() + "::" + this.configs.size();
            // Logs through a (String, String) method resolved by reflection and cached by id
            try {
                Object[] args = {"onBackPressed", str};
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // Only nextQuestion makes btnStart visible, after the last page, so its visibility
            // marks a finished session.
            if (findViewById(R.id.btnStart).getVisibility() == View.VISIBLE) {
                if (this.configs.size() > 0) {
                    reportResult();
                    return;
                }
                return;
            }
            if (this.configs.size()>0){
                int sum = branchCounter + 31;
                branchState = sum % 128;
                int sumParity = sum % 2;
                if (this.configs.get(0).inProgress) {
                    // The dialog is shown and the method goes on. reportResult runs later, and
                    // only if the user confirms; the cancel listener does nothing, which leaves
                    // the session open.
                    AppUtils.showDialog(this, this.getString((R.string.app_name)), this.getString(R.string.exit_dialog_mesg), true, R.string.confirm_ok, (dialog, id) -> reportResult(), R.string.confirm_cancel, (dialog, id) -> {
                    });
                    int next = branchCounter + 69;
                    branchState = next % 128;
                    int nextParity = next % 2;
                } else {
                    int next = branchState + 33;
                    branchCounter = next % 128;
                    int nextParity = next % 2;
                    // Not in progress: there is no confirmation, and the result and exit go out
                    // immediately.
                    reportResult();
                }
            }
            // This log runs after either branch above, including while the dialog is still open
            // and after reportResult has been called.
            str = "please finish all quesiton or you will lose the progress:" + this.resultArray.size();
            try {
                Object[] args = {"MusicSenseActivity", str};
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Stops the recorder with stopRecording(true) and releases all six drum players, setting each
     * field to null so later code sees null rather than a released player. After super.onDestroy
     * it closes the synthesizer on a separate single-thread executor.
     */
    @Override
    public void onDestroy() {
        try {
            int parity = 2 % 2;
            String str = "MusicSenseActivity";
            String str2 = "onDestroy2";
            try {
                Object[] args = {str, str2};
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // destroyed is set first, before any cleanup.
            this.destroyed = true;
            if (this.recordTask != null) {
                int constant = 23;
                branchState = (branchCounter + constant) % 128;
                int accumP = (branchCounter + constant) % 2;
                this.recordTask.stopRecording(true);
                this.recordTask = null;
            }
            if (this.snarePlayer != null) {
                this.snarePlayer.release();
                this.snarePlayer = null;
            }
            if (this.bassPlayerAlt != null) {
                this.bassPlayerAlt.release();
                int step = 71;
                branchCounter = (branchState + step) % 128;
                int stepParity = (branchState + step) % 2;
                this.bassPlayerAlt = null;
            }
            if (this.hihatPlayer != null) {
                this.hihatPlayer.release();
                this.hihatPlayer = null;
            }

            if (this.snarePlayerAlt != null) {
                this.snarePlayerAlt.release();
                this.snarePlayerAlt = null;
                int b = 73;
                branchCounter = (branchState + b) % 128;
                int stepParity = (branchState + b) % 2;
            }
            if (bassPlayer != null) {
                bassPlayer.release();
                bassPlayer = null;
            }
            if (this.hihatPlayerAlt != null) {
                int a = 117;
                int sum = branchCounter + a;
                branchState = sum % 128;
                if (sum % 2 == 0) {
                    this.hihatPlayerAlt.release();
                    this.hihatPlayerAlt = null;
                    ((Object) null).hashCode();
                    throw null;
                }else{
                    this.hihatPlayerAlt.release();
                    this.hihatPlayerAlt = null;
                }
            }
            super.onDestroy();
            // The synthesizer is closed on a background thread, so close may still be running
            // after onDestroy returns. A null controller is skipped, and the executor shuts itself
            // down as its last step.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    if (getController(MusicSenseActivity.this) != null) {
                        getController(MusicSenseActivity.this).close();
                    }
                    executor.shutdown();
                }
            });
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Sets fade-in and fade-out as the pending window transition whenever the activity pauses.
     */
    @Override
    public void onPause() {
        int parity = 2 % 2;
        int sum = branchState + 119;
        branchCounter = sum % 128;
        if (sum % 2 != 0) {
            super.onPause();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            throw null;
        }
        super.onPause();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * After the framework stop it only logs, and only when a synthesizer exists; nothing is
     * released here.
     */
    @Override
    public void onStop() {
        try {
            int parity = 2 % 2;
            super.onStop();
            if (this.controller != null) {
                branchCounter = (branchState + 45) % 128;
                int C = 45;
                int stepParity = (branchState + C) % 2;
                String str = "MusicSenseActivity";
                String str2 = "onStop";
                try {
                    Object[] args = {str, str2};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            int sum = branchState + 71;
            branchCounter = sum % 128;
            if (sum % 2 != 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public void onResume() {
        try {
            int parity = 2 % 2;
            // checkLibraryAndCalibrate runs before resumed is set. On the first resume it therefore still
            // sees resumed as false.
            branchState = (branchCounter + 31) % 128;
            int x = 31;
            int y = 2;
            int isOdd = (branchCounter + x) % y;
            super.onResume();
            // Runs on every resume, but only calibrates while threshold is still 0, so calibration
            // happens once unless it failed.
            checkLibraryAndCalibrate();
            this.resumed = true;
            try {
                Object[] args = {"MusicSenseActivity", "onResume"};
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            int defaultLength = 109;
            int sum = branchCounter + defaultLength;
            branchState = sum % 128;
            int accum = sum % y;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Replaces the page object at index in fragments. The index must already exist, because
     * List.set does not grow the list. The adapter is not notified of the change here.
     */
    public final void setFragment(Fragment fragment, int index) {
        int parity = 2 % 2;
        int add = 125;
        int sum = branchState + add;
        branchCounter = sum % 128;
        if (sum % 2 != 0) {
            fragments.set(index, fragment);
            throw null;
        }
        fragments.set(index, fragment);
        int operand2 = 113;
        int next = branchState + operand2;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Checks that the native library answers, then calibrates once from the recorder's buffer
     * length. That sets how long a silence clears the note buffer (threshold) and how many
     * detections make an answer (requiredCount). On UnsatisfiedLinkError it reloads the libraries
     * and shows a dialog whose button reloads them again and retries this method.
     */
    public final void checkLibraryAndCalibrate() {
        try {
            int guard = 2 % 2;
            int next = sequenceNext + 75;
            sequence = next % 128;
            int parity = next % 2;
            stepOne:
            {
                stepTwo:
                {
                    UnsatisfiedLinkError linkError;
                    stepThree:
                    {
                        try {
                            try {
                                Object[] args = { "MusicSenseActivity", "callbefore checkAccess" };
                                Object method = ReflectionCache.methodCache.get(1099811729);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(7 - KeyEvent.keyCodeFromString(""), (char) (19371 - TextUtils.indexOf("", "", 0, 0)), (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("jitterDelayMs", String.class, String.class);
                                    ReflectionCache.methodCache.put(1099811729, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            // The native hellologmusicsense call serves as the library check. If
                            // the library is not loaded, the JVM throws UnsatisfiedLinkError here,
                            // which leads to the retry dialog below.
                            hellologmusicsense("hellologmusicsense");
                            try {
                                Object[] args = { "MusicSenseActivity", "callafter checkAccess" };
                                Object method = ReflectionCache.methodCache.get(1099811729);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int scale = 8 - (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1));
                                    char c = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 19371);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.resolveClass(scale, c, complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1))).getMethod("jitterDelayMs", String.class, String.class);
                                    ReflectionCache.methodCache.put(1099811729, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            // A non-zero threshold means calibration already succeeded, so
                            // everything after the log calls is skipped.
                            if (this.threshold != 0.0f) {
                                break stepOne;
                            }
                            // An existing recorder is reused for its sizes; it too is stopped and
                            // dropped once they have been read.
                            if (this.recordTask != null) {
                                break stepThree;
                            }
                            try {
                                Object[] args = { "RecordAudioTask", "checkLibrary null" };
                                Object method = ReflectionCache.methodCache.get(1099811729);
                                if (method == null) {
                                    int scale = Color.argb(0, 0, 0, 0) + 7;
                                    char c = (char) (ExpandableListView.getPackedPositionType(0L) + 19371);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = ((Class) ReflectionCache.resolveClass(scale, c, (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)) - 1)).getMethod("jitterDelayMs", String.class, String.class);
                                    ReflectionCache.methodCache.put(1099811729, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            MainApplication application = (MainApplication) getApplication();
                            int musicSenseType = PlaybackConstants.ExerciseMode.MUSIC_SENSE.value;
                            int presetValue = PlaybackConstants.PhonationType.DEFAULT.value;
                            // This recorder is built only to read its sampleRate and bufferSize;
                            // it is never started here.
                            this.recordTask = new RecordAudioTask(this, null, musicSenseType, presetValue);
                        } catch (UnsatisfiedLinkError t) {
                            linkError = t;
                            break stepTwo;
                        }
                        int next2 = sequence + 55;
                        sequenceNext = next2 % 128;
                        int parity2 = next2 % 2;
                    }
                    try {
                        // Derive the note-clearing threshold and the required number of detections from the recorder.
                        RecordAudioTask recorder = this.recordTask;
                        // Seconds of audio per buffer. bufferSize is cast to float first, so this
                        // is not integer division: 4096 samples at 44100 Hz give about 0.093.
                        float ratio = (float) recorder.bufferSize / recorder.sampleRate;
                        // Buffers of 0.2 s or longer allow a 1 s gap before the note buffer is
                        // cleared; shorter buffers allow 0.3 s. With 0.093, the threshold is 0.3.
                        if (ratio >= 0.2f) {
                            this.threshold = 1.0f;
                        } else {
                            this.threshold = 0.3f;
                        }
                        if (recorder != null) {
                            recorder.stopRecording(true);
                            this.recordTask = null;
                        }
                        // requiredCount is the number of buffers in one second, rounded: 1 / 0.093
                        // is 10.77, so 11 detections make an answer. A 1 s buffer would give 1.
                        this.requiredCount = Math.round(1.0f / ratio);
                        String message = new StringBuilder().append("requiredNumberOfDetection:").append(this.requiredCount).toString();
                        try {
                            Object[] args = { "MusicSenseActivity", message };
                            Object method = ReflectionCache.methodCache.get(1099811729);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(7 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) (19371 - View.getDefaultSize(0, 0)), View.resolveSize(0, 0))).getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methodCache.put(1099811729, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        // Counts of 2 or more are kept; a smaller count is replaced below by a
                        // fixed 2 or 4.
                        if (this.requiredCount >= 2) {
                            break stepOne;
                        }
                    } catch (UnsatisfiedLinkError t) {
                        linkError = t;
                        break stepTwo;
                    }
                    int next3 = sequence + 115;
                    sequenceNext = next3 % 128;
                    int parity3 = next3 % 2;
                    try {
                        if (parity3 == 0) {
                            this.requiredCount = 4;
                        } else {
                            this.requiredCount = 2;
                        }
                        return;
                    } catch (UnsatisfiedLinkError t) {
                        linkError = t;
                    }
                }
                // The native call failed: report it and offer a retry.
                Throwable logFailure;
                stepFour:
                {
                    try {
                        Object[] args = { "MusicSenseActivity", "crash by UnsatisfiedLinkError" };
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(7 - TextUtils.getCapsMode("", 0, 0), (char) (19371 - View.MeasureSpec.getSize(0)), View.MeasureSpec.getMode(0))).getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        logFailure = t;
                        break stepFour;
                    }
                    MainApplication application = (MainApplication) getApplication();
                    // The libraries are reloaded at once. The dialog's button reloads them again
                    // before calling this method, which recalibrates if threshold had not been set
                    // before the failure.
                    MainApplication.loadNativeLibraries();
                    MusicSenseActivity owner = this;
                    AppUtils.showDialogRes(this, 2131820838, 2131820837, false, 2131820981, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface di, int which) {
                            MainApplication.loadNativeLibraries();
                            owner.checkLibraryAndCalibrate();
                        }
                    }, -1, null);
                    try {
                        Object[] args = { "MusicSenseActivity", "crash by UnsatisfiedLinkError success" };
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            int scale = 7 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            char c = (char) (19371 - Drawable.resolveOpacity(0, 0));
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.resolveClass(scale, c, (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) - 1)).getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                        // After the dialog is shown the method ends normally; the retry waits for
                        // the user.
                        break stepOne;
                    } catch (Throwable t) {
                        logFailure = t;
                    }
                }
                Throwable cause = logFailure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw logFailure;
            }
            int next4 = sequenceNext + 43;
            sequence = next4 % 128;
            int parity4 = next4 % 2;
        } catch (Throwable failure) {
            throw rethrow$(failure);
        }
    }
    /**
     * Seconds of gap after which handlePitch drops the buffered notes. It stays 0 until
     * checkLibraryAndCalibrate succeeds, and that 0 is also how the method knows calibration is
     * still due.
     */
    private float threshold;
    /**
     * Number of agreeing detections that make one answer. handlePitch also keeps detectedNotes at
     * no more than this many entries.
     */
    private int requiredCount;
    /**
     * Wall-clock time of the last voiced detection, compared with the next one to decide whether
     * the buffer is stale.
     */
    private long lastTimeMillis;
    /**
     * Count of consecutive unvoiced results, held at 5 once reached; a voiced note resets it to 0.
     */
    private int missCount;
    private boolean restarted;
    static int sequence;
    static int sequenceNext = 1;

    /**
     * After the framework restart, it clears restarted and logs.
     */
    @Override
    protected void onRestart() {
        try {
            int guard = 2 % 2;
            int next = sequence + 23;
            sequenceNext = next % 128;
            int parity = next % 2;
            super.onRestart();
            this.restarted = false;
            try {
                Object[] args = { "MusicSenseActivity", "onRestart" };
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                    int scale = 7 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    float minVolume = AudioTrack.getMinVolume();
                    method = ((Class) ReflectionCache.resolveClass(scale, (char) (19371 - (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1))), TextUtils.indexOf("", '0', 0) + 1)).getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            int next2 = sequence + 119;
            sequenceNext = next2 % 128;
            if (next2 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable failure) {
            throw rethrow$(failure);
        }
    }

    // Handles one pitch result: keeps recent notes, or counts misses and notifies the fragment after five.
    private static Object handlePitch(Object[] args) {
        try {
            // args[0] is the activity and args[1] the detected frequency. args[2] to args[4] are
            // unboxed and discarded, so they must still be Numbers or the cast fails.
            MusicSenseActivity activity = (MusicSenseActivity) args[0];
            float floatValue = ((Number) args[1]).floatValue();
            ((Number) args[2]).floatValue();
            ((Number) args[3]).floatValue();
            ((Number) args[4]).floatValue();
            int guard = 2 % 2;
            block:
            {
                // Only a SolfegePracticeFragment page takes pitch input; on any other page the
                // result is dropped.
                if (activity.fragments.get(activity.pagerView.getCurrentItem()) instanceof SolfegePracticeFragment) {
                    // The frequency is converted to a note number before the checks, so the same
                    // value is tested and buffered.
                    float noteValue = NoteUtil.hzToNote(floatValue);
                    // Without a recorder, the result is counted as a miss.
                    if (activity.recordTask != null) {
                        int next = sequenceNext + 57;
                        sequence = next % 128;
                        if (next % 2 != 0 ? !(floatValue <= 2.0f) : !(floatValue <= 0.0f)) {
                            // A frequency that passes the check but converts to a note of 0 or
                            // less skips both buffering and miss counting.
                            if (noteValue > 0.0f) {
                                activity.missCount = 0;
                                long currentTimeMillis = System.currentTimeMillis();
                                // Gap in seconds since the last voiced note; above threshold the
                                // buffer is cleared so old notes cannot join the new run. With
                                // threshold 0.3, a note 400 ms after the previous one clears it,
                                // while one 250 ms after does not.
                                if ((currentTimeMillis - activity.lastTimeMillis) / 1000.0f > activity.threshold) {
                                    try {
                                        Object[] clearArgs = { "MusicSenseAc", "clear singNote" };
                                        Object method = ReflectionCache.methodCache.get(1099811729);
                                        if (method == null) {
                                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                            method = ((Class) ReflectionCache.resolveClass((globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)) + 6, (char) (19371 - TextUtils.indexOf("", "", 0, 0)), -1 - TextUtils.indexOf("", '0', 0, 0))).getMethod("jitterDelayMs", String.class, String.class);
                                            ReflectionCache.methodCache.put(1099811729, method);
                                        }
                                        ((Method) method).invoke(null, clearArgs);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    activity.detectedNotes.clear();
                                }
                                // The newest note goes last, and the oldest is dropped once the
                                // list exceeds requiredCount. The list therefore holds at most
                                // requiredCount notes, with the newest at the end.
                                activity.detectedNotes.add(Float.valueOf(noteValue));
                                if (activity.detectedNotes.size() > activity.requiredCount) {
                                    activity.detectedNotes.remove(0);
                                }
                                // Updated only for voiced notes, so the gap above is measured from
                                // the last voiced one.
                                activity.lastTimeMillis = currentTimeMillis;
                                // After each buffered note, dispatch is called with the activity
                                // alone and the same selector, mask and seed that prepareAction
                                // uses.
                                dispatch(new Object[]{activity}, 1541607682, -1541607682, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2131821049).substring(0, 2).length() + 267410697);
                                return null;
                            }
                            break block;
                        }
                    }
                    // Misses stop counting at 5. From then on, every further miss hides the page's
                    // current indicator again.
                    int misses = activity.missCount + 1;
                    if (misses <= 5) {
                        int next2 = sequenceNext + 49;
                        sequence = next2 % 128;
                        int parity2 = next2 % 2;
                        activity.missCount = misses;
                    }
                    if (activity.missCount >= 5) {
                        int next3 = sequenceNext + 121;
                        sequence = next3 % 128;
                        int parity3 = next3 % 2;
                        ((SolfegePracticeFragment) activity.fragments.get(activity.pagerView.getCurrentItem())).hideCurrentIndicator();
                    }
                }
            }
            int next4 = sequence + 45;
            sequenceNext = next4 % 128;
            if (next4 % 2 == 0) {
                int ratio = 64 / 0;
            }
            return null;
        } catch (Throwable failure) {
            throw rethrow$(failure);
        }
    }

    static int sequenceIndex = 1;








    private int referenceValue;
    private boolean finished;



    private float translationScale;
    private float scoreScale;
    /**
     * Recent note numbers from handlePitch, oldest first. The list is cleared after a gap longer
     * than threshold and after each completed answer.
     */
    private List<Float> detectedNotes;

    // Averages the latest detected pitches into one note; once enough notes agree it is stored as the
    // answer of the active question, otherwise the note's mark is only moved and faded in.
    private static Object checkMidiChainForAnswerAndUpdateRedDot(Object[] args) {
        try {
            MusicSenseActivity activity = (MusicSenseActivity) args[0];
            // At least one buffered note is needed, because the newest entry is read below without
            // a size check. handlePitch adds a note just before its dispatch call.
            String message = "checkMIDIChainForAnswerAndUpdateRedDot:" + activity.detectedNotes.size();
            // Debug log through the reflectively resolved logger
            try {
                Object[] logArgs = {"MusicSenseAc", message};
                Object logMethod = ReflectionCache.methods.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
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
            ArrayList<Float> floatDetectedMIDIs;
            floatDetectedMIDIs = new ArrayList<>();
            for (int i = 0; i < activity.detectedNotes.size(); i++) {
                // Each note is folded into one octave: pitch class 0 to 11 plus a fraction between
                // −0.5 and 0.5. 61.7 is class 1 with 0.7, which rounds up to class 2 with −0.3,
                // giving 1.7. 71.8 rounds up from class 11 to class 0, giving −0.2.
                int midiNumber = activity.detectedNotes.get(i).intValue() % 12;
                float preDecimal = (float) (activity.detectedNotes.get(i) - Math.floor(activity.detectedNotes.get(i)));
                if (preDecimal > 0.5) {
                    //Is note part of higher note?
                    if (midiNumber == 11) {
                        midiNumber = 0;
                    } else {
                        midiNumber += 1;
                    }
                    preDecimal = -(1f - preDecimal);
                }
                floatDetectedMIDIs.add((float) midiNumber + preDecimal);

                message = "checkMIDIChainForAnswerAndUpdateRedDot was:" + activity.detectedNotes.get(i) + " now:" + floatDetectedMIDIs.get(i);
                try {
                    Object[] logArgs = {"MusicSenseAc", message};
                    Object logMethod = ReflectionCache.methods.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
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
            }

            // The folded range runs from −0.5 to 11.5. Windows that cross either end wrap to the
            // other side of the octave.
            float acceptedBottomMIDI = (float) (-.5);
            float acceptedTopMIDI = (float) 11.5;

            // A note joins the run when it lies within 0.6 of the running average.
            float extraMIDI = .6f;
            // The walk starts from the newest note, so the run always includes it and grows
            // backwards in time.
            float detectedMIDIsSum = floatDetectedMIDIs.get(floatDetectedMIDIs.size() - 1);
            float average = detectedMIDIsSum;
            int counter = 1;
            // middleAverage is the average over the newest few notes of the run, at least five.
            // requiredCount 11 gives round(3.3) = 3, which is raised to 5; requiredCount 20 gives
            // 6.
            int averageOverNumberOfNotes = Math.round(activity.requiredCount * 0.3F);
            if (averageOverNumberOfNotes < 5) averageOverNumberOfNotes = 5;
            float middleAverage = 0f;
            // Walks from the second-newest note back to the oldest and stops at the first note
            // that does not fit the run.
            for (int i = floatDetectedMIDIs.size() - 2; i >= 0; i--) {
                float currentMIDI = floatDetectedMIDIs.get(i);
                float answerAcceptedBottomMIDI = average - extraMIDI;
                float answerAcceptedTopMIDI = average + extraMIDI;
                float currentAcceptedBottomMIDI = acceptedBottomMIDI;
                float currentAcceptedTopMIDI = acceptedTopMIDI;

                // Near an octave edge the accepted range wraps around to the other end of the octave
                if (answerAcceptedBottomMIDI < acceptedBottomMIDI) {
                    // Example: an average of −0.2 gives a window bottom of −0.8, which is 0.3
                    // below the range, so the top bound drops to 11.2. A note at 11.4 is then
                    // treated as the same pitch approached from the other end of the octave.
                    currentAcceptedTopMIDI = acceptedTopMIDI - (acceptedBottomMIDI - answerAcceptedBottomMIDI);
                }
                if (answerAcceptedTopMIDI > acceptedTopMIDI) {
                    sequenceIndex = (sequenceState + 33) % 128;
                    // Mirror case: an average of 11.2 gives a window top of 11.8, so the bottom
                    // bound becomes 11.8 − 11.5 − 0.5 = −0.2, and notes below it belong to the
                    // wrapped side.
                    currentAcceptedBottomMIDI = answerAcceptedTopMIDI - acceptedTopMIDI - 0.5f;
                }

                // These logs only report wrapped notes; the decision follows below.
                if (currentMIDI > currentAcceptedTopMIDI) {
                    message = "checkMIDIChainForAnswerAndUpdateRedDot:" + currentMIDI + "  extraAcceptedTopMIDI:" + currentAcceptedTopMIDI + "-" + average;
                    try {
                        Object[] logArgs = {"MusicSenseAc", message};
                        Object logMethod = ReflectionCache.methods.get(1099811729);
                        if (logMethod == null) {
                            logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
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
                }
                if (currentMIDI < currentAcceptedBottomMIDI) {
                    message = "checkMIDIChainForAnswerAndUpdateRedDot:" + currentMIDI + "  extraAcceptedBottomMIDI:" + currentAcceptedBottomMIDI + "-" + average;
                    try {
                        Object[] logArgs = {"MusicSenseAc", message};
                        Object logMethod = ReflectionCache.methods.get(1099811729);
                        if (logMethod == null) {
                            logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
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
                }

                //if outside extra accepted MIDI cancel
                if (!(currentMIDI > answerAcceptedBottomMIDI && currentMIDI < answerAcceptedTopMIDI) &&
                        !(currentMIDI > currentAcceptedTopMIDI) &&
                        !(currentMIDI < currentAcceptedBottomMIDI)) {
                    // A note that lies neither in the window nor in a wrapped region ends the run;
                    // notes older than it are not examined.
                    break;
                }

                if (currentMIDI < currentAcceptedBottomMIDI) {
                    int sequenceCheck = sequenceState + 37;
                    sequenceIndex = sequenceCheck % 128;
                    if (sequenceCheck % 2 == 0) {
                        currentMIDI = currentMIDI % 12;
                    } else {
                        currentMIDI += 12;
                    }
                }

                if (currentMIDI > currentAcceptedTopMIDI) {
                    // A wrapped note from the top end is shifted down an octave, so 11.4 becomes
                    // −0.6 and averages with −0.2 as a near neighbour.
                    currentMIDI -= 12;
                }
                // Keeps a running sum and average, so each accepted note moves the window for the
                // next one.
                detectedMIDIsSum += currentMIDI;
                counter++;
                average = detectedMIDIsSum / counter;
                // The average at this run length is frozen as middleAverage, so older notes
                // accepted later no longer affect it.
                if (counter == averageOverNumberOfNotes) {
                    middleAverage = average;
                }
            }

            // Runs shorter than that length use the average of the whole run.
            if (counter < averageOverNumberOfNotes) {
                middleAverage = average;
            }

            // handlePitch keeps at most requiredCount notes, so a run of requiredCount means every
            // buffered note agreed; that completes one answer.
            if (counter == activity.requiredCount) {
                // The buffer is cleared first, so the next answer starts from empty.
                activity.detectedNotes.clear();

                // Rounded and brought into 0 to 11: 11.6 rounds to 12 and wraps to 0.
                middleAverage = Math.round(middleAverage);
                while (middleAverage >= 12) {
                    middleAverage = middleAverage - 12;
                }
                while (middleAverage < 0) {
                    middleAverage = middleAverage + 12;
                }
                message = "addAnswer:" + Math.round(middleAverage);
                try {
                    Object[] logArgs = {"MusicSenseAc", message};
                    Object logMethod = ReflectionCache.methods.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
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

                SolfegePracticeFragment activeFragment = (SolfegePracticeFragment) activity.fragments.get(activity.pagerView.getCurrentItem());

                int midi = Math.round(middleAverage);

                message = "midi:" + midi;
                try {
                    Object[] logArgs = {"SingTheNoteFragment", message};
                    Object logMethod = ReflectionCache.methods.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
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

                activeFragment.hideCurrentIndicator();

                // Stores the note in the first free answer slot; -1 when every slot is taken
                int pos = 0;
                while (true) {
                    if (pos >= activeFragment.answers.length) {
                        pos = -1;
                        break;
                    }
                    int sequenceCheck = sequenceState + 123;
                    sequenceIndex = sequenceCheck % 128;
                    if (sequenceCheck % 2 == 0) {
                        activeFragment.answers[pos].intValue();
                        throw null;
                    }
                    // Filling a slot also hides the page's next button.
                    if (activeFragment.answers[pos] == -1) {
                        activeFragment.rootView.findViewById(R.id.nextButton).setVisibility(View.INVISIBLE);
                        activeFragment.answers[pos] = midi;
                        break;
                    }
                    pos++;
                }

                int firstId = 0;
                int otherId = 0;

                // Slots 0 to 4 each have their own red-line and number view ids. Any other
                // position, including −1, leaves both ids at 0, so no mark is drawn.
                if (pos == 0) {
                    firstId = R.id.redLineFirstNoteFirst;
                    otherId = R.id.numberFirstNoteFirst;
                } else if (pos == 1) {
                    firstId = R.id.redLineSecondNoteFirst;
                    otherId = R.id.numberSecondNoteFirst;
                } else if (pos == 2) {
                    firstId = R.id.redLineThirdNoteFirst;
                    otherId = R.id.numberThirdNoteFirst;
                } else if (pos == 3) {
                    firstId = R.id.redLineFourthNoteFirst;
                    otherId = R.id.numberFourthNoteFirst;
                } else if (pos == 4) {
                    sequenceIndex = (sequenceState + 9) % 128;
                    firstId = R.id.redLineFifthNoteFirst;
                    otherId = R.id.numberFifthNoteFirst;
                }

                if (firstId != 0 && otherId != 0) {
                    // Rows are indexed from the end of noteRows: with 12 rows, pitch class 3 uses
                    // row 8 and class 0 uses the last row.
                    if (activeFragment.noteRows.get
                            (activeFragment.noteRows.size() - midi - 1).findViewById(firstId).getVisibility() != View.VISIBLE) {
                        activeFragment.noteRows.get
                                (activeFragment.noteRows.size() - midi - 1).findViewById(firstId).findViewById(R.id.background).setVisibility(View.INVISIBLE);
                    }
                    if (activeFragment.noteRows.get
                            (activeFragment.noteRows.size() - midi - 1).findViewById(otherId).getVisibility() != View.VISIBLE) {
                        activeFragment.noteRows.get
                                (activeFragment.noteRows.size() - midi - 1).findViewById(otherId).findViewById(R.id.background).setVisibility(View.INVISIBLE);
                    }
                    // A completed answer shows the mark fully opaque and without offset, unlike
                    // the partial marks drawn while a run is still growing.
                    activeFragment.noteRows.get
                            (activeFragment.noteRows.size() - midi - 1).findViewById(firstId).setVisibility(View.VISIBLE);
                    activeFragment.noteRows.get
                            (activeFragment.noteRows.size() - midi - 1).findViewById(firstId).findViewById(R.id.mark).setTranslationY(0f);
                    activeFragment.noteRows.get
                            (activeFragment.noteRows.size() - midi - 1).findViewById(firstId).findViewById(R.id.mark).setVisibility(View.VISIBLE);
                    activeFragment.noteRows.get
                            (activeFragment.noteRows.size() - midi - 1).findViewById(firstId).findViewById(R.id.mark).setAlpha(1f);
                }


                // Filling the last slot ends the question, but scoring runs only while singTxt is
                // INVISIBLE.
                if (pos == activeFragment.answers.length - 1) {
                    if (activeFragment.rootView.findViewById(R.id.singTxt).getVisibility() == View.INVISIBLE) {
                        int correctAnswers = 0;
                        int answered = 0;
                        // Each answer is compared with the expected note folded to one octave.
                        // logAnswers only adds a log line per comparison; the counts come out the
                        // same.
                        if (!activeFragment.config.logAnswers) {
                            for (int i = 0; i < activeFragment.answers.length; i++) {
                                if (activeFragment.answers[i] == activeFragment.config.answerNotes[i] % 12) {
                                    correctAnswers++;
                                    answered++;
                                }
                            }
                        } else {
                            for (int i = 0; i < activeFragment.answers.length; i++) {
                                message = "selectedAnswer:" + activeFragment.answers[i] + " getAnswer:" + (activeFragment.config.answerNotes[i] % 12);
                                try {
                                    Object[] logArgs = {"MidiPlayerTask", message};
                                    Object logMethod = ReflectionCache.methods.get(1099811729);
                                    if (logMethod == null) {
                                        logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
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
                                if (activeFragment.answers[i] == activeFragment.config.answerNotes[i] % 12) {

                                    correctAnswers++;
                                    answered++;
                                }
                            }
                        }

                        // Adds the seconds since startTimeSec to the page's running duration.
                        activeFragment.durationSec = activeFragment.durationSec + ((System.currentTimeMillis() / 1000) - activeFragment.startTimeSec);

                        message = "duration: " + activeFragment.durationSec;
                        try {
                            Object[] logArgs = {"SingTheNoteFragment1", message};
                            Object logMethod = ReflectionCache.methods.get(1099811729);
                            if (logMethod == null) {
                                logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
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

                        MusicSenseActivity musicSenseActivity = ((MusicSenseActivity) activeFragment.getActivity());
                        // Share of correct slots as a percentage: 2 of 3 gives 66.67, which
                        // submitAnswer truncates to 66.
                        float rightResponse = (float) correctAnswers / activeFragment.answers.length * 100f;

                        musicSenseActivity.submitAnswer(rightResponse, activeFragment.config.tutorId, activeFragment.config.packageId,
                                activeFragment.config.day, activeFragment.config.ordering, activeFragment.config.maxOrdering,
                                activeFragment.config.reset, activeFragment.config.packageVersion, activeFragment.config.lessonType,
                                activeFragment.config.level,
                                activeFragment.durationSec, answered, activeFragment.config.uid);

                        // The answer state is set only after submitAnswer has been called.
                        activeFragment.setState(NoteBarUtils.PlaybackState.ANSWERED.code);
                    }

                    return null;
                }

                message = "POS: " + pos;
                try {
                    Object[] logArgs = {"SingTheNoteFragment1", message};
                    Object logMethod = ReflectionCache.methods.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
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
                // The answer is stored but slots remain, so the page waits for the next run.
                return null;
            } else {

                // Partial run: the average is brought into the 0 to 12 range without rounding, so
                // its fraction can offset the mark.
                while (middleAverage >= 12) {
                    middleAverage = (middleAverage - 12);
                }
                while (middleAverage < 0) {
                    middleAverage = (middleAverage + 12);
                }

                // Opacity grows with the run: 0.1 plus 0.9 times counter over requiredCount. 5 of
                // 11 notes give about 0.51, and a full run would give 1.0.
                float percentage = 0.9f * (float) counter / activity.requiredCount;
                percentage = percentage + 0.1f;

                SolfegePracticeFragment activeFragment = (SolfegePracticeFragment) activity.fragments.get(activity.pagerView.getCurrentItem());
                activeFragment.hideCurrentIndicator();

                // The row is the truncated average: with 3.7 the mark sits on row 3 and is moved
                // up by 0.7 of a row height.
                int noteIndex = (int) middleAverage;

                // Finds the slot the next answer would take, without writing to it.
                int pos = 0;
                while (true) {
                    if (pos >= activeFragment.answers.length) {
                        pos = -1;
                        break;
                    }
                    sequenceState = (sequenceIndex + 87) % 128;
                    if (activeFragment.answers[pos] == -1) {
                        activeFragment.rootView.findViewById(R.id.nextButton).setVisibility(View.INVISIBLE);
                        break;
                    }
                    pos++;
                }

                int firstId = 0;
                int otherId = 0;

                if (pos == 0) {
                    firstId = R.id.redLineFirstNoteFirst;
                    otherId = R.id.numberFirstNoteFirst;
                } else if (pos == 1) {
                    firstId = R.id.redLineSecondNoteFirst;
                    otherId = R.id.numberSecondNoteFirst;
                } else if (pos == 2) {
                    firstId = R.id.redLineThirdNoteFirst;
                    otherId = R.id.numberThirdNoteFirst;
                } else if (pos == 3) {
                    firstId = R.id.redLineFourthNoteFirst;
                    otherId = R.id.numberFourthNoteFirst;
                } else if (pos == 4) {
                    sequenceState = (sequenceIndex + 63) % 128;
                    firstId = R.id.redLineFifthNoteFirst;
                    otherId = R.id.numberFifthNoteFirst;
                }


                if (firstId != 0) {
                    sequenceState = (sequenceIndex + 25) % 128;
                    if (otherId != 0) {
                        if (activeFragment.noteRows.get
                                (activeFragment.noteRows.size() - noteIndex - 1).findViewById(firstId).getVisibility() != View.VISIBLE) {
                            sequenceState = (sequenceIndex + 45) % 128;
                            activeFragment.noteRows.get
                                    (activeFragment.noteRows.size() - noteIndex - 1).findViewById(firstId).findViewById(R.id.background).setVisibility(View.INVISIBLE);
                        }

                        View numberView = activeFragment.noteRows.get
                                (activeFragment.noteRows.size() - noteIndex - 1).findViewById(otherId);
                        View redLineView = activeFragment.noteRows.get
                                (activeFragment.noteRows.size() - noteIndex - 1).findViewById(firstId);
                        View markView = redLineView.findViewById(R.id.mark);
                        if (numberView.getVisibility() != View.VISIBLE) {
                            sequenceState = (sequenceIndex + 65) % 128;
                            numberView.findViewById(R.id.background).setVisibility(View.INVISIBLE);
                        }

                        // The mark is shifted by the fractional part of the note and fades in as more notes agree
                        markView.setTranslationY(-(middleAverage - noteIndex) * activeFragment.rowHeight);
                        markView.setVisibility(View.VISIBLE);
                        markView.setAlpha(percentage);
                        redLineView.setVisibility(View.VISIBLE);
                        sequenceState = (sequenceIndex + 65) % 128;
                    }
                }
            }
            return null;
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    static int recordSequence = 1;
    static int recordCounter = 0;
    /**
     * MIDI output that sendPianoNote sends to; in this class it is set only through setSenseState.
     */
    private MidiOutput senseState;
    /**
     * Synthesizer set through setSynthesizer and closed in onDestroy.
     */
    private Synthesizer controller;


    int sessionCount;
    float volumeLevel;

    /**
     * Native method, like the two below; calling any of them before the native library is loaded
     * throws UnsatisfiedLinkError. This one runs when recording starts, with two strings, the
     * sample rate and the buffer size.
     */
    public native void vjsakldf(String str , String str2 , int i ,int i2);
    /**
     * Runs with one decoded string after recording stops.
     */
    public native void mkcadsedc(String str);
    /**
     * Called first in checkLibraryAndCalibrate, where an UnsatisfiedLinkError from it leads to the
     * retry dialog.
     */
    public native void hellologmusicsense(String str);
    @Override
    public final void onRecordingCancelled() {
        int i = 2 % 2;
        int i2 = recordSequence + 107;
        recordCounter = i2 % 128;
        int i3 = i2 % 2;
    }
    /**
     * Keys 36, 40 and 42 each own a primary and a spare player: 36 uses bassPlayer/bassPlayerAlt, 40
     * uses snarePlayer/snarePlayerAlt, and 42 uses hihatPlayer/hihatPlayerAlt. A repeat while the primary
     * still sounds goes to the spare instead of being dropped. Other values start nothing. The
     * pair for the given key must be non-null.
     */
    public final void playSoundEffect(int i) {
        int i2 = 2 % 2;
        if (i == 36) {
            int i3 = recordCounter + 117;
            recordSequence = i3 % 128;
            int i4 = i3 % 2;
            if (this.bassPlayer.isPlaying()) {
                // MediaPlayer.start has no effect on a player that is already playing, so a third
                // hit while both copies still sound is not heard again. A player whose playback
                // has completed starts again from the beginning.
                this.bassPlayerAlt.start();
                return;
            } else {
                this.bassPlayer.start();
                return;
            }
        } else if (i == 40) {
            if (this.snarePlayer.isPlaying()) {
                this.snarePlayerAlt.start();
                int i5 = recordCounter + 55;
                recordSequence = i5 % 128;
                if (i5 % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                    return;
                }
                return;
            }
            this.snarePlayer.start();
            int i6 = recordCounter + 77;
            recordSequence = i6 % 128;
            int i7 = i6 % 2;
            return;
        } else if (i == 42) {
            int i8 = recordCounter + 81;
            recordSequence = i8 % 128;
            if (i8 % 2 == 0) {
                this.hihatPlayer.isPlaying();
                Object obj2 = null;
                obj2.hashCode();
                return;
            }
            if (this.hihatPlayer.isPlaying()) {
                this.hihatPlayerAlt.start();
            } else {
                this.hihatPlayer.start();
            }
        }
        int i9 = recordCounter + 41;
        recordSequence = i9 % 128;
        if (i9 % 2 == 0) {
            int i10 = 3 / 0;
        }
    }
    @Override
    public final void onAnalysisUpdate(Float f, Float f2, Float f3, Float f4) {
        try {
            dispatch(new Object[]{this, Float.valueOf(f), Float.valueOf(f2), Float.valueOf(f3), Float.valueOf(f4)}, 1048524993, -1048524991, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().codePointAt(20) - 420185122);
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }
    /**
     * Packs the note number and the on/off flag after the activity, the layout sendPianoNote
     * reads. The seed uses the app's target SDK level, read through ActivityThread.
     */
    public final void playPianoNote(int i, boolean z) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, Integer.valueOf(i), Boolean.valueOf(z)}, 2093307027, -2093307023, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1984342634);
    }
    /**
     * Passes only the activity, with its own selector and mask pair.
     */
    public final void triggerAction() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this}, 1281543388, -1281543387, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2131821053).substring(0, 2).length() - 2029697907);
    }

    /**
     * Packs the Boolean after the activity, the layout the inline recording branch of dispatch
     * reads: true starts recording, false stops it.
     */
    public final void updateState(boolean z) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, Boolean.valueOf(z)}, -1445866142, 1445866145, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 2042774993);
    }
    /**
     * Uses the same selector, mask and seed as the call handlePitch makes after buffering a note.
     */
    private void prepareAction() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this}, 1541607682, -1541607682, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2131821049).substring(0, 2).length() + 267410697);
    }

    /**
     * Returns the live page list rather than a copy, so a caller's changes are seen by the pager
     * code.
     */
    static List getFragments(MusicSenseActivity musicSenseActivity) {
        int i = 2 % 2;
        int i2 = recordSequence;
        int i3 = i2 + 29;
        recordCounter = i3 % 128;
        int i4 = i3 % 2;
        List<Fragment> list = musicSenseActivity.fragments;
        int i5 = i2 + 77;
        recordCounter = i5 % 128;
        int i6 = i5 % 2;
        return list;
    }

    /**
     * The only writer of senseState in this class.
     */
    static void setSenseState(MusicSenseActivity musicSenseActivity, MidiOutput senseState) {
        int i = 2 % 2;
        int i2 = recordCounter + 89;
        recordSequence = i2 % 128;
        int i3 = i2 % 2;
        musicSenseActivity.senseState = senseState;
        if (i3 == 0) {
            int i4 = 8 / 0;
        }
    }

    static MidiOutput getSenseState(MusicSenseActivity musicSenseActivity) {
        int i = 2 % 2;
        int i2 = recordCounter + 15;
        recordSequence = i2 % 128;
        int i3 = i2 % 2;
        MidiOutput senseState = musicSenseActivity.senseState;
        if (i3 == 0) {
            int i4 = 78 / 0;
        }
        return senseState;
    }

    /**
     * onDestroy's background task reads the controller through this accessor twice.
     */
    static Synthesizer getController(MusicSenseActivity musicSenseActivity) {
        int i = 2 % 2;
        int i2 = recordSequence;
        int i3 = i2 + 33;
        recordCounter = i3 % 128;
        int i4 = i3 % 2;
        Synthesizer senseController = musicSenseActivity.controller;
        int i5 = i2 + 49;
        recordCounter = i5 % 128;
        int i6 = i5 % 2;
        return senseController;
    }

    // Sends a piano note-on (true) or note-off (false) message for the given note.
    private static Object sendPianoNote(Object[] objArr) {
        MusicSenseActivity musicSenseActivity = (MusicSenseActivity) objArr[0];
        int intValue = ((Number) objArr[1]).intValue();
        Boolean bool = (Boolean) objArr[2];
        int i = 2 % 2;
        int i2 = recordSequence + 57;
        recordCounter = i2 % 128;
        int i3 = i2 % 2;
        if (bool.booleanValue()) {
            try {
                MetricRequest metricRequest = new MetricRequest();
                metricRequest.setMessage(144, PlaybackConstants.Instrument.PIANO.value, intValue, 127);
                // A null senseState or a failing send throws inside the try and is printed and
                // dropped, so the note is lost without the caller being told.
                musicSenseActivity.senseState.send(metricRequest, -1L);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            int i4 = recordSequence + 79;
            recordCounter = i4 % 128;
            int i5 = i4 % 2;
            return null;
        } else {
            try {
                MetricRequest metricRequest2 = new MetricRequest();
                metricRequest2.setMessage(128, PlaybackConstants.Instrument.PIANO.value, intValue, 60);
                musicSenseActivity.senseState.send(metricRequest2, -1L);
                return null;
            } catch (Exception e2) {
                e2.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Throws any throwable without declaring it, because the cast to T is erased and checked
     * exceptions pass through unchanged. It never returns; the RuntimeException return type only
     * lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static invokeSuperOnBackPressed reach the superclass method, which a static method
     * cannot call through super itself.
     */
    private void super$onBackPressed() {
        super.onBackPressed();
    }

    // Sizes initView reads: one dp in pixels, the paddings and the window, from onCreate's metrics.
    private void initLayout() {
        // scale is pixels per dp, so a size of n units times scale is n dp in pixels.
        this.scale = this.density;
        this.padding = this.eightDpPx;
        this.headerOffset = this.sixteenDpPx;
        this.windowHeight = this.screenHeight;
        this.contentWidth = this.screenWidth;
    }

    // Starts the session once configs is read: the tabs and pages, then the fonts.
    private void initSession() {
        // Both steps need configs and the content layout, which is why onCreate calls this only
        // after setContentView and after parsing configs.
        initView();
        applyInterfaceLanguageFonts();
    }

    /**
     * Static accessors like this one let other classes read or set the activity's private fields.
     */
    static PagerView getViewPager(MusicSenseActivity musicSenseActivity) {
        return musicSenseActivity.pagerView;
    }

    /**
     * The only writer of controller in this class; onDestroy closes whatever was set last.
     */
    static void setSynthesizer(MusicSenseActivity musicSenseActivity, Synthesizer synthesizer) {
        musicSenseActivity.controller = synthesizer;
    }

    static float getScale(MusicSenseActivity musicSenseActivity) {
        return musicSenseActivity.scale;
    }

    static int getOffset(MusicSenseActivity musicSenseActivity) {
        return musicSenseActivity.headerOffset;
    }

    /**
     * Current page index, the same index at which fragments and configs are read.
     */
    final int getCurrentPosition() {
        return this.pagerView.getCurrentItem();
    }

    /** The synthesizer the pages' MidiPlayerTasks close when they fail. */
    public final Synthesizer getPlaybackEngine() {
        return this.controller;
    }

    /** The synthesizer's MIDI input the pages' MidiPlayerTasks send their notes to. */
    public final MidiOutput getPlaybackParams() {
        return this.senseState;
    }
}

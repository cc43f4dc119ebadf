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
import core.AudioRecordListener;
import o.Counter;
import core.ImageState;
import o.NoteUtil;
import o.PlaybackConstants;
import o.ReflectionCache;
import core.SenseAdapter;
import core.SenseAnimator;
import core.SenseRecord;
import core.SenseSettings;
import o.ShaderConfig;

public class MusicSenseActivity extends FragmentActivity implements AudioRecordListener {

    private static int decodeToggle;
    private static int decodeState = 1;
    static int flowCounter;
    private static long decodeKey = -6463573027653717233L;
    static int flowState = 1;
    private static char[] encodedChars = {};
    private ImageState imageState;
    private SenseSettings settings;
    private Runnable pendingRunnable;
    private MediaPlayer tonePlayer;
    private float currentPitch;
    private SenseRecord record;
    private Thread workerThread;
    private boolean paused;
    private float targetPitch;
    float pitchOffset;
    private MediaPlayer notePlayer;
    private ArrayList<Integer> noteIndices;
    private int noteCount;
    private List<Float> pitchHistory;
    private int currentIndex;
    private SenseAdapter adapter;
    private WritableArray resultArray;
    private MediaPlayer successPlayer;
    private boolean registryFlag = false;
    private int attemptCount;
    private float minPitch;
    ArrayList<ShaderConfig> configs;
    int score;
    private MediaPlayer failurePlayer;
    private SenseAnimator animator;
    private MediaPlayer countdownPlayer;
    private RecordAudioTask recordTask;
    private float maxPitch;
    private MediaPlayer backgroundPlayer;
    private float skipDelay = 0.0F;
    private final List<Fragment> fragments = new ArrayList<>();
    private final boolean cardinalityFlag;
    private long timestamp;
    private Long boxedId;
    private WritableMap properties;
    private int cacheHit;
    private boolean previewMode;
    public boolean active;
    private boolean layoutAdjusted;

    // Routes a call to one of the bridged members, chosen by the selector arithmetic.
    public static Object dispatch(Object[] args, int selector, int mask, int seed) {
        try {
            int masked = ~(~selector | mask);
            int inverted = ~mask;
            int target = selector * 450 + mask * -448 + (~(inverted | selector | seed) | masked) * 449 + masked * -1347 + (~(selector | (inverted | ~seed)) | masked) * 449;
            Object result;
            if (target != 1) {
                if (target != 2) {
                    if (target != 3) {
                        result = target != 4 ? dispatchOther(args) : dispatchFourth(args);
                    } else {
                        MusicSenseActivity activity = (MusicSenseActivity) args[0];
                        boolean enable = (Boolean) args[1];
                        int parity = 2 % 2;
                        done: {
                            Throwable e;
                            failed: {
                                if (enable) {
                                    AsyncTask current = activity.recordTask;
                                    if (current != null
                                            && current.getStatus() == AsyncTask.Status.FINISHED) {
                                        activity.recordTask.stopRecording(false);
                                        activity.recordTask = null;
                                    }
                                    if (activity.recordTask == null) {
                                        try {
                                            Object[] logArgs = {"RecordAudioTask", "enable null"};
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
                                            e = e1;
                                            break failed;
                                        }
                                        MainApplication application = (MainApplication) activity.getApplication();
                                        int featureCode = PlaybackConstants.Feature.MUSIC_SENSE.code;
                                        int channelValue = PlaybackConstants.Channel.PRIMARY.value;
                                        activity.recordTask = new RecordAudioTask(activity, null,
                                                featureCode, channelValue);
                                    }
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
                                        decodeInto(offset, length, key, decoded);
                                        activity.vjsakldf(value, ((String) decoded[0]).intern(),
                                                task.sampleRate,
                                                task.bufferSize);
                                        activity.recordTask.execute(new Void[0]);
                                    }
                                    break done;
                                }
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
                                    task.stopRecording(false);
                                    activity.recordTask = null;
                                }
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
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        result = null;
                    }
                } else {
                    result = dispatchSecond(args);
                }
            } else {
                result = dispatchFirst(args);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes length chars of encodedChars, starting at offset, with the given key into out[0].
    private static void decodeInto(int offset, int length, char key, Object[] out) {
        try {
            int parity = 2 % 2;
            Counter counter = new Counter();
            long[] decoded = new long[length];
            counter.index = 0;
            while (true) {
                Throwable e;
                failed: {
                    if (counter.index >= length) {
                        char[] chars = new char[length];
                        counter.index = 0;
                        while (true) {
                            if (counter.index >= length) {
                                out[0] = new String(chars);
                                return;
                            }
                            int step = decodeState + 47;
                            decodeToggle = step % 128;
                            int stepParity = step % 2;
                            chars[counter.index] = (char) (int) decoded[counter.index];
                            try {
                                Object[] callArgs = {counter, counter};
                                Object method = ReflectionCache.methods.get(1130983986);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 7,
                                            (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 19371),
                                            ViewConfiguration.getEdgeSlop() >> 16))
                                            .getMethod("", Object.class, Object.class);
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
                            int position = counter.index;
                            char encoded = encodedChars[offset + counter.index];
                            long longValue;
                            try {
                                Object[] callArgs = {(int) encoded};
                                Object method = ReflectionCache.methods.get(-602490021);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(6 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            (char) (TextUtils.indexOf("", "", 0, 0) + 19371), Color.alpha(0)))
                                            .getMethod("", int.class);
                                    ReflectionCache.methods.put(-602490021, method);
                                }
                                longValue = (Long) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            long index = counter.index;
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
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0) + 7,
                                            (char) (19371 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                            ViewConfiguration.getScrollBarSize() >> 8))
                                            .getMethod("", long.class, long.class, long.class, int.class);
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
                                            .getMethod("", Object.class, Object.class);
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
                        int position = counter.index;
                        char encoded = encodedChars[offset % counter.index];
                        long longValue;
                        try {
                            Object[] callArgs = {(int) encoded};
                            Object method = ReflectionCache.methods.get(-602490021);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.loadClass(7
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        (char) (19371 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                        View.getDefaultSize(0, 0))).getMethod("", int.class);
                                ReflectionCache.methods.put(-602490021, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            e = e1;
                            break failed;
                        }
                        long index = counter.index;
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
                                        .getMethod("", long.class, long.class, long.class, int.class);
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
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(1130983986, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                }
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

}

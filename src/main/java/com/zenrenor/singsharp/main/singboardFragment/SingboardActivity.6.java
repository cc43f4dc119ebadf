package com.zenrenor.singsharp.main.singboardFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioManager;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.fragment.app.FragmentActivity;
import com.zenrenor.singsharp.MainApplication;
import com.zenrenor.singsharp.task.RecordAudioTask;
import java.lang.reflect.Method;
import common.ActionPanel;
import o.AppUtils;
import o.ComponentSpec;
import o.MusicPlayer;
import o.NoteUtil;
import o.PlaybackConstants;
import common.PositionChangeListener;
import o.ReflectionCache;
import common.SingboardPlayer;
import common.TrackPlayer;

/**
 * Activity for the singboard screen. It receives position changes, player events and action-panel
 * events. It keeps one RecordAudioTask, created by checkAccess, and restarts a delayed
 * device-connect runnable on every resume.
 */
public class SingboardActivity extends FragmentActivity implements PositionChangeListener, SingboardPlayer.Listener,
        ActionPanel.Listener {
    /**
     * Shared step counters. Each update takes a non-negative sum modulo 128, so both stay in
     * 0..127. For example, flowIndex 1 plus 61 gives 62, which is stored in flowState.
     */
    static int flowIndex = 1;
    static int flowState;
    private ComponentSpec componentSpec;
    SingboardPlayer proto;
    private TrackPlayer trackPlayer;
    Handler mainHandler;
    AudioManager.OnAudioFocusChangeListener audioFocusChangeListener;
    MusicPlayer musicPlayer;
    private RecordAudioTask recordAudioTask;
    private String recordName = "";
    private int stateFlag = 0;
    int maxHzBit = 0;
    /**
     * Replaced by the record task's threshold plus 0.1 once checkAccess builds the task.
     */
    private float threshold = 2.0F;
    float iconSize = 0.0F;
    /**
     * Delay before deviceConnectTimerRunnable runs after a resume, in milliseconds.
     */
    private int deviceConnectDelayMs = 1500;
    private int eventCount = 0;
    Handler deviceConnectHandler = new Handler();
    private Runnable deviceConnectTimerRunnable;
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
                invokeAction(new Object[]{this}, 889291662, -889291662,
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
                            handler = this.deviceConnectHandler;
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
                            runnable = deviceConnectTimerRunnable;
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
                            this.deviceConnectHandler.postDelayed(deviceConnectTimerRunnable,
                                    deviceConnectDelayMs);
                            break timerDone;
                        } catch (Exception thrown) {
                            timerError = thrown;
                        }
                    }
                    String message = new StringBuilder().append("deviceConnectTimerRunnable start error")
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
                if (this.recordAudioTask != null) {
                    MainApplication applicationContext = (MainApplication) getApplicationContext();
                    MainApplication.setRecordPath(buildRecordPath());
                    String path = NoteUtil.getRecordPath();
                    RecordAudioTask task = this.recordAudioTask;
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
            throw rethrow$(thrown);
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
                if (activity.recordAudioTask != null) {
                    return null;
                }
                MainApplication application = (MainApplication) activity.getApplication();
                String recordName = activity.recordName;
                int singboardFlag = PlaybackConstants.TaskType.SINGBOARD.flag;
                int recordOption = activity.componentSpec.recordOption;
                RecordAudioTask task = new RecordAudioTask(activity, recordName, singboardFlag,
                        recordOption);
                activity.recordAudioTask = task;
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
                    MainApplication.onNativeLibraryError();
                    AppUtils.showDialog(activity, 2131820838, 2131820837, false, 2131820981,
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
            throw rethrow$(thrown);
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
                    pauseMusic();
                }
                SingboardPlayer proto = this.proto;
                if (proto != null) {
                    int step = flowState + 87;
                    flowIndex = step % 128;
                    int parity = step % 2;
                    TrackPlayer protoTrackPlayer = proto.trackPlayer;
                    // Only a track player that is currently playing triggers the logged stop
                    // action. An idle or missing one leaves onPause with no further work.
                    if (protoTrackPlayer != null
                            && protoTrackPlayer.playing) {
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
                        invokeAction(new Object[]{this}, 414023945, -414023940, System.identityHashCode(this));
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
            throw rethrow$(thrown);
        }
    }
}

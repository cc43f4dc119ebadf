package com.zenrenor.singsharp.main.singboardFragment;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.ExpandableListView;
import androidx.fragment.app.FragmentActivity;
import com.zenrenor.singsharp.MainApplication;
import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.task.RecordAudioTask;
import java.lang.reflect.Method;
import java.util.ArrayList;
import o.ComponentSpec;
import common.HostCallbacks;
import common.PlaybackNotifier;
import o.ReflectionCache;
import common.StorageUtil;
import common.TrackController;
import common.TrackPlayer;

/**
 * Singboard screen: plays a track through TrackController while recording the voice with
 * RecordAudioTask. It receives host, controller and playback callbacks.
 */
public class SingboardActivity extends FragmentActivity implements HostCallbacks, TrackController.Listener, PlaybackNotifier.Listener{

    // Branch bookkeeping state, stepped modulo 128 along the code paths
    static int flowState = 1;
    static int flowCounter;
    private RecordAudioTask recordTask;
    private String trackName = "";
    private int trackMode = 0;
    private Animation hideAnimation,showAnimation;
    private AudioManager audioManager;
    TrackController trackController;
    private ComponentSpec componentSpec;
    private Long startTime = 0L;
    int recordCounter = 0;
    Handler handler;
    private  ArrayList<Object> pendingEvents = new ArrayList<>();
    /**
     * Only logged on the play path here. It starts at 2.
     */
    private float theoreticalDelay = 2;
    float timeOffset = 0;
    private int layoutFlag;

    AudioManager.OnAudioFocusChangeListener focusListener;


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
                TrackPlayer player = activity.trackController.player;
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
                    activity.setIdleState(false);
                    if (activity.trackController.notes.size() > 0) {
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
                            if(activity.trackController.player.elapsed>activity.trackController.notes.get(0).startTime*1000f-1000f){
                                activity.findViewById(R.id.intro_replay_button).clearAnimation();
                                activity.findViewById(R.id.intro_replay_button).setVisibility(View.INVISIBLE);
                            }else {
                                // Example: first note at 10 s, elapsed 0 ms gives timeRemaining
                                // 9000, duration 3000 and start 6000, so the hide fires after 6 s.
                                // First note at 5 s, elapsed 2000 ms gives timeRemaining 2000,
                                // duration 2000 and start 0, so it fires straight away.
                                float timeRemaining = activity.trackController.notes.get(0).startTime * 1000f - activity.trackController.player.elapsed - 1000f;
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
                                        activity.findViewById(R.id.intro_replay_button).startAnimation(activity.hideAnimation);
                                        activity.findViewById(R.id.intro_replay_button).setVisibility(View.INVISIBLE);
                                    }
                                },Math.round(start));
                            }
                        }
                    }

                    // startTime uses 0 as "unset" and is assigned only on the first play. Later
                    // plays keep the first value.
                    if (activity.startTime == 0L){
                        int step = flowCounter + 57;
                        flowState = step % 128;
                        activity.startTime = step % 2 == 0 ? System.currentTimeMillis()*1000L : System.currentTimeMillis()/1000L;
                    }
                    activity.findViewById(R.id.singboard_rec_off_icon).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.singboard_rec_on_icon).setVisibility(View.VISIBLE);

                    float playTime = activity.trackController.player.elapsed/1000f;

                    // skipDelay is compared in seconds, hence the division by 1000 above. Once
                    // playback is past it, the press finishes playback and returns without
                    // starting a recording or playing.
                    if(playTime>activity.trackController.player.skipDelay) {
                        int step = flowState + 99;
                        flowCounter = step % 128;
                        int stepParity = step % 2;
                        activity.onPlaybackFinished(false);
                        int check = flowState + 15;
                        flowCounter = check % 128;
                        if (check % 2 != 0) {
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
                        String trackName = activity.trackName;
                        // Recordings from this screen always go to the SINGBOARD temp folder.
                        int trackFolder  = StorageUtil.TempNoteData.SINGBOARD.folderId;
                        int audioSource =  activity.componentSpec.audioSource;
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

                    // The recording task has already been started when the controller begins
                    // playing. onPlaybackStarted is called only after play() returns.
                    activity.trackController.play();
                    String offsetMessage = "TimeOffset:" + activity.trackController.player.elapsed/1000f;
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
                    activity.onPlaybackStarted();
                    return null;
                }

                // Pausing shows the intro button with the show animation and tags it "visible".
                // The next play then schedules its hide again in the block above.
                if (activity.findViewById(R.id.intro_replay_button).getVisibility() == View.INVISIBLE){
                    int step = flowState + 85;
                    flowCounter = step % 128;
                    int stepParity = step % 2;
                    activity.findViewById(R.id.intro_replay_button).clearAnimation();
                    activity.findViewById(R.id.intro_replay_button).startAnimation(activity.showAnimation);
                    activity.findViewById(R.id.intro_replay_button).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.intro_replay_button).setTag("visible");

                    activity.findViewById(R.id.intro_replay_layout).startAnimation(activity.hideAnimation);
                    activity.findViewById(R.id.intro_replay_layout).setVisibility(View.INVISIBLE);
                    activity.findViewById(2131362829).startAnimation(activity.hideAnimation);
                    activity.findViewById(2131362829).setVisibility(View.INVISIBLE);
                }
                // Pause order: stop the controller, reset the offset to 0, then report the stop
                // with both flags false. Both record icons end up hidden.
                activity.trackController.pause();
                activity.updateTimeOffset(0.0F);
                activity.onPlaybackStopped(false,false);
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

                String totalMessage = "Total TimeEvolved:" + activity.trackController.player.elapsed/1000f;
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

}

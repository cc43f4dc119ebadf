package com.zenrenor.singsharp.main.breathingFragment;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import at.grabner.circleprogress.CircleProgressView;
import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.task.RecordAudioTask;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import common.AudioConfig;
import o.ChannelGroup;
import o.PlaybackConstants;
import o.Profile;
import o.ReflectionCache;
import common.StageListener;

/**
 * Drives the breathing screen's prompts, progress ring and buttons through setStage. It also
 * tracks active time, the counted ticks and the timers behind the counting display.
 */
public class BreathingActivity extends FragmentActivity implements StageListener {
    // counters behind the alternate branch checks in setStage
    private static int flowCounter = 1;
    /**
     * Both counters are only ever set to a value modulo 128, so they stay within 0 to 127.
     */
    private static int flowSeed;

    Profile profile;
    private RecordAudioTask recordTask;

    private Handler handler;
    private BreathingActivity.TickRunnable tickRunnable;
    private CircleProgressView progressView;
    private long startSeconds, endSeconds;
    private int tickCount = 0;
    private int totalTicks = 0;
    private int roundCount = 0;
    private ArrayList<Integer> recordedIntervals = new ArrayList<>();
    private ArrayList<Float> recordedLevels = new ArrayList<>();

    long roundElapsed = 0;
    float activeSeconds = 0;
    /**
     * Epoch seconds when the current active interval opened, or 0 when none is open. activeSeconds
     * accumulates closed intervals.
     */
    long activeSinceSeconds = 0;
    /**
     * Starts as Unknown, so the first setStage with any other stage counts as a change.
     */
    private int currentStage = PlaybackConstants.Stage.BreathingExerciseStatusUnknown.code;
    double levelSum = 0, levelCount = 0;
    int displaySeconds;

    private int sessionSeconds = 60;
    private ArrayList<Float> levelReadings = new ArrayList<>();
    private Timer timer;

    // Calls below are resolved reflectively and kept in ReflectionCache under fixed keys.
    private void setStage(int newStage) {
        // Every transition that succeeds ends in a return. Only a failed reflective call breaks
        // out of the loop, and that leads to the rethrow after it. The one continue re-enters the
        // loop with Finished once the Broken to Counting path has used up its ticks.
        try {
            int zero = 2 % 2;
            Throwable error;
            while (true) {
                // Only the time accounting is skipped when the stage is unchanged. The UI branches
                // below run again even if newStage equals currentStage.
                if (newStage != currentStage) {
                    if (newStage == PlaybackConstants.Stage.BreathingExerciseStatusWaitingToStart.code) {
                        if (activeSinceSeconds != 0) {
                            int step = flowSeed + 67;
                            flowCounter = step % 128;
                            activeSeconds = step % 2 == 0
                                    ? activeSeconds / (System.currentTimeMillis() + 1000L | activeSinceSeconds)
                                    : activeSeconds + (System.currentTimeMillis() / 1000 - activeSinceSeconds);
                        }
                        // Opens a fresh interval in epoch seconds. Nonzero means an interval is
                        // open.
                        activeSinceSeconds = System.currentTimeMillis() / 1000;
                    } else if (newStage == PlaybackConstants.Stage.BreathingExerciseStatusUnknown.code) {
                        // The guard matters. With activeSinceSeconds at 0 the sum would add the
                        // whole epoch time in seconds instead of an interval. For example, if the
                        // interval opened at 100 and it is now 130, activeSeconds grows by 30.
                        if (activeSinceSeconds != 0)
                            activeSeconds += (System.currentTimeMillis() / 1000) - activeSinceSeconds;
                        activeSinceSeconds = 0;
                    } else if (newStage == PlaybackConstants.Stage.BreathingExerciseStatusFinished.code) {
                        if (activeSinceSeconds != 0)
                            activeSeconds += (System.currentTimeMillis() / 1000) - activeSinceSeconds;
                        activeSinceSeconds = 0;
                    }
                }

                // Only CONTINUOUS is handled inside this block, and every other mode except
                // VIBRATO returns at its end after the time accounting. BURST and VIBRATO go on to
                // the shared branches after the block.
                if (profile.state != PlaybackConstants.Mode.BURST.value) {
                    int check = flowCounter + 17;
                    flowSeed = check % 128;
                    if (check % 2 != 0) {
                        int state = profile.state;
                        int vibrato = PlaybackConstants.Mode.VIBRATO.value;
                        ((Object) null).hashCode();
                        throw null;
                    }
                    if (profile.state != PlaybackConstants.Mode.VIBRATO.value) {
                        if (profile.state == PlaybackConstants.Mode.CONTINUOUS.value) {
                            if (newStage == PlaybackConstants.Stage.BreathingExerciseStatusUnknown.code) {
                                int step = flowCounter + 115;
                                flowSeed = step % 128;
                                int parity = step % 2;
                                try {
                                    Object[] args = {"BreathingActivity", "setStage:BreathingExerciseStatusUnknown"};
                                    // The resolved Method is cached under a fixed key, so only the
                                    // first call pays for the lookup. Every site that uses this
                                    // key asks for the same method name and parameter types, so
                                    // whichever site resolves it first serves all the others.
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
                                    // Breaking here skips the currentStage assignment below. A
                                    // failed call leaves the stage as it was.
                                    error = thrown;
                                    break;
                                }
                                // The stage is recorded only after the reflective call succeeds.
                                currentStage = newStage;
                                ((TextView) findViewById(R.id.txt_breath_prompt)).setText(getString(R.string.breath_normal));
                                ((TextView) findViewById(R.id.txt_breath_ttl)).setText(getString(R.string.breath_noise_prompt));
                                // Stops the 50 ms progress timer of an earlier Counting run, so it
                                // cannot keep pushing the progress view.
                                if (timer != null)
                                    timer.cancel();
                                progressView.setValue(0);
                                // Maximum is in milliseconds and multiplied as long. For example,
                                // 30 s gives 30000.
                                progressView.setMaxValue((long) profile.durationSeconds * 1000L);
                                // In CONTINUOUS the ring has no blocks. The shared Unknown branch
                                // sets one block per duration second instead.
                                progressView.setBlockCount(0);
                                ChannelGroup[] channelGroups = profile.channelGroups;
                                AudioConfig audioConfig = profile.audioConfig;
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
                                                .getMethod("isValidPerfMetric", ChannelGroup[].class, AudioConfig.class);
                                        ReflectionCache.cache.put(1106225692, method);
                                    }
                                    // The unboxing cast sits inside the try. A null or non-Boolean
                                    // result therefore fails here and is rethrown like any other
                                    // invocation failure.
                                    showSpeaker = (Boolean) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                // The speaker button is only ever made visible on this path, never
                                // hidden. When showSpeaker is false it keeps whatever visibility
                                // it had before.
                                if (showSpeaker)
                                    findViewById(R.id.btn_speaker_no_v).setVisibility(View.VISIBLE);
                                findViewById(R.id.btn_start_burst).setVisibility(View.VISIBLE);
                                findViewById(R.id.btn_start_breath_anim).setVisibility(View.VISIBLE);
                                findViewById(R.id.btn_resume_burst).setVisibility(View.INVISIBLE);
                                return;
                            }
                            if (newStage == PlaybackConstants.Stage.BreathingExerciseStatusAudioReady.code) {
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
                                levelReadings.clear();
                                levelSum = 0;
                                levelCount = 0;
                                currentStage = newStage;
                                ((TextView) findViewById(R.id.txt_breath_prompt)).setText(getString(R.string.breath_ready));
                                ((TextView) findViewById(R.id.txt_breath_ttl)).setText(getString(R.string.breath_ready_prompt));
                                // AudioReady shows a full ring.
                                progressView.setValue(progressView.getMaxValue());
                                ChannelGroup[] channelGroups = profile.channelGroups;
                                AudioConfig audioConfig = profile.audioConfig;
                                boolean showSpeaker;
                                try {
                                    Object[] args = {channelGroups, audioConfig};
                                    Object method = ReflectionCache.cache.get(1106225692);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(7 - TextUtils.getCapsMode("", 0, 0),
                                                (char) (TextUtils.getTrimmedLength("") + 19371),
                                                TextUtils.indexOf("", '0', 0) + 1))
                                                .getMethod("isValidPerfMetric", ChannelGroup[].class, AudioConfig.class);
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
                                // Called only after the buttons are laid out for this stage.
                                setAudioReady(true);
                                return;
                            }
                            // While waiting for the high-noise confirmation, all four buttons are
                            // hidden.
                            if (newStage == PlaybackConstants.Stage.BreathingExerciseStatusWaitingConfirmHighNoiseLevel.code) {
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
                            if (newStage == PlaybackConstants.Stage.BreathingExerciseStatusBGLevelReady.code) {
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
                                ((TextView) findViewById(R.id.txt_breath_prompt)).setText(getString(R.string.breath_hold, ((int) profile.durationSeconds) + ""));
                                ((TextView) findViewById(R.id.txt_breath_ttl)).setText(getString(R.string.breath_hold_prompt));
                                if (timer != null)
                                    timer.cancel();
                                progressView.setValue(0);
                                ChannelGroup[] channelGroups = profile.channelGroups;
                                AudioConfig audioConfig = profile.audioConfig;
                                boolean showSpeaker;
                                try {
                                    Object[] args = {channelGroups, audioConfig};
                                    Object method = ReflectionCache.cache.get(1106225692);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(Color.red(0) + 7,
                                                (char) (19371 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                                ViewConfiguration.getKeyRepeatTimeout() >> 16))
                                                .getMethod("isValidPerfMetric", ChannelGroup[].class, AudioConfig.class);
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
                            PlaybackConstants.Stage waitingToStart = PlaybackConstants.Stage.BreathingExerciseStatusWaitingToStart;
                            // In CONTINUOUS, Counting is accepted only straight after
                            // WaitingToStart. From any other stage the request matches no branch
                            // and ends at the return below the CONTINUOUS checks with nothing
                            // changed.
                            if (previousStage == waitingToStart.code
                                    && newStage == PlaybackConstants.Stage.BreathingExerciseStatusCounting.code) {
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
                                // Starts the on-screen count from the full duration in seconds.
                                displaySeconds = (int) profile.durationSeconds;
                                startSeconds = System.currentTimeMillis() / 1000;
                                ((TextView) findViewById(R.id.txt_breath_prompt)).setText(displaySeconds + " sec");
                                ((TextView) findViewById(R.id.txt_breath_ttl)).setText("");

                                // Reuses the runnable and handler if an earlier run left them set.
                                // The WaitingToStart, Broken and Finished branches null both out,
                                // so after those a fresh pair is made.
                                if (tickRunnable == null)
                                    tickRunnable = new TickRunnable();
                                if (handler == null) {
                                    // A Handler created with no arguments binds to the calling
                                    // thread's Looper. This transition must therefore run on a
                                    // thread that has one, such as the main thread.
                                    handler = new Handler();
                                }
                                // The first tick is posted one second after counting starts.
                                handler.postDelayed(tickRunnable, 1000);

                                timer = new Timer();

                                // Fixed-rate every 50 ms with 50 added each time, so the progress
                                // value grows about 1000 per second. This matches a maximum of
                                // durationSeconds * 1000, and a 30 s profile takes 600 runs.
                                timer.scheduleAtFixedRate(new TimerTask() {
                                    @Override
                                    public void run() {
                                        // The stop test looks one step ahead. With max 30000, the
                                        // run at 29900 sets 29950. The next run sees 29950 + 100 >
                                        // 30000, cancels, and still sets 30000, because a cancel
                                        // from inside run() lets the current run finish. It is the
                                        // last run.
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
                            // Resets the start and end times, drops any pending ticks and the
                            // handler, and so prepares a fresh Counting run.
                            if (newStage == waitingToStart.code) {
                                currentStage = newStage;
                                startSeconds = 0;
                                endSeconds = 0;
                                displaySeconds = 0;
                                // The handler may never have been created if no Counting run
                                // happened yet.
                                if (handler != null) {
                                    handler.removeCallbacks(tickRunnable);
                                    handler.removeCallbacksAndMessages(null);
                                }
                                tickRunnable = null;
                                handler = null;
                                ((TextView) findViewById(R.id.txt_breath_prompt)).setText(getString(R.string.breath_hold, ((int) profile.durationSeconds) + ""));
                                ((TextView) findViewById(R.id.txt_breath_ttl)).setText("");
                                findViewById(R.id.btn_start_burst).setVisibility(View.VISIBLE);
                                findViewById(R.id.btn_start_breath_anim).setVisibility(View.INVISIBLE);
                                findViewById(R.id.btn_speaker_no_v).setVisibility(View.INVISIBLE);
                                findViewById(R.id.btn_resume_burst).setVisibility(View.INVISIBLE);
                                return;
                            }
                            if (newStage == PlaybackConstants.Stage.BreathingExerciseStatusBroken.code) {
                                // Unlike most branches, the stage is set before the reflective
                                // call, so it is Broken even if that call fails.
                                currentStage = newStage;
                                endSeconds = System.currentTimeMillis() / 1000;
                                // For example, a start of 100 and an end of 112 gives "diff:12".
                                // The same difference is shown to the user through breath_failed.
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
                                        (endSeconds - startSeconds) + "", ((int) profile.durationSeconds) + ""));
                                ((TextView) findViewById(R.id.txt_breath_ttl)).setText("");

                                // Expects the handler made by the WaitingToStart to Counting
                                // transition. Reached without it, this call throws
                                // NullPointerException.
                                handler.removeCallbacks(tickRunnable);
                                handler.removeCallbacksAndMessages(null);
                                tickRunnable = null;
                                handler = null;

                                ChannelGroup[] channelGroups = profile.channelGroups;
                                AudioConfig audioConfig = profile.audioConfig;
                                boolean showSpeaker;
                                try {
                                    Object[] args = {channelGroups, audioConfig};
                                    Object method = ReflectionCache.cache.get(1106225692);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(7
                                                - (ViewConfiguration.getTouchSlop() >> 8),
                                                (char) (19371 - Color.green(0)), Color.red(0)))
                                                .getMethod("isValidPerfMetric", ChannelGroup[].class, AudioConfig.class);
                                        ReflectionCache.cache.put(1106225692, method);
                                    }
                                    showSpeaker = (Boolean) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                if (showSpeaker)
                                    findViewById(R.id.btn_speaker_no_v).setVisibility(View.VISIBLE);
                                // Broken offers resume and leaves the start buttons as they were.
                                findViewById(R.id.btn_resume_burst).setVisibility(View.VISIBLE);
                                findViewById(R.id.btn_start_breath_anim).setVisibility(View.INVISIBLE);
                                progressView.getCurrentValue();
                                // Cancelling the timer freezes the ring where the hold broke.
                                if (timer != null)
                                    timer.cancel();
                                return;
                            }
                            if (newStage == PlaybackConstants.Stage.BreathingExerciseStatusFinished.code) {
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
                                // The end time is stamped only after the reflective call succeeds.
                                endSeconds = System.currentTimeMillis() / 1000;
                                // Counting may never have started, so the handler can be absent.
                                if (handler != null) {
                                    handler.removeCallbacks(tickRunnable);
                                    handler.removeCallbacksAndMessages(null);
                                }
                                tickRunnable = null;
                                handler = null;
                                ((TextView) findViewById(R.id.txt_breath_prompt)).setText(getString(R.string.breath_hold_success,
                                        ((int) profile.durationSeconds) + ""));
                                ((TextView) findViewById(R.id.txt_breath_ttl)).setText("");
                                ChannelGroup[] channelGroups = profile.channelGroups;
                                AudioConfig audioConfig = profile.audioConfig;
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
                                                .getMethod("isValidPerfMetric", ChannelGroup[].class, AudioConfig.class);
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
                                // Finished offers both resume and a new start.
                                findViewById(R.id.btn_resume_burst).setVisibility(View.VISIBLE);
                                findViewById(R.id.btn_start_breath_anim).setVisibility(View.INVISIBLE);
                                findViewById(R.id.btn_start_burst).setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                        // Modes other than CONTINUOUS, BURST and VIBRATO end here with only the
                        // time accounting applied.
                        return;
                    }
                }

                // Shared branches for BURST and VIBRATO.
                if (newStage == PlaybackConstants.Stage.BreathingExerciseStatusUnknown.code) {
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
                    // Unknown restarts the exercise. It empties the ring, clears the round
                    // counters and recorded lists, and sets one block per duration second. For
                    // example, 30 s gives a maximum of 30000 and 30 blocks.
                    progressView.setValue(0);
                    progressView.setMaxValue((int) profile.durationSeconds * 1000);
                    progressView.setBlockCount((int) profile.durationSeconds);
                    ChannelGroup[] channelGroups = profile.channelGroups;
                    AudioConfig audioConfig = profile.audioConfig;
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
                                    .getMethod("isValidPerfMetric", ChannelGroup[].class, AudioConfig.class);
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
                    roundElapsed = 0;
                    roundCount = 0;
                    recordedIntervals.clear();
                    recordedLevels.clear();
                    // The stage is recorded last, after all resets, so a failed reflective call
                    // above leaves everything untouched.
                    currentStage = newStage;
                    return;
                }
                if (newStage == PlaybackConstants.Stage.BreathingExerciseStatusAudioReady.code) {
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
                    levelReadings.clear();
                    levelSum = 0;
                    levelCount = 0;
                    ((TextView) findViewById(R.id.txt_breath_prompt)).setText(getString(R.string.breath_ready));
                    ((TextView) findViewById(R.id.txt_breath_ttl)).setText(getString(R.string.breath_ready_prompt));
                    ChannelGroup[] channelGroups = profile.channelGroups;
                    AudioConfig audioConfig = profile.audioConfig;
                    boolean showSpeaker;
                    try {
                        Object[] args = {channelGroups, audioConfig};
                        Object method = ReflectionCache.cache.get(1106225692);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(7
                                    - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 19372),
                                    Drawable.resolveOpacity(0, 0)))
                                    .getMethod("isValidPerfMetric", ChannelGroup[].class, AudioConfig.class);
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
                    // The ring is filled and audio marked ready before the stage changes.
                    progressView.setValue(progressView.getMaxValue());
                    setAudioReady(true);
                    currentStage = newStage;
                    int exitStep = flowSeed + 121;
                    flowCounter = exitStep % 128;
                    if (exitStep % 2 == 0) {
                        throw null;
                    }
                    return;
                }
                if (newStage == PlaybackConstants.Stage.BreathingExerciseStatusWaitingConfirmHighNoiseLevel.code) {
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
                    // Hides every button while waiting for the high-noise confirmation, as the
                    // CONTINUOUS branch does.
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
                if (newStage == PlaybackConstants.Stage.BreathingExerciseStatusBGLevelReady.code) {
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
                    ((TextView) findViewById(R.id.txt_breath_prompt)).setText(getString(R.string.breath_inhale, ((int) profile.durationSeconds) + ""));
                    ((TextView) findViewById(R.id.txt_breath_ttl)).setText(getString(R.string.breath_inhale_prompt));
                    progressView.setValue(0);
                    ChannelGroup[] channelGroups = profile.channelGroups;
                    AudioConfig audioConfig = profile.audioConfig;
                    boolean showSpeaker;
                    try {
                        Object[] args = {channelGroups, audioConfig};
                        Object method = ReflectionCache.cache.get(1106225692);
                        if (method == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 7,
                                    (char) (19371 - View.MeasureSpec.getMode(0)),
                                    ViewConfiguration.getMaximumDrawingCacheSize() >> 24))
                                    .getMethod("isValidPerfMetric", ChannelGroup[].class, AudioConfig.class);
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
                    findViewById(R.id.btn_speaker_no_v).setVisibility(View.INVISIBLE);
                    currentStage = newStage;
                    return;
                }
                int previousStage = currentStage;
                PlaybackConstants.Stage waitingToStart = PlaybackConstants.Stage.BreathingExerciseStatusWaitingToStart;
                // In the shared branches, each WaitingToStart to Counting call counts one tick and
                // adds 1000 to the progress. This path does not check for completion.
                if (previousStage == waitingToStart.code
                        && newStage == PlaybackConstants.Stage.BreathingExerciseStatusCounting.code) {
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
                    // Plural text when more than one tick remains. For example, with totalTicks 5
                    // and tickCount now 1, "4" with the plural unit is shown.
                    if (totalTicks - tickCount > 1)
                        ((TextView) findViewById(R.id.txt_breath_prompt)).setText(getString(R.string.short_unit_plural,
                                (totalTicks - tickCount) + ""));
                    else
                        ((TextView) findViewById(R.id.txt_breath_prompt)).setText(getString(R.string.short_unit_single,
                                (totalTicks - tickCount) + ""));
                    ((TextView) findViewById(R.id.txt_breath_ttl)).setText("");
                    progressView.setValue(progressView.getCurrentValue() + 1000);
                    return;
                }
                int lastStage = currentStage;
                PlaybackConstants.Stage broken = PlaybackConstants.Stage.BreathingExerciseStatusBroken;
                // Broken to Counting also counts a tick. This is the only path that compares
                // tickCount with totalTicks.
                if (lastStage == broken.code
                        && newStage == PlaybackConstants.Stage.BreathingExerciseStatusCounting.code) {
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

                    // Once tickCount reaches totalTicks, the loop runs again with Finished. That
                    // pass sees a stage change, closes the active time interval, and then takes
                    // the shared Finished branch.
                    if (tickCount >= totalTicks) {
                        newStage = PlaybackConstants.Stage.BreathingExerciseStatusFinished.code;
                        continue;
                    }
                    return;
                }
                if (newStage == broken.code) {
                    int step = flowSeed + 1;
                    flowCounter = step % 128;
                    // Breaking out of pluralText selects the singular unit text after the block.
                    // Reaching the end of the block selects the plural text and returns.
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
                if (newStage == waitingToStart.code) {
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
                    // Resets the tick count, so the countdown restarts from totalTicks.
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
                // The shared Finished branch shows resume and hides both start buttons.
                if (newStage == PlaybackConstants.Stage.BreathingExerciseStatusFinished.code) {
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
                    ChannelGroup[] channelGroups = profile.channelGroups;
                    AudioConfig audioConfig = profile.audioConfig;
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
                                    .getMethod("isValidPerfMetric", ChannelGroup[].class, AudioConfig.class);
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
                // Any stage with no matching branch ends here and leaves currentStage unchanged.
                return;
            }
            // A Method.invoke failure arrives as InvocationTargetException. Its cause is the
            // exception the invoked method threw, so that cause is rethrown in preference to the
            // wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // This catch also covers the throws just above. So every failure, checked or not,
            // leaves through rethrowUnchecked, and setStage needs no throws clause. Throwing the
            // returned value ends the branch for the compiler.
            throw rethrowUnchecked(undeclared);
        }
    }
}

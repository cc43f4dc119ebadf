package com.zenrenor.singsharp.main.singboardFragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import androidx.fragment.app.FragmentActivity;
import com.zenrenor.singsharp.MainApplication;
import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.task.RecordAudioTask;
import o.ComponentSpec;
import core.ControlPanel;
import o.MusicPlayer;
import core.PitchMarker;
import core.PitchMath;
import core.PitchPoint;
import core.PitchRenderer;
import core.PitchTrack;
import o.PlaybackConstants;
import core.RecordAudioTaskInterface;
import o.ReflectionCache;
import o.TunerGLSurfaceView;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * This activity receives callbacks from the recording task, the pitch renderer and the control
 * panel, and drives playback, recording and the pitch display from them.
 */
public class SingboardActivity extends FragmentActivity implements RecordAudioTaskInterface, PitchRenderer.Listener,
        ControlPanel.Callback {
    // Counters stepped by the control-flow obfuscation.
    static int flowCounter = 1;
    static int flowState;
    private ComponentSpec componentSpec;
    private Bitmap bitmap;
    PitchRenderer pitchRenderer;
    private Future<?> closeIconFuture;
    Handler handler;
    private Animation fadeOutAnimation;
    private Animation fadeInAnimation;
    AudioManager.OnAudioFocusChangeListener focusListener;
    MusicPlayer musicPlayer;
    private AudioManager audioManager;
    TunerGLSurfaceView tunerSurfaceView;
    private RecordAudioTask recordAudioTask;
    private String tag = "";
    /**
     * The single thread runs submitted jobs one at a time in submission order.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private int tintMode = 0;
    int maxEms = 0;
    int lookAheadValue = 0;
    /**
     * Both arrays start empty and are passed with the bitmap to the reflectively loaded renderer.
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
    private CountDownTimer countDownTimer;
    private int layoutRequested;

    public interface ValueListener {
        void onValue(int value);
    }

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
                finished = false;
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
                            dispatch(new Object[]{this}, 414023945, -414023940,
                                    System.identityHashCode(this));
                        }
                        // This early return skips everything below, so the recording task is
                        // neither created nor started on this path.
                        return;
                    }
                }
                PitchRenderer renderer = pitchRenderer;
                if (renderer != null) {
                    PitchTrack track = renderer.track;
                    if (track != null) {
                        boolean active = track.active;
                        int next = flowCounter + 53;
                        flowState = next % 128;
                        int parity = next % 2;
                        // An active track triggers the same dispatch call used for play below,
                        // before recording restarts.
                        if (active) {
                            dispatch(new Object[]{this}, 414023945, -414023940,
                                    System.identityHashCode(this));
                        }
                    }
                }
                // The task is created lazily and reused afterwards. lookAheadValue is copied only
                // when the task is created here. componentSpec must be non-null at this point.
                if (recordAudioTask == null) {
                    MainApplication application = (MainApplication) getApplication();
                    String tag = this.tag;
                    int screenId = PlaybackConstants.Screen.SINGBOARD.id;
                    int mode = componentSpec.mode;
                    lookAheadValue = (recordAudioTask = new RecordAudioTask(this, tag, screenId,
                            mode)).bufferSize;
                }
                // Recording is started on every restart, including when an existing task is
                // reused.
                recordAudioTask.startRecording();
                findViewById(2131362521).setVisibility(4);
                // The pending countdown is cancelled so it cannot fire after the restart.
                CountDownTimer countDownTimer = this.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // 4 is View.INVISIBLE and 0 is View.VISIBLE. Any running fade is cleared first so
                // it cannot override the new visibility.
                if (findViewById(2131362322).getVisibility() == 4) {
                    findViewById(2131362322).clearAnimation();
                    findViewById(2131362322).setVisibility(0);
                    findViewById(2131362322).setTag("visible");
                }
                findViewById(2131362597).setVisibility(4);
                findViewById(2131362283).setVisibility(4);
                updateIndicator(0.0F, true);
                findViewById(2131362040).setVisibility(4);
                findViewById(2131362649).setVisibility(4);
                registryFlag = false;
                resetViews();
                updateControls(false, false);
                // Unlike the check above, this dereferences pitchRenderer directly, so it must be
                // non-null by now.
                pitchRenderer.reset();
                StringBuilder builder = new StringBuilder().append("restart:");
                PitchTrack track = pitchRenderer.track;
                boolean active;
                // A missing track is logged as inactive.
                if (track == null) {
                    int next = flowCounter + 21;
                    flowState = next % 128;
                    int parity = next % 2;
                    active = false;
                } else {
                    active = track.active;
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
                    dispatch(new Object[]{this}, 414023945, -414023940, System.identityHashCode(this));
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
            throw rethrow$(undeclared$);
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
                findViewById(R.id.play_progressBar_container).startAnimation(fadeOutAnimation);
                findViewById(R.id.play_progressBar_container).setVisibility(4);
                int step = flowState + 125;
                flowCounter = step % 128;
                int stepParity = step % 2;
            }
            return;
        }
        if (findViewById(R.id.play_progressBar_container).getVisibility() == 4) {
            findViewById(R.id.play_progressBar_container).clearAnimation();
            findViewById(R.id.play_progressBar_container).startAnimation(fadeInAnimation);
            findViewById(R.id.play_progressBar_container).setVisibility(0);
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
                        dispatch(args, 208817281, -208817273,
                                ((Context) activityThread.getMethod("currentApplication").invoke(null, null))
                                .getApplicationContext().getResources().getString(2131820702).substring(0, 3)
                                .codePointAt(1) - 1755436967);
                        throw null;
                    }
                    dispatch(args, 208817281, -208817273,
                            ((Context) activityThread.getMethod("currentApplication").invoke(null, null))
                            .getApplicationContext().getResources().getString(2131820702).substring(0, 3)
                            .codePointAt(1) - 1755436967);
                    int after = flowState + 67;
                    flowCounter = after % 128;
                    int afterParity = after % 2;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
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
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public final void onPitchUpdate(float f, float f1, float f2, float f3) {
        int i = 2 % 2;
        if (recordAudioTask != null) {
            int next = flowCounter + 31;
            flowState = next % 128;
            // Updates are processed only while a recording task exists and the first value passes
            // the threshold. Otherwise the progress display is hidden at the end of the method.
            if (next % 2 != 0 ? !(f < 2.0F) : !(f < 0.0F)) {
                float pitch = PitchMath.toPitch(f);
                float progress = PitchMath.toProgress(f3);
                // Progress is shown only when positive. A zero or negative progress leaves the
                // display as it is rather than hiding it.
                if (progress > 0.0F) {
                    int step = flowState + 47;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    showProgressValue(progress);
                }
                // A point is added only for a positive pitch, and only when the renderer and its
                // track both exist.
                if (pitch > 0.0F) {
                    int step = flowState + 47;
                    int state = step % 128;
                    flowCounter = state;
                    if (step % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    PitchRenderer renderer = pitchRenderer;
                    if (renderer != null) {
                        state += 51;
                        flowState = state % 128;
                        int parity = state % 2;
                        if (renderer.track != null) {
                            int branch = flowCounter + 71;
                            flowState = branch % 128;
                            float elapsed;
                            updateMarker: {
                                PitchMarker marker;
                                if (branch % 2 != 0) {
                                    renderer.pitch = pitch;
                                    elapsed = System.nanoTime() * renderer.track.startTime / 1E06F
                                            + renderer.track.offsetMs - 1000.0F;
                                    marker = renderer.marker;
                                    // With no marker, the labelled block is left early, but the
                                    // point below is still appended.
                                    if (marker == null) {
                                        break updateMarker;
                                    }
                                } else {
                                    renderer.pitch = pitch;
                                    // Elapsed time in seconds since the track started, shifted by
                                    // the track offset: ((now - startTime) ns / 1e6 gives ms, plus
                                    // offsetMs) / 1000. For example, 2,500,000,000 ns after start
                                    // with a 500 ms offset gives (2500 + 500) / 1000 = 3.0 s.
                                    elapsed = ((System.nanoTime() - renderer.track.startTime) / 1E06F
                                            + renderer.track.offsetMs) / 1000.0F;
                                    marker = renderer.marker;
                                    if (marker == null) {
                                        break updateMarker;
                                    }
                                }
                                // The renderer is marked dirty only when the whole-number pitch
                                // changes. 60.4 and 60.3 both round to 60 and cause no redraw,
                                // while 60.6 rounds to 61 and does.
                                if (marker.roundedPitch != Math.round(renderer.pitch)) {
                                    int markStep = flowState + 67;
                                    flowCounter = markStep % 128;
                                    int markParity = markStep % 2;
                                    renderer.dirty = true;
                                    int doneStep = flowCounter + 101;
                                    flowState = doneStep % 128;
                                    int doneParity = doneStep % 2;
                                }
                                renderer.marker.roundedPitch = Math.round(renderer.pitch);
                                renderer.values[13] = (renderer.pitch - renderer.marker.basePitch)
                                        * renderer.scale;
                            }
                            PitchPoint point;
                            // The first point has no predecessor and gets null. Every later point
                            // is linked to the current last point. Both store the pitch relative
                            // to track.baseValue.
                            if (renderer.points.size() == 0) {
                                point = new PitchPoint(renderer.pitch
                                        - renderer.track.baseValue, elapsed,
                                        renderer.strokeWidth, renderer.lineColor, renderer.scale,
                                        renderer.rowHeight, renderer.rowOffset, null);
                            } else {
                                float rendererPitch = renderer.pitch;
                                float baseValue = renderer.track.baseValue;
                                float strokeWidth = renderer.strokeWidth;
                                int lineColor = renderer.lineColor;
                                int scale = renderer.scale;
                                int rowHeight = renderer.rowHeight;
                                int rowOffset = renderer.rowOffset;
                                ArrayList<PitchPoint> points = renderer.points;
                                point = new PitchPoint(rendererPitch - baseValue, elapsed, strokeWidth, lineColor,
                                        scale, rowHeight, rowOffset,
                                        points.get(points.size() - 1));
                            }
                            renderer.points.add(point);
                        }
                    }
                }
                return;
            }
        }
        showProgressValue(0.0F);
    }

    @Override
    public final void onRecordTaskExecuted() {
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
                        if (recordAudioTask == null) {
                            MainApplication application = (MainApplication) getApplication();
                            String tag = this.tag;
                            int screenId = PlaybackConstants.Screen.SINGBOARD.id;
                            int mode = componentSpec.mode;
                            recordAudioTask = new RecordAudioTask(this, tag, screenId, mode);
                        }
                        // Unlike restart, lookAheadValue is refreshed here even when an existing
                        // task is reused.
                        lookAheadValue = recordAudioTask.bufferSize;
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
            throw rethrow$(undeclared$);
        }
    }
}

package com.zenrenor.singsharp.main.music_sense_fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.zenrenor.singsharp.MainApplication;
import com.zenrenor.singsharp.task.RecordAudioTask;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import common.OnPitchDetectionCallback;
import common.CustomViewPager;
import o.SolfegePracticeFragment;
import o.PlaybackConstants;
import o.AppUtils;
import o.ReflectionCache;
import common.NoteNameFormatter;
import o.ShaderConfig;

public class MusicSenseActivity extends FragmentActivity implements OnPitchDetectionCallback {
    public final void checkLibraryAndCalibrate() {
        try {
            int guard = 2 % 2;
            int next = sequenceNext + 75;
            // The counters stay in 0..127 while they are non-negative.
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
                                // The looked-up method is cached under this key, so resolveClass
                                // and getMethod run only on the first call.
                                Object method = ReflectionCache.methodCache.get(1099811729);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(7 - KeyEvent.keyCodeFromString(""), (char) (19371 - TextUtils.indexOf("", "", 0, 0)), (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("jitterDelayMs", String.class, String.class);
                                    ReflectionCache.methodCache.put(1099811729, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                // Method.invoke wraps errors from the target in
                                // InvocationTargetException, so the cause is rethrown to surface
                                // the original error.
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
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
                            // Threshold is only ever set to 1.0 or 0.3, so a nonzero value means
                            // calibration already ran and the whole method is skipped.
                            if (this.threshold != 0.0f) {
                                break stepOne;
                            }
                            // An existing recorder is reused for calibration instead of building a
                            // new one.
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
                            int musicSenseType = PlaybackConstants.Mode.MUSIC_SENSE.id;
                            int presetValue = PlaybackConstants.Preset.DEFAULT.value;
                            // Building the recorder can throw UnsatisfiedLinkError, which is
                            // caught below and routed to the failure dialog.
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
                        // The cast makes this a float division, so small buffers don't truncate to
                        // zero. For example, 8820 over 44100 gives 0.2, so threshold is 1.0 and
                        // the count is 5; 4096 over 44100 gives about 0.093, so threshold is 0.3
                        // and the count rounds from 10.77 to 11.
                        float ratio = (float) recorder.bufferSize / recorder.sampleRate;
                        if (ratio >= 0.2f) {
                            this.threshold = 1.0f;
                        } else {
                            this.threshold = 0.3f;
                        }
                        if (recorder != null) {
                            // The recorder was only needed to read its buffer size and sample
                            // rate, so it is stopped and dropped before detection starts.
                            recorder.stopRecording(true);
                            this.recordTask = null;
                        }
                        // Both fields get the same rounded value. A sample rate of zero makes the
                        // ratio infinite or NaN, and Math.round then yields 0.
                        this.requiredDetections = this.requiredCount = Math.round(1.0f / ratio);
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
                        // Counts of 2 or more are kept. A smaller count, including the 0 from a
                        // zero sample rate, is replaced below by 4 or 2 depending on the counter's
                        // parity.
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
                    MainApplication.onLinkError();
                    MusicSenseActivity owner = this;
                    // Retrying reloads the library and calls this method again. Threshold is still
                    // 0 at that point, so calibration runs from the start.
                    AppUtils.showDialogRes(this, 2131820838, 2131820837, false, 2131820981, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface di, int which) {
                            ((MainApplication) owner.getApplication()).libraryLoader.load(true);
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
                        // Leaving here skips the rethrow that follows, which is only reached when
                        // logging failed.
                        break stepOne;
                    } catch (Throwable t) {
                        logFailure = t;
                    }
                }
                // Same unwrapping as the logging calls above, applied to whichever logging step
                // failed.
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
            // Every failure, checked or not, leaves through rethrow.
            throw rethrow(failure);
        }
    }
    /**
     * Zero until calibration sets it. Measured in seconds, it is the longest gap between detected
     * notes before the recent notes are cleared.
     */
    private float threshold;
    private int requiredDetections;
    /**
     * Size of the recent-note window, and the number of detections the window must hold.
     */
    private int requiredCount;
    ArrayList<ShaderConfig> shaderConfigs;
    private long lastTimeMillis;
    private final List<Fragment> fragments = new ArrayList<>();
    private List<Float> recentValues;
    private int missCount;
    private boolean restarted;
    private CustomViewPager pager;
    private Long cachedLong;
    public boolean enabled;
    private RecordAudioTask recordTask;
    private MediaPlayer mediaPlayer;
    static int sequence;
    static int sequenceNext = 1;

    @Override
    protected void onRestart() {
        try {
            int guard = 2 % 2;
            int next = sequence + 23;
            sequenceNext = next % 128;
            int parity = next % 2;
            super.onRestart();
            // Reset on every restart of the activity.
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
            throw rethrow(failure);
        }
    }

    // Handles one pitch result: keeps recent notes, or counts misses and notifies the fragment after five.
    private static Object handlePitch(Object[] args) {
        try {
            // Argument 0 must be the activity and argument 1 a Number holding the pitch. Arguments
            // 2 to 4 must also be Numbers, since unboxing them fails otherwise, but their values
            // are not used.
            MusicSenseActivity activity = (MusicSenseActivity) args[0];
            float floatValue = ((Number) args[1]).floatValue();
            ((Number) args[2]).floatValue();
            ((Number) args[3]).floatValue();
            ((Number) args[4]).floatValue();
            int guard = 2 % 2;
            block:
            {
                // Pitch results are ignored unless the page currently shown is a solfege practice
                // page.
                if (activity.fragments.get(activity.pager.getCurrentItem()) instanceof SolfegePracticeFragment) {
                    float noteValue = NoteNameFormatter.toNoteValue(floatValue);
                    if (activity.recordTask != null) {
                        int next = sequenceNext + 57;
                        sequence = next % 128;
                        // The cutoff depends on the counter's parity: the pitch must exceed 2.0 on
                        // odd values and 0.0 on even ones. Anything at or below the cutoff, or a
                        // missing recorder, counts as a miss.
                        if (next % 2 != 0 ? !(floatValue <= 2.0f) : !(floatValue <= 0.0f)) {
                            // A positive note value is a hit, and it resets the miss streak. A
                            // pitch above the cutoff that maps to no note exits without counting a
                            // miss.
                            if (noteValue > 0.0f) {
                                activity.missCount = 0;
                                long currentTimeMillis = System.currentTimeMillis();
                                // The gap is in seconds. With threshold 0.3, a 450 ms pause clears
                                // the history. On the first hit lastTimeMillis is 0, so the
                                // history is always cleared.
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
                                    activity.recentValues.clear();
                                }
                                activity.recentValues.add(Float.valueOf(noteValue));
                                // Only one value is added per call, so dropping the oldest keeps
                                // the list at requiredCount entries. With a count of 0 the list is
                                // left empty.
                                if (activity.recentValues.size() > activity.requiredCount) {
                                    activity.recentValues.remove(0);
                                }
                                activity.lastTimeMillis = currentTimeMillis;
                                // substring throws if the resource string is shorter than two
                                // characters. Otherwise the length term is always 2.
                                dispatch(new Object[]{activity}, 1541607682, -1541607682, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2131821049).substring(0, 2).length() + 267410697);
                                return null;
                            }
                            break block;
                        }
                    }
                    // The streak stops growing at 5. Every later miss then finds it at 5 and calls
                    // onSilence again until a hit resets it.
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
                        ((SolfegePracticeFragment) activity.fragments.get(activity.pager.getCurrentItem())).onSilence();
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
            throw rethrow(failure);
        }
    }
}

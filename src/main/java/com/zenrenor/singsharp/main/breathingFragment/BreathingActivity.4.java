package com.zenrenor.singsharp.main.breathingFragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import at.grabner.circleprogress.CircleProgressView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.zenrenor.singsharp.MainApplication;
import com.zenrenor.singsharp.task.RecordAudioTask;

import java.lang.reflect.Method;
import java.util.ArrayList;

import o.AppMeasurementJobService;
import o.NoteBarUtils;
import o.NoteNameFormatter;
import o.PermissionCallbacks;
import o.Profile;
import o.ReflectionCache;
import o.addPattern;

/**
 * Breathing exercise screen. It records audio through a RecordAudioTask while detection is on, and
 * it reports a result map to MainApplication when the user leaves with Back.
 */
public class BreathingActivity extends FragmentActivity implements PermissionCallbacks {

    private long lastTimestamp;
    private long cacheHits;
    private RecordAudioTask recordTask;
    private Handler handler;
    private TickRunnable pendingTask;
    int resetCount;
    private float volume;
    Profile profile;

    private static int opSeed = 0, opIndex = 1;
    private boolean stopped = false;
    /**
     * This is volatile so a write made here is visible to other threads. It is set true just
     * before the record task executes and false before that task is disposed.
     */
    private volatile boolean detecting = false;
    private boolean destroyed = false;
    /**
     * Status codes are compared numerically. Anything below Finished counts as unfinished, and
     * onStop sets it back to Unknown.
     */
    private int exerciseStatus = NoteBarUtils.ExerciseStatus.BreathingExerciseStatusUnknown.code;
    private ArrayList<Float> samples = new ArrayList<>();
    float elapsedSeconds = 0;
    long startTime = 0;
    private ArrayList<Float> levels = new ArrayList<>();
    double peakLevel = 0, sampleTotal = 0;
    private CircleProgressView circleProgress;
    /**
     * This stays null until a result exists. onBackPressed adds it under "progress" only when it
     * is non-null.
     */
    private WritableMap progress = null;

    /**
     * Resets the exercise state when the activity is no longer visible.
     */
    @Override
    public void onStop() {
        int step = opSeed + 15;
        opIndex = step % 128;
        if (step % 2 == 0) {
            stopped = true;
            lastTimestamp = 0;
            cacheHits = 0;
            resetCount = 0;
            samples.clear();
            levels.clear();
            volume = 1.0f;

            // removeCallbacks drops the tick runnable. Passing a null token then clears every
            // other queued callback and message, so nothing posted to this handler runs after
            // stop.
            if (handler != null) {
                handler.removeCallbacks(pendingTask);
                handler.removeCallbacksAndMessages(null); // remove all callbacks and messages
            }
        } else {
            stopped = true;
            lastTimestamp = 0;
            cacheHits = 0;
            resetCount = 0;
            samples.clear();
            levels.clear();
            volume = 0.0f;

            if (handler != null) {
                handler.removeCallbacks(pendingTask);
                handler.removeCallbacksAndMessages(null); // remove all callbacks and messages
            }
        }

        // Both are cleared so a later start has to build a fresh handler and tick. A repeated
        // onStop skips the removal because of the null check.
        pendingTask = null;
        handler = null;

        // A finished exercise keeps its status across stop. Only an exercise still in progress is
        // reset.
        if (exerciseStatus < NoteBarUtils.ExerciseStatus.BreathingExerciseStatusFinished.code) {
            setExerciseStatus(NoteBarUtils.ExerciseStatus.BreathingExerciseStatusUnknown.code);
        }

        // A startTime of 0 means no timed segment is open, so nothing is added.
        if (startTime != 0) {
            int elapsedStep = opSeed + 77;
            opIndex = elapsedStep % 128;
            if (elapsedStep % 2 == 0) {
                elapsedSeconds += ((System.currentTimeMillis() ^ 1000) | startTime);
            } else {
                // startTime is in whole seconds. For example, a start at 1000 s and a stop at 1045
                // s adds 45 to elapsedSeconds.
                elapsedSeconds += ((System.currentTimeMillis() / 1000) - startTime);
            }
        }
        // This closes the segment, so a second onStop without a new start adds no time.
        startTime = 0;

        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            super.onActivityResult(requestCode, resultCode, intent);
            String res = "requestCode:" + requestCode + " resultCode:" + resultCode;
            try {
                // The logging method is resolved by reflection once and cached under a fixed key.
                // Later calls reuse the cached Method.
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, new Object[]{"Breathing onAcR", res});
            } catch (Throwable e) {
                // invoke wraps whatever the target throws. Throwing the cause surfaces the
                // original exception instead of the reflective wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // On return from request 1, audio permission is asked for again if it is still not
            // granted.
            if (requestCode == 1) {
                int step = opSeed + 3;
                opIndex = step % 128;
                if (!hasPermission("android.permission.RECORD_AUDIO")) {
                    int requestStep = opIndex + 45;
                    opSeed = requestStep % 128;
                    int parity = requestStep % 2;
                    requestPermission("android.permission.RECORD_AUDIO");
                    if (parity != 0) {
                        throw null;
                    }
                }
            }
        } catch (Throwable t) {
            // Every throwable leaves through rethrowUnchecked. Writing it as a throw tells the
            // compiler this path ends here.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Starts or stops the breath detection task.
     */
    private void setDetectionEnabled(boolean isPermitted) {
        try {
            int step = opSeed + 97;
            opIndex = step % 128;
            if (!isPermitted) {
                try {
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, new Object[]{"BreathingActivity", "stop raTask"});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // With no task running, stopping only logs.
                if (recordTask != null) {
                    // Detection is marked off before dispose, so anything reading the flag sees it
                    // cleared before the task is torn down.
                    detecting = false;
                    recordTask.stopRecording(true);
                    recordTask = null;
                    try {
                        Object logMethod = ReflectionCache.methodCache.get(1099811729);
                        if (logMethod == null) {
                            logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, new Object[]{"BreathingActivity", "raTask disposed & setToNull"});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object[] objArray = new Object[1];
                    decodeString(getApplicationContext().getPackageName().codePointAt(26) - 432397959, getApplicationContext().getResources().getString(2131821053).substring(0, 2).codePointAt(1) - 29, (short) (getApplicationContext().getPackageName().codePointAt(11) - 10), 1756951853, (byte) (getApplicationContext().getApplicationInfo().targetSdkVersion + 18), objArray);
                    haljekcv(((String) objArray[0]).intern());
                }
                return;
            }
            int seed = opSeed + 77;
            int index = seed % 128;
            opIndex = index;
            if (recordTask != null) {
                index += 103;
                opSeed = index % 128;
                // An AsyncTask instance can execute only once. A finished task is disposed and
                // dropped so a new one can be created below.
                if (recordTask.getStatus() == AsyncTask.Status.FINISHED) {
                    try {
                        Object logMethod = ReflectionCache.methodCache.get(1099811729);
                        if (logMethod == null) {
                            logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, new Object[]{"BreathingActivity", "enableDetection - raTask exist & finished"});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    recordTask.stopRecording(true);
                    recordTask = null;
                }
            }
            if (recordTask == null) {
                try {
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, new Object[]{"BreathingActivity", "enableDetection - raTask going to new now"});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                MainApplication application = (MainApplication) getApplication();
                // Each new task is built for the breathing exercise type with the default audio
                // source.
                recordTask = new RecordAudioTask(this, null, NoteBarUtils.ExerciseType.BREATHING.code, NoteBarUtils.AudioSource.DEFAULT.code);
            }
            // execute is called only on a task that has not started. Calling execute again on a
            // running task would throw.
            if (recordTask.getStatus() == AsyncTask.Status.PENDING) {
                try {
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, new Object[]{"BreathingActivity", "start new raTask"});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String label = NoteNameFormatter.getLabel();
                RecordAudioTask r = recordTask;
                Object[] objArray = new Object[1];
                decodeString(getApplicationContext().getPackageName().codePointAt(1) - 432397972, -19 - TextUtils.getOffsetBefore("", 0), (short) ("%1$d / %2$d".codePointAt(9) + 24), getApplicationContext().getApplicationInfo().targetSdkVersion + 1756951818, (byte) (getApplicationContext().getPackageName().codePointAt(21) - 106), objArray);
                ghurej(label, ((String) objArray[0]).intern(), r.sampleRate, r.bufferSize);
                // The flag is set before execute, so it already reads true when the task begins.
                detecting = true;
                recordTask.execute();

                int endStep = opSeed + 75;
                opIndex = endStep % 128;
                if (endStep % 2 == 0) {
                    int fault = 73 / 0;
                }
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public void onPause() {
        int step = opIndex + 75;
        opSeed = step % 128;
        super.onPause();
        // The fade animations replace the default transition for this activity.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Recording stops whenever the screen leaves the foreground.
        setDetectionEnabled(false);
        int endStep = opSeed + 63;
        opIndex = endStep % 128;
        if (endStep % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onBackPressed() {
        finishDetection();

        // Without progress, only the interstitial flag is sent. With progress, the map is attached
        // under "progress" as well.
        if (progress == null) {
            WritableMap iParams = Arguments.createMap();
            if (profile.showInterstitial) {
                int step = opSeed + 37;
                opIndex = step % 128;
                iParams.putBoolean("interstitial", profile.showInterstitial);
                int nextStep = opSeed + 75;
                opIndex = nextStep % 128;
            } else {
                iParams.putBoolean("interstitial", false);
            }
            try {
                ((MainApplication) getApplicationContext()).sendBreathingResult(iParams);
            } catch (Exception e) {
                // a failed result delivery does not keep the screen open
            }
        } else {
            WritableMap iParams = Arguments.createMap();
            if (!profile.showInterstitial) {
                iParams.putBoolean("interstitial", false);
            } else {
                iParams.putBoolean("interstitial", profile.showInterstitial);
            }
            iParams.putMap("progress", progress);

            try {
                ((MainApplication) getApplicationContext()).sendBreathingResult(iParams);
            } catch (Exception e) {
                // a failed result delivery does not keep the screen open
            }
        }
        // Delivery failures are caught above, so the activity always closes here.
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        try {
            try {
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, new Object[]{"BreathingActivity", "onDestroy"});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The destroyed flag is set before the task is disposed.
            destroyed = true;
            if (recordTask != null) {
                int step = opSeed + 7;
                opIndex = step % 128;
                // The task is disposed but the field keeps the reference.
                if (step % 2 == 0) recordTask.stopRecording(true);
                else recordTask.stopRecording(true);
            }
            if (circleProgress != null) {
                // This stops any running animation on the progress ring.
                circleProgress.clearAnimation();
                int step = opSeed + 5;
                opIndex = step % 128;
            }
            super.onDestroy();
            int endStep = opIndex + 119;
            opSeed = endStep % 128;
            if (endStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Asks the user for the given permission.
     *
     * @param permission Permission string
     */
    public final void requestPermission(String permission) {
        int step = opSeed + 31;
        opIndex = step % 128;
        if (step % 2 != 0) {
            // 12992 is the request code that identifies this request when the permission result
            // comes back.
            addPattern.kN_(this, new String[]{permission}, 12992);
            int nextStep = opSeed + 65;
            opIndex = nextStep % 128;
        }
    }

    /**
     * Checks if the specified permission already granted.
     *
     * @param permission Permission string
     * @return true if permission already granted, false otherwise.
     */
    public final boolean hasPermission(String permission) {
        int step = opIndex + 103;
        opSeed = step % 128;
        if (step % 2 != 0) {
            AppMeasurementJobService.checkSelfPermission(this, permission);
            throw null;
        }
        boolean granted;
        // Only a result of 0 counts as granted. Any other value is reported as not granted.
        if (AppMeasurementJobService.checkSelfPermission(this, permission) == 0) {
            int grantedStep = opIndex + 49;
            opSeed = grantedStep % 128;
            granted = true;
        } else {
            int deniedStep = opIndex + 55;
            opSeed = deniedStep % 128;
            granted = false;
        }
        return granted;
    }
}

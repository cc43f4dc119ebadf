package com.zenrenor.singsharp.main.breathingFragment;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import at.grabner.circleprogress.CircleProgressView;
import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.task.RecordAudioTask;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Timer;
import common.OnLevelChangedListener;
import o.AppUtils;
import o.ReflectionCache;

import static o.PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusAudioReady;
import static o.PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusBGLevelReady;
import static o.PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusBroken;
import static o.PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusCounting;
import static o.PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusFinished;
import static o.PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusUnknown;
import static o.PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusWaitingConfirmHighNoiseLevel;
import static o.PlaybackConstants.BreathingExerciseStatus.BreathingExerciseStatusWaitingToStart;

public class BreathingActivity extends FragmentActivity implements OnLevelChangedListener {

    private int currentState = BreathingExerciseStatusUnknown.value;
    private RecordAudioTask recordAudioTask;
    /**
     * Zero in either threshold means the background has not been measured yet; measurement and
     * breath detection run only once both are nonzero.
     */
    double startThreshold = 0, stopThreshold = 0;
    private float lastInputLevel = 0;
    /**
     * Number of background level samples averaged before the thresholds are derived.
     */
    private int sampleCount = 60;
    private ArrayList<Float> backgroundSamples = new ArrayList<Float>();
    private ArrayList<Float> recentLevels = new ArrayList<Float>();
    private float smoothedLevel;
    private int maxWindowSize;
    private float scaleFactor;
    private Timer timer;
    private CircleProgressView progressView;
    float currentLevel = 0;
    long timestamp = 0;
    // Step counters; only their parity selects a branch
    private static int sequenceValue = 1;
    private static int sequenceCounter = 0;

    @Override
    public final void onLevelChanged(float logLevel, float level, float levelNode, float leftSideLength) {
        try {
            int step = sequenceValue + 71;
            sequenceCounter = step % 128;
            if (logLevel > 0.0) {
                if(lastInputLevel > 0.0) {
                    float aver = (lastInputLevel + logLevel)/2;
                    lastInputLevel = logLevel;
                    if (Math.abs(lastInputLevel - logLevel) < 0.2 * aver) return;
                }
            }
            // Update the status
            if (currentState == BreathingExerciseStatusAudioReady.value) {
                // Entering AudioReady with thresholds left over from an earlier run clears them,
                // so the sampling block below starts again.
                if(startThreshold != 0 || stopThreshold != 0) { startThreshold = 0; stopThreshold = 0; }
            }

            // Waiting for the user to confirm a high background level
            if (currentState == BreathingExerciseStatusWaitingConfirmHighNoiseLevel.value) {
                step = sequenceCounter + 11;
                sequenceValue = step % 128;
                // Leaving the noise confirmation clears thresholds and samples, so the background
                // is measured again from scratch.
                if((step % 2 == 0 ? startThreshold == 1 : startThreshold == 0) || (stopThreshold == 0)){
                    startThreshold = 0; stopThreshold = 0;
                    backgroundSamples.clear();
                    setStatus(BreathingExerciseStatusAudioReady.value);
                }
            }

            if (currentState == BreathingExerciseStatusAudioReady.value
                    && (startThreshold == 0 || stopThreshold == 0))  {
                // More samples than sampleCount are never averaged; the list is emptied and
                // collection starts over.
                if(backgroundSamples.size() > sampleCount) {
                    String countMessage = "backgroundArray count:"+backgroundSamples.size()+" count:"+sampleCount;
                    // Messages go to a logger method that is resolved once and cached by id
                    try {
                        Object logMethod = ReflectionCache.methods.get(1099811729);
                        if (logMethod == null) {
                            logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methods.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, new Object[]{"BreathingActivity", countMessage});
                    } catch (Throwable e) {
                        // Reflective calls wrap the target's exception in
                        // InvocationTargetException; rethrowing the cause surfaces the logger's
                        // own exception rather than the wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    backgroundSamples.clear();
                }
                try {
                    Object logMethod = ReflectionCache.methods.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methods.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, new Object[]{"BreathingActivity",
                            "BreathingExerciseStatusAudioReady && startThreshold | stopThreshold == 0"});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Samples stop being added at sampleCount, so the average is computed exactly
                // once, when the list reaches 60 entries.
                if(backgroundSamples.size() < sampleCount) {
                    backgroundSamples.add(level);
                }
                if(backgroundSamples.size() == sampleCount) {
                    double sum = 0;
                    for (int j=0; j<backgroundSamples.size(); j++) {
                        sum += backgroundSamples.get(j);
                    }
                    double average = sum/backgroundSamples.size();
                    String averageMessage = "background average:"+average;
                    try {
                        Object logMethod = ReflectionCache.methods.get(1099811729);
                        if (logMethod == null) {
                            logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methods.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, new Object[]{"BreathingActivity", averageMessage});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // A noisy room gets fixed thresholds of 9 and 27 instead of derived ones, and
                    // the exercise waits for the user's choice in the dialog.
                    if(average > 6) {
                        stopThreshold = 9;
                        startThreshold = 27;
                        setStatus(BreathingExerciseStatusWaitingConfirmHighNoiseLevel.value);
                        AppUtils.showDialog(this, getString(R.string.title_alert_noise),
                                getString(R.string.content_alert_noise), false,
                                R.string.command_alert_noise_try_again_breath,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public final void onClick(DialogInterface dialog, int id)
                                    {
                                        try {
                                            String message = "safv nanyway:"+stopThreshold+" startThreshold:"+startThreshold;
                                            try {
                                                Object logMethod = ReflectionCache.methods.get(1099811729);
                                                if (logMethod == null) {
                                                    logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                                            .getMethod("jitterDelayMs", String.class, String.class);
                                                    ReflectionCache.methods.put(1099811729, logMethod);
                                                }
                                                ((Method) logMethod).invoke(null, new Object[]{"BreathingActivity", message});
                                            } catch (Throwable e) {
                                                Throwable cause = e.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw e;
                                            }
                                            BreathingActivity.dispatch(new Object[]{BreathingActivity.this},
                                                    1388290122, -1388290122, (int) System.currentTimeMillis());
                                        } catch (Throwable undeclared) {
                                            // Writing throw in front of rethrow tells the compiler
                                            // this handler never completes normally.
                                            throw rethrow(undeclared);
                                        }
                                    }
                                },
                                R.string.command_alert_noise_measure_again_cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public final void onClick(DialogInterface dialog, int id)
                                    {
                                        BreathingActivity.dispatch(new Object[]{BreathingActivity.this},
                                                -1711930178, 1711930181, (int) System.currentTimeMillis());
                                    }
                                });
                        // The timer is stopped and the progress ring emptied while the dialog is
                        // open.
                        if (timer != null) {
                            timer.cancel();
                        }
                        progressView.setValue(0);
                    } else {
                        // Example: a background average of 4 gives stopThreshold 6 and
                        // startThreshold 18, so the start threshold is always 4.5 times the
                        // average.
                        stopThreshold = average * 1.5;
                        startThreshold = stopThreshold * 3;
                        setStatus(BreathingExerciseStatusBGLevelReady.value);
                    }
                    String thresholdMessage = "StopThreshold :"+stopThreshold+" StartThreshold:"+startThreshold;
                    try {
                        Object logMethod = ReflectionCache.methods.get(1099811729);
                        if (logMethod == null) {
                            logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methods.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, new Object[]{"BreathingActivity", thresholdMessage});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }

            // The high-noise path also sets both thresholds, so the level bar keeps updating while
            // the dialog is shown.
            if (stopThreshold != 0 && startThreshold != 0) {
                // we are in the measurement part
                // display the sound level

                step = sequenceValue + 77;
                sequenceCounter = step % 128;
                // Raw levels feed the moving window; breath start is judged on these raw values,
                // breath end on their average.
                recentLevels.add(level);

                // Guarantee only fixed number of elements to get averaged.
                if (recentLevels.size() > maxWindowSize) {
                    step = sequenceValue + 25;
                    sequenceCounter = step % 128;
                    int size = recentLevels.size();
                    if (step % 2 != 0) {
                        for (int s = 1; s <= size - maxWindowSize; s++) recentLevels.remove(0);
                    } else {
                        for (int s = 0; s <= size - maxWindowSize; s++) recentLevels.remove(0);
                    }
                }

                float sum = 0;
                for (int i = 0; i < recentLevels.size(); i++) {
                    sum += recentLevels.get(i).floatValue();
                }
                // recentLevels holds at least the level added above, so the division is never by
                // zero.
                smoothedLevel = (float) ((double) sum / recentLevels.size());
                View view = this.findViewById(R.id.layoutValue);
                float devWidth = (float) getDeviceWidth() * scaleFactor;
                ViewGroup.LayoutParams barLayoutParams;
                try {
                    Object layoutMethod = ReflectionCache.methods.get(-1296225332);
                    if (layoutMethod == null) {
                        layoutMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, layoutMethod);
                    }
                    // The method returns layout params for the full bar; only the height is scaled
                    // below.
                    barLayoutParams = (ViewGroup.LayoutParams) ((Method) layoutMethod)
                            .invoke(null, new Object[]{view, 50, 0.28F, devWidth});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Levels are read on a 0 to 100 scale, and the factor is capped at 1. Example: a
                // smoothed level of 40 gives 40% of the full bar height, and 150 gives the full
                // height.
                float value = smoothedLevel / 100f;
                barLayoutParams.height = Math.round((float)barLayoutParams.height * (value > 1f ? 1f : value));
                view.setLayoutParams(barLayoutParams);

                // Detect breath
                if (currentState != BreathingExerciseStatusUnknown.value
                        && currentState != BreathingExerciseStatusAudioReady.value
                        && currentState != BreathingExerciseStatusBGLevelReady.value
                        && currentState != BreathingExerciseStatusFinished.value) {
                    // Counting can start only from WaitingToStart or Broken. Once counting, it
                    // ends in Broken as soon as the smoothed level drops below stopThreshold.
                    if (currentState == BreathingExerciseStatusWaitingToStart.value || currentState == BreathingExerciseStatusBroken.value) {
                        // Four consecutive raw samples must all exceed startThreshold, so a single
                        // spike does not start a breath. The size check keeps the four lookbacks
                        // in range.
                        if (recentLevels.size() >= 4 && recentLevels.get(recentLevels.size()-1).floatValue() > startThreshold && recentLevels.get(recentLevels.size()-2).floatValue() > startThreshold && recentLevels.get(recentLevels.size()-3).floatValue() > startThreshold && recentLevels.get(recentLevels.size()-4).floatValue() > startThreshold) {
                            step = sequenceValue + 101;
                            sequenceCounter = step % 128;
                            setStatus(BreathingExerciseStatusCounting.value);
                        }
                    } else if (currentState == BreathingExerciseStatusCounting.value
                            && smoothedLevel < stopThreshold) {
                        step = sequenceCounter + 89;
                        sequenceValue = step % 128;
                        if (step % 2 == 0) { setStatus(BreathingExerciseStatusBroken.value); throw null; } else { setStatus(BreathingExerciseStatusBroken.value); }
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Moves to BGLevelReady only when both thresholds are positive, so a half-reset state is not
     * treated as measured.
     */
    private void checkBackgroundLevel(){
        if (startThreshold > 0) {
            int step = sequenceValue + 19;
            sequenceCounter = step % 128;
            if (stopThreshold > 0) {
                setStatus(BreathingExerciseStatusBGLevelReady.value);
            }
        }
        int step = sequenceCounter + 117;
        sequenceValue = step % 128;
        if (step % 2 == 0) {
            int trap = 69 / 0;
        }
    }

    /**
     * Restarts background measurement: AudioReady state, a full progress ring, no samples, and
     * startThreshold zero. The zero start threshold is enough to reopen the sampling block in
     * onLevelChanged.
     */
    private void resetBackgroundSampling(){
        int step = sequenceValue + 105;
        sequenceCounter = step % 128;
        if (step % 2 != 0) {
            setStatus(BreathingExerciseStatusAudioReady.value);
            progressView.setValue(progressView.getMaxValue());
            backgroundSamples.clear();
            startThreshold = 0;
            stopThreshold = 1;
        } else {
            setStatus(BreathingExerciseStatusAudioReady.value);
            progressView.setValue(progressView.getMaxValue());
            backgroundSamples.clear();
            startThreshold = 0; stopThreshold = 0;
        }
    }
}

package com.zenrenor.singsharp.main.breathingFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import at.grabner.circleprogress.CircleProgressView;
import com.google.gson.Gson;
import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.task.RecordAudioTask;

import java.lang.reflect.Method;
import java.util.ArrayList;
import shared.ExerciseHost;
import o.PlaybackConstants;
import o.ReflectionCache;
import o.ExplainBottomSheet;
import o.Profile;

public class BreathingActivity extends FragmentActivity implements ExerciseHost {
    private static int guardIndex = 1;
    private static int guardBase;
    private int viewWidth;
    private float scale;
    Profile profile;
    private int viewHeight;
    private RecordAudioTask recordAudioTask;
    private CircleProgressView progressView;
    private int tickCount = 0;
    long lastTapSeconds = 0L;
    float accumulatedSeconds = 0.0f;
    long lastStartSeconds = 0L;
    double accumulatedValue = 0.0;
    private int durationSeconds = 60;
    private ArrayList<Float> values = new ArrayList<>();

    /**
     * Returns the smaller of two axis ratios against a 736 by 414 reference, capped at 1.5, so
     * scaled content fits both axes. Example: viewWidth 2208, viewHeight 1080, scale 3 gives
     * 736/736 = 1.0 and 360/414 ≈ 0.87, so about 0.87 is returned.
     */
    private float minFitRatio() {
        int parity = 2 % 2;
        int base = guardBase;
        int nextIndex = base + 95;
        // The guard counters are only ever assigned values reduced mod 128, so they stay within 0
        // to 127.
        guardIndex = nextIndex % 128;
        int alt = nextIndex % 2;
        float widthFit = (float) this.viewWidth;
        float scale = this.scale;
        // Both view dimensions are divided by scale before being compared with the reference size.
        float widthRatio = widthFit / scale / 736.0f;
        float heightRatio = this.viewHeight / scale / 414.0f;
        // Picking the lower ratio keeps the axis with less room from overflowing.
        if (heightRatio < widthRatio) {
            int nextIndexAlt = base + 45;
            int wrapped = nextIndexAlt % 128;
            guardIndex = wrapped;
            int notAlt = nextIndexAlt % 2;
            if (heightRatio > 1.5f) {
                wrapped += 107;
                guardBase = wrapped % 128;
                if (wrapped % 2 != 0) {
                    throw null;
                }
                return 1.5f;
            }
            base += 75;
            guardIndex = base % 128;
            if (base % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return heightRatio;
        }
        // The 1.5 cap limits how far layouts grow on views much larger than the reference.
        if (widthRatio > 1.5f) {
            return 1.5f;
        }
        return widthRatio;
    }

    private float offsetRatio() {
        int parity = 2 % 2;
        int nextIndex = guardBase + 73;
        int wrapped = nextIndex % 128;
        guardIndex = wrapped;
        float widthRatio;
        float heightRatio;
        if (nextIndex % 2 == 0) {
            float widthFit = (float) this.viewWidth;
            float scale = this.scale;
            widthRatio = (widthFit - scale) % 736.0f;
            heightRatio = (this.viewHeight + scale) % 414.0f;
            if (heightRatio < widthRatio) {
                return heightRatio;
            }
        } else {
            float widthFit2 = (float) this.viewWidth;
            float scale2 = this.scale;
            // This branch computes the same two ratios as minFitRatio but returns the smaller one
            // without the 1.5 cap.
            widthRatio = widthFit2 / scale2 / 736.0f;
            heightRatio = this.viewHeight / scale2 / 414.0f;
            if (heightRatio < widthRatio) {
                return heightRatio;
            }
        }
        wrapped += 23;
        guardBase = wrapped % 128;
        int notAlt = wrapped % 2;
        return widthRatio;
    }

    // Sizes the panels and buttons through reflectively resolved layout helpers ("atq_", "atp_")
    // and wires up the click handlers.
    private void setupViews() {
        try {
            int parity = 2 % 2;
            initScreenMetrics();
            this.progressView = (CircleProgressView) findViewById(R.id.circleView);
            // Rim and bar get the same width, rounded to whole pixels. Example: scale 3 and a
            // ratio of 1.0 give round(15.0) = 15.
            this.progressView.setRimWidth(Math.round(this.scale * 5.0f * offsetRatio()));
            this.progressView.setBarWidth(Math.round(this.scale * 5.0f * offsetRatio()));
            View topPanel = findViewById(R.id.breathingExercisesTopPanelFrame);
            View topPanelTarget = findViewById(R.id.breathingExercisesTopPanelFrame);
            float topRatio = minFitRatio();
            float topScale = this.scale;
            Throwable error;
            // Each reflective step that fails breaks out of this block. The views after that point
            // keep their old layout params, no click listeners are attached, and the Unknown
            // status is never set.
            setup: {
                ViewGroup.LayoutParams topParams;
                try {
                    Object[] args = new Object[4];
                    args[3] = topRatio * topScale;
                    args[2] = 0.28f;
                    args[1] = 50;
                    args[0] = topPanelTarget;
                    // Resolved helpers are cached under fixed integer keys. Only the first lookup
                    // that finds the key missing resolves and stores the method; every later atq_
                    // call, here and below, reuses the cached one.
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        int classIndex = 7 - TextUtils.getCapsMode("", 0, 0);
                        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.loadClass(classIndex,
                                (char) (19372
                                - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)),
                                View.resolveSize(0, 0)))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    // With a null receiver, invoke calls a static method. The arguments are boxed
                    // in the order of the getMethod signature (View, int, float, float). A result
                    // that is not ViewGroup.LayoutParams raises ClassCastException, which lands in
                    // the same catch.
                    topParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break setup;
                }
                topPanel.setLayoutParams(topParams);
                View firstPanel = findViewById(R.id.bottomPanelRoot1);
                View firstPanelTarget = findViewById(R.id.bottomPanelRoot1);
                float firstRatio = minFitRatio();
                float firstScale = this.scale;
                ViewGroup.LayoutParams firstParams;
                try {
                    Object[] args = new Object[4];
                    args[3] = firstRatio * firstScale;
                    args[2] = 0.28f;
                    args[1] = 50;
                    args[0] = firstPanelTarget;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0) + 7,
                                (char) (Color.argb(0, 0, 0, 0) + 19371), ViewConfiguration.getEdgeSlop() >> 16))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    firstParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break setup;
                }
                firstPanel.setLayoutParams(firstParams);
                View secondPanel = findViewById(R.id.bottomPanelRoot2);
                View secondPanelTarget = findViewById(R.id.bottomPanelRoot2);
                float secondRatio = minFitRatio();
                float secondScale = this.scale;
                ViewGroup.LayoutParams secondParams;
                try {
                    Object[] args = new Object[4];
                    args[3] = secondRatio * secondScale;
                    args[2] = 0.28f;
                    args[1] = 50;
                    args[0] = secondPanelTarget;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        int classIndex = 6 - TextUtils.lastIndexOf("", '0');
                        char key = (char) (TextUtils.lastIndexOf("", '0') + 19372);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.loadClass(classIndex, key,
                                complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    secondParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break setup;
                }
                secondPanel.setLayoutParams(secondParams);
                View learnMore = findViewById(R.id.learnMoreImage);
                View learnMoreTarget = findViewById(R.id.learnMoreImage);
                float learnMoreRatio = minFitRatio();
                float learnMoreScale = this.scale;
                ViewGroup.LayoutParams learnMoreParams;
                try {
                    Object[] args = new Object[4];
                    args[3] = learnMoreRatio * learnMoreScale;
                    // The learn-more image and back button use 1.0f and 40. The panels above use
                    // 0.28f and 50.
                    args[2] = 1.0f;
                    args[1] = 40;
                    args[0] = learnMoreTarget;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(6 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) (android.os.Process.getGidForName("") + 19372), View.getDefaultSize(0, 0)))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    learnMoreParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break setup;
                }
                learnMore.setLayoutParams(learnMoreParams);
                View back = findViewById(R.id.backButton);
                View backTarget = findViewById(R.id.backButton);
                float backRatio = minFitRatio();
                float backScale = this.scale;
                ViewGroup.LayoutParams backParams;
                try {
                    Object[] args = new Object[4];
                    args[3] = backRatio * backScale;
                    args[2] = 1.0f;
                    args[1] = 40;
                    args[0] = backTarget;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (char) (Color.red(0) + 19371), Color.green(0)))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    backParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break setup;
                }
                back.setLayoutParams(backParams);
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.setInterpolator(new DecelerateInterpolator());
                animationSet.setFillAfter(true);
                animationSet.setFillEnabled(true);
                // Both pivots are RELATIVE_TO_SELF (type 1) at 0.5, so each panel turns about its
                // own centre. A zero duration with fill-after leaves the two bottom panels flipped
                // 180 degrees at once and kept that way. One AnimationSet is shared by both views.
                Animation rotation = new RotateAnimation(0.0f, -180.0f, 1, 0.5f, 1, 0.5f);
                rotation.setDuration(0L);
                rotation.setFillAfter(true);
                animationSet.addAnimation(rotation);
                findViewById(R.id.bottomPanelRoot1).startAnimation(animationSet);
                findViewById(R.id.bottomPanelRoot2).startAnimation(animationSet);
                View bottomParent = findViewById(R.id.bottomPanelRootParent);
                View bottomParentTarget = findViewById(R.id.bottomPanelRootParent);
                // Example: scale 2 and a ratio of 1.0 give round(300.0) = 300 for the bottom
                // parent. The start parent below, at 125, gets 250.
                int bottomHeight = Math.round(minFitRatio() * this.scale * 150.0f);
                ViewGroup.LayoutParams bottomParentParams;
                try {
                    Object[] args = new Object[2];
                    args[1] = bottomHeight;
                    args[0] = bottomParentTarget;
                    // The two-argument atp_ helper has its own cache key, separate from the
                    // four-argument atq_ helper above.
                    Object method = ReflectionCache.methods.get(1088337581);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L) + 7,
                                (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 19371),
                                View.combineMeasuredStates(0, 0))).getMethod("atp_", View.class, int.class);
                        ReflectionCache.methods.put(1088337581, method);
                    }
                    bottomParentParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break setup;
                }
                bottomParent.setLayoutParams(bottomParentParams);
                View startParent = findViewById(R.id.startButtonRootParent);
                View startParentTarget = findViewById(R.id.startButtonRootParent);
                int startHeight = Math.round(minFitRatio() * this.scale * 125.0f);
                ViewGroup.LayoutParams startParentParams;
                try {
                    Object[] args = new Object[2];
                    args[1] = startHeight;
                    args[0] = startParentTarget;
                    Object method = ReflectionCache.methods.get(1088337581);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                        int classIndex = (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) + 7;
                        char key = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 19371);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.loadClass(classIndex, key,
                                1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                .getMethod("atp_", View.class, int.class);
                        ReflectionCache.methods.put(1088337581, method);
                    }
                    startParentParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break setup;
                }
                startParent.setLayoutParams(startParentParams);
                findViewById(R.id.startButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clicked) {
                        // All times here are whole seconds since the epoch, because integer
                        // division by 1000 drops the milliseconds.
                        lastTapSeconds = System.currentTimeMillis() / 1000L;
                        // A lastStartSeconds of 0 means no start has been recorded yet. Otherwise
                        // the seconds since the previous start tap are added to accumulatedSeconds
                        // before the start time moves forward, so repeated taps sum their
                        // intervals.
                        if (lastStartSeconds != 0L) {
                            accumulatedSeconds += (float) (System.currentTimeMillis() / 1000L - lastStartSeconds);
                        }
                        lastStartSeconds = System.currentTimeMillis() / 1000L;
                        Object[] args = new Object[2];
                        args[0] = BreathingActivity.this;
                        int status = PlaybackConstants.ExerciseStatus.BreathingExerciseStatusWaitingToStart.value;
                        args[1] = status;
                        // The dispatch arguments carry this activity and the waiting-to-start
                        // status value.
                        BreathingActivity.dispatch(args, 1697056278, -1697056277, status);
                    }
                });
                findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clicked) {
                        BreathingActivity.this.onBackPressed();
                    }
                });
                findViewById(R.id.learnMoreImage).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clicked) {
                        // The explain sheet opens only when the profile has an explain entry.
                        // Explain and user are passed as JSON strings, with isStartUp false.
                        if (profile.explain != null) {
                            ExplainBottomSheet sheet = new ExplainBottomSheet();
                            Bundle bundle = new Bundle();
                            bundle.putString("explain", new Gson().toJson(profile.explain));
                            bundle.putString("user", new Gson().toJson(profile.user));
                            bundle.putBoolean("isStartUp", false);
                            sheet.setArguments(bundle);
                            sheet.show(getSupportFragmentManager(), "TAG");
                        }
                    }
                });
                findViewById(R.id.resetButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clicked) {
                        // Both modes zero the progress view. Only continuous mode also cancels the
                        // timer, and only when one exists.
                        if (profile.mode == PlaybackConstants.ExerciseMode.CONTINUOUS.value) {
                            if (BreathingActivity.timerOf(BreathingActivity.this) != null) {
                                BreathingActivity.timerOf(BreathingActivity.this).cancel();
                            }
                            BreathingActivity.progressViewOf(BreathingActivity.this).setValue(0.0f);
                        } else {
                            BreathingActivity.progressViewOf(BreathingActivity.this).setValue(0.0f);
                        }
                        Object[] args = new Object[2];
                        // Clearing lastStartSeconds to 0 makes the next start tap begin a fresh
                        // interval instead of adding time from before the reset.
                        accumulatedSeconds = 0.0f;
                        lastStartSeconds = 0L;
                        args[0] = BreathingActivity.this;
                        int status = PlaybackConstants.ExerciseStatus.BreathingExerciseStatusWaitingToStart.value;
                        args[1] = status;
                        BreathingActivity.dispatch(args, 1697056278, -1697056277, status);
                    }
                });
                // The debug skip button leaves the screen the same way as the back button.
                findViewById(R.id.debugSkipButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clicked) {
                        BreathingActivity.this.onBackPressed();
                    }
                });
                // The initial Unknown status is set only after every layout step and listener is
                // in place.
                setStatus(PlaybackConstants.ExerciseStatus.BreathingExerciseStatusUnknown.value);
                int nextIndex = guardBase + 115;
                guardIndex = nextIndex % 128;
                int alt = nextIndex % 2;
                return;
            }
            // InvocationTargetException from Method.invoke wraps whatever the reflected helper
            // threw, so the cause is rethrown when present. That way the caller sees the helper's
            // own exception rather than the reflection wrapper. Any other failure is rethrown as
            // caught.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable failure) {
            // Every failure from setup, including checked exceptions, leaves this method through
            // sneakyThrow.
            throw sneakyThrow(failure);
        }
    }
}

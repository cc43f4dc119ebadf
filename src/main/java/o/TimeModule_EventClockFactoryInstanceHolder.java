package o;

import com.facebook.react.bridge.ReadableMap;

public final class TimeModule_EventClockFactoryInstanceHolder extends BoolValueOrBuilder {
    private final double velocity;
    private double lastValue;
    private double currentValue;
    private int iterationCount;
    private int maxIterations;
    private long startTimeMs;
    private double deceleration;

    public TimeModule_EventClockFactoryInstanceHolder(ReadableMap animationConfig) {
        velocity = animationConfig.getDouble("velocity");
        performOnCurrentTab(animationConfig);
    }

    @Override
    public final void performOnCurrentTab(ReadableMap animationConfig) {
        deceleration = animationConfig.getDouble("deceleration");
        // Iterations default to 1; -1 repeats without end, and 0 ends the animation at once.
        maxIterations = animationConfig.hasKey("iterations") ? animationConfig.getInt("iterations") : 1;
        iterationCount = 1;
        performOnCurrentTab = maxIterations == 0;
        // -1 makes the next frame restart the clock and pick the start value.
        startTimeMs = -1;
        currentValue = 0;
        lastValue = 0;
    }

    @Override
    public final void isValidPerfMetric(long frameTimeNanos) {
        long time = frameTimeNanos / 1000000;
        if (startTimeMs == -1) {
            // Backdated 16 ms so the first frame already moves by one frame's worth.
            startTimeMs = time - 16;
            // If the start value equals the last output, the node's value becomes the start;
            // otherwise the start value is written to the node.
            if (this.currentValue == lastValue) {
                this.currentValue = createTranslationAppearAnimator.setMaxEms;
            } else {
                createTranslationAppearAnimator.setMaxEms = this.currentValue;
            }
            lastValue = createTranslationAppearAnimator.setMaxEms;
        }
        double time_passed = (time - startTimeMs);
        // Offset is v/(1-d)·(1-e^(-(1-d)t)); velocity 1, deceleration 0.998 and t 16 give about
        // 500·0.0315 ≈ 15.7.
        double currentValue = this.currentValue + (velocity / (1 - deceleration)) * (1 - Math.exp(-(1 - deceleration) * time_passed));
        // Validate that we haven't completed this iteration.
        //
        // This is done by comparing the distance the current value is from the last value - if it's
        // less than 0.1 then we know we're basically not moving anymore and the animation
        // has finished.
        if (Math.abs(lastValue - currentValue) < 0.1) {
            if (maxIterations == -1 || iterationCount < maxIterations) {
                // We should keep iterating.
                startTimeMs = -1;
                iterationCount++;
            } else {
                // Overall animation is finished.
                performOnCurrentTab = true;
                return;
            }
        }
        lastValue = currentValue;
        createTranslationAppearAnimator.setMaxEms = currentValue;
    }
}

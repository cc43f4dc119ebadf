/*
 * Packs one bandwidth sample (a count, a byte total and an elapsed time in milliseconds) into a
 * Runnable so the report can be made later, on whatever thread runs it.
 */
package o;

public final class addFocusables implements Runnable {
    public final setChildInsets.jitterDelayMs.isValidPerfMetric.createTranslationAppearAnimator setIconSize;
    public final int isValidPerfMetric;
    public final long createTranslationAppearAnimator;
    public final long jitterDelayMs;

    public addFocusables(setChildInsets.jitterDelayMs.isValidPerfMetric.createTranslationAppearAnimator target, int sampleCount, long bytes, long elapsedMs) {
        this.setIconSize = target;
        this.isValidPerfMetric = sampleCount;
        this.createTranslationAppearAnimator = bytes;
        this.jitterDelayMs = elapsedMs;
    }

    @Override
    public final void run() {
        // The listener is read through the captured target's field when the task runs, not when it
        // is built, so whichever listener that field holds at run time gets the sample.
        this.setIconSize.createTranslationAppearAnimator.onBandwidthSample(this.isValidPerfMetric, this.createTranslationAppearAnimator, this.jitterDelayMs);
    }
}

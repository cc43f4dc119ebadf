/*
 * Runnable that carries a Format and an AggregationResult and, when run, hands both to the object
 * that balancedConcat.isValidPerfMetric returns for the isValidPerfMetric field of the captured
 * setRootWindowInsets.createTranslationAppearAnimator. The three fields are fixed at construction,
 * so every run repeats the same call.
 */
package o;

import androidx.media3.common.Format;

public final class setCircularRegion implements Runnable {
    public final setRootWindowInsets.createTranslationAppearAnimator jitterDelayMs;
    public final Format performOnCurrentTab;
    public final AggregationResult setIconSize;

    @Override // java.lang.Runnable
    public final void run() {
        setRootWindowInsets.createTranslationAppearAnimator jitterDelayMs = this.jitterDelayMs;
        Format format = this.performOnCurrentTab;
        AggregationResult aggregationResult = this.setIconSize;
        balancedConcat.isValidPerfMetric(jitterDelayMs.isValidPerfMetric).performOnCurrentTab(format, aggregationResult);
    }

    public setCircularRegion(setRootWindowInsets.createTranslationAppearAnimator jitterDelayMs, Format performOnCurrentTab, AggregationResult setIconSize) {
        this.jitterDelayMs = jitterDelayMs;
        this.performOnCurrentTab = performOnCurrentTab;
        this.setIconSize = setIconSize;
    }
}

/*
 * Runnable holding a source, item and delay fixed at construction; running it looks up an object
 * through balancedConcat.isValidPerfMetric using the source's isValidPerfMetric field and passes
 * it the item and delay via jitterDelayMs.
 */
package o;

public final class DispatchTask implements Runnable {
    public final getPrefixTextView.createTranslationAppearAnimator source;
    public final Object item;
    public final long delay;

    @Override
    public final void run() {
        getPrefixTextView.createTranslationAppearAnimator source = this.source;
        balancedConcat.isValidPerfMetric(source.isValidPerfMetric).jitterDelayMs(this.item, this.delay);
    }

    public DispatchTask(getPrefixTextView.createTranslationAppearAnimator source, Object item, long delay) {
        this.source = source;
        this.item = item;
        this.delay = delay;
    }
}

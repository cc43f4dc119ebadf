/*
 * Runnable that keeps a ClosingFutureCombiner3ClosingFunction3.jitterDelayMs and two long values,
 * all set by its only constructor.
 */
package o;

public final class getResponseType implements Runnable {
    private ClosingFutureCombiner3ClosingFunction3.jitterDelayMs performOnCurrentTab;
    private long setIconSize;
    private long createTranslationAppearAnimator;

    /**
     * Stores the three arguments as given, without checks.
     */
    public getResponseType(ClosingFutureCombiner3ClosingFunction3.jitterDelayMs performOnCurrentTab, long setIconSize, long createTranslationAppearAnimator) {
        super();
        this.performOnCurrentTab = performOnCurrentTab;
        this.setIconSize = setIconSize;
        this.createTranslationAppearAnimator = createTranslationAppearAnimator;
    }

    @Override
    public final void run() {
    }
}

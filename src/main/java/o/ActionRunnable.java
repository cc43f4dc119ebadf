/*
 * Runnable that stores a target and a callback given at construction; when run, it passes each
 * through ConstraintLayoutLayoutParams.performOnCurrentTab, reads the target as a narrower type
 * and then reads three fields from the callback.
 */
package o;

public final class ActionRunnable implements Runnable {
    private calculateOverlayAlpha.setIconSize target;
    private dispatchProvideAutofillStructure callback;

    // Only validates the target and reads the callback state; the values are not used further.
    public final void run() {
        calculateOverlayAlpha.setIconSize currentTarget = this.target;
        dispatchProvideAutofillStructure currentCallback = this.callback;
        // The target is checked first, then the callback, and only then is the target cast.
        ConstraintLayoutLayoutParams.performOnCurrentTab(currentTarget, "");
        ConstraintLayoutLayoutParams.performOnCurrentTab(currentCallback, "");
        // Throws ClassCastException if the target is not a
        // calculateOverlayAlpha.createTranslationAppearAnimator.
        calculateOverlayAlpha.createTranslationAppearAnimator typedTarget = (calculateOverlayAlpha.createTranslationAppearAnimator) currentTarget;
        calculateOverlayAlpha overlay = currentCallback.performOnCurrentTab;
        long firstValue = currentCallback.createTranslationAppearAnimator;
        long secondValue = currentCallback.isValidPerfMetric;
    }

    public ActionRunnable(calculateOverlayAlpha.setIconSize target, dispatchProvideAutofillStructure callback) {
        this.target = target;
        this.callback = callback;
    }
}

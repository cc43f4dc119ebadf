/*
 * Runnable holding a target and listener fixed at construction; running it looks up an object
 * through balancedConcat.isValidPerfMetric using the target's isValidPerfMetric field and hands it
 * the listener via setIconSize.
 */
package o;

public final class DeferredCallback implements Runnable {
    public final setRootWindowInsets.createTranslationAppearAnimator target;
    public final canReuseUpdatedViewHolder.setIconSize listener;

    @Override
    public final void run() {
        setRootWindowInsets.createTranslationAppearAnimator target = this.target;
        balancedConcat.isValidPerfMetric(target.isValidPerfMetric).setIconSize(this.listener);
    }

    public DeferredCallback(setRootWindowInsets.createTranslationAppearAnimator target, canReuseUpdatedViewHolder.setIconSize listener) {
        this.target = target;
        this.listener = listener;
    }
}

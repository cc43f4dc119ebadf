/*
 * Holds a name, an index and a callback. When setIconSize receives a shouldIgnore whose delegate
 * is set, it wraps them with it into a setActiveThumbIndex. It then posts a call to
 * getItemVisiblePosition.performOnCurrentTab with that object and the consumer read from its
 * getProgressThreshold. Nothing is posted if the delegate or that consumer is null.
 */
package o;

public final class TabActionConsumer implements checkNoSpaceLeft.setIconSize {
    public final String name;
    public final int index;
    public final setTrackedQueryKeys.createTranslationAppearAnimator callback;

    public TabActionConsumer(String str, int i, setTrackedQueryKeys.createTranslationAppearAnimator read) {
        this.name = str;
        this.index = i;
        this.callback = read;
    }

    @Override
    public final void setIconSize(CrashpadControllerExternalSyntheticApiModelOutline0 outline) {
        // The cast throws ClassCastException for any other argument type.
        final shouldIgnore ignore = (shouldIgnore) outline;
        final String str = this.name;
        final int i = this.index;
        final setTrackedQueryKeys.createTranslationAppearAnimator createTranslationAppearAnimator = this.callback;
        if (ignore.delegate != null) {
            final getProgressThreshold threshold = ignore.performOnCurrentTab;
            final validatePathSegment segment;
            segment = new setActiveThumbIndex(ignore, str, i, createTranslationAppearAnimator);
            final getItemVisiblePosition.performOnCurrentTab consumer = (getItemVisiblePosition.performOnCurrentTab) threshold.createTranslationAppearAnimator;
            if (consumer != null) {
                // The call is handed to balancedConcat.postToHandler with threshold.jitterDelayMs
                // as its target instead of being made directly.
                balancedConcat.postToHandler(threshold.jitterDelayMs,
                        () -> getItemVisiblePosition.performOnCurrentTab(segment, consumer));
            }
        }
    }
}

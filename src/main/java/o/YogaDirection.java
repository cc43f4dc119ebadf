/*
 * Tracks a state value both as live data and as a settable future. Every state is handed to the
 * live data, a Success state completes the future with itself, and a performOnCurrentTab-type
 * state passes its carried value to the future.
 */
package o;

import androidx.lifecycle.MutableLiveData;
import androidx.work.impl.utils.futures.SettableFuture;

public final class YogaDirection implements isContentPaddingRelative {
    private final SettableFuture<isContentPaddingRelative.isValidPerfMetric.Success> future = SettableFuture.create();
    private final MutableLiveData<isContentPaddingRelative.isValidPerfMetric> stateLiveData = new MutableLiveData<>();

    public YogaDirection() {
        // The initial state constant goes through the same path as every later update.
        setIconSize(isContentPaddingRelative.performOnCurrentTab);
    }

    public final void setIconSize(isContentPaddingRelative.isValidPerfMetric state) {
        this.stateLiveData.createTranslationAppearAnimator(state);
        if (state instanceof isContentPaddingRelative.isValidPerfMetric.Success) {
            this.future.set((isContentPaddingRelative.isValidPerfMetric.Success) state);
        } else if (state instanceof isContentPaddingRelative.isValidPerfMetric.performOnCurrentTab) {
            this.future.createTranslationAppearAnimator(((isContentPaddingRelative.isValidPerfMetric.performOnCurrentTab) state).isValidPerfMetric);
        }
    }
}

/*
 * Defers a prepare-complete notification to the ads loader as a Runnable. It keeps the callback
 * and media period id given at construction. When run, it looks up the AdsLoader of the callback's
 * enclosing AdsMediaSource and passes it that source and the period id's two index fields.
 */
package o;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ads.AdsLoader;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

public final class classes implements Runnable {
    public final AdsMediaSource.performOnCurrentTab performOnCurrentTab;
    public final MediaSource.MediaPeriodId isValidPerfMetric;

    public classes(AdsMediaSource.performOnCurrentTab callback, MediaSource.MediaPeriodId mediaPeriodId) {
        this.performOnCurrentTab = callback;
        this.isValidPerfMetric = mediaPeriodId;
    }

    @Override
    public final void run() {
        AdsMediaSource.performOnCurrentTab callback = this.performOnCurrentTab;
        MediaSource.MediaPeriodId mediaPeriodId = this.isValidPerfMetric;
        // The loader is fetched when the task runs, not at construction, through a static accessor
        // on AdsMediaSource.
        AdsLoader adsLoader = AdsMediaSource.createTranslationAppearAnimator(callback.this$0);
        AdsMediaSource adsMediaSource = callback.this$0;
        int firstIndex = mediaPeriodId.setIconSize;
        int secondIndex = mediaPeriodId.isValidPerfMetric;
        adsLoader.handlePrepareComplete(adsMediaSource, firstIndex, secondIndex);
    }
}

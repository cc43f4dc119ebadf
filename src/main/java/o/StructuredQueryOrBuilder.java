/*
 * Timeline wrapper that reports one fixed MediaItem: after the parent fills the metric object, it
 * overwrites that object's media item and copies a value from the item's isValidPerfMetric_3.
 */
package o;

import androidx.media3.common.Timeline;

public final class StructuredQueryOrBuilder extends ObjectEncoderContext {
    private final androidx.media3.common.MediaItem setIconSize;

    public StructuredQueryOrBuilder(Timeline timeline, androidx.media3.common.MediaItem mediaItem) {
        super(timeline);
        this.setIconSize = mediaItem;
    }

    @Override
    public final Timeline.isValidPerfMetric performOnCurrentTab(int i, Timeline.isValidPerfMetric metric, long l) {
        super.performOnCurrentTab(i, metric, l);
        metric.setChildrenDrawingCacheEnabled = this.setIconSize;
        // Yields null when the item has no isValidPerfMetric_3, instead of throwing.
        metric.createInstanceIdFrom = this.setIconSize.isValidPerfMetric_3 != null ? this.setIconSize.isValidPerfMetric_3.OptionalProviderExternalSyntheticLambda0 : null;
        return metric;
    }
}

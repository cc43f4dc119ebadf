/*
 * Captures a dispatcher, a format and an aggregation result at construction, and when run passes
 * the format and result to the dispatcher's listener through onFormat.
 */
package app;

import androidx.media3.common.Format;

public final class DispatchFormatTask implements Runnable {
    public final MediaEvents.Dispatcher source;
    public final Format format;
    public final AggregationResult result;

    public DispatchFormatTask(MediaEvents.Dispatcher dispatcher, Format type, AggregationResult aggregationresult) {
        this.source = dispatcher;
        this.format = type;
        this.result = aggregationresult;
    }

    @Override
    public final void run() {
        ObjectUtil.cast(this.source.listener).onFormat(this.format, this.result);
    }
}

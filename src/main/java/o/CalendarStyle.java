/*
 * Wraps another producer of shared decoded-image references. When given a scheduler, it defers
 * each dispatch by the delay set on the image request. Without a scheduler it calls the wrapped
 * producer at once, on the calling thread.
 */
package o;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class CalendarStyle implements ResultProducer<SharedReference<DecodedImage>> {
    final ResultProducer<SharedReference<DecodedImage>> delegate;
    /**
     * May be null, and null selects immediate dispatch to the delegate.
     */
    private final ScheduledExecutorService executor;

    public CalendarStyle(ResultProducer<SharedReference<DecodedImage>> syncNetworkTransport,
                         ScheduledExecutorService executorService) {
        NullChecks.checkNotNullParameter(syncNetworkTransport, "");
        delegate = syncNetworkTransport;
        executor = executorService;
    }

    @Override
    public final void dispatch(ResultConsumer<SharedReference<DecodedImage>> event,
                               ProduceContext producer) {
        NullChecks.checkNotNullParameter(event, "");
        NullChecks.checkNotNullParameter(producer, "");
        ImageLoadRequest invokeTypeCategory =
                producer.getImageRequest();
        if (executor != null) {
            // Hand the work to the delegate after the request's delay
            executor.schedule(new DelayedProduceTask(this, event, producer),
                    invokeTypeCategory.delayMs,
                    TimeUnit.MILLISECONDS);
        } else {
            delegate.dispatch(event, producer);
        }
    }
}

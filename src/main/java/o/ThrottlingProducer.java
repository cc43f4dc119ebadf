/*
 * Limits how many requests run at once through a delegate producer, capped at five. produceResults
 * either claims a running slot under the object lock and starts at once, or queues the consumer
 * and context. Each started request wraps its consumer in ThrottlingConsumer, which forwards every
 * callback and, on cancellation, failure or a final result, hands its slot to the next queued
 * request on the executor, or frees the slot if the queue is empty. numRunning is changed only
 * while holding the producer's monitor.
 */
package o;

import android.util.Pair;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public final class ThrottlingProducer<T extends Object>
implements Producer<T> {
    final Executor executor;
    /**
     * Number of requests holding a slot; read and changed only inside blocks synchronized on this
     * producer.
     */
    int numRunning;
    final ConcurrentLinkedQueue<Pair<Consumer<T>, ProducerContext>> pendingRequests;
    private final Producer<T> delegate;
    private final int maxConcurrent = 5;

    public ThrottlingProducer(Executor executor, Producer<T> producer) {
        this.executor = executor;
        this.delegate = producer;
        this.pendingRequests = new ConcurrentLinkedQueue();
        this.numRunning = 0;
    }

    @Override
    public final void produceResults(Consumer<T> consumer, ProducerContext producerContext) {
        // The start event is reported for every request, whether it runs now or is queued.
        producerContext.getProducerListener().onProducerStart(producerContext, "ThrottlingProducer");
        boolean queued;
        synchronized (this) {
            queued = true;
            if (this.numRunning >= this.maxConcurrent) {
                this.pendingRequests.add(Pair.create(consumer, producerContext));
            } else {
                queued = false;
                this.numRunning = 1 + this.numRunning;
            }
        }
        // The delegate is started after leaving the lock, so its work never runs while holding the
        // producer's monitor.
        if (!queued) {
            this.startRequest(consumer, producerContext);
        }
    }

    final void startRequest(Consumer<T> consumer, ProducerContext producerContext) {
        // Success is reported when the request leaves the throttle, before the delegate runs, not
        // when its results arrive.
        producerContext.getProducerListener().onProducerFinishWithSuccess(producerContext, "ThrottlingProducer", null);
        this.delegate.produceResults(new ThrottlingConsumer(consumer), producerContext);
    }

    final class ThrottlingConsumer
    extends DelegatingConsumer<T, T> {
        private ThrottlingConsumer(Consumer<T> consumer) {
            super(consumer);
        }

        @Override
        protected final void onCancellationImpl() {
            this.consumer.onCancellation();
            this.startNextRequest();
        }

        @Override
        protected final void onFailureImpl(Throwable throwable) {
            this.consumer.onFailure(throwable);
            this.startNextRequest();
        }

        @Override
        protected final void onNewResultImpl(T result, int status) {
            this.consumer.onNewResult(result, status);
            // the lowest status bit marks the last result
            if ((status & 1) == 1) {
                // Non-final results keep the slot held.
                this.startNextRequest();
            }
        }

        private void startNextRequest() {
            Pair pair;
            synchronized (ThrottlingProducer.this) {
                pair = (Pair)ThrottlingProducer.this.pendingRequests.poll();
                // When a queued request is taken, the slot passes straight to it and numRunning
                // stays the same; only an empty queue decrements it. With 5 running and 2 queued,
                // the first two finishes hand off their slots and the third drops the count to 4.
                if (pair == null) {
                    ThrottlingProducer.this.numRunning = -1 + ThrottlingProducer.this.numRunning;
                }
            }
            if (pair != null) {
                Runnable runnable = new Runnable() {
                    @Override
                    public final void run() {
                        ThrottlingConsumer.this.getThrottlingProducer().startRequest((Consumer)pair.first, (ProducerContext)pair.second);
                    }
                };
                // The next request starts on the executor rather than inside the finishing
                // request's callback.
                ThrottlingProducer.this.executor.execute(runnable);
                return;
            }
        }

        final ThrottlingProducer getThrottlingProducer() {
            return ThrottlingProducer.this;
        }

    }

}

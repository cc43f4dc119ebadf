/*
 * Adapts any ListenableFuture to Guava's FluentFuture by forwarding every Future and listener
 * method, and toString, to the wrapped future unchanged. Cancellation, waiting, timeouts and
 * listener registration therefore behave exactly as the wrapped future's do, and the wrapper keeps
 * no state beyond the reference.
 */
package app;

import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingFluentFuture<V> extends FluentFuture<V> {
    private final ListenableFuture<V> delegate;

    public DelegatingFluentFuture(ListenableFuture<V> listenableFuture) {
        // checkNotNull throws NullPointerException here, so a null future fails at construction
        // rather than on first use.
        this.delegate = com.google.common.base.Preconditions.checkNotNull(listenableFuture);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final V get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final V get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, timeUnit);
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}

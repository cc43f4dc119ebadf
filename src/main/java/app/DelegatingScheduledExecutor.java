/*
 * Adapts a plain executor and a separate scheduler into one ScheduledExecutorService. Immediate
 * work such as submit, execute, invokeAll and invokeAny goes straight to the executor. Each timed
 * method registers a small task with the scheduler. When that task fires, it hands the real work
 * to the executor. The scheduler's future is wrapped in a DelegatingScheduledFuture, built from a
 * lambda that receives a completer, and the task body reports its value or exception on that
 * completer. Lifecycle queries read the executor only, and shutdown through this wrapper is
 * refused.
 */
package app;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class DelegatingScheduledExecutor implements ScheduledExecutorService {
    /**
     * Runs every task body: direct submissions, and also the timed tasks the scheduler hands over
     * once their delay expires.
     */
    private final ExecutorService executor;
    /**
     * Only keeps time: each of its callbacks just queues work on executor, so a long task body
     * never occupies a scheduler thread.
     */
    private final ScheduledExecutorService scheduler;

    public DelegatingScheduledExecutor(ExecutorService paramExecutorService, ScheduledExecutorService paramScheduledExecutorService) {
        this.executor = paramExecutorService;
        this.scheduler = paramScheduledExecutorService;
    }

    @Override
    public void shutdown() {
        // Both shutdown calls throw, so code holding this wrapper cannot stop either wrapped
        // service; they have to be shut down through their own references.
        throw new UnsupportedOperationException("Shutting down is not allowed.");
    }

    @Override
    public List<Runnable> shutdownNow() {
        throw new UnsupportedOperationException("Shutting down is not allowed.");
    }

    @Override
    public boolean isShutdown() {
        // Lifecycle queries consult the executor alone, so they can report running while the
        // scheduler is already shut down, or the reverse.
        return this.executor.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return this.executor.isTerminated();
    }

    @Override
    public boolean awaitTermination(long paramLong, TimeUnit paramTimeUnit) throws InterruptedException {
        return this.executor.awaitTermination(paramLong, paramTimeUnit);
    }

    @Override
    public <T> Future<T> submit(Callable<T> paramCallable) {
        return this.executor.submit(paramCallable);
    }

    @Override
    public <T> Future<T> submit(Runnable paramRunnable, T paramT) {
        return this.executor.submit(paramRunnable, paramT);
    }

    @Override
    public Future<?> submit(Runnable paramRunnable) {
        return this.executor.submit(paramRunnable);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> paramCollection) throws InterruptedException {
        return this.executor.invokeAll(paramCollection);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> paramCollection, long paramLong, TimeUnit paramTimeUnit) throws InterruptedException {
        return this.executor.invokeAll(paramCollection, paramLong, paramTimeUnit);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> paramCollection) throws InterruptedException, ExecutionException {
        return this.executor.invokeAny(paramCollection);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> paramCollection, long paramLong, TimeUnit paramTimeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.executor.invokeAny(paramCollection, paramLong, paramTimeUnit);
    }

    @Override
    public void execute(Runnable paramRunnable) {
        this.executor.execute(paramRunnable);
    }

    @Override
    public ScheduledFuture<?> schedule(final Runnable paramRunnable, long paramLong, TimeUnit paramTimeUnit) {
        // The lambda receives a completer and returns the scheduler's future. After the delay, the
        // scheduler thread only calls executor.execute. The executor thread then runs the task and
        // calls set(null) on success or setException on an Exception. An Error escapes the catch,
        // so the completer is not told about it.
        return new DelegatingScheduledFuture<>(completer -> DelegatingScheduledExecutor.this.scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                DelegatingScheduledExecutor.this.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            paramRunnable.run();
                            completer.set(null);
                        } catch (Exception localException) {
                            completer.setException(localException);
                        }
                    }
                });
            }
        }, paramLong, paramTimeUnit));
    }

    @Override
    public <V> ScheduledFuture<V> schedule(final Callable<V> paramCallable, long paramLong, TimeUnit paramTimeUnit) {
        return new DelegatingScheduledFuture<>(completer -> DelegatingScheduledExecutor.this.scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                // Uses submit rather than execute and drops the returned Future; since the body
                // catches Exception itself, the callable's value or failure reaches the caller
                // only through the completer.
                DelegatingScheduledExecutor.this.executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            V localObject = paramCallable.call();
                            completer.set(localObject);
                        } catch (Exception localException) {
                            completer.setException(localException);
                        }
                    }
                });
            }
        }, paramLong, paramTimeUnit));
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(final Runnable paramRunnable, long paramLong1, long paramLong2, TimeUnit paramTimeUnit) {
        // The scheduler fires at the fixed rate however long runs take, because each firing only
        // queues a new run on the executor. Runs can therefore overlap when the executor has more
        // than one thread, and none of them marks the completer as done on success.
        return new DelegatingScheduledFuture<>(completer -> DelegatingScheduledExecutor.this.scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                DelegatingScheduledExecutor.this.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            paramRunnable.run();
                        } catch (Exception localException) {
                            completer.setException(localException);
                            // The rethrow happens on the executor thread, not inside the
                            // scheduler's task, so the scheduler's repetition is not stopped by
                            // it.
                            throw localException;
                        }
                    }
                });
            }
        }, paramLong1, paramLong2, paramTimeUnit));
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(final Runnable paramRunnable, long paramLong1, long paramLong2, TimeUnit paramTimeUnit) {
        // The delay is measured from when the scheduler's task returns, which is right after
        // queuing. It therefore separates hand-offs, not the end of one run and the start of the
        // next.
        return new DelegatingScheduledFuture<>(completer -> DelegatingScheduledExecutor.this.scheduler.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                DelegatingScheduledExecutor.this.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            paramRunnable.run();
                        } catch (Exception localException) {
                            // Unlike the fixed-rate variant, the exception is recorded but not
                            // rethrown.
                            completer.setException(localException);
                        }
                    }
                });
            }
        }, paramLong1, paramLong2, paramTimeUnit));
    }
}

/*
 * Wraps an executor service so it can be paused and resumed but cannot be shut down through this
 * wrapper. execute, pause, resume and isPaused go through a pausable executor built over the
 * delegate. All three submit forms wrap work in a FutureTask and send it through execute, so they
 * follow the same path as execute. invokeAll and invokeAny skip that path and call the delegate
 * directly. Termination queries also read the delegate's own state.
 */
package app;

import com.google.firebase.concurrent.PausableExecutor;
import com.google.firebase.concurrent.PausableExecutorService;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ShutdownGuardedExecutorService implements PausableExecutorService {
   private final ExecutorService delegate;
   /**
    * Built once in the constructor over the same delegate, so both fields drive one underlying
    * executor.
    */
   private final PausableExecutor pausableDelegate;

   public ShutdownGuardedExecutorService(ExecutorService delegate) {
      this.delegate = delegate;
      this.pausableDelegate = new DelegatingPausableExecutor(false, delegate);
   }

   @Override
   public final void execute(Runnable runnable) {
      this.pausableDelegate.execute(runnable);
   }

   @Override
   public final void pause() {
      this.pausableDelegate.pause();
   }

   @Override
   public final void resume() {
      this.pausableDelegate.resume();
   }

   @Override
   public final boolean isPaused() {
      return this.pausableDelegate.isPaused();
   }

   /**
    * Refused so that a caller holding this wrapper cannot stop the executor that others share.
    */
   @Override
   public final void shutdown() {
      throw new UnsupportedOperationException("Shutting down is not allowed.");
   }

   @Override
   public final List<Runnable> shutdownNow() {
      throw new UnsupportedOperationException("Shutting down is not allowed.");
   }

   /**
    * Reflects the delegate, which can still be shut down by whoever holds it directly.
    */
   @Override
   public final boolean isShutdown() {
      return this.delegate.isShutdown();
   }

   @Override
   public final boolean isTerminated() {
      return this.delegate.isTerminated();
   }

   @Override
   public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
      return this.delegate.awaitTermination(timeout, unit);
   }

   @Override
   public final <T> Future<T> submit(Callable<T> callable) {
      // The returned task is the object that runs, so its result or exception becomes visible
      // through get once it has run.
      FutureTask<T> task = new FutureTask<>(callable);
      this.execute(task);
      return task;
   }

   @Override
   public final <T> Future<T> submit(Runnable runnable, T result) {
      // Adapts the runnable to a Callable that returns the given result after running, keeping one
      // submission path.
      return this.submit(() -> {
         runnable.run();
         return result;
      });
   }

   @Override
   public final Future<?> submit(Runnable runnable) {
      return this.submit(() -> {
         runnable.run();
         return null;
      });
   }

   /**
    * Calls the delegate directly instead of going through execute like submit does.
    */
   @Override
   public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
      return this.delegate.invokeAll(tasks);
   }

   @Override
   public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
      return this.delegate.invokeAll(tasks, timeout, unit);
   }

   @Override
   public final <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
      return this.delegate.invokeAny(tasks);
   }

   @Override
   public final <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      return this.delegate.invokeAny(tasks, timeout, unit);
   }
}

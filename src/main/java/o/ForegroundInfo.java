package o;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Supplies two executors and a helper that stops an ExecutorService. One executor hands tasks to
 * lambdaonDraw0.performOnCurrentTab, and the other runs them on the calling thread.
 */
public final class ForegroundInfo {
    private static final Executor sharedExecutor = new Executor() {
        @Override // java.util.concurrent.Executor
        public final void execute(Runnable runnable) {
            lambdaonDraw0.performOnCurrentTab(runnable);
        }
    };
    private static final Executor directExecutor = new Executor() {
        @Override // java.util.concurrent.Executor
        public final void execute(Runnable runnable) {
            runnable.run();
        }
    };

    public static Executor getSharedExecutor() {
        return sharedExecutor;
    }

    public static Executor getDirectExecutor() {
        return directExecutor;
    }

    /**
     * Waits at most about ten seconds in total, in two rounds of five, and throws if the service
     * has still not terminated.
     */
    public static void shutdownAndAwait(ExecutorService executorService) {
        // Running tasks are interrupted and queued ones are dropped at once, with no graceful
        // shutdown phase first.
        executorService.shutdownNow();
        try {
            TimeUnit unit = TimeUnit.SECONDS;
            if (!executorService.awaitTermination(5L, unit)) {
                // A second shutdownNow interrupts again any tasks that ignored the first
                // interrupt, before the final wait.
                executorService.shutdownNow();
                if (!executorService.awaitTermination(5L, unit)) {
                    throw new RuntimeException("Failed to shutdown");
                }
            }
        } catch (InterruptedException e) {
            executorService.shutdownNow();
            // Restores the interrupt flag that awaitTermination cleared, so callers can still see
            // that the thread was interrupted.
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
    }
}

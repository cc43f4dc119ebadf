/*
 * Small concurrency helpers: a blocking submit with a time limit, a Runnable that runs a Callable
 * and posts its result to a Handler, and a ThreadFactory whose threads set their own process
 * priority when they start. The three parts share no state.
 */
package o;

import android.os.Handler;
import android.os.Process;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

final class ExecutorHelper {
    /**
     * Waits at most the given milliseconds for the result. A timeout surfaces as
     * InterruptedException with message "timeout", and an exception thrown by the callable comes
     * back wrapped in RuntimeException. The submitted task is not cancelled on timeout.
     */
    static <T> T submitWithTimeout(ExecutorService executorService, Callable<T> callable, int milliseconds) throws InterruptedException {
        Future futureSubmit = executorService.submit(callable);
        try {
            return (T) futureSubmit.get(milliseconds, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            throw e;
        } catch (TimeoutException e) {
            throw new InterruptedException("timeout");
        } catch (ExecutionException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs on whatever thread executes it, but always delivers the result to consumer through
     * handler's thread.
     */
    static final class CallbackRunnable<T> implements Runnable {
        private Callable<T> callable;
        private androidx.core.util.Consumer<T> consumer;
        private Handler handler;

        CallbackRunnable(Handler handler, Callable<T> callable, androidx.core.util.Consumer<T> consumer) {
            this.callable = callable;
            this.consumer = consumer;
            this.handler = handler;
        }

        @Override
        public final void run() {
            T result = null;
            try {
                result = this.callable.call();
            } catch (Exception e) {
                // A failed call is delivered as null.
            }
            // Copied into final locals so the anonymous Runnable posted below can capture them.
            androidx.core.util.Consumer<T> consumer = this.consumer;
            final T value = result;
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    consumer.accept(value);
                }
            });
        }
    }

    static final class PriorityThreadFactory implements ThreadFactory {
        private String threadName;
        // Priority given to every thread this factory creates.
        private int priority = 10;

        PriorityThreadFactory(String threadName, int priority) {
            this.threadName = threadName;
            this.priority = priority;
        }

        @Override
        public final Thread newThread(Runnable runnable) {
            return new PriorityThread(runnable, this.threadName, this.priority);
        }

        static final class PriorityThread extends Thread {
            private final int priority;

            PriorityThread(Runnable runnable, String name, int priority) {
                super(runnable, name);
                this.priority = priority;
            }

            @Override
            public final void run() {
                // Process.setThreadPriority applies to the calling thread, so the priority is set
                // here, on this thread, before the wrapped Runnable runs.
                Process.setThreadPriority(this.priority);
                super.run();
            }
        }
    }
}

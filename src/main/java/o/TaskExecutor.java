/*
 * Runs Direction tasks on one shared fixed-size pool built when the class loads. Tasks that arrive
 * while every core thread is busy wait in a priority queue and are taken in their natural order,
 * not in arrival order.
 */
package o;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {
    public static final TaskExecutor INSTANCE = new TaskExecutor();
    private static final ThreadPoolExecutor executor;

    private TaskExecutor() {
    }

    static {
        // Twice the processor count, for example 8 threads on 4 cores; core and maximum sizes are
        // equal, so the zero keep-alive never shrinks the pool.
        int poolSize = Runtime.getRuntime().availableProcessors() << 1;
        ThreadFactory threadFactory = runnable -> {
            Thread thread = new Thread(runnable);
            thread.setPriority(9);
            return thread;
        };
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // The queue is unbounded, so the pool never rejects for lack of capacity; queued tasks
        // must be Comparable.
        PriorityBlockingQueue<Runnable> priorityBlockingQueue = new PriorityBlockingQueue<>();
        executor = new ThreadPoolExecutor(poolSize, poolSize, 0L, timeUnit, priorityBlockingQueue, threadFactory);
    }

    public static void execute(Direction direction) {
        ConstraintLayoutLayoutParams.performOnCurrentTab(direction, "");
        executor.execute(direction);
    }
}

/*
 * Runs the wrapped task, then in a finally block notifies the queue through onTaskFinished. The
 * queue is told even when the task throws, and the exception still propagates afterward.
 */
package o;

public final class RunnableWithCleanup implements Runnable {
    public final Runnable runnable;
    public final TaskQueue cleanup;

    public RunnableWithCleanup(Runnable runnable, TaskQueue cleanup) {
        this.runnable = runnable;
        this.cleanup = cleanup;
    }

    @Override
    public final void run() {
        try {
            this.runnable.run();
        } finally {
            this.cleanup.onTaskFinished();
        }
    }
}

/*
 * Runs queued Runnables in FIFO order, gated by the paused and force flags. A new queue starts
 * paused, so drain does nothing until paused is cleared or force is set.
 */
package o;

import java.util.ArrayDeque;
import java.util.Queue;

public final class TaskQueue
{
    private boolean draining;
    public boolean force;
    public boolean paused;
    private final Queue<Runnable> queue;
    
    public TaskQueue() {
        super();
        this.queue = new ArrayDeque<Runnable>();
        this.paused = true;
    }
    
    public final void drain() {
        // A task that calls drain returns at once, and the outer loop keeps going.
        if (this.draining) {
            return;
        }
        try {
            this.draining = true;
            // The flags are rechecked before each task, so a task that pauses the queue stops the
            // rest.
            while (!this.queue.isEmpty() && (this.force || !this.paused)) {
                final Runnable runnable = this.queue.poll();
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
        finally {
            // If a task throws, draining is still cleared and the remaining tasks stay queued.
            this.draining = false;
        }
    }
}

/*
 * Holds submitted tasks in a FIFO queue and hands them to a delegate executor in queue order
 * unless paused. While paused, new tasks only accumulate in the queue, and resume hands over the
 * backlog.
 */
package o;

import com.google.firebase.concurrent.PausableExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

/** Queues tasks and hands them to the delegate executor while not paused. */
public final class SerialExecutor implements PausableExecutor {
  private final Executor delegate;

  private LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();

  /**
   * Volatile so a pause or resume from one thread is seen by a drain running on another.
   */
  private volatile boolean paused = false;

  public SerialExecutor(boolean paused, Executor delegate) {
    this.paused = paused;
    this.delegate = delegate;
  }

  @Override
  public void execute(final Runnable runnable) {
    queue.offer(runnable);
    drainQueue();
  }

  private void drainQueue() {
    if (paused) {
      return;
    }
    Runnable next;
    while ((next = queue.poll()) != null) {
      delegate.execute(next);
      // Checked again after each hand-off, so a pause made meanwhile stops draining and leaves the
      // remaining tasks queued until resume.
      if (paused) {
        return;
      }
    }
  }

  @Override
  public void pause() {
    paused = true;
  }

  @Override
  public void resume() {
    paused = false;
    drainQueue();
  }

  @Override
  public boolean isPaused() {
    return paused;
  }
}

package o;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.concurrent.Future;

/**
 * Cancels a future that is still running and then runs a callback.
 */
public final class FutureTimeoutTask implements Runnable {

  /**
   * Set once in the constructor; run() reads it without a null check, so it must be non-null.
   */
  private Future<?> task;
  private Runnable onTimeout;

  /**
   * Constructor for the timeout task.
   *
   * @param task      the task to monitor
   * @param onTimeout the callback to be performed after the timeout
   */
  public FutureTimeoutTask(Future<?> task, Runnable onTimeout) {
    this.task = task;
    this.onTimeout = onTimeout;
  }

  /**
   * Run the timeout task. If the task is neither done nor cancelled, these steps will be performed:
   *   1. Cancel the task.
   *   2. Log a warning.
   *   3. Run the on timeout callback, if there is one.
   */
  @Override
  public void run() {
    final Future<?> localTask = task;
    // Stopping here keeps a finished or already cancelled task from logging a warning or firing
    // the callback.
    if (localTask.isDone() || localTask.isCancelled()) {
      return;
    }

    final Runnable localOnTimeout = this.onTimeout;
    // Passing true lets cancel interrupt the thread if the task has already started.
    localTask.cancel(true);
    zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
    // The callback is optional; when null, the task is only cancelled and warned.
    if (localOnTimeout != null) {
      localOnTimeout.run();
    }
  }

}

/*
 * Runs one step of a task continuation. It passes the finished task's result to the stored
 * continuation function, reports any exception or cancellation to the TaskContinuationSource, and
 * otherwise attaches that source as the success, failure and canceled listener of the task the
 * function returns.
 */
package app.core;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.CancellationException;

final class TaskContinuationRunnable implements Runnable {
    private final TaskContinuationSource continuation;
    private final Task task;

    TaskContinuationRunnable(TaskContinuationSource taskContinuationSource, Task task) {
        this.continuation = taskContinuationSource;
        this.task = task;
    }

    @Override
    public final void run() {
        Task continuationTask;
        try {
            // Any exception from getResult or from then ends the run after exactly one callback.
            continuationTask = this.continuation.continuation.then(this.task.getResult());
        } catch (RuntimeExecutionException e) {
            // The wrapped cause is reported when it is an Exception; otherwise, for example when
            // it is an Error or null, the wrapper itself is reported.
            if (e.getCause() instanceof Exception) {
                this.continuation.onFailure((Exception) e.getCause());
            } else {
                this.continuation.onFailure(e);
            }
            return;
        } catch (CancellationException e) {
            this.continuation.onCanceled();
            return;
        } catch (Exception e) {
            this.continuation.onFailure(e);
            return;
        }
        // A continuation must return a task; null is reported as a failure rather than being
        // dereferenced.
        if (continuationTask == null) {
            this.continuation.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // The returned task's outcome reaches the same source through whichever of these three
        // listeners fires, run on TaskExecutors.zzw.
        continuationTask.addOnSuccessListener(TaskExecutors.zzw, this.continuation);
        continuationTask.addOnFailureListener(TaskExecutors.zzw, this.continuation);
        continuationTask.addOnCanceledListener(TaskExecutors.zzw, this.continuation);
    }
}

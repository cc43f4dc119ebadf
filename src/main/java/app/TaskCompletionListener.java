/*
 * Adapts a Realtime Database completion callback to a Tasks completion source. When a write
 * finishes, DatabaseTasks.complete receives the source and the error, which is null on success.
 * The reference argument is ignored.
 */
package app;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

public final class TaskCompletionListener implements DatabaseReference.CompletionListener {
    private TaskCompletionSource taskCompletionSource;

    public TaskCompletionListener(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        DatabaseTasks.complete(this.taskCompletionSource, databaseError);
    }
}

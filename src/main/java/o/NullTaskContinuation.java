/*
 * Ignores the finished Task and returns whatever TargetData.performOnCurrentTab() yields as the
 * continuation's result.
 */
package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class NullTaskContinuation implements Continuation {
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return TargetData.performOnCurrentTab();
    }
}

/*
 * Task continuation that ignores the finished task and returns
 * hasMeasuredDrawable.performOnCurrentTab applied to the code and list captured at construction.
 */
package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.List;

public final class removeOnTabSelectedListener implements Continuation {
    private int code;
    private List items;

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // The task is never inspected, so a failed task still produces this value.
        return hasMeasuredDrawable.performOnCurrentTab(this.code, this.items);
    }

    public removeOnTabSelectedListener(int code, List items) {
        this.code = code;
        this.items = items;
    }
}

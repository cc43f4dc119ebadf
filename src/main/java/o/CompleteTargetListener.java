/*
 * Forwards each finished Task to the static TargetData.onTaskComplete and keeps the TargetData
 * given at construction in a field.
 */
package o;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class CompleteTargetListener implements OnCompleteListener {
    private TargetData target;

    public CompleteTargetListener(TargetData targetData) {
        this.target = targetData;
    }

    @Override
    public final void onComplete(Task task) {
        TargetData.onTaskComplete(task);
    }
}

/*
 * On task completion, forwards the stored method-call result together with the finished task to
 * hasMeasuredDrawable.performOnCurrentTab.
 */
package o;

import app.notifee.core.interfaces.MethodCallResult;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ResultCompleteListener implements OnCompleteListener {
    private MethodCallResult result;

    public ResultCompleteListener(MethodCallResult result) {
        this.result = result;
    }

    /**
     * The last argument casts the current millisecond time to int, keeping only its low 32 bits,
     * so it wraps and can be negative.
     */
    @Override
    public final void onComplete(Task task) {
        // Hands the result and the finished task to the shared dispatcher
        hasMeasuredDrawable.performOnCurrentTab(new Object[]{result, task}, 508176216, -508176213,
                (int) System.currentTimeMillis());
    }
}

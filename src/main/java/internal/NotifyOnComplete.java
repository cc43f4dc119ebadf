/*
 * A MethodCallResult that ignores the exception and result it receives and only reports completion
 * to its CompletionTarget through the static onCallComplete.
 */
package internal;

import app.notifee.core.interfaces.MethodCallResult;

public final class NotifyOnComplete implements MethodCallResult {
    private CompletionTarget target;

    public NotifyOnComplete(CompletionTarget target) {
        this.target = target;
    }

    @Override
    public final void onComplete(Exception exception, Object obj) {
        CompletionTarget.onCallComplete(this.target);
    }
}

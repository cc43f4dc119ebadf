/*
 * Adapts a method-call result to pending work. On completion it hands the stored completer and the
 * exception to BlockStateBroadcastReceiver.jitterDelayMs.
 */
package o;

import app.notifee.core.BlockStateBroadcastReceiver;
import app.notifee.core.interfaces.MethodCallResult;

public final class TouchesPayloadCallback implements MethodCallResult<Void>
{
    private PendingWork.Completer callback;
    
    public TouchesPayloadCallback(final PendingWork.Completer callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onComplete(final Exception ex, final Void void1) {
        // The Void result is dropped; only the exception is passed on.
        BlockStateBroadcastReceiver.jitterDelayMs((PendingWork.Completer)this.callback, ex);
    }
}

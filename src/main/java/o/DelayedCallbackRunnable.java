/*
 * Reports success by invoking the stored callback with a single Boolean.TRUE argument whenever run
 * is called, for example from a Handler.
 */
package o;

import com.facebook.react.bridge.Callback;

public final class DelayedCallbackRunnable implements Runnable {
    private SelectionTracker tracker;
    private Callback callback;

    public DelayedCallbackRunnable(SelectionTracker tracker, Callback callback) {
        this.tracker = tracker;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.invoke(Boolean.TRUE);
    }
}

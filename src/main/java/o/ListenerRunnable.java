/*
 * Pairs a listener with a callback and runs them together. It rejects a null listener with
 * IllegalStateException, casts the listener, then dispatches the callback.
 */
package o;

public final class ListenerRunnable implements Runnable {
    public final ResultCallback.Callback callback;
    public final ListenerContainer.Listener listener;

    public ListenerRunnable(ListenerContainer.Listener listener, ResultCallback.Callback callback) {
        this.listener = listener;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ListenerContainer.Listener listener = this.listener;
        ResultCallback.Callback callback = this.callback;
        if (listener == null) {
            // The cast below throws ClassCastException for any other listener type, so dispatch is
            // reached only after both checks pass.
            throw new IllegalStateException();
        }
        // The listener is required to be a ResultCallback.
        ResultCallback resultCallback = (ResultCallback) listener;
        callback.dispatch();
    }
}

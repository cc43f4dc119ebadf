/*
 * Adapts the static CallbackHost.runPending call to Runnable, so it can be passed to anything that
 * accepts one.
 */
package o;

public final class CallbackRunner implements Runnable {
    private CallbackHost.Callback callback;

    public CallbackRunner(CallbackHost.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        CallbackHost.runPending();
    }
}

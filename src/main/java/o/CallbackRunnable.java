/*
 * Wraps a callback as a Runnable so it can be run later; running it calls only the task, and the
 * stored listener is not touched.
 */
package o;

public final class CallbackRunnable implements Runnable {
    public final ListenerHost.Listener listener;
    public final CallbackHost.Callback task;

    public CallbackRunnable(ListenerHost.Listener listener, CallbackHost.Callback task) {
        this.listener = listener;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        task.invoke();
    }
}

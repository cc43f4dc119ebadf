/*
 * Captures a dispatcher and a string at construction, and when run passes the string to the
 * dispatcher's listener through onValue.
 */
package app;

public final class DispatchValueTask implements Runnable {
    public final MediaEvents.Dispatcher source;
    public final String value;

    public DispatchValueTask(MediaEvents.Dispatcher dispatcher, String msg) {
        this.source = dispatcher;
        this.value = msg;
    }

    @Override
    public final void run() {
        ObjectUtil.cast(this.source.listener).onValue(this.value);
    }
}

/*
 * Delivers a stored exception to the listener of a dispatcher entry only when run, so the report
 * can be deferred or queued.
 */
package o;

public final class FailureReporter implements Runnable {
    public final EventDispatcher.ListenerEntry source;
    public final Exception error;

    public FailureReporter(EventDispatcher.ListenerEntry source, Exception error) {
        this.source = source;
        this.error = error;
    }

    @Override public void run() {
        Utils.castNonNull(source.listener).onError(error);
    }
}

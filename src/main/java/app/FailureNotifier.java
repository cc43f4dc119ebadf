/*
 * A Runnable that, when run, passes the stored exception to onFailure on the listener looked up by
 * the pending entry's key.
 */
package app;

public final class FailureNotifier implements Runnable {
    public final PendingWork.Entry entry;
    public final Exception exception;

    public FailureNotifier(PendingWork.Entry entry, Exception exception) {
        this.entry = entry;
        this.exception = exception;
    }

    @Override
    public final void run() {
        Listeners.of(this.entry.key).onFailure(this.exception);
    }
}

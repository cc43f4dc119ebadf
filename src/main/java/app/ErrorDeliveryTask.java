/*
 * Runnable that, when run, passes its stored exception to the onError method of whatever listener
 * its owner holds at that moment.
 */
package app;

public final class ErrorDeliveryTask implements Runnable {
    public final Exception error;
    public final ErrorReporting.ListenerHolder owner;

    public ErrorDeliveryTask(ErrorReporting.ListenerHolder owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        ErrorReporting.ListenerHolder owner = this.owner;
        Exception error = this.error;
        CommonUtil.castNonNull(owner.listener).onError(error);
    }
}

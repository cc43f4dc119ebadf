/*
 * Defers a DRM session-acquired notification as a Runnable: the constructor captures the
 * dispatcher, listener and state, and run passes the dispatcher's window index and media period
 * id, with that state, to the listener.
 */
package app;

public final class DrmSessionAcquiredTask implements Runnable {
    public final int state;
    public final DrmSessionListener.Dispatcher dispatcher;
    public final DrmSessionListener listener;

    public DrmSessionAcquiredTask(DrmSessionListener.Dispatcher dispatcher, DrmSessionListener listener, int state) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.state = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DrmSessionListener.Dispatcher eventDispatcher = this.dispatcher;
        this.listener.onDrmSessionAcquired(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, this.state);
    }
}

package app;

/**
 * Holds the arguments for one later Origin.dispatch call; each run dispatches again.
 */
public final class DispatchTask implements Runnable {
    private Object receiver;
    private Origin origin;
    private FirebaseAnalyticsEvent event;
    private Accessor access;

    public DispatchTask(Object receiver, Origin origin, FirebaseAnalyticsEvent event,
            Accessor access) {
        // the receiver argument is kept for the later dispatch
        this.receiver = receiver;
        this.origin = origin;
        this.event = event;
        this.access = access;
    }

    @Override
    public final void run() {
        // The receiver passed here is the one given to the constructor.
        Origin.dispatch(this.receiver, this.origin, this.event,
                this.access);
    }
}

package app;

public final class EventDispatchTask implements Runnable {
    public final ListenerList.Entry owner;
    public final Event productId;

    public EventDispatchTask(ListenerList.Entry owner, Event productId) {
        this.owner = owner;
        this.productId = productId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ListenerList.Entry owner = this.owner;
        Event productId = this.productId;
        // Takes the lock once so that writes made under it are visible here.
        synchronized (productId) {
        }
        // Delivers the one captured event to whichever listener the entry holds at run time, not
        // at construction.
        Util.castNonNull(owner.listener).onEvent(productId);
    }
}

/*
 * Each accepted object is cast to Receiver, then CacheStats.getCacheHit is called. The constructor
 * only stores the delegate, count and flag.
 */
package o;

public final class CacheHitConsumer implements ListOperationsRequestOrBuilder.Consumer {
    public final Receiver.Delegate delegate;
    public final boolean enabled;
    public final int count;

    public CacheHitConsumer(Receiver.Delegate delegate, int i, boolean z) {
        this.delegate = delegate;
        this.count = i;
        this.enabled = z;
    }

    @Override
    public final void accept(Object obj) {
        // Throws ClassCastException for any object that is not a Receiver.
        Receiver receiver = (Receiver) obj;
        CacheStats.getCacheHit();
    }
}

/*
 * Balancer that passes every call to the instance returned by delegate(), which is fetched anew on
 * each call, and names that delegate in toString.
 */
package app;

import com.google.common.base.MoreObjects;

public abstract class ForwardingBalancer extends Balancer {
    protected abstract Balancer delegate();

    @Override
    public final void handleAddresses(Balancer.Addresses addresses) {
        delegate().handleAddresses(addresses);
    }

    @Override
    public final void handleError(ErrorInfo errorInfo) {
        delegate().handleError(errorInfo);
    }

    /**
     * Unlike the other forwarding methods, requestConnection and toString are not final, so
     * subclasses may override them.
     */
    @Override
    public void requestConnection() {
        delegate().requestConnection();
    }

    @Override
    public final boolean isReady() {
        return delegate().isReady();
    }

    @Override
    public final void shutdown() {
        delegate().shutdown();
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this).add("delegate", delegate()).toString();
    }
}

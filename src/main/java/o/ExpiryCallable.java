/*
 * Callable adapter: each call invokes handleExpiry on the stored ExpiryHandler and then returns
 * null.
 */
package o;

import java.util.concurrent.Callable;

public final class ExpiryCallable implements Callable {
    private ExpiryHandler expiresAt;

    public ExpiryCallable(ExpiryHandler expiresAt) {
        this.expiresAt = expiresAt;
    }

    @Override
    public final Object call() {
        this.expiresAt.handleExpiry();
        return null;
    }
}

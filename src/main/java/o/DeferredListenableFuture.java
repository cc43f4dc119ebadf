/*
 * Wraps a Deferred in a DeferredResolver labelled "Deferred.asListenableFuture" and gets a
 * ListenableFuture for it from FutureAdapter, null-checking the input and the result.
 */
package o;

import com.google.common.util.concurrent.ListenableFuture;

import kotlinx.coroutines.Deferred;

public final class DeferredListenableFuture {
    public static ListenableFuture toListenableFuture(Deferred deferred) {
        NullChecks.checkParameter(deferred, "");
        ListenableFuture future = FutureAdapter.getFuture(new DeferredResolver(deferred, "Deferred.asListenableFuture"));
        NullChecks.checkValue(future, "");
        return future;
    }
}

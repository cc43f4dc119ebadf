/*
 * Completion callback for a Deferred that settles a FutureAdapter.Completion holder. A null cause
 * passes the Deferred's value to the holder, a CancellationException cancels the tracked future,
 * and any other throwable fails it.
 */
package o;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Deferred;

final class DeferredListenableFuture$InvokeOnCompletion extends LambdaBase implements Function1 {
    final FutureAdapter.Completion holder;
    final Deferred deferred;

    @Override
    public final Object invoke(Object arg) {
        // The cause is null when the Deferred finished normally; otherwise it is the reason it
        // ended.
        Throwable cause = (Throwable) arg;
        if (cause != null) {
            if (cause instanceof CancellationException) {
                FutureAdapter.Completion completion = this.holder;
                // Settled is set before the future is touched. The tag, future and
                // cancellationFuture references are dropped only if cancel(true) reports success,
                // and left in place if the future had already completed.
                completion.settled = true;
                FutureAdapter.TrackedFuture trackedFuture = completion.future;
                if (trackedFuture != null && trackedFuture.delegate.cancel(true)) {
                    FutureAdapter.Completion cleared = this.holder;
                    cleared.tag = null;
                    cleared.future = null;
                    cleared.cancellationFuture = null;
                }
            } else {
                FutureAdapter.Completion completion = this.holder;
                completion.settled = true;
                FutureAdapter.TrackedFuture trackedFuture = completion.future;
                // As with cancellation, the holder's references are cleared only when setException
                // actually completes the future.
                if (trackedFuture != null && trackedFuture.delegate.setException(cause)) {
                    FutureAdapter.Completion cleared = this.holder;
                    cleared.tag = null;
                    cleared.future = null;
                    cleared.cancellationFuture = null;
                }
            }
        } else {
            // On success, the value from deferred.createTranslationAppearAnimator() is passed to
            // holder.set.
            this.holder.set(this.deferred.createTranslationAppearAnimator());
        }
        return Unit.INSTANCE;
    }

    DeferredListenableFuture$InvokeOnCompletion(FutureAdapter.Completion holder, Deferred deferred) {
        super(1);
        this.holder = holder;
        this.deferred = deferred;
    }
}

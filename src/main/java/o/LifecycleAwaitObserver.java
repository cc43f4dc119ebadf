/*
 * Lifecycle observer that holds suspended work until a lifecycle reaches a target state. When the
 * event derived from targetState arrives, it runs block and resumes holder with the block's value,
 * or with the exception the block threw. When ON_DESTROY arrives before that, it resumes holder
 * with a failure instead. All four fields are read without null checks in onStateChanged, so they
 * must be set before the observer can receive events.
 */
package o;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class LifecycleAwaitObserver implements main {

    Lifecycle.State targetState;

    Function0 block;

    ContinuationHolder holder;

    Lifecycle lifecycle;

    // Resumes the continuation with the block's result once the target state is reached,
    // or with a failure when the lifecycle is destroyed first.
    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
        final Lifecycle.Event.Companion companion = Lifecycle.Event.Companion;
        // Events other than the one derived from targetState are ignored unless they are
        // ON_DESTROY.
        if (event != Lifecycle.Event.Companion.setIconSize(targetState)) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Once destroyed, the lifecycle cannot reach the target, so the waiter gets a
                // failure wrapping a new setProgressBackgroundTintBlendMode instead of waiting
                // forever.
                lifecycle.isValidPerfMetric(this);
                final Continuation continuation = holder;
                final Result.Companion companion2 = Result.Companion;
                final setProgressBackgroundTintBlendMode setprogressbackgroundtintblendmode = new setProgressBackgroundTintBlendMode();
                continuation.resumeWith(Result.setIconSize(new Result.Failure(setprogressbackgroundtintblendmode)));
            }
            return;
        }
        lifecycle.isValidPerfMetric(this);
        final Continuation continuation2 = holder;
        final Function0 function0 = block;
        Object obj;
        // Any Throwable from the block is caught and delivered as a failed Result, so the caller
        // sees the block's exception and lifecycle event dispatch is not interrupted.
        try {
            final Result.Companion companion3 = Result.Companion;
            obj = Result.setIconSize(function0.invoke());
        } catch (Throwable th) {
            final Result.Companion companion4 = Result.Companion;
            obj = Result.setIconSize(new Result.Failure(th));
        }
        continuation2.resumeWith(obj);
    }
}

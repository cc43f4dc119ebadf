/*
 * Acts as a ContextRule whose two entry points, invoke and onCancel, both resume the stored
 * continuation with a Result built from Unit. The suspended caller therefore continues normally
 * rather than receiving an exception.
 */
package o;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

final class ResumeOnCancel extends ContextRule {
    private final Continuation<Unit> continuation;

    public ResumeOnCancel(Continuation<? super Unit> continuation) {
        this.continuation = (Continuation<Unit>) continuation;
    }

    @Override
    public final Object invoke(Object cause) {
        // The cause is cast but not used, so a failure still resumes with Unit.
        Throwable th = (Throwable) cause;
        Continuation<Unit> continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(Result.setIconSize(Unit.INSTANCE));
        return Unit.INSTANCE;
    }

    @Override
    public final void onCancel(Throwable th) {
        Continuation<Unit> continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(Result.setIconSize(Unit.INSTANCE));
    }
}

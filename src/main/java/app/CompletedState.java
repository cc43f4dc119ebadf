/*
 * Holds, without change, the outcome of a finished continuation: its result, plus an optional
 * cancel handler, cancellation callback, idempotent-resume token and cancel cause. Two int masks
 * build instances. In the public constructor, set bits replace arguments with null; in copy, set
 * bits take values from an existing state. equals and hashCode cover all five fields, so two
 * states with equal fields are interchangeable as keys and in comparisons.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class CompletedState {
    public final Throwable cancelCause;
    public final CancellationHandler cancelHandler;
    public final Object idempotentResume;
    public final Function1<Throwable, Unit> onCancellation;
    public final Object result;

    private CompletedState(Object result, CancellationHandler cancelHandler, Function1<? super Throwable, Unit> onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        // The cast only widens the wildcard. The callback is only ever given Throwables, so
        // treating it as Function1<Throwable, Unit> is sound.
        this.onCancellation = (Function1<Throwable, Unit>) onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    // Bits of the mask mark which of the optional arguments fall back to null.
    public CompletedState(Object result, CancellationHandler cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int mask) {
        // Bit 1 is not checked, so the result is always kept. For example, mask 6 (2 | 4) drops
        // the handler and the callback.
        this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, (mask & 8) != 0 ? null : idempotentResume, (mask & 16) != 0 ? null : cancelCause);
    }

    // Bits of the mask mark which values are taken over from the given state.
    public static CompletedState copy(CompletedState state, Object result, CancellationHandler cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int mask) {
        // Each set bit replaces the matching argument with the field of state. For example, mask
        // 30 keeps only the new result and copies the other four fields.
        if ((mask & 1) != 0) {
            result = state.result;
        }
        Object newResult = result;
        if ((mask & 2) != 0) {
            cancelHandler = state.cancelHandler;
        }
        CancellationHandler newCancelHandler = cancelHandler;
        if ((mask & 4) != 0) {
            onCancellation = state.onCancellation;
        }
        Function1 newOnCancellation = onCancellation;
        if ((mask & 8) != 0) {
            idempotentResume = state.idempotentResume;
        }
        Object newIdempotentResume = idempotentResume;
        if ((mask & 16) != 0) {
            cancelCause = state.cancelCause;
        }
        return new CompletedState(newResult, newCancelHandler, newOnCancellation, newIdempotentResume, cancelCause);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedState)) {
            return false;
        }
        CompletedState other = (CompletedState) obj;
        // Compares the fields one by one through Checks.areEqual and stops at the first
        // difference.
        return Checks.areEqual(this.result, other.result) && Checks.areEqual(this.cancelHandler, other.cancelHandler) && Checks.areEqual(this.onCancellation, other.onCancellation) && Checks.areEqual(this.idempotentResume, other.idempotentResume) && Checks.areEqual(this.cancelCause, other.cancelCause);
    }

    @Override
    public final int hashCode() {
        Object obj = this.result;
        int i = 0;
        // Builds the hash in the usual multiply-by-31 chain over the five fields in declaration
        // order, with null fields counting as 0.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        CancellationHandler handler = this.cancelHandler;
        int hashCode2 = (hashCode + (handler == null ? 0 : handler.hashCode())) * 31;
        Function1<Throwable, Unit> function1 = this.onCancellation;
        int hashCode3 = function1 == null ? 0 : function1.hashCode();
        Object obj2 = this.idempotentResume;
        int hashCode4 = obj2 == null ? 0 : obj2.hashCode();
        Throwable cause = this.cancelCause;
        if (cause != null) {
            i = cause.hashCode();
        }
        return (((((hashCode2 + hashCode3) * 31) + hashCode4) * 31) + i);
    }

    @Override
    public final String toString() {
        // The output names the type CompletedContinuation and lists the five fields in order.
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }
}

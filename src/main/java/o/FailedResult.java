/*
 * Holds the Throwable of a failed result, passing byte zero upward.
 */
package o;

final class FailedResult<T> extends AbstractResult<T> {
    final Throwable error;

    public FailedResult(Throwable exc) {
        super((byte) 0);
        NullChecks.checkNotNull(exc, "");
        this.error = exc;
    }
}

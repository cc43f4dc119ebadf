/*
 * Reports every exception as unhandled by returning false, and does not store the job argument.
 */
package o;

public final class JobExceptionHandler extends ExceptionHandlerBase {
    @Override
    public final boolean handleException(Throwable cause) {
        return false;
    }

    public JobExceptionHandler(kotlinx.coroutines.Job job) {
        super(null);
    }
}

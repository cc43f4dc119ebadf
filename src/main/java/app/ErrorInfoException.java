/*
 * A runtime exception that carries an ErrorInfo and optional ErrorDetails; its message comes from
 * ErrorInfo.toMessage and its cause from the info's cause field.
 */
package app;

public final class ErrorInfoException extends RuntimeException {
    private static final long serialVersionUID = 1950934672280720624L;
    public final ErrorInfo errorInfo;
    public final ErrorDetails errorDetails;
    private final boolean stackTraceEnabled;

    /**
     * The byte only marks this private constructor. The flag is set before fillInStackTrace is
     * called again, because the superclass constructor already called the override while the flag
     * was still false, so no trace was captured then.
     */
    private ErrorInfoException(ErrorInfo errorInfo, ErrorDetails errorDetails, byte unused) {
        super(ErrorInfo.toMessage(errorInfo), errorInfo.cause);
        this.errorInfo = errorInfo;
        this.errorDetails = errorDetails;
        this.stackTraceEnabled = true;
        fillInStackTrace();
    }

    public ErrorInfoException(ErrorInfo errorInfo) {
        this(errorInfo, null);
    }

    public ErrorInfoException(ErrorInfo errorInfo, ErrorDetails errorDetails) {
        this(errorInfo, errorDetails, (byte) 0);
    }

    @Override
    public final Throwable fillInStackTrace() {
        synchronized (this) {
            if (this.stackTraceEnabled) {
                Throwable fillInStackTrace = super.fillInStackTrace();
                return fillInStackTrace;
            }
            return this;
        }
    }
}

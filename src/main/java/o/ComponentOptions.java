package o;

/**
 * Hands a pending log message and its throwable details to a {@link LogWriter} when run.
 */
public final class ComponentOptions implements Runnable {
    public final LogWriter.LogMessage logMessage;
    public final LogWriter logger;
    public final ThrowableInfo throwable;

    @Override
    public final void run() {
        LogWriter.LogMessage logMessage1 = this.logMessage;
        ComponentOptions componentOptions = this;
        // Tag and message are read from the log message only when this runs, so a null log message
        // fails here rather than in the constructor.
        componentOptions.logger.write(logMessage1.tag, logMessage1.message, componentOptions.throwable);
    }

    public ComponentOptions(LogWriter.LogMessage logMessage, LogWriter logger, ThrowableInfo throwable) {
        this.logMessage = logMessage;
        this.logger = logger;
        this.throwable = throwable;
    }
}

/*
 * Unchecked wrapper for an exception thrown by an Executor, keeping it as the cause under a fixed
 * message.
 */
package o;

public final class ExecutorException extends RuntimeException {
    public ExecutorException(Exception exc) {
        super("An exception was thrown by an Executor", exc);
    }
}

/*
 * Unchecked exception that carries a message only, with no cause.
 */
package app.core;

public final class AppException extends RuntimeException {
    public AppException(String message) {
        super(message);
    }
}

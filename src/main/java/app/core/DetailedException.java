/*
 * Exception carrying only a message; null goes to BaseException's second parameter.
 */
package app.core;

public final class DetailedException extends BaseException {
    private static final long serialVersionUID = 123;

    public DetailedException(String message) {
        super(message, null);
    }
}

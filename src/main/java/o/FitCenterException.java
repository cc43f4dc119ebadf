/*
 * Unchecked exception that carries a details object along with its message.
 */
package o;

public final class FitCenterException extends RuntimeException {
    public final access8400 details;

    public FitCenterException(final String message, final access8400 details) {
        super(message);
        // The check on details runs after super, so it happens before the field is set.
        ConstraintLayoutLayoutParams.performOnCurrentTab(details, "");
        this.details = details;
    }
}

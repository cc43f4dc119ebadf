/*
 * Declares an enable switch plus a query for cancellation state.
 */
package app;

public interface CancellableToggle {
    void setEnabled(boolean b);

    boolean isCancelled();
}

/*
 * Checked exception type with no fields or constructors of its own.
 */
package o;

public final class TransitionException extends Exception {
}

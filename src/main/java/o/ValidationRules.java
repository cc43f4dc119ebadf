/*
 * Declares a final class with no members and no behavior.
 */
package o;

public final class ValidationRules {
}

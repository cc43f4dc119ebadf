/*
 * Declares a final class that has no members and no behavior.
 */
package app;

public final class EmptyHelpers {
}

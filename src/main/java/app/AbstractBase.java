/*
 * An empty abstract class with no members or behavior of its own.
 */
package app;

public abstract class AbstractBase {
}

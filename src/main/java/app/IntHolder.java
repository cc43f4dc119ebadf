/*
 * Mutable box for a single int, with no synchronization on value.
 */
package app;

public final class IntHolder {
    public int value;
}

/*
 * Mutable box around one long, read and written through its field.
 */
package app;

public final class LongHolder {
    public long value;
}

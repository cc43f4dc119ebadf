/*
 * Mutable pair of public int bounds, start and end, with no checks.
 */
package o;

public final class IndexRange {
    public int end;
    public int start;
}

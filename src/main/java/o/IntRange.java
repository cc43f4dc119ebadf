/*
 * Holds an immutable pair of int bounds, start and end.
 */
package o;

final class IntRange {
    final int start;
    final int end;

    public IntRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}

/*
 * Mutable holder for start and end indexes plus an opening and closing character.
 */
package o;

public final class SpanMarker {
    public int endIndex;
    public int startIndex;
    public char openChar;
    public char closeChar;
}

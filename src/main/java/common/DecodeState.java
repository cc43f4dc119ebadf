package common;

/** Working state of a string decoder: the position and the current pair of characters with their table cells. */
public final class DecodeState {
    public int index;
    public char firstChar;
    public char secondChar;
    public int firstRow;
    public int firstColumn;
    public int secondRow;
    public int secondColumn;
}

package o;

/** A pair decoder's state: the position, the current pair and their rows and columns in the table. */
public final class CipherPairState {
    public int index;
    public char first;
    public char second;
    public int firstRow;
    public int firstCol;
    public int secondRow;
    public int secondCol;
}

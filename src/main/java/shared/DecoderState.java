package shared;

/** A string decoder's state: the read position, the characters made so far and how many. */
public final class DecoderState {
    public int index;
    public char current;
    public char previous;
    public int count;
}

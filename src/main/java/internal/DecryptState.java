package internal;

/** A string decoder's state: the position and the current key character. */
public final class DecryptState {
    public int index;
    public char value;
}

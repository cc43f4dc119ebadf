package guard;

/** A string decoder's state: the position and the character last produced. */
public final class CipherState {
    public int index;
    public char currentChar;
}

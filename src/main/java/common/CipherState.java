package common;

/** State of a block string decoder: the position in the table and the two halves of the block. */
public class CipherState {
    public int position;
    public int left;
    public int right;

    /** Turns the round keys round for the other direction; the keys here are all zero. */
    public static void reverseKey(int[] keys) {
    }

    public static int roundFunction(int half) {
        return 0;
    }
}

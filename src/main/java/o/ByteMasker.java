/*
 * Flips bytes in place: each b[i] is XORed with xor wherever bit i of mask is set.
 */
package o;

public final class ByteMasker {
    public static void xorMask(byte[] b, byte xor, long mask) {
        for(int i=0; i<b.length; i++) {
            long bit = 1;
            bit <<= i;
            if((bit & mask) != 0) {
                b[i] ^= xor;
            }
        }
    }
}

/*
 * XORs mask into bytes of data whose index bit in selector is set.
 */
package o;

public class XorMask {
    public static void apply(byte[] data, byte mask, long selector) {
        for (int i = 0; i < data.length; i++) {
            if ((selector & (1L << i)) != 0) data[i] ^= mask;
        }
    }
}

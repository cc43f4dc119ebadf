package o;

public final class XorMaskUtil {
    // XORs key into every byte whose index bit is set in mask.
    public static void xorWithMask(byte[] buffer, byte key, long mask) {
      for (int i = 0; i < buffer.length; i++) {
        if ((mask & (1L << i)) != 0) {
          buffer[i] ^= key;
        }
      }
    }
}

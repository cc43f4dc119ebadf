package o;

/**
 * Expands a 64-bit seed, given as two 32-bit halves, into four 64-bit words.
 */
public final class SeedExpander {
    /**
     * Builds the first word from the two halves and derives each following word from the previous one.
     *
     * @param upper The upper 32 bits of the seed.
     * @param lower The lower 32 bits of the seed.
     * @return 4 longs computed out of these 2 ints.
     */
    static long[] expand(final int upper, final int lower) {
        long[] aux = new long[4]; // 4*64 = 256 bits.
        // The masks stop sign extension, e.g. upper 1, lower -1 gives 0x1FFFFFFFF.
        aux[0] = (((0xFFFFFFFFL) & upper) << 32) | (0xFFFFFFFFL & lower);
        for (int i = 1; i < aux.length; i++) {
            // >> is arithmetic and the product wraps modulo 2^64.
            aux[i] = (1812433253L * (aux[i - 1] ^ (aux[i - 1] >> 30)) + i);
        }
        return aux;
    }
}

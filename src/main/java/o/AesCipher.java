/*
 * Builds the AES S-box, its inverse and four rotated InvMixColumns lookup tables once in the
 * static initializer, then uses them in expandKey to turn a 16-byte key into round keys for the
 * equivalent inverse cipher, in reverse order. Class initialization fills the tables before
 * expandKey can run. SBOX and RCON serve only the key schedule, while INV_SBOX and the TE tables
 * are package-visible. toBitPairs shares no state with the rest.
 */
package o;

/**
 * AES lookup tables and the decryption key schedule.
 */
public final class AesCipher {
    static final byte[] INV_SBOX = new byte[256];
    /**
     * Indexed by S-box output: TE0[SBOX[x]] packs x times 14, 9, 13 and 11 from high byte to low,
     * and TE1 to TE3 hold the same word rotated right by 8, 16 and 24 bits.
     */
    static final int[] TE0 = new int[256];
    static final int[] TE1 = new int[256];
    static final int[] TE2 = new int[256];
    static final int[] TE3 = new int[256];
    /**
     * Round constants in the top byte: 1, 2, 4 up to 128, then 27 and 54 once doubling passes 255.
     */
    private static int[] RCON = new int[10];
    private static byte[] SBOX = new byte[256];

    static {
        // p walks the powers of 3 in GF(2^8), q the matching multiplicative inverses
        byte p = 1;
        byte q = 1;
        while (true) {
            // Multiplies p by 3 as p*2 XOR p, folding the overflow back in with 27 when bit 7 was
            // set.
            p = (byte) (((p & 128) != 0 ? 27 : 0) ^ (p << 1 ^ p));
            byte step1 = (byte) (q << 1 ^ q);
            byte step2 = (byte) ((step1 << 2) ^ step1);
            byte step3 = (byte) ((step2 << 4) ^ step2);
            q = (byte) (step3 ^ ((step3 & 128) != 0 ? 9 : 0));
            int inverse = q & 255;
            SBOX[p & 255] = (byte) (((inverse << 1) | (inverse >> 7)) ^ ((inverse << 2) | (inverse >> 6)) ^ ((inverse << 3) | (inverse >> 5)) ^ ((inverse >> 4) | (inverse << 4)) ^ 99 ^ q);
            // p returns to 1 only after passing through all 255 nonzero bytes, so every SBOX entry
            // except index 0 is filled before this branch builds the other tables and leaves the
            // loop.
            if ((p & 255) == 1) {
                SBOX[0] = 99;
                int i = 0;
                while (i < 256) {
                    int index = SBOX[i] & 255;
                    INV_SBOX[index] = (byte) i;
                    int times2 = i << 1;
                    // XOR with 283 clears bit 8, keeping each doubled value in 0..255; for i =
                    // 128, 256 ^ 283 = 27.
                    if (times2 >= 256) {
                        times2 ^= 283;
                    }
                    int times4 = times2 << 1;
                    if (times4 >= 256) {
                        times4 ^= 283;
                    }
                    int times8 = times4 << 1;
                    if (times8 >= 256) {
                        times8 ^= 283;
                    }
                    // For i = 1 the multiples are 2, 4, 8 and 9, which pack into the bytes 14, 9,
                    // 13, 11.
                    int times9 = times8 ^ i;
                    // InvMixColumns column for i: 14, 9, 13, 11
                    int column = ((times2 ^ (times4 ^ times8)) << 24) | (times9 << 16) | ((times9 ^ times4) << 8) | (times9 ^ times2);
                    TE0[index] = column;
                    TE1[index] = (column >>> 8) | (column << 24);
                    TE2[index] = (column >>> 16) | (column << 16);
                    TE3[index] = (column << 8) | (column >>> 24);
                    i++;
                }
                RCON[0] = 16777216;
                int rcon = 1;
                for (int round = 1; round < 10; round++) {
                    rcon <<= 1;
                    if (rcon >= 256) {
                        rcon ^= 283;
                    }
                    RCON[round] = rcon << 24;
                }
                break;
            }
        }
    }

    // Splits each byte of value, lowest first, into four 2-bit fields.
    public static byte[][] toBitPairs(int value) {
        byte[][] pairs = new byte[4][];
        // Row k holds byte k; for value 228 (binary 11100100) row 0 is {0, 1, 2, 3} and the other
        // three rows are all zero.
        for (int index = 0; index < 4; index++) {
            int shifted = value >>> (index << 3);
            pairs[index] = new byte[]{(byte) (shifted & 3), (byte) ((shifted >> 2) & 3), (byte) ((shifted >> 4) & 3), (byte) ((shifted >> 6) & 3)};
        }
        return pairs;
    }

    // Expands a 16-byte key into the decryption round keys: last round key first,
    // InvMixColumns applied to the inner ones.
    static int[] expandKey(byte[] key, int rounds) {
        // rounds must stay at most 10: every fourth expanded word takes one RCON entry and RCON
        // has ten, so rounds = 11 would read past its end.
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        int out = 4;
        int total = (rounds + 1) * 4;
        int[] words = new int[total];
        int offset = 0;
        for (int i = 0; i < 4; i++) {
            int high = key[offset] << 24;
            int withSecond = ((key[offset + 1] & 255) << 16) | high;
            int withThird = withSecond | ((key[offset + 2] & 255) << 8);
            words[i] = withThird | (key[offset + 3] & 255);
            offset += 4;
        }
        int i = 4;
        int untilRcon = 0;
        int rconIndex = 0;
        while (i < total) {
            int temp = words[i - 1];
            // untilRcon reaches 0 at i = 4, 8, 12 and so on, the first word of each round key,
            // where the previous word is rotated left a byte, passed through SBOX and XORed with
            // the next constant.
            if (untilRcon == 0) {
                int rotated = (SBOX[(temp >>> 16) & 255] << 24) | ((SBOX[(temp >>> 8) & 255] & 255) << 16) | ((SBOX[temp & 255] & 255) << 8);
                temp = ((SBOX[temp >>> 24] & 255) | rotated) ^ RCON[rconIndex];
                untilRcon = 4;
                rconIndex++;
            }
            words[i] = temp ^ words[i - 4];
            i++;
            untilRcon--;
        }
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        int[] roundKeys = new int[total];
        int last = rounds * 4;
        roundKeys[0] = words[last];
        roundKeys[1] = words[last + 1];
        roundKeys[2] = words[last + 2];
        roundKeys[3] = words[last + 3];
        int source = last - 4;
        for (int round = 1; round < rounds; round++) {
            int word0 = words[source];
            // The SBOX lookup undoes the SBOX indexing of the TE tables, so each inner round key
            // gets plain InvMixColumns, as the equivalent inverse cipher needs.
            roundKeys[out] = TE0[SBOX[word0 >>> 24] & 255] ^ TE1[SBOX[(word0 >>> 16) & 255] & 255] ^ TE2[SBOX[(word0 >>> 8) & 255] & 255] ^ TE3[SBOX[word0 & 255] & 255];
            int word1 = words[source + 1];
            roundKeys[out + 1] = TE0[SBOX[word1 >>> 24] & 255] ^ TE1[SBOX[(word1 >>> 16) & 255] & 255] ^ TE2[SBOX[(word1 >>> 8) & 255] & 255] ^ TE3[SBOX[word1 & 255] & 255];
            int word2 = words[source + 2];
            roundKeys[out + 2] = TE0[SBOX[word2 >>> 24] & 255] ^ TE1[SBOX[(word2 >>> 16) & 255] & 255] ^ TE2[SBOX[(word2 >>> 8) & 255] & 255] ^ TE3[SBOX[word2 & 255] & 255];
            int word3 = words[source + 3];
            roundKeys[out + 3] = TE0[SBOX[word3 >>> 24] & 255] ^ TE1[SBOX[(word3 >>> 16) & 255] & 255] ^ TE2[SBOX[(word3 >>> 8) & 255] & 255] ^ TE3[SBOX[word3 & 255] & 255];
            out += 4;
            source -= 4;
        }
        // After rounds - 1 steps source is back at 0, so the original key words end the schedule
        // unchanged.
        roundKeys[out] = words[source];
        roundKeys[out + 1] = words[source + 1];
        roundKeys[out + 2] = words[source + 2];
        roundKeys[out + 3] = words[source + 3];
        return roundKeys;
    }
}

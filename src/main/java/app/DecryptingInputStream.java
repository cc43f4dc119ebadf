/*
 * Decrypts a stream of 8-byte cipher blocks as they are read, reading the source through a
 * 4096-byte buffer. fillBuffer loads and decrypts one block whenever the previous one is used up.
 * It keeps one byte of lookahead so it can tell the final block, whose last byte gives its padding
 * length. The read, skip and available methods all take decrypted bytes from that block, and mode
 * 2 adds cipher-block chaining seeded with the supplied chain block.
 */
package app;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DecryptingInputStream extends FilterInputStream {
    private byte[] buffer;
    private int bufferLimit;
    private int bufferPos;
    private byte[] chainBlock;
    private final int cycleLength;
    private KeySchedule cipher;
    private int mode;
    private int nextByte;
    private final int numRounds;
    private final int resetInterval;
    private byte[] savedBlock;
    private int[] outputWords;
    private int blockCounter;
    /**
     * Constructs a stream to read from the given input stream and decrypt
     * the data using the given key and rounds.
     */
    public DecryptingInputStream(InputStream in, int[] key, byte[] chain, int rounds,
            boolean padding, int mode) {
        this(in, key, chain, rounds, padding, mode, (byte) 0);
    }

    private DecryptingInputStream(InputStream in, int[] key, byte[] chain, int rounds,
            boolean padding, int mode, byte unused) {
        super(new BufferedInputStream(in, 4096));
        blockCounter = 1;
        nextByte = Integer.MAX_VALUE;
        // Rounds are clamped to 3 through 16, so 1 becomes 3 and 20 becomes 16.
        numRounds = Math.min(Math.max(rounds, 3), 16);
        buffer = new byte[8];
        chainBlock = new byte[8];
        savedBlock = new byte[8];
        outputWords = new int[2];
        // Set so that buffer will be filled on first read.
        bufferPos = 8;
        bufferLimit = 8;
        this.mode = mode;
        // Only mode 2 uses the chain array, so its first 8 bytes are copied only then.
        if (mode == 2) {
            System.arraycopy(chain, 0, chainBlock, 0, 8);
        }
        cipher = new KeySchedule(key, numRounds, true, padding);
        resetInterval = 100;
        cycleLength = 100;
    }

    @Override
    public final int read() throws IOException {
        fillBuffer();
        if (bufferPos >= bufferLimit) {
            return -1;
        }
        return buffer[bufferPos++] & 0xff;
    }

    @Override
    public final int read(byte[] b, int offset, int length) throws IOException {
        for (int i = offset, n = offset + length; i < n; i++) {
            fillBuffer();
            // Example: offset 2 and length 5 give n = 7; reaching the end at i = 5 returns 5 - 2 =
            // 3 bytes.
            if (bufferPos >= bufferLimit) {
                if (i == offset) {
                    // we didn't read anything before reaching end of stream
                    return -1;
                } else {
                    // return number of bytes actually read
                    return length - (n - i);
                }
            }
            b[i] = buffer[bufferPos++];
        }
        return length;
    }

    @Override
    public final long skip(long n) throws IOException {
        // Skips by reading one decrypted byte at a time, returning how many were skipped before
        // the end.
        long remaining = n;
        while (remaining > 0) {
            if (read() == -1) {
                return n - remaining;
            } else {
                remaining = remaining - 1;
            }
        }
        return n - remaining;
    }
    
    @Override
    public final int available() throws IOException {
        // Counts only what is left of the current decrypted block, and may read and decrypt the
        // next block to get it.
        fillBuffer();
        return bufferLimit - bufferPos;
    }
    
    @Override
    public final boolean markSupported() {
        return false;
    }
    
    private void decryptBuffer() {
        // In chaining mode the ciphertext is kept so it can become the chain block for the next
        // block.
        if (mode == 2) {
            System.arraycopy(buffer, 0, savedBlock, 0, buffer.length);
        }
        // Packs the 8 bytes big-endian into two ints for CipherCore and unpacks its two output
        // words the same way.
        int a =
            ((buffer[0] << 24) & 0xff000000) |
            ((buffer[1] << 16) & 0xff0000) |
            ((buffer[2] << 8) & 0xff00) |
            ((buffer[3]) & 0xff);
        int b =
            ((buffer[4] << 24) & 0xff000000) |
            ((buffer[5] << 16) & 0xff0000) |
            ((buffer[6] << 8) & 0xff00) |
            ((buffer[7]) & 0xff);
        CipherCore.processBlock(a, b, false, numRounds,
            cipher.primary, cipher.secondary, outputWords);
        a = outputWords[0];
        b = outputWords[1];
        buffer[0] = (byte) (a >> 24);
        buffer[1] = (byte) (a >> 16);
        buffer[2] = (byte) (a >> 8);
        buffer[3] = (byte) a;
        buffer[4] = (byte) (b >> 24);
        buffer[5] = (byte) (b >> 16);
        buffer[6] = (byte) (b >> 8);
        buffer[7] = (byte) b;
        if (mode == 2) {
            // Each decrypted byte is XORed with the previous ciphertext block, or the initial
            // chain block for the first, and then this block's ciphertext takes its place.
            for (int i = 0; i < 8; i++) {
                buffer[i] = (byte) (buffer[i] ^ chainBlock[i]);
            }
            System.arraycopy(savedBlock, 0, chainBlock, 0, savedBlock.length);
        }
    }
    
    private int fillBuffer() throws IOException {
        // Integer.MAX_VALUE marks that no lookahead byte has been read yet.
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }
        if (bufferPos == 8) {
            // The lookahead byte read after the previous block becomes the first byte of this one.
            buffer[0] = (byte) nextByte;
            if (nextByte < 0) {
                // premature end of file
                throw new IllegalStateException("unexpected block size");
            }
            int count = 1;
            // in.read may return fewer bytes than asked, so the loop keeps reading until the block
            // is full or the input ends.
            do {
                int read = in.read(buffer, count, 8 - count);
                if (read <= 0) {
                    break;
                }
                count += read;
            } while (count < 8);
            
            if (count < 8) {
                // premature end of file
                throw new IllegalStateException("unexpected block size");
            }

            // When the two intervals are equal every block is decrypted; otherwise only the first
            // resetInterval blocks of each cycleLength-block cycle are, with the counter wrapping
            // back to 1.
            if (resetInterval == cycleLength) {
                decryptBuffer();
            } else {
                if (blockCounter <= resetInterval) {
                    decryptBuffer();
                }
                if (blockCounter < cycleLength) {
                    blockCounter = blockCounter + 1;
                } else {
                    blockCounter = 1;
                }
            }
            // A negative lookahead means this block is the last; for example, a last block ending
            // in 3 gets bufferLimit 5, so only its first 5 bytes are returned.
            nextByte = in.read();
            bufferPos = 0;
            // The last block holds its padding length in its final byte.
            bufferLimit = nextByte < 0 ? 8 - (buffer[7] & 0xff) : 8;
        }
        return bufferLimit;
    }
}

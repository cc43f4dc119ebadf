package app.core;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NullCipher;
import javax.crypto.SecretKey;

/**
 * <p>Wraps a {@link Cipher} whose state is kept between calls.</p>
 *
 */
public class CipherStream {

    /**
     * Shared instance with a NullCipher and no factory, key or mode. It overrides seek to return
     * itself, because the base seek would call the null cipherFactory.
     */
    public final static CipherStream empty = new CipherStream() {
        @Override
        CipherStream seek(long toSkip) {
            return this;
        }
    };
    public final Cipher cipher;
    public final BaseCtrCipher cipherFactory;
    private final SecretKey key;
    private final int mode;

    private CipherStream() {
        cipher = new NullCipher();
        cipherFactory = null;
        key = null;
        // Mode -1 marks this empty instance; it never reaches a factory.
        mode = -1;
    }

    CipherStream(final Cipher cipher, final BaseCtrCipher cipherFactory, final SecretKey key, int mode) {
        this.cipher = cipher;
        this.cipherFactory = cipherFactory;
        this.key = key;
        this.mode = mode;
    }

    /**
     * Builds a new stream from the same key, IV, mode and provider, skipped toSkip bytes ahead.
     * This instance's cipher state is left as it is.
     */
    CipherStream seek(long toSkip) {
        return cipherFactory.createStream(
                key,
                cipher.getIV(),
                mode,
                cipher.getProvider(),
                toSkip
        );
    }

    /**
     * After doFinal the Cipher returns to its initialized state, so a later update starts again
     * from the IV.
     */
    public byte[] finish() throws BadPaddingException, IllegalBlockSizeException {
        return cipher.doFinal();
    }

    /**
     * Passes a block to the cipher, which keeps its state between calls.
     *
     * @param in  input buffer
     * @param off input buffer offset
     * @param len input block's len
     * @return the bytes the cipher returns for this block
     */
    public byte[] update(final byte[] in, final int off, final int len) {
        return cipher.update(in, off, len);
    }

    public final byte[] getIv() {
        return cipher.getIV();
    }

    final int getMode() {
        return mode;
    }

    /**
     * {@link CipherStream} does not support mark/reset.
     */
    public boolean markSupported() {
        return false;
    }

    /**
     * @throws IllegalStateException always, since
     *                               {@link #markSupported} returns false
     */
    public void reset() {
        throw new IllegalStateException("mark/reset not supported");
    }

    /**
     * {@link CipherStream} does not know its length.
     *
     * @return -1
     */
    public long length() {
        return -1;
    }

}

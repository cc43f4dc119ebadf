/*
 * Computes the AES-CTR counter block for a 12-byte nonce at a given byte offset into the stream.
 * Algorithm name and block size are fixed here, while provider, key size and IV size come from the
 * shared blockCipher. getCounterAt accepts only offsets on a block boundary, builds the initial
 * counter from the nonce, then advances it by the block index through addToCounter.
 */
package app.core;

final class AesCtrCounter extends CounterModeCipher {
    AesCtrCounter() {
    }

    @Override
    final String getProvider() {
        return blockCipher.provider();
    }

    @Override
    final String getAlgorithm() {
        return "AES/CTR/NoPadding";
    }

    @Override
    final int getBlockSize() {
        return 16;
    }

    @Override
    final int getKeySize() {
        return blockCipher.keySize();
    }

    @Override
    final int getIvSize() {
        return blockCipher.blockSize();
    }

    @Override
    final byte[] getCounterAt(byte[] nonce, long byteOffset) {
        // Any nonce that is not exactly 12 bytes is rejected before a counter is built.
        if (nonce.length != 12) {
            throw new UnsupportedOperationException();
        }
        int blockSize = blockCipher.blockSize();
        long blockOffset = byteOffset / ((long) blockSize);
        // With a block size of 16, byteOffset 48 gives blockOffset 3, and 3*16 == 48, so the
        // counter advances 3 blocks; byteOffset 50 also gives 3, but 48 != 50, so it throws.
        if (blockOffset * ((long) blockSize) == byteOffset) {
            return addToCounter(buildInitialCounter(nonce), blockOffset);
        }
        throw new IllegalArgumentException(new StringBuilder("Expecting byteOffset to be multiple of 16, but got blockOffset=")
                .append(blockOffset).append(", blockSize=").append(blockSize).append(", byteOffset=").append(byteOffset).toString());
    }

    // Pads the 12-byte nonce to a full block, sets the last byte to 1 and advances it by one block.
    private static byte[] buildInitialCounter(byte[] nonce) {
        int blockSize = blockCipher.blockSize();
        byte[] counter = new byte[blockSize];
        System.arraycopy(nonce, 0, counter, 0, nonce.length);
        counter[blockSize - 1] = (byte) 1;
        return addToCounter(counter, 1);
    }
}

/*
 * Reads a byte array bit by bit, most significant bit first, from a start offset up to an
 * exclusive limit, and steps over escape bytes as it goes. The fields bytePos and bitPos together
 * form the cursor. Every move of the cursor ends in checkState, which throws IllegalStateException
 * once the cursor is past the limit. readVarInt decodes exp-Golomb values by combining readBit and
 * readBits. isValidCode and canSkipBits look ahead and leave the cursor where it was.
 */
package app;

public final class BitstreamReader {
    public byte[] buffer;
    /**
     * Index 0 to 7 of the next bit within the current byte, counted from the top bit.
     */
    public int bitPos;
    public int bytePos;
    public int limit;

    public BitstreamReader(byte[] data, int offset, int limit) {
        this.buffer = data;
        this.bytePos = offset;
        this.limit = limit;
        this.bitPos = 0;
        checkState();
    }

    public final void checkState() {
        int pos = this.bytePos;
        if (pos >= 0) {
            int end = this.limit;
            // Standing exactly on the limit is allowed only at bit 0, which means everything has
            // been consumed and nothing has been overread.
            if (pos < end || (pos == end && this.bitPos == 0)) {
                return;
            }
        }
        throw new IllegalStateException();
    }

    // A 0x03 byte that follows two zero bytes is an escape byte and is stepped over.
    private boolean isMarker(int index) {
        // The lower bound keeps index - 2 inside the array, and the upper bound ignores bytes at
        // or past the limit.
        if (2 <= index && index < this.limit) {
            byte[] data = this.buffer;
            return data[index] == 3 && data[index + -2] == 0 && data[index + -1] == 0;
        }
        return false;
    }

    public final void advance() {
        int oldBitPos = this.bitPos;
        this.bitPos = oldBitPos + 1;
        if (oldBitPos + 1 == 8) {
            this.bitPos = 0;
            int pos = this.bytePos;
            // After the last bit of byte pos, the next byte is pos + 1, or pos + 2 if pos + 1 is
            // an escape. For example, with bytes 00 00 03 05, finishing byte 1 lands on byte 3.
            this.bytePos = pos + (isMarker(pos + 1) ? 2 : 1);
        }
        checkState();
    }

    public final void skipBits(int numBits) {
        int pos = this.bytePos;
        // Example: numBits 13 from bitPos 5 gives wholeBytes 1 and newBitPos 10, which carries
        // into one more byte with bitPos 2, a move of two bytes in total.
        int wholeBytes = numBits / 8;
        int newBytePos = pos + wholeBytes;
        this.bytePos = newBytePos;
        int newBitPos = this.bitPos + (numBits - (wholeBytes << 3));
        this.bitPos = newBitPos;
        if (newBitPos > 7) {
            this.bytePos = newBytePos + 1;
            this.bitPos = newBitPos - 8;
        }
        // Each escape byte passed over moves the end position one byte further.
        while (true) {
            pos++;
            if (pos <= this.bytePos) {
                if (isMarker(pos)) {
                    this.bytePos++;
                    pos += 2;
                }
            } else {
                checkState();
                return;
            }
        }
    }

    public final boolean canSkipBits(int numBits) {
        int pos = this.bytePos;
        int wholeBytes = numBits / 8;
        int newBytePos = pos + wholeBytes;
        // Uses the same arithmetic as skipBits, but on local copies, so the reader does not move.
        int newBitPos = this.bitPos + numBits + (-(wholeBytes << 3));
        if (newBitPos > 7) {
            newBytePos++;
            newBitPos -= 8;
        }
        while (true) {
            pos++;
            // Stops scanning once the projected position reaches the limit, because escapes beyond
            // it cannot matter.
            if (pos <= newBytePos && newBytePos < this.limit) {
                if (isMarker(pos)) {
                    newBytePos++;
                    pos += 2;
                }
            } else {
                break;
            }
        }
        int end = this.limit;
        return newBytePos < end || (newBytePos == end && newBitPos == 0);
    }

    public final boolean readBit() {
        // The mask 128 >> bitPos picks the current bit; bitPos 2, for example, tests 0x20.
        boolean bit = (this.buffer[this.bytePos] & (128 >> this.bitPos)) != 0;
        advance();
        return bit;
    }

    public final int readBits(int numBits) {
        int result = 0;
        // Adds all the wanted bits at once; each pass then spends one whole byte while more than 8
        // remain. Example: bitPos 6 and numBits 5 give 11, so byte 0 is shifted left by 3, and
        // then the top 3 bits of byte 1 are ORed in.
        this.bitPos += numBits;
        while (true) {
            int bits = this.bitPos;
            if (bits > 8) {
                this.bitPos = bits - 8;
                byte[] data = this.buffer;
                int pos = this.bytePos;
                result |= (data[pos] & 255) << this.bitPos;
                this.bytePos = pos + (isMarker(pos + 1) ? 2 : 1);
            } else {
                byte last = this.buffer[this.bytePos];
                if (bits == 8) {
                    this.bitPos = 0;
                    int pos = this.bytePos;
                    this.bytePos = pos + (isMarker(pos + 1) ? 2 : 1);
                }
                checkState();
                // The final mask keeps only the low numBits bits, which drops the earlier bits of
                // the first byte that the shifts carried along.
                return (result | ((last & 255) >> (8 - bits))) & ((-1) >>> (32 - numBits));
            }
        }
    }

    // Checks, without moving the position, whether a whole exp-Golomb code follows.
    public final boolean isValidCode() {
        int savedBytePos = this.bytePos;
        int savedBitPos = this.bitPos;
        int leadingZeros = 0;
        // Counts zero bits until a 1 or the limit. readBit moves the cursor, which is why it is
        // saved first and restored afterwards.
        while (this.bytePos < this.limit && !readBit()) {
            leadingZeros++;
        }
        boolean atEnd = false;
        if (this.bytePos == this.limit) {
            atEnd = true;
        }
        this.bytePos = savedBytePos;
        this.bitPos = savedBitPos;
        // A code with n leading zeros is 2n + 1 bits long, counted from the saved position; 3
        // zeros, for example, need 7 bits.
        return !atEnd && canSkipBits((leadingZeros << 1) + 1);
    }

    // Reads an unsigned exp-Golomb coded value.
    public final int readVarInt() {
        int leadingZeros = 0;
        while (!readBit()) {
            leadingZeros++;
        }
        // With n leading zeros, the value is 2^n - 1 plus the next n bits. For example, 001
        // followed by 01 gives 3 + 1 = 4.
        return ((1 << leadingZeros) - 1) + (leadingZeros > 0 ? readBits(leadingZeros) : 0);
    }
}

/*
 * Wraps a byte stream and decodes it in blocks of 4 to 8 bytes. fillBuffer loads one whole block,
 * keeps the next byte as a look-ahead header, and has advanceKeystream XOR the block with bytes of
 * a generator word. read, skip and available then serve bytes from bufferData until bufferPosition
 * reaches decodedBytesInBuffer. When the look-ahead finds end of input, the block just read is
 * final, and its padding is trimmed.
 */
package o;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes fixed-size blocks by XOR with a keystream from a multiply-with-carry generator.
 * The last byte of the final block gives the number of padding bytes to drop.
 */
public final class ScrambledInputStream extends FilterInputStream {
  /**
   * Counts blocks from 1 to reseedTargetCount, only in the fillBuffer branch taken when the two
   * reseed limits differ.
   */
  private int reseedCounter = 1;
  // Byte read ahead; Integer.MAX_VALUE until the first read.
  private int header = Integer.MAX_VALUE;
  private ScrambledInputStream(
      InputStream input,
      int state0,
      int state1,
      short lfsrCount,
      int seedA,
      int seedB,
      byte ignored) {
    super(new BufferedInputStream(input, 0x1000));
    // This is the block size, clamped to 4..8 so that a block fits in the bytes of one long; for
    // example, 2 becomes 4 and 12 becomes 8.
    this.lfsrCount = Math.min(Math.max((int) lfsrCount, 0x4), 0x8);
    this.bufferData = new byte[this.lfsrCount];
    this.lfsrWords = new long[4];
    this.rangeEnds = new long[4];
    // With both markers at the block end, the first fillBuffer call loads a block.
    this.bufferPosition = this.lfsrCount;
    this.decodedBytesInBuffer = this.lfsrCount;
    this.lfsrWords = SeedExpander.expandSeed(state0 ^ seedB, this.lfsrCount ^ seedB);
    this.rangeEnds = SeedExpander.expandSeed(state1 ^ seedB, seedA ^ seedB);
    // Because both limits are equal, fillBuffer advances the keystream once for every block.
    this.reseedThreshold = 100;
    this.reseedTargetCount = 100;
  }

  public ScrambledInputStream(
      InputStream input, int state0, int state1, short lfsrCount, int seedA, int seedB) {
    this(input, state0, state1, lfsrCount, seedA, seedB, (byte) 0);
  }

  public final int read() throws IOException {
    fillBuffer();
    if (this.bufferPosition < this.decodedBytesInBuffer) {
      return this.bufferData[this.bufferPosition++] & 0xFF;
    }
    return -1;
  }

  public final int read(byte[] buffer, int position, int length) throws IOException {
    for (int i = position, n = position + length; i < n; i += 1) {
      fillBuffer();
      if (this.bufferPosition < this.decodedBytesInBuffer) {
        buffer[i] = this.bufferData[this.bufferPosition++];
      } else {
        // Returns -1 only when nothing was copied; otherwise it returns i - position, so starting
        // at 10 and stopping at 13 gives 3.
        return (i == position) ? -1 : length - (n - i);
      }
    }
    return length;
  }

  public final long skip(long n) throws IOException {
    long index = 0;
    for (; index < n && this.read() != -1; index += 1) {}
    return index;
  }

  public final boolean markSupported() {
    return false;
  }

  public final int available() throws IOException {
    // The refill comes first, so this call can block on the underlying stream.
    fillBuffer();
    return this.decodedBytesInBuffer - this.bufferPosition;
  }

  private void advanceKeystream() {
    long[] source;
    long[] target;
    short index;
    {
      source = this.lfsrWords;
      target = this.rangeEnds;
      index = this.stateIndex;
      {
        // Multiply-with-carry step: the new word is (word × 2147483085 + carry) mod 2147483647,
        // with the carry taken two slots ahead.
        long a = source[index % 4] * 2147483085L;
        long b = target[(index + 2) % 4];
        long s = (a + b) % 2147483647L;

        int j = (index + 3) % 4;
        // Slot j gets the quotient as its new carry and s as its word; j never equals index, so
        // the XOR below uses the older source[index].
        target[j] = ((source[j] * 2147483085L) + b) / 2147483647L;
        source[j] = s;
      }
    }

    // Byte i of the block is XORed with byte i of the word, lowest byte first; for example, i = 2
    // takes bits 16 to 23.
    for (int i = 0; i < this.lfsrCount; i += 1) {
      this.bufferData[i] ^=
          ((source[this.stateIndex] >> (i << 3)) & 0xFFL);
    }
    this.stateIndex = (short) ((this.stateIndex + 1) % 4);
  }

  // Reads and decodes the next block once the current one is used up.
  private int fillBuffer() throws IOException {
    if (this.header == Integer.MAX_VALUE) {
      this.header = this.in.read();
    }
    if (this.bufferPosition == this.lfsrCount) {
      // A refill happens only after all lfsrCount bytes were served; a final block trimmed by
      // padding never returns here, so read gives -1.
      this.bufferData[0] = (byte) this.header;

      // End of input at a block start, as with an empty stream, throws IllegalStateException, and
      // so does a short block.
      if (this.header >= 0) {
        int inputPosition = 1;
        do {
          int readLength = this.in.read(this.bufferData,
            inputPosition,
            (this.lfsrCount - inputPosition));
          if (readLength > 0) {
            inputPosition += readLength;
          } else {
           break;
         }
        } while (inputPosition < this.lfsrCount);
        if (inputPosition >= this.lfsrCount) {
          if (this.reseedThreshold == this.reseedTargetCount) {
            advanceKeystream();
          } else {
            if (this.reseedCounter <= this.reseedThreshold) {
              advanceKeystream();
            }
            if (this.reseedCounter < this.reseedTargetCount) {
              this.reseedCounter += 1;
            } else {
              this.reseedCounter = 1;
            }
          }
          // Reading ahead tells whether this block is the last one before any of its bytes are
          // served.
          this.header = this.in.read();

          this.bufferPosition = 0;
          // On end of input, the last decoded byte gives the padding: an 8-byte block ending in 3
          // serves 5 bytes.
          this.decodedBytesInBuffer = (this.header < 0) ? this.lfsrCount - (this.bufferData[this.lfsrCount - 1] & 0xFF) : this.lfsrCount;
        } else throw new IllegalStateException("unexpected block size");
      } else throw new IllegalStateException("unexpected block size");
    }
    return this.decodedBytesInBuffer;
  }

  private byte[] bufferData;

  private long[] lfsrWords;

  private long[] rangeEnds;

  private short stateIndex;

  private final int reseedThreshold;

  private final int reseedTargetCount;

  private final int lfsrCount;

  private int bufferPosition;

  private int decodedBytesInBuffer;
}

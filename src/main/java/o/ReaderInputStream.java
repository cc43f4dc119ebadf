/*
 * Turns a character Reader into a byte InputStream by encoding its characters with a
 * CharsetEncoder. Characters read from the reader collect in charBuffer, the encoder writes bytes
 * into byteBuffer, and full or final byte batches are flipped and copied into the caller's array.
 * The per-stream state moves one way: encoding while the reader has input, then flushing the
 * encoder once the reader returns -1, then end of output, after which leftover bytes are drained
 * and -1 is returned. The single-byte read goes through the array read using a one-byte scratch
 * array.
 */
package o;

import com.google.common.base.Preconditions;
import com.google.common.primitives.UnsignedBytes;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.util.Arrays;

public final class ReaderInputStream extends InputStream {
    private final byte[] singleByte;
    private final Reader reader;
    private final CharsetEncoder encoder;
    private CharBuffer charBuffer;
    /**
     * Set once the encoder's flush reports underflow; from then on no more bytes are produced.
     */
    private boolean endOfOutput;
    private boolean readerExhausted;
    /**
     * True while byteBuffer is in read mode and still holds bytes the caller has not taken.
     */
    private boolean drainPending;
    private ByteBuffer byteBuffer;

    public ReaderInputStream(Reader reader, Charset charset) {
        // Malformed or unmappable characters are replaced instead of raising errors, with
        // 8192-unit buffers.
        this(reader, charset.newEncoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE), 8192);
    }

    private ReaderInputStream(Reader reader, CharsetEncoder encoder, int bufferSize) {
        this.singleByte = new byte[1];
        this.reader = Preconditions.checkNotNull(reader);
        this.encoder = Preconditions.checkNotNull(encoder);
        Preconditions.checkArgument(bufferSize > 0, "bufferSize must be positive: %s", 8192);
        encoder.reset();
        this.charBuffer = CharBuffer.allocate(8192);
        // Flipping the new buffer leaves position and limit at 0, so the first encode sees no
        // characters and triggers a read from the reader.
        this.charBuffer.flip();
        this.byteBuffer = ByteBuffer.allocate(8192);
    }

    @Override
    public int read() throws IOException {
        // UnsignedBytes.toInt maps the byte to 0 to 255, so a byte 0xFF returns 255 and cannot be
        // mistaken for the -1 end marker.
        return this.read(this.singleByte) == 1 ? UnsignedBytes.toInt(this.singleByte[0]) : -1;
    }

    @Override
    public int read(byte[] bytes, int offset, int length) throws IOException {
        Preconditions.checkPositionIndexes(offset, offset + length, bytes.length);
        if (length == 0) {
            return 0;
        }
        // Local copy of the phase: if the reader ran out on an earlier call, this call goes
        // straight to flushing.
        boolean flushing = this.readerExhausted;
        int total = 0;
        do {
            if (this.drainPending) {
                int count = Math.min(length - total, this.byteBuffer.remaining());
                this.byteBuffer.get(bytes, offset + total, count);
                total += count;
                // At end of output a zero-byte copy yields -1; otherwise the count copied so far
                // is returned.
                if (total == length || this.endOfOutput) {
                    return total > 0 ? total : -1;
                }
                this.drainPending = false;
                // Back to write mode so the encoder can refill the emptied buffer.
                this.byteBuffer.clear();
            }
            while (true) {
                CoderResult result;
                if (this.endOfOutput) {
                    result = CoderResult.UNDERFLOW;
                } else if (flushing) {
                    result = this.encoder.flush(this.byteBuffer);
                } else {
                    result = this.encoder.encode(this.charBuffer, this.byteBuffer, this.readerExhausted);
                }
                if (result.isOverflow()) {
                    this.prepareByteBuffer(true);
                    break;
                }
                if (result.isUnderflow()) {
                    if (flushing) {
                        this.endOfOutput = true;
                        this.prepareByteBuffer(false);
                        break;
                    }
                    // The reader is done and the encode call just made had endOfInput true, so
                    // every character is consumed and only the encoder flush remains.
                    if (this.readerExhausted) {
                        flushing = true;
                        continue;
                    }
                    // No free space after the limit: compact if characters at the front are
                    // already consumed, otherwise double the array, for example 8192 to 16384.
                    if (this.charBuffer.capacity() - this.charBuffer.limit() == 0) {
                        if (this.charBuffer.position() > 0) {
                            this.charBuffer.compact().flip();
                        } else {
                            // No room to compact: grow the buffer, keeping position and limit
                            CharBuffer previous = this.charBuffer;
                            CharBuffer grown = CharBuffer.wrap(Arrays.copyOf(previous.array(), previous.capacity() << 1));
                            grown.position(previous.position());
                            grown.limit(previous.limit());
                            this.charBuffer = grown;
                        }
                    }
                    int limit = this.charBuffer.limit();
                    // Reads straight into the backing array after the current limit; the limit is
                    // then moved forward by the count read.
                    int read = this.reader.read(this.charBuffer.array(), limit, this.charBuffer.capacity() - this.charBuffer.limit());
                    if (read == -1) {
                        this.readerExhausted = true;
                        continue;
                    }
                    this.charBuffer.limit(limit + read);
                    continue;
                }
                // Any error result is thrown by throwException as a CharacterCodingException, so
                // the return after it is never reached.
                if (!result.isError()) continue;
                result.throwException();
                return 0;
            }
        } while (true);
    }

    @Override
    public void close() throws IOException {
        // Closes only the underlying reader; buffered bytes are dropped.
        this.reader.close();
    }

    /**
     * Flips byteBuffer to read mode. On overflow with nothing written, the buffer is too small for
     * one encoded unit, so it is replaced by an empty one twice the size and encoding retries;
     * otherwise the bytes are marked for draining.
     */
    private void prepareByteBuffer(boolean overflow) {
        this.byteBuffer.flip();
        if (overflow && this.byteBuffer.remaining() == 0) {
            this.byteBuffer = ByteBuffer.allocate(this.byteBuffer.capacity() << 1);
        } else {
            this.drainPending = true;
        }
    }
}

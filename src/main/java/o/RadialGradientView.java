/*
 * Implements SampleOutput with one reused scratch buffer that each read overwrites. Skipped data
 * only moves the parse position forward. Metadata and format callbacks are ignored.
 */
package o;

import androidx.media3.common.Format;

import java.io.EOFException;
import java.io.IOException;

// Sample output that reads and discards everything it is given.
public final class RadialGradientView implements SampleOutput {
    /**
     * A single read is capped at this array's 4096 bytes.
     */
    private final byte[] buffer = new byte[4096];

    @Override
    public final int readSampleData(ByteReader reader, int length, boolean allowEndOfInput, int part) throws IOException {
        // Example: a request for 10000 bytes reads at most 4096, and the returned count tells the
        // caller how much was consumed.
        int min = Math.min(this.buffer.length, length);
        int read = reader.read(this.buffer, 0, min);
        // A reader result of -1 is passed back only when allowEndOfInput is true; otherwise it
        // becomes an EOFException.
        if (read == -1) {
            if (!allowEndOfInput) {
                throw new EOFException();
            }
            return -1;
        }
        return read;
    }

    @Override
    public final void skipSampleData(ParsableBytes data, int length, int part) {
        // The skipped bytes are never copied or inspected.
        data.setPosition(data.position + length);
    }

    @Override
    public final void onSampleMetadata(long time, int flags, int size, int offset, SampleOutput.SampleExtras extras) {
    }

    @Override
    public final void onFormat(Format format) {
    }
}

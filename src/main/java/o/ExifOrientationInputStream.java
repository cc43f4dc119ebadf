/*
 * Splices a fixed block of 30 bytes into a stream after its first two bytes. The block is the 29
 * bytes of EXIF_SEGMENT followed by the orientation byte. position counts bytes handed out so far,
 * and each read method uses it to pick the source.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Inserts an EXIF APP1 segment carrying the given orientation right after the
 * first two bytes of the wrapped stream.
 */
public final class ExifOrientationInputStream extends FilterInputStream {

    // Stream position of the orientation value byte.
    private static final int ORIENTATION_POSITION;
    private static final byte[] EXIF_SEGMENT = {-1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 42, 0, 0, 0,
            8, 0, 1, 1, 18, 0, 3, 0, 0, 0, 1, 0};
    private final byte orientation;
    /**
     * Bytes delivered so far, with inserted bytes included.
     */
    private int position;

    static {
        ORIENTATION_POSITION = 31;
    }

    public ExifOrientationInputStream(InputStream inputStream, int orientation) {
        super(inputStream);
        // Orientation must be between -1 and 8. A value of -1 is stored as the byte 0xFF.
        if (orientation >= -1 && orientation <= 8) {
            byte b = (byte) orientation;
            this.orientation = b;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("Cannot add invalid orientation: ");
            sb.append(orientation);
            throw new IllegalArgumentException(sb.toString());
        }
    }

    @Override 
    public final boolean markSupported() {
        return false;
    }

    @Override 
    public final void mark(int readLimit) {
        throw new UnsupportedOperationException();
    }

    @Override 
    public final void reset() {
        throw new UnsupportedOperationException();
    }

    @Override 
    public final int read() throws IOException {
        int value;
        int pos = this.position;
        // Positions 0-1 and 32 onward come from the wrapped stream. Positions 2-30 map to
        // EXIF_SEGMENT indices 0-28.
        if (pos < 2 || pos > ORIENTATION_POSITION) {
            value = super.read();
        } else if (pos == ORIENTATION_POSITION) {
            value = this.orientation & 255;
        } else {
            value = EXIF_SEGMENT[pos - 2] & 255;
        }
        // End of stream (-1) leaves position unchanged.
        if (value != -1) {
            this.position++;
        }
        return value;
    }

    @Override 
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int count;
        int pos = this.position;
        int orientationPosition = ORIENTATION_POSITION;
        if (pos > orientationPosition) {
            count = super.read(buffer, offset, length);
        } else if (pos == orientationPosition) {
            // Only the single orientation byte is returned, even when length is larger.
            buffer[offset] = this.orientation;
            count = 1;
        } else if (pos < 2) {
            // Capped so the read stops at position 2. For example, pos 0 with length 10 reads at
            // most 2 bytes.
            count = super.read(buffer, offset, Math.min(2 - pos, length));
        } else {
            // Stops just before the orientation byte. For example, pos 2 with length 100 copies 29
            // bytes.
            count = Math.min(orientationPosition - pos, length);
            System.arraycopy(EXIF_SEGMENT, this.position - 2, buffer, offset, count);
        }
        if (count > 0) {
            this.position += count;
        }
        return count;
    }

    @Override 
    public final long skip(long n) throws IOException {
        long skip = super.skip(n);
        // Position advances by the count the wrapped stream reports as skipped.
        if (skip > 0) {
            this.position = (int) (this.position + skip);
        }
        return skip;
    }
}

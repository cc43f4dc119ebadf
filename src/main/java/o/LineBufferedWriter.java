/*
 * A Writer that gathers characters into a line buffer. A newline, flush or close ends the current
 * line, and the line is cleared rather than emitted. The tag is fixed at construction.
 */
package o;

import java.io.Writer;

public final class LineBufferedWriter extends Writer {
    /**
     * Starts at 128 chars and grows as a line gets longer.
     */
    private StringBuilder buffer = new StringBuilder(128);
    private final String tag;

    public LineBufferedWriter(String tag) {
        this.tag = tag;
    }

    @Override
    public final void close() {
        flushLine();
    }

    @Override
    public final void flush() {
        flushLine();
    }

    /**
     * Newline characters are never stored, while '\r' is kept in the buffer.
     */
    @Override
    public final void write(char[] cbuf, int off, int len) {
        for (int index = 0; index < len; index++) {
            char c = cbuf[off + index];
            if (c == '\n') {
                flushLine();
            } else {
                this.buffer.append(c);
            }
        }
    }

    // Discards the buffered line.
    private void flushLine() {
        if (this.buffer.length() > 0) {
            StringBuilder stringBuilder = this.buffer;
            stringBuilder.delete(0, stringBuilder.length());
        }
    }
}

/*
 * Passes every write through to the wrapped stream while keeping a running byte total that
 * getCount reads.
 */
package o;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CountingOutputStream extends FilterOutputStream {
    private long count;

    public CountingOutputStream(OutputStream outputStream) {
        super(outputStream);
        this.count = 0;
    }

    public final long getCount() {
        return this.count;
    }

    @Override
    public void write(byte[] buf, int off, int len) throws IOException {
        this.out.write(buf, off, len);
        // Counted only after the write returns, so a write that throws leaves the total unchanged.
        this.count += (long) len;
    }

    @Override
    public void write(int b) throws IOException {
        this.out.write(b);
        this.count++;
    }

    @Override
    public void close() throws IOException {
        this.out.close();
    }
}

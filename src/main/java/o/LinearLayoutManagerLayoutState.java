/*
 * Serves as a sink for measuring how many bytes a writer produces, with the total read back from
 * byteCount after writing.
 */
package o;

import java.io.OutputStream;

// Discards everything written and only counts the bytes.
final class LinearLayoutManagerLayoutState extends OutputStream {
    /**
     * Declared as a long so large totals do not overflow, and nothing here resets it.
     */
    long byteCount = 0;

    @Override
    public final void write(int i) {
        this.byteCount++;
    }

    @Override
    public final void write(byte[] bytes) {
        this.byteCount += (long) bytes.length;
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) {
        if (offset < 0) {
            throw new IndexOutOfBoundsException();
        } else if (offset > bytes.length || length < 0 || (offset + length > bytes.length || offset + length < 0)) {
            throw new IndexOutOfBoundsException();
        } else {
            this.byteCount += (long) length;
        }
    }
}

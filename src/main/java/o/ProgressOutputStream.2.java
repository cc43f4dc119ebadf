/*
 * Counts the bytes written through a wrapped stream. After each write it reports the running
 * count, the body's content length, and whether the two are equal to the body's listener.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;

final class ProgressOutputStream extends ByteCountingOutputStream {
    private ProgressRequestBody body;

    ProgressOutputStream(ProgressRequestBody body, OutputStream outputStream) {
        super(outputStream);
        this.body = body;
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        super.write(buffer, offset, length);
        reportProgress();
    }

    @Override
    public final void write(int b) throws IOException {
        super.write(b);
        reportProgress();
    }

    private void reportProgress() throws IOException {
        long written = getBytesWritten();
        long contentLength = this.body.contentLength();
        // The done flag is true only when the count exactly equals the length, so a length of -1,
        // meaning unknown in OkHttp, never reports done.
        ProgressRequestBody.getListener(this.body).onProgress(written, contentLength, written == contentLength);
    }
}

/*
 * Wraps an OkHttp ResponseBody so that reading its content reports download progress. Media type
 * and content length pass straight through from the wrapped body. source() returns a buffered
 * source that counts bytes as they are read. After every read it hands the listener the running
 * total, the wrapped body's content length, and a flag that is true at end of stream.
 */
package o;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;

public final class onReceivedHttpError extends ResponseBody {
    /**
     * Running count of bytes read so far; it starts at zero and is public, so outside code can
     * read or change it.
     */
    public long createTranslationAppearAnimator;
    private okio.BufferedSource bufferedSource;
    private final StandardIntegrityErrorCode listener;
    private final ResponseBody responseBody;

    public onReceivedHttpError(ResponseBody responseBody, StandardIntegrityErrorCode standardIntegrityErrorCode) {
        this.responseBody = responseBody;
        this.listener = standardIntegrityErrorCode;
        this.createTranslationAppearAnimator = 0L;
    }

    @Override
    public final MediaType contentType() { return this.responseBody.contentType(); }

    @Override
    public final long contentLength() { return this.responseBody.contentLength(); }

    @Override
    public final okio.BufferedSource source() {
        // The wrapping source is built once and cached, so repeated calls share one counter and
        // never wrap the underlying source twice.
        if (this.bufferedSource == null) {
            okio.BufferedSource source = this.responseBody.source();
            // Counts the bytes read so far and reports progress to the listener.
            this.bufferedSource = Okio.buffer(new ForwardingSource(source) {
                @Override // okio.ForwardingSource, okio.Source
                public final long read(Buffer buffer, long j) throws IOException {
                    long read = super.read(buffer, j);
                    // A read that returns -1 marks end of stream and adds nothing; the last
                    // callback then reports the final total, such as 5000 of 5000, with the done
                    // flag true.
                    onReceivedHttpError.this.createTranslationAppearAnimator += (read != -1L) ? read : 0L;
                    onReceivedHttpError.this.listener.setIconSize(onReceivedHttpError.this.createTranslationAppearAnimator, onReceivedHttpError.this.responseBody.contentLength(), read == -1L);
                    return read;
                }
            });
        }
        return this.bufferedSource;
    }
}

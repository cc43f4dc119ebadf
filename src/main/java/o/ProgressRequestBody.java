/*
 * Wraps an OkHttp request body so its bytes pass through a ProgressOutputStream, which reports
 * upload progress to a listener. The content type comes straight from the delegate, and the
 * content length is fetched once and cached.
 */
package o;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

public final class ProgressRequestBody extends RequestBody {
    private final RequestBody delegate;
    private final UploadProgressListener listener;
    private long cachedLength = 0;

    public ProgressRequestBody(RequestBody requestBody, UploadProgressListener listener) {
        this.delegate = requestBody;
        this.listener = listener;
    }

    static UploadProgressListener getListener(ProgressRequestBody body) {
        return body.listener;
    }

    @Override
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final long contentLength() throws IOException {
        // Zero also means not yet fetched, so a delegate whose length is 0 is asked again on every
        // call.
        if (this.cachedLength == 0) {
            this.cachedLength = this.delegate.contentLength();
        }
        return this.cachedLength;
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        // The delegate writes into a new buffered sink over the counting stream, which sits on top
        // of the caller's sink stream.
        bufferedSink = Okio.buffer(Okio.sink(new ProgressOutputStream(this, bufferedSink.outputStream())));
        // The length is loaded before any bytes move, so progress reports during the write read
        // the cached value.
        contentLength();
        this.delegate.writeTo(bufferedSink);
        // Flushing pushes the buffered bytes through the counting stream before returning; without
        // it the last progress report could be missed.
        bufferedSink.flush();
    }
}

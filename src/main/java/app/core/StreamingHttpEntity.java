/*
 * Apache HttpEntity for non-repeatable streaming content of unknown length, built from a
 * StreamingContent that must not be null.
 */
package app.core;

import com.google.api.client.util.Preconditions;
import com.google.api.client.util.StreamingContent;

import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.entity.AbstractHttpEntity;

final class StreamingHttpEntity extends AbstractHttpEntity {
    StreamingHttpEntity(StreamingContent streamingContent) {
        // A null argument fails here, before any entity exists.
        Preconditions.checkNotNull(streamingContent);
    }

    @Override
    public final boolean isRepeatable() {
        return false;
    }

    @Override
    public final boolean isStreaming() {
        return true;
    }

    @Override
    public final long getContentLength() {
        // -1 tells Apache HttpClient the length is unknown.
        return -1;
    }

    @Override
    public final InputStream getContent() {
        // No InputStream view is offered; calling this always throws.
        throw new UnsupportedOperationException();
    }

    // The content is not kept by this entity, so it cannot be written out.
    @Override
    public final void writeTo(OutputStream outputStream) {
        throw new UnsupportedOperationException();
    }
}

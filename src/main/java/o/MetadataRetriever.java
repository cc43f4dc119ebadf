package o;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * MediaMetadataRetriever that can be used in a try-with-resources statement;
 * closing it releases the retriever.
 */
final class MetadataRetriever extends MediaMetadataRetriever implements AutoCloseable {

    public MetadataRetriever() {}

    /**
     * release() declares no IOException, so this close never throws one.
     */
    @Override
    public final void close() throws IOException {
        release();
    }
}

/*
 * Builds a MediaReader from the ReaderSource held since construction, through
 * MediaReaders.Default.create, on each create call.
 */
package app;

import androidx.media3.exoplayer.analytics.PlayerId;

public final class SourceReaderFactory implements MediaReader.Factory {
    public final ReaderSource source;

    public SourceReaderFactory(ReaderSource source) {
        this.source = source;
    }

    @Override
    public final MediaReader create(PlayerId playerId) {
        return MediaReaders.Default.create(this.source);
    }
}

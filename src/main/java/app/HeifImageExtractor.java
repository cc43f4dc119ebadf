/*
 * Extracts a HEIF image as one sample. sniff checks the header by peeking, while init, seek and
 * read hand the work to a single-sample reader created for the image/heif type. release has
 * nothing to free.
 */
package app;

import java.io.IOException;

public final class HeifImageExtractor implements MediaExtractor {
    private final SingleSampleReader sampleReader = new SingleSampleReader(-1, -1, "image/heif");
    private final ParsableBytes scratch = new ParsableBytes(4);

    @Override // app.MediaExtractor
    public final void release() {
    }

    @Override // app.MediaExtractor
    public final boolean sniff(MediaInput extractorInput) throws IOException {
        // Skips the box size, then expects an 'ftyp' box carrying the 'heic' brand.
        extractorInput.advancePeek(4);
        return peekMatches(extractorInput, 1718909296) && peekMatches(extractorInput, 1751476579);
    }

    /**
     * reset(4) rewinds the reusable four-byte scratch buffer, so each call compares a freshly
     * peeked int against the expected value.
     */
    private boolean peekMatches(MediaInput extractorInput, int expected) throws IOException {
        this.scratch.reset(4);
        extractorInput.peekFully(this.scratch.data, 0, 4);
        return this.scratch.readInt() == expected;
    }

    @Override // app.MediaExtractor
    public final void init(ExtractorSink extractorSink) {
        this.sampleReader.init(extractorSink);
    }

    @Override // app.MediaExtractor
    public final void seek(long position, long timeUs) {
        SingleSampleReader reader = this.sampleReader;
        // The reader goes back to state 1 with no bytes read when seeking to position zero or when
        // it is already in state 1; any other seek leaves its state unchanged.
        if (position == 0 || reader.state == 1) {
            reader.state = 1;
            reader.bytesRead = 0;
        }
    }

    @Override // app.MediaExtractor
    public final int read(MediaInput extractorInput, SeekPosition positionHolder) throws IOException {
        return this.sampleReader.read(extractorInput, positionHolder);
    }
}

/*
 * Splits a byte stream into frames that start with a 0xFF byte followed by a byte whose top three
 * bits are set, and writes each frame to a track output as one sample. Data moves through three
 * states. State 0 scans for the sync pair, state 1 gathers and parses the four header bytes, and
 * state 2 copies the frame body until the parsed length is reached. performOnCurrentTab must
 * create the track output first. A time must be set through isValidPerfMetric(long, int) before
 * the first frame completes, and each later frame's time is the previous time plus a fixed
 * duration.
 */
package o;

import androidx.media3.common.Format;

public final class MatrixUtil implements getIndexState {
    private String mimeType;
    private long frameDurationUs;
    private final QueryLimitType.isValidPerfMetric headerParser;
    private final String language;
    private long timeUs;
    /**
     * Bytes of the current header or frame gathered so far; in state 2 it starts at 4 because the
     * header bytes count toward chunkSize.
     */
    private int pendingCount;
    private boolean formatSet;
    private final int roleFlags;
    private int chunkSize;
    private dismissInternal trackOutput;
    private int state = 0;
    /**
     * Whether the last scanned byte was 0xFF; it is kept across calls, so a sync pair split
     * between two buffers is still found.
     */
    private boolean lastByteWasFF;
    private final Chip1 headerBuffer = new Chip1(4);
    
    public MatrixUtil() {
        this(null, 0);
    }
    
    public MatrixUtil(final String language, final int roleFlags) {
        // Header byte 0 is always the 0xFF sync byte, so it is preset once. A sync match writes
        // byte 1 and state 1 copies bytes 2 and 3, so byte 0 is never overwritten.
        this.headerBuffer.performOnCurrentTab[0] = -1;
        this.headerParser = new QueryLimitType.isValidPerfMetric();
        // -9223372036854775807L marks an unset time.
        this.timeUs = -9223372036854775807L;
        this.language = language;
        this.roleFlags = roleFlags;
    }
    
    @Override
    public final void isValidPerfMetric() {
        // Drops any partial frame and clears the time; formatSet, frameDurationUs and the track
        // output are kept, so the format is not sent again.
        this.state = 0;
        this.pendingCount = 0;
        this.lastByteWasFF = false;
        this.timeUs = -9223372036854775807L;
    }
    
    @Override
    public final void performOnCurrentTab(final HeaderCompanion headerCompanion, final normalizeFilePath.jitterDelayMs jitterDelayMs) {
        // Advances the id generator and then reads its id and string; each read throws while the
        // id is still Integer.MIN_VALUE.
        jitterDelayMs.jitterDelayMs();
        if (jitterDelayMs.setIconSize == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
        this.mimeType = jitterDelayMs.createTranslationAppearAnimator;
        if (jitterDelayMs.setIconSize == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
        this.trackOutput = headerCompanion.setIconSize(jitterDelayMs.setIconSize, 1);
    }
    
    /**
     * Does nothing, because samples are committed inside the consume method as soon as each frame
     * is complete.
     */
    @Override
    public final void createTranslationAppearAnimator(final boolean b) {
    }
    
    @Override
    public final void isValidPerfMetric(final long timeUs, final int n) {
        // The int argument is ignored; only the time is kept, for the next frame that completes.
        this.timeUs = timeUs;
    }
    
    @Override
    public final void isValidPerfMetric(final Chip1 chip1) {
        // performOnCurrentTab must have run first to create the track output.
        if (this.trackOutput == null) {
            throw new IllegalStateException();
        }
        // Runs while chip1 has unread bytes (limit minus position); each state may switch state
        // and continue with the bytes that remain.
        scan:
        while (chip1.isValidPerfMetric - chip1.createTranslationAppearAnimator > 0) {
            final int state = this.state;
            if (state == 0) {
                final byte[] performOnCurrentTab = chip1.performOnCurrentTab;
                int i = chip1.createTranslationAppearAnimator;
                final int isValidPerfMetric = chip1.isValidPerfMetric;
                // Look for the frame sync: 0xFF followed by a byte with its top three bits set.
                while (i < isValidPerfMetric) {
                    final byte b = performOnCurrentTab[i];
                    final boolean b2 = (b & 0xFF) == 0xFF;
                    boolean lastByteWasFF;
                    if (this.lastByteWasFF && (b & 0xE0) == 0xE0) {
                        lastByteWasFF = true;
                    }
                    else {
                        lastByteWasFF = false;
                    }
                    this.lastByteWasFF = b2;
                    if (lastByteWasFF) {
                        // Moves the position past the second sync byte and stores it as header
                        // byte 1, so two of the four header bytes are now held.
                        chip1.jitterDelayMs(i + 1);
                        this.lastByteWasFF = false;
                        this.headerBuffer.performOnCurrentTab[1] = chip1.performOnCurrentTab[i];
                        this.pendingCount = 2;
                        this.state = 1;
                        continue scan;
                    }
                    ++i;
                }
                // No sync was found in this buffer, so all of it is consumed and only the 0xFF
                // flag carries over.
                chip1.jitterDelayMs(isValidPerfMetric);
            }
            else if (state == 1) {
                // Takes at most the bytes still missing from the 4-byte header; for example, with
                // pendingCount 2 and one byte available, one byte is copied and the loop waits for
                // more data.
                final int min = Math.min(chip1.isValidPerfMetric - chip1.createTranslationAppearAnimator, 4 - this.pendingCount);
                System.arraycopy(chip1.performOnCurrentTab, chip1.createTranslationAppearAnimator, this.headerBuffer.performOnCurrentTab, this.pendingCount, min);
                chip1.createTranslationAppearAnimator += min;
                if ((this.pendingCount += min) >= 4) {
                    this.headerBuffer.jitterDelayMs(0);
                    // An invalid header returns to scanning after the bytes already taken; those
                    // bytes are not scanned again.
                    if (!this.headerParser.createTranslationAppearAnimator(this.headerBuffer.performOnCurrentTab())) {
                        this.pendingCount = 0;
                        this.state = 0;
                    }
                    else {
                        final QueryLimitType.isValidPerfMetric headerParser = this.headerParser;
                        // pendingCount stays at 4, so the frame length counts the header bytes
                        // that are written below.
                        this.chunkSize = headerParser.jitterDelayMs;
                        if (!this.formatSet) {
                            // Integer microsecond math, computed once with the first valid header;
                            // for example, fields 1152 and 44100 give 1152000000 / 44100 = 26122.
                            this.frameDurationUs = 1000000L * headerParser.setMaxEms / headerParser.performOnCurrentTab;
                            final Format.createTranslationAppearAnimator createTranslationAppearAnimator = new Format.createTranslationAppearAnimator();
                            createTranslationAppearAnimator.hasRegistrySuffix = this.mimeType;
                            createTranslationAppearAnimator.getEndX = performQueryUsingIndex.hasRegistrySuffix(this.headerParser.createTranslationAppearAnimator);
                            createTranslationAppearAnimator.OptionalProviderExternalSyntheticLambda2 = 4096;
                            createTranslationAppearAnimator.jitterDelayMs = this.headerParser.setIconSize;
                            createTranslationAppearAnimator.Promise = this.headerParser.performOnCurrentTab;
                            createTranslationAppearAnimator.printStackTrace = this.language;
                            createTranslationAppearAnimator.ApiBaseClientBuilder = this.roleFlags;
                            final Format format = new Format(createTranslationAppearAnimator, (byte)0);
                            this.trackOutput.isValidPerfMetric(format);
                            this.formatSet = true;
                        }
                        this.headerBuffer.jitterDelayMs(0);
                        // The four header bytes are written first, so each sample holds the whole
                        // frame.
                        this.trackOutput.setIconSize(this.headerBuffer, 4);
                        this.state = 2;
                    }
                }
            }
            else {
                if (state != 2) {
                    throw new IllegalStateException();
                }
                // Copies only up to the end of the frame; for example, chunkSize 417 with
                // pendingCount 4 leaves 413 bytes, and any further bytes go back to state 0.
                final int min2 = Math.min(chip1.isValidPerfMetric - chip1.createTranslationAppearAnimator, this.chunkSize - this.pendingCount);
                this.trackOutput.setIconSize(chip1, min2);
                if ((this.pendingCount += min2) >= this.chunkSize) {
                    // A time must have been set since construction or the last reset, otherwise
                    // the frame cannot be timed.
                    if (this.timeUs == -9223372036854775807L) {
                        throw new IllegalStateException();
                    }
                    // Commits one sample of chunkSize bytes with flag 1 at the current time, then
                    // advances the time by one frame duration.
                    this.trackOutput.isValidPerfMetric(this.timeUs, 1, this.chunkSize, 0, null);
                    this.timeUs += this.frameDurationUs;
                    this.pendingCount = 0;
                    this.state = 0;
                }
            }
        }
    }
}

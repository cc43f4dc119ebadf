/*
 * Reads narrowband or wideband AMR streams for a media extractor. It matches the "#!AMR\n" or
 * "#!AMR-WB\n" leading bytes, announces one audio track format once, and then hands each frame to
 * the track output, stamping each frame 20000 us after the one before. Each frame starts with a
 * one-byte header whose type bits choose the frame size from a table. A frame may span several
 * read calls, tracked by remainingFrameSize. A seek map is published once, either at once as a
 * plain getEnumvalueCount map, or, when flag bit 0 is set and the length is known, as a
 * setFabPresenter after 20 frames have matched the first frame's size.
 */
package o;

import androidx.media3.common.Format;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class chooseTableSize implements UnknownDocumentOrBuilder {
    private static final byte[] amrHeader;
    private static final byte[] amrWbHeader;
    /**
     * Equals wbFrameSizes[8], which is 61 and the largest value in either table. It is set on the
     * format builder.
     */
    private static final int maxInputSize;
    /**
     * Frame size in bytes, indexed by the 4-bit type from bits 3 to 6 of the header. For example,
     * type 7 gives 32 here and type 8 gives 61 in the wideband table.
     */
    private static final int[] nbFrameSizes;
    private static final int[] wbFrameSizes;
    /**
     * Holds -1 until the first frame. After that it holds the first frame's size, which later
     * frames are compared with to decide whether the bitrate is constant.
     */
    private int expectedFrameSize;
    /**
     * The value of input.setIconSize() when the first frame header was read, passed to
     * setFabPresenter as the start of the audio data.
     */
    private long firstSamplePosition;
    /**
     * Bit 0 allows a setFabPresenter seek map, and bit 1 becomes its boolean argument.
     */
    private final int flags;
    private boolean formatSent;
    private HeaderCompanion extractorOutput;
    private boolean isWideband;
    private int lastFrameSize;
    /**
     * Counts frames whose size equals expectedFrameSize, including the first frame.
     */
    private int matchingFrameCount;
    /**
     * Microseconds since the last seek, advanced by 20000 for each completed frame.
     */
    private long elapsedFrameTimeUs;
    private final byte[] scratchByte;
    private getEnumvalueCount seekMap;
    /**
     * Time base added to each sample's time. It is recomputed on every seek and is 0 unless a
     * setFabPresenter map exists.
     */
    private long seekOffsetUs;
    private boolean seekMapSent;
    private dismissInternal trackOutput;
    /**
     * Bytes of the current frame still to be appended. A value of 0 means the next readFrame
     * starts with a new header.
     */
    private int remainingFrameSize;

    public chooseTableSize() {
        this(0);
    }

    static {
        isTrackSelected factory = () -> new UnknownDocumentOrBuilder[]{new chooseTableSize()};
        nbFrameSizes = new int[]{13, 14, 16, 18, 20, 21, 27, 32, 6, 7, 6, 6, 1, 1, 1, 1};
        wbFrameSizes = new int[]{18, 24, 33, 37, 41, 47, 51, 59, 61, 6, 1, 1, 1, 1, 1, 1};
        amrHeader = balancedConcat.performOnCurrentTab("#!AMR\n");
        amrWbHeader = balancedConcat.performOnCurrentTab("#!AMR-WB\n");
        maxInputSize = wbFrameSizes[8];
    }

    public chooseTableSize(int flags) {
        this.flags = flags;
        this.scratchByte = new byte[1];
        this.expectedFrameSize = -1;
    }

    @Override
    public final boolean isValidPerfMetric(setEGLContextFactory input) throws IOException {
        return this.sniffHeader(input);
    }

    @Override
    public final void jitterDelayMs(HeaderCompanion output) {
        this.extractorOutput = output;
        this.trackOutput = output.setIconSize(0, 1);
        output.setCurrentDocument();
    }

    @Override
    public final int performOnCurrentTab(setEGLContextFactory input, removeOnlyNavigableSet seekPosition) throws IOException {
        if (this.trackOutput == null) {
            throw new IllegalStateException();
        } else {
            balancedConcat.isValidPerfMetric(this.extractorOutput);
            // At input position 0 the leading bytes must match before any frame is read. A stream
            // that has neither header fails with a parser exception.
            if (input.setIconSize() == 0L && !this.sniffHeader(input)) {
                throw new getMethodInvocationMethodKeyDisallowlist("Could not find AMR header.", null, true, 1);
            } else {
                // Sent once: audio/amr-wb at 16000 for wideband, otherwise audio/3gpp at 8000.
                if (!this.formatSent) {
                    this.formatSent = true;
                    String mimeType = this.isWideband ? "audio/amr-wb" : "audio/3gpp";
                    int sampleRate = this.isWideband ? 16000 : 8000;
                    Format.Builder formatBuilder = new Format.Builder();
                    formatBuilder.getEndX = performQueryUsingIndex.hasRegistrySuffix(mimeType);
                    formatBuilder.OptionalProviderExternalSyntheticLambda2 = maxInputSize;
                    formatBuilder.jitterDelayMs = 1;
                    formatBuilder.Promise = sampleRate;
                    this.trackOutput.isValidPerfMetric(new Format(formatBuilder, (byte) 0));
                }

                int bytesConsumed = this.readFrame(input);
                long streamLength = input.createTranslationAppearAnimator();
                if (!this.seekMapSent) {
                    // A plain map is published at once if flag bit 0 is clear, if the length is
                    // -1, or if the frame just read differs in size from the first. A
                    // variable-rate file therefore publishes it at its first frame of a different
                    // size.
                    if ((this.flags & 1) == 0 || streamLength == -1L || this.expectedFrameSize != -1 && this.expectedFrameSize != this.lastFrameSize) {
                        this.seekMap = new getEnumvalueCount.performOnCurrentTab(-9223372036854775807L);
                        this.extractorOutput.setIconSize(this.seekMap);
                        this.seekMapSent = true;
                    } else if (this.matchingFrameCount < 20 && bytesConsumed != -1) {
                        return bytesConsumed;
                    } else {
                        boolean seeksAreSeekable = (this.flags & 2) != 0;
                        // Each frame is 20000 us, so for example 32-byte frames give 32 * 1000000
                        // * 8 / 20000 = 12800 bits per second.
                        int bitRate = (int)((long)this.expectedFrameSize * 1000000L * 8L / 20000L);
                        this.seekMap = new setFabPresenter(streamLength, this.firstSamplePosition, bitRate, this.expectedFrameSize, seeksAreSeekable);
                        this.extractorOutput.setIconSize(this.seekMap);
                        this.seekMapSent = true;
                    }
                }

                return bytesConsumed;
            }
        }
    }

    @Override
    public final void setIconSize(long position, long timeUs) {
        this.elapsedFrameTimeUs = 0L;
        this.lastFrameSize = 0;
        this.remainingFrameSize = 0;
        if (position != 0L) {
            getEnumvalueCount seekMap = this.seekMap;
            if (seekMap instanceof setFabPresenter) {
                setFabPresenter constantBitrateSeekMap = (setFabPresenter)seekMap;
                this.seekOffsetUs = Math.max(0L, position - constantBitrateSeekMap.performOnCurrentTab) * 8L * 1000000L / (long)constantBitrateSeekMap.jitterDelayMs;
                return;
            }
        }

        this.seekOffsetUs = 0L;
    }

    /**
     * Tries the narrowband bytes first and then the wideband ones from the same start. The order
     * is harmless because the sixth byte differs, '\n' against '-'. On a match it records the
     * variant and passes the header length to input.performOnCurrentTab.
     */
    private boolean sniffHeader(setEGLContextFactory input) throws IOException {
        byte[] defaultHeader = amrHeader;
        input.jitterDelayMs();
        byte[] header = new byte[defaultHeader.length];
        input.jitterDelayMs(header, 0, defaultHeader.length);
        if (Arrays.equals(header, defaultHeader)) {
            this.isWideband = false;
            input.performOnCurrentTab(defaultHeader.length);
            return true;
        } else {
            byte[] defaultWbHeader = amrWbHeader;
            input.jitterDelayMs();
            header = new byte[defaultWbHeader.length];
            input.jitterDelayMs(header, 0, defaultWbHeader.length);
            if (!Arrays.equals(header, defaultWbHeader)) {
                return false;
            } else {
                this.isWideband = true;
                input.performOnCurrentTab(defaultWbHeader.length);
                return true;
            }
        }
    }

    /**
     * Returns -1 when no header byte is left or the track output returns -1, and 0 otherwise,
     * including when a frame is only partly appended.
     */
    private int readFrame(setEGLContextFactory input) throws IOException {
        if (this.remainingFrameSize == 0) {
            try {
                input.jitterDelayMs();
                input.jitterDelayMs(this.scratchByte, 0, 1);
            } catch (EOFException e) {
                return -1;
            }

            int frameHeader = this.scratchByte[0];
            // Mask 131 covers bits 7, 1 and 0, which must all be clear. A negative byte sets bit 7
            // and fails.
            if ((frameHeader & 131) > 0) {
                throw new getMethodInvocationMethodKeyDisallowlist("Invalid padding bits for frame header " + frameHeader, null, true, 1);
            }

            // For example, header 0x3C gives (60 >> 3) & 15 = 7, and 0x3C & 131 is 0, so it
            // passes.
            int frameType = frameHeader >> 3 & 15;
            // Rejects only types 10 to 13 for wideband and 12 to 14 for narrowband. Other types,
            // such as narrowband 8 to 11 or 15, are accepted with their table sizes.
            if (!(frameType >= 0 && frameType <= 15 && (this.isWideband && (frameType < 10 || frameType > 13) || !this.isWideband && (frameType < 12 || frameType > 14)))) {
                throw new getMethodInvocationMethodKeyDisallowlist("Illegal AMR " + (this.isWideband ? "WB" : "NB") + " frame type " + frameType, null, true, 1);
            }

            this.lastFrameSize = this.isWideband ? wbFrameSizes[frameType] : nbFrameSizes[frameType];
            this.remainingFrameSize = this.lastFrameSize;
            if (this.expectedFrameSize == -1) {
                this.firstSamplePosition = input.setIconSize();
                this.expectedFrameSize = this.lastFrameSize;
            }

            if (this.expectedFrameSize == this.lastFrameSize) {
                ++this.matchingFrameCount;
            }
        }

        // A short append leaves the rest of the frame for the next call, and no sample is emitted
        // until the whole frame has arrived.
        int bytesAppended = this.trackOutput.isValidPerfMetric(input, this.remainingFrameSize, true);
        if (bytesAppended == -1) {
            return -1;
        } else {
            this.remainingFrameSize -= bytesAppended;
            if (this.remainingFrameSize > 0) {
                return 0;
            } else {
                // The sample time is seekOffsetUs plus elapsedFrameTimeUs, so the first frame
                // after a seek is stamped at the new time base.
                this.trackOutput.isValidPerfMetric(this.seekOffsetUs + this.elapsedFrameTimeUs, 1, this.lastFrameSize, 0, null);
                this.elapsedFrameTimeUs += 20000L;
                return 0;
            }
        }
    }

    @Override
    public final void performOnCurrentTab() {
    }
}

/*
 * Parses AVC video tags in two steps. parseHeader reads the frame type and codec id from one byte
 * and stores the frame type in headerType, so it must run before parsePayload for the same tag.
 * parsePayload handles two packet types. A config packet (type 0) is emitted once as a Format and
 * sets naluLengthSize. A data packet (type 1) is accepted only after that config; its
 * length-prefixed NAL units are rewritten behind start codes and written as one sample. Until a
 * flagged sample has been written, unflagged ones are dropped.
 */
package o;

import androidx.media3.common.Format;

final class AvcVideoTagReader extends TagReader {
    private boolean configSent;
    private boolean keyFrameSeen;
    /**
     * Byte width of each NAL length prefix, taken from the decoder config and used to read every
     * data packet.
     */
    private int naluLengthSize;
    private final ParsableBytes lengthBuffer = new ParsableBytes(4);
    private final ParsableBytes headerBuffer = new ParsableBytes(NalUnits.START_CODE);
    private int headerType;

    public AvcVideoTagReader(SampleOutput output) {
        super(output);
    }

    @Override
    protected final boolean parsePayload(ParsableBytes data, long timeUs) {
        // The composition time is a signed 24-bit value. The first byte is moved to bits 24-31 and
        // then shifted right 8 with sign. For example, bytes FF FF FE give 0xFFFFFFFE, which is
        // -2.
        int packetType = data.data[data.position++] & 255;
        int compositionTime = (((data.data[data.position] & 255) << 24) >> 8) | ((data.data[data.position + 1] & 255) << 8) | (data.data[data.position + 2] & 255);
        data.position += 3;
        // Only the first config packet is used; later ones, like any other packet type, end in
        // return false.
        if (packetType == 0 && !this.configSent) {
            // The rest of the payload is copied into its own buffer so the config parser starts at
            // offset 0, and data is moved to its limit.
            ParsableBytes configData = new ParsableBytes(new byte[(data.limit - data.position)]);
            byte[] configBytes = configData.data;
            int limit = data.limit;
            int position = data.position;
            System.arraycopy(data.data, position, configBytes, 0, limit - position);
            data.position += limit - position;
            AvcDecoderConfig config = AvcDecoderConfig.parse(configData);
            this.naluLengthSize = config.lengthFieldSize;
            Format.createTranslationAppearAnimator builder = new Format.createTranslationAppearAnimator();
            builder.getEndX = MimeTypeUtil.normalize("video/avc");
            builder.setIconSize = config.codecs;
            builder.getStackTraceAsString = config.width;
            builder.access43200 = config.height;
            builder.getEndY = config.pixelRatio;
            builder.OptionalProviderExternalSyntheticLambda0 = config.initializationData;
            Format format = new Format(builder, (byte) 0);
            this.output.format(format);
            this.configSent = true;
        } else if (packetType == 1 && this.configSent) {
            int flags;
            // Frame type 1 gives the sample flag 1; every other frame type gives 0.
            if (this.headerType == 1) {
                flags = 1;
            } else {
                flags = 0;
            }
            // Unflagged samples are skipped until one flagged sample has been written; after that
            // every data packet is written.
            if (this.keyFrameSeen || flags != 0) {
                byte[] lengthBytes = this.lengthBuffer.data;
                lengthBytes[0] = (byte) 0;
                lengthBytes[1] = (byte) 0;
                lengthBytes[2] = (byte) 0;
                // The length is copied into the low end of the 4-byte buffer so it reads as a
                // 4-byte number. With a 2-byte prefix, lengthOffset is 2 and the buffer holds 0,
                // 0, L1, L2.
                int lengthOffset = 4 - this.naluLengthSize;
                int bytesWritten = 0;
                // Replace each length-prefixed NAL unit with a start code followed by the unit
                while (data.limit - data.position > 0) {
                    System.arraycopy(data.data, data.position, this.lengthBuffer.data, lengthOffset, this.naluLengthSize);
                    data.position += this.naluLengthSize;
                    this.lengthBuffer.setPosition(0);
                    int nalUnitLength = this.lengthBuffer.readUnsignedInt();
                    // The same start-code buffer is rewound and written again for each unit,
                    // adding 4 bytes ahead of every NAL unit.
                    this.headerBuffer.setPosition(0);
                    this.output.sampleData(this.headerBuffer, 4);
                    this.output.sampleData(data, nalUnitLength);
                    // For example, units of 10 and 20 bytes give (4+10)+(4+20) = 38 bytes for the
                    // sample size.
                    bytesWritten = (bytesWritten + 4) + nalUnitLength;
                }
                // The composition time is in milliseconds; times 1000 gives microseconds, added to
                // the tag time.
                this.output.sampleMetadata(timeUs + (compositionTime * 1000L), flags, bytesWritten, 0, null);
                this.keyFrameSeen = true;
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean parseHeader(ParsableBytes data) {
        // The high nibble is the frame type and the low nibble is the codec id; byte 0x17 gives
        // frame type 1 and codec 7.
        int frameType = ((data.data[data.position] & 255) >> 4) & 15;
        int codecId = data.data[data.position] & 15;
        data.position++;
        if (codecId == 7) {
            this.headerType = frameType;
            // Frame type 5 returns false; every other type with codec 7 returns true.
            if (this.headerType != 5) {
                return true;
            }
            return false;
        }
        // Any codec other than 7 throws UnsupportedFormatException. The throw keyword only
        // satisfies the compiler, since sneakyThrow never returns normally.
        throw sneakyThrow(new TagReader.UnsupportedFormatException(new StringBuilder().append("Video format not supported: ").append(codecId).toString()));
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

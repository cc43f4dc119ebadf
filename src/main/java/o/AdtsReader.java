/*
 * Splits an ADTS audio stream into frames. Each frame's payload goes as one sample to an audio
 * track, and embedded ID3 tags go to a separate track. consume() drives a state machine held in
 * state: scan for a sync word or ID3 marker (0), read the sample-rate bits of a first frame (1),
 * fill the ID3 header (2), fill the ADTS header (3), then copy payload bytes (4) before scanning
 * again. bytesRead counts progress within the current state, so input may arrive split across any
 * number of consume calls. Timestamps come from packetStarted and advance by one frame duration
 * per audio sample; createTracks must run before consume.
 */
package o;

import androidx.media3.common.Format;

import java.util.Arrays;
import java.util.Collections;

public final class AdtsReader implements StreamReader {
    private static final byte[] ID3_HEADER = {73, 68, 51};
    private static final int ID3_HEADER_SIZE = 10;
    /**
     * Scanning states kept in syncWord; each is a multiple of 256, so OR-ing in a byte (0..255)
     * keeps state and byte apart for the switch in parseHeader.
     */
    private static final int MATCH_STATE_FF = 256;
    private static final int MATCH_STATE_I = 768;
    private static final int MATCH_STATE_ID = 1024;
    private static final int MATCH_STATE_START = 512;
    private static final String TAG = "AdtsReader";
    private final int channelCount;
    /**
     * MPEG version bit locked in by the first accepted frame; -1 until then, which lets any value
     * through.
     */
    private int expectedId;
    /**
     * Set once a frame's sample-rate index has been captured; while false, candidate headers get
     * extra validation and pass through state 1.
     */
    boolean firstFrameParsed;
    long frameDurationUs;
    private boolean hasCrc;
    private boolean hasOutputFormat;
    private TrackOutput id3Output;
    private TrackOutput adtsOutput;
    private String language;
    private int mpegVersion;
    /**
     * Target byte count for state 4, not a countdown: bytesRead climbs toward it.
     */
    private int sampleBytesRemaining;
    private long sampleDurationUs;
    /**
     * Destination for state 4, either the audio track or id3Output, chosen when the matching
     * header completes.
     */
    private TrackOutput sampleOutput;
    /**
     * -1 until the first frame sets it; later headers with a different index are rejected as false
     * syncs.
     */
    private int sampleRateIndex;
    private final ParsableBits bitReader;
    private final ParsableBytes id3Buffer;
    /**
     * Parser state 0..4 as dispatched in consume; any other value makes consume throw.
     */
    int state;
    int syncWord;
    private final String trackId;
    long timeUs;
    private final boolean writeId3Metadata;
    /**
     * Bytes gathered so far in the current state; reset to 0 on most state changes, but set to 3
     * or 10 where header bytes are already in place.
     */
    int bytesRead;

    public AdtsReader() {
        this(true, null, 0);
    }

    public AdtsReader(boolean writeId3Metadata, String trackId, int channelCount) {
        // Seven bytes is the largest chunk read into it, the 7-byte header read made in state 3
        // when hasCrc is set.
        this.bitReader = new ParsableBits(new byte[7]);
        // The first three bytes already hold ID3_HEADER, so state 2 starts filling at index 3 and
        // takes only seven bytes from the stream.
        this.id3Buffer = new ParsableBytes(Arrays.copyOf(ID3_HEADER, 10));
        this.state = 0;
        this.syncWord = MATCH_STATE_FF;
        this.expectedId = -1;
        this.sampleRateIndex = -1;
        // -9223372036854775807 marks an unset time; outputSamples throws if a sample completes
        // before packetStarted replaces it.
        this.timeUs = -9223372036854775807L;
        this.frameDurationUs = -9223372036854775807L;
        this.writeId3Metadata = writeId3Metadata;
        this.trackId = trackId;
        this.channelCount = channelCount;
    }

    /**
     * Drops partial parsing so the next consume rescans for a header; sampleRateIndex, expectedId
     * and the published format are kept, so frames after a seek must still match them.
     */
    @Override
    public final void seek() {
        this.timeUs = -9223372036854775807L;
        this.firstFrameParsed = false;
        this.state = 0;
        this.bytesRead = 0;
        this.syncWord = MATCH_STATE_FF;
    }

    /**
     * Allocates the audio track first and, if ID3 output is enabled, a second id; the generator's
     * formatId at each step becomes the id of the matching Format.
     */
    @Override
    public final void createTracks(TrackProvider output, PayloadReader.TrackIdGenerator idGenerator) {
        idGenerator.generateNewId();
        // trackId stays Integer.MIN_VALUE until generateNewId() has run, so each read of an id is
        // guarded.
        if (idGenerator.trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
        this.language = idGenerator.formatId;
        if (idGenerator.trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
        this.sampleOutput = output.track(idGenerator.trackId, 1);
        // adtsOutput keeps the audio track, while sampleOutput is switched between it and
        // id3Output for each sample.
        this.adtsOutput = this.sampleOutput;
        if (this.writeId3Metadata) {
            idGenerator.generateNewId();
            if (idGenerator.trackId == Integer.MIN_VALUE) {
                throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
            }
            this.id3Output = output.track(idGenerator.trackId, 5);
            Format.Builder builder = new Format.Builder();
            if (idGenerator.trackId == Integer.MIN_VALUE) {
                throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
            }
            builder.id = idGenerator.formatId;
            builder.sampleMimeType = MimeTypeUtil.normalize("application/id3");
            this.id3Output.format(new Format(builder, (byte) 0));
            return;
        }
        // With ID3 output disabled, tags are still parsed and skipped, but their bytes go to a
        // DiscardingTrackOutput.
        this.id3Output = new DiscardingTrackOutput();
    }

    /**
     * Only the timestamp is used; it applies to the next sample that completes, and later samples
     * add sampleDurationUs to it.
     */
    @Override
    public final void packetStarted(long timeUs, int bitsSinceLastTimeUpdate) {
        this.timeUs = timeUs;
    }

    @Override
    public final void consume(ParsableBytes buffer) {
        // createTracks must have run, since both outputs are written below.
        StateChecks.checkNotNull(this.sampleOutput);
        StateChecks.checkNotNull(this.id3Output);
        // Each pass either consumes bytes or moves to another state, so the loop ends when the
        // buffer is empty; half-read headers or samples continue on the next call.
        while (buffer.limit - buffer.position > 0) {
            switch (this.state) {
                case 0:
                    parseHeader(buffer);
                    break;
                case 1:
                    parseHeaderBits(buffer);
                    break;
                case 2:
                    // bytesRead starts at 3 here, so this completes once seven more bytes arrive.
                    if (readInto(buffer, this.id3Buffer.data, ID3_HEADER_SIZE)) {
                        startId3Payload();
                    }
                    break;
                case 3:
                    // Five bytes cover the rest of the header; two more are read when hasCrc is
                    // set.
                    int length = this.hasCrc ? 7 : 5;
                    if (readInto(buffer, this.bitReader.data, length)) {
                        createAdtsFormat();
                    }
                    break;
                case 4:
                    outputSamples(buffer);
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Copies as many bytes as are available toward targetLength, resuming at bytesRead, and
     * reports whether the target is full. Example: targetLength 7, bytesRead 2, 3 bytes left:
     * copies 3, bytesRead becomes 5, returns false.
     */
    private boolean readInto(ParsableBytes buffer, byte[] target, int targetLength) {
        int min = Math.min(buffer.limit - buffer.position, targetLength - this.bytesRead);
        System.arraycopy(buffer.data, buffer.position, target, this.bytesRead, min);
        buffer.position += min;
        this.bytesRead += min;
        return this.bytesRead == targetLength;
    }

    /**
     * Scans byte by byte with the match state in syncWord, stopping right after either an ADTS
     * sync pair or the three ID3 marker bytes; if neither completes, the whole buffer is consumed
     * and the partial match carries into the next call.
     */
    private void parseHeader(ParsableBytes buffer) {
        byte[] data = buffer.data;
        int position = buffer.position;
        int limit = buffer.limit;
        while (position < limit) {
            int nextPosition = position + 1;
            byte b = data[position];
            int syncWord = b & 255;

            notSynced:
            {
                // Reached only when the previous byte was 0xFF; the current byte is combined with
                // 0xFF00 and tested as a 16-bit sync word.
                if (this.syncWord == MATCH_STATE_START && isAdtsSyncWord((byte) syncWord & 0xff | 0xff00)) {
                    headerFound:
                    {
                        // Before the first frame is known, a sync pattern is easily a false match.
                        // The candidate is checked against the locked ID bit and sample rate, its
                        // frame length, and what follows the frame. Any failed check falls through
                        // to the match-state switch below.
                        if (!this.firstFrameParsed) {
                            int skippedBytes = position - 1;
                            buffer.setPosition(position);
                            ParsableBits reader = this.bitReader;
                            byte[] buf = reader.data;
                            if (buffer.limit - buffer.position <= 0) {
                                break notSynced;
                            }
                            System.arraycopy(buffer.data, buffer.position, buf, 0, 1);
                            buffer.position++;
                            ParsableBits reader2 = this.bitReader;
                            int bitOffset = 4 / 8;
                            reader2.byteOffset = 0;
                            reader2.bitOffset = 4;
                            reader2.assertValidOffset();
                            // The ID bit is bit 3 of this byte, the same bit later stored as
                            // mpegVersion.
                            int id = this.bitReader.readBits(1);
                            int expectedId = this.expectedId;
                            if (expectedId != -1 && id != expectedId) {
                                break notSynced;
                            }
                            if (this.sampleRateIndex != -1) {
                                ParsableBits reader3 = this.bitReader;
                                byte[] buf2 = reader3.data;
                                if (buffer.limit - buffer.position <= 0) {
                                    // Too few bytes to compare the sample rate, so the candidate
                                    // is accepted without the remaining checks.
                                    break headerFound;
                                }
                                System.arraycopy(buffer.data, buffer.position, buf2, 0, 1);
                                buffer.position++;
                                ParsableBits reader4 = this.bitReader;
                                int bitOffset2 = 2 / 8;
                                reader4.byteOffset = 0;
                                reader4.bitOffset = 2;
                                reader4.assertValidOffset();
                                // Bits 2..5 of the next byte hold the sample-rate index; a
                                // mismatch with the locked index rejects the candidate.
                                if (this.bitReader.readBits(4) != this.sampleRateIndex) {
                                    break notSynced;
                                }
                                buffer.setPosition(position + 1);
                            }
                            byte[] buf3 = this.bitReader.data;
                            if (buffer.limit - buffer.position >= 4) {
                                System.arraycopy(buffer.data, buffer.position, buf3, 0, 4);
                                buffer.position += 4;
                                ParsableBits reader5 = this.bitReader;
                                int bitOffset4 = 14 / 8;
                                reader5.byteOffset = 1;
                                reader5.bitOffset = 6;
                                reader5.assertValidOffset();
                                // 13-bit frame length read from bit 14 of the four bytes just
                                // copied; it includes the header, so anything under 7 cannot be a
                                // frame.
                                int frameLength = this.bitReader.readBits(13);
                                if (frameLength < 7) {
                                    break notSynced;
                                }
                                byte[] frameData = buffer.data;
                                int limit1 = buffer.limit;
                                skippedBytes += frameLength;
                                // If the frame end lies inside the buffer, the byte there must
                                // start another ADTS sync word with the same ID bit or the ID3
                                // marker; if it lies beyond the limit, the candidate is accepted.
                                if (skippedBytes < limit1) {
                                    byte b2 = frameData[skippedBytes];
                                    if (b2 == -1) {
                                        skippedBytes++;
                                        if (skippedBytes != limit1) {
                                            byte b3 = frameData[skippedBytes];
                                            if (!isAdtsSyncWord(b3 & 0xff | 0xff00) || ((b3 & 0x08) >> 3) != id) {
                                                break notSynced;
                                            }
                                        }
                                    } else if (b2 != 73) {
                                        break notSynced;
                                    } else {
                                        int nextIndex = skippedBytes + 1;
                                        if (nextIndex != limit1) {
                                            if (frameData[nextIndex] != 68) {
                                                break notSynced;
                                            }
                                            skippedBytes += 2;
                                            if (skippedBytes != limit1 && frameData[skippedBytes] != 51) {
                                                break notSynced;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Bit 3 gives the MPEG version; bit 0 clear sets hasCrc, which makes state 3
                    // read 7 bytes instead of 5.
                    this.mpegVersion = (b & 0x08) >> 3;
                    this.hasCrc = (b & 0x01) == 0;
                    // Once the sample rate is locked, the rate bits need no separate pass and
                    // header reading starts directly.
                    if (this.firstFrameParsed) {
                        this.state = 3;
                        this.bytesRead = 0;
                    } else {
                        this.state = 1;
                        this.bytesRead = 0;
                    }
                    // The checks above may have moved the buffer; the position is reset to just
                    // after this byte so the header is read from there.
                    buffer.setPosition(nextPosition);
                    return;
                }
            }
            // Each case value is a match state OR'd with the current byte: 511 is MATCH_STATE_FF
            // (256) with 0xFF, while 329, 836 and 1075 are MATCH_STATE_FF, MATCH_STATE_I and
            // MATCH_STATE_ID combined with the first, second and third ID3_HEADER bytes.
            switch (this.syncWord | syncWord) {
                case 329:
                    this.syncWord = MATCH_STATE_I;
                    break;
                case 511:
                    this.syncWord = MATCH_STATE_START;
                    break;
                case 836:
                    this.syncWord = MATCH_STATE_ID;
                    break;
                case 1075:
                    // Full ID3 marker seen: its bytes are already in id3Buffer, so bytesRead
                    // starts at 3.
                    this.state = 2;
                    this.bytesRead = ID3_HEADER.length;
                    this.sampleBytesRemaining = 0;
                    this.id3Buffer.setPosition(0);
                    buffer.setPosition(nextPosition);
                    return;
                default:
                    if (this.syncWord != MATCH_STATE_FF) {
                        // Match state reset: look at the same byte again without advancing.
                        this.syncWord = MATCH_STATE_FF;
                        continue;
                    }
            }
            position = nextPosition;
        }
        buffer.setPosition(position);
    }

    /**
     * Peeks at the byte after the sync word without advancing, because state 3 re-reads the same
     * byte as the start of the header. Bits 2..5 are the sample-rate index. A mismatch with the
     * locked index counts as a false sync and returns to scanning, while the first accepted frame
     * locks both the index and expectedId.
     */
    private void parseHeaderBits(ParsableBytes buffer) {
        if (buffer.limit - buffer.position == 0) {
            return;
        }
        ParsableBits reader = this.bitReader;
        byte[] buf = reader.data;
        byte b = buffer.data[buffer.position];
        buf[0] = b;
        int bitOffset = 2 / 8;
        reader.byteOffset = 0;
        reader.bitOffset = 2;
        reader.assertValidOffset();
        int id = this.bitReader.readBits(4);
        if (this.sampleRateIndex != -1 && id != this.sampleRateIndex) {
            this.firstFrameParsed = false;
            this.state = 0;
            this.bytesRead = 0;
            this.syncWord = MATCH_STATE_FF;
            return;
        }
        if (!this.firstFrameParsed) {
            this.firstFrameParsed = true;
            this.expectedId = this.mpegVersion;
            this.sampleRateIndex = id;
        }
        this.state = 3;
        this.bytesRead = 0;
    }

    /**
     * The ten header bytes go to id3Output first, and the synchsafe size at offset 6 gives the tag
     * body length. The sample total is that plus 10, and bytesRead already counts those 10, so
     * state 4 copies exactly the body. A duration of 0 leaves timeUs unchanged after the tag.
     */
    private void startId3Payload() {
        this.id3Output.sampleData(this.id3Buffer, ID3_HEADER_SIZE);
        this.id3Buffer.setPosition(6);
        TrackOutput internal = this.id3Output;
        int size = this.id3Buffer.readSynchSafeInt() + ID3_HEADER_SIZE;
        this.state = 4;
        this.bytesRead = ID3_HEADER_SIZE;
        this.sampleOutput = internal;
        this.sampleDurationUs = 0L;
        this.sampleBytesRemaining = size;
    }

    /**
     * Reads the header from bit 0. On the first frame it builds and publishes the audio Format;
     * otherwise it skips the same 10 bits. Either way it then reads the 13-bit frame length and
     * subtracts the header size to get the payload length.
     */
    private void createAdtsFormat() {
        ParsableBits reader = this.bitReader;
        int bitOffset = 0 / 8;
        reader.byteOffset = 0;
        reader.bitOffset = 0;
        reader.assertValidOffset();
        if (!this.hasOutputFormat) {
            ParsableBits reader2 = this.bitReader;
            int audioObjectType = reader2.readBits(2) + 1;
            // Any other object type is logged and replaced by 2, so the Format always carries
            // object type 2.
            if (audioObjectType != 2) {
                AppLog.warn(TAG, new StringBuilder().append("Detected audio object type: ").append(audioObjectType).append(", but assuming AAC LC.").toString());
                audioObjectType = 2;
            }
            this.bitReader.skipBits(5);
            int channelConfig = this.bitReader.readBits(3);
            // An AudioSpecificConfig is built from the header fields and parsed back to get
            // codecs, channel count and sample rate for the Format.
            byte[] audioSpecificConfig = AacUtil.buildAudioSpecificConfig(audioObjectType, this.sampleRateIndex, channelConfig);
            AacUtil.Config config = AacUtil.parseAudioSpecificConfig(audioSpecificConfig);
            Format.Builder builder = new Format.Builder();
            builder.id = this.language;
            builder.sampleMimeType = MimeTypeUtil.normalize("audio/mp4a-latm");
            builder.codecs = config.codecs;
            builder.channelCount = config.channelCount;
            builder.sampleRate = config.sampleRateHz;
            builder.initializationData = Collections.singletonList(audioSpecificConfig);
            builder.language = this.trackId;
            builder.roleFlags = this.channelCount;
            Format format = new Format(builder, (byte) 0);
            // One AAC frame holds 1024 samples, so its duration is 1024 * 1,000,000 / sampleRate
            // microseconds; at 44100 Hz this gives 23219.
            this.frameDurationUs = 1024000000L / format.sampleRate;
            this.adtsOutput.format(format);
            this.hasOutputFormat = true;
        } else {
            this.bitReader.skipBits(10);
        }
        this.bitReader.skipBits(4);
        int frameLength = this.bitReader.readBits(13);
        // The frame length includes the header, 9 bytes with CRC and 7 without; a length of 200
        // without CRC leaves 193 payload bytes.
        if (this.hasCrc) {
            frameLength -= 9;
        } else {
            frameLength -= 7;
        }
        TrackOutput output = this.adtsOutput;
        long frameDurationUs = this.frameDurationUs;
        this.state = 4;
        this.bytesRead = 0;
        this.sampleOutput = output;
        this.sampleDurationUs = frameDurationUs;
        this.sampleBytesRemaining = frameLength;
    }

    /**
     * Streams payload bytes straight to sampleOutput. When bytesRead reaches the target, the
     * sample is committed at timeUs with flag 1 and its full size, timeUs advances by the sample
     * duration (0 for ID3), and scanning resumes.
     */
    private void outputSamples(ParsableBytes buffer) {
        int min = Math.min(buffer.limit - buffer.position, this.sampleBytesRemaining - this.bytesRead);
        this.sampleOutput.sampleData(buffer, min);
        this.bytesRead += min;
        int i = this.bytesRead;
        int i2 = this.sampleBytesRemaining;
        if (i == i2) {
            // A sample cannot be timed before packetStarted supplies a time, so this throws.
            if (this.timeUs == -9223372036854775807L) {
                throw new IllegalStateException();
            }
            this.sampleOutput.sampleMetadata(this.timeUs, 1, i2, 0, null);
            this.timeUs += this.sampleDurationUs;
            this.state = 0;
            this.bytesRead = 0;
            this.syncWord = MATCH_STATE_FF;
        }
    }

    /**
     * Nothing is flushed here; a frame split across packets continues on the next consume call.
     */
    @Override
    public final void packetFinished(boolean endOfInput) {
    }

    /**
     * Masks out bits 0 and 3 and requires 0xFFF0 for the rest, so 0xFFF0, 0xFFF1, 0xFFF8 and
     * 0xFFF9 pass; 0xFFF1 & 0xFFF6 = 0xFFF0 is true, while 0xFFF2 stays 0xFFF2 and is false.
     */
    public static boolean isAdtsSyncWord(int i) {
        return (i & 0xFFF6) == 65520;
    }
}

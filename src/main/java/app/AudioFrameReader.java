package app;

import androidx.media3.common.Format;

import com.google.common.primitives.Ints;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A {@link StreamReader} that parses sync-framed audio data into groups of samples and outputs
 * these to a {@link SampleSink}.
 */
public final class AudioFrameReader implements StreamReader {

  /**
   * States run in the order a frame is parsed; every header path ends in STATE_READING_SAMPLE,
   * which then returns to STATE_FINDING_SAMPLE.
   */
  private static final int STATE_FINDING_SAMPLE = 0;
  private static final int STATE_READING_FIXED_HEADER = 1;
  private static final int STATE_READING_HEADER_SIZE = 2;
  private static final int STATE_READING_HEADER = 3;
  private static final int STATE_READING_SUBSTREAM_HEADER_SIZE = 4;
  private static final int STATE_READING_SUBSTREAM_HEADER = 5;
  private static final int STATE_READING_SAMPLE = 6;

  /** Marks an unset timestamp or duration. */
  private static final long TIME_UNSET = -9223372036854775807L;
  /** Marks an unset sample rate. */
  private static final int RATE_UNSET = -2147483647;

  private final ByteCursor buffer;
  private final String trackName;
  private final int trackType;
  private final AtomicInteger counter;

  private String language;

  private Format format;
  private int state;
  /**
   * Bytes of the current frame read so far, headers included; it persists across consume calls and
   * is not reset between header and sample.
   */
  private int bytesWritten;
  /**
   * Last four input bytes, newest in the low byte, so a sync word split across consume calls is
   * still found.
   */
  private int accumulator;

  // Type of the frame found at the last sync word.
  private int chunkType;
  private int sampleSize;

  // Header sizes read ahead of the full headers.
  private int tagLength;
  private int payloadLength;

  // Used when reading the sample.
  private long frameDurationUs;
  private long timeUs;

  private SampleSink output;

  /**
   * Creates a reader for sync-framed audio.
   *
   * @param trackName Name passed on to the formats this reader creates.
   * @param trackType Type passed on to the formats this reader creates.
   * @param maxInputSize Size in bytes of the buffer that holds headers.
   */
  public AudioFrameReader(String trackName, int trackType, int maxInputSize) {
    buffer = new ByteCursor(new byte[maxInputSize]);
    state = STATE_FINDING_SAMPLE;
    timeUs = TIME_UNSET;
    counter = new AtomicInteger();
    tagLength = -1;
    payloadLength = -1;
    this.trackName = trackName;
    this.trackType = trackType;
  }

  @Override
  public void seek() {
    // Clears parse progress and the sync window but keeps the format and output, so a fresh frame
    // search starts with the next input.
    state = STATE_FINDING_SAMPLE;
    bytesWritten = 0;
    accumulator = 0;
    timeUs = TIME_UNSET;
    counter.set(0);
  }

  @Override
  public void createTracks(SampleSinkProvider extractorOutput, PayloadReader.TrackIdGenerator idGenerator) {
    idGenerator.generateNewId();
    if (idGenerator.trackId == Integer.MIN_VALUE) {
      throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
    }
    language = idGenerator.formatId;
    if (idGenerator.trackId == Integer.MIN_VALUE) {
      throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
    }
    output = extractorOutput.track(idGenerator.trackId, 1);
  }

  @Override
  public void packetStarted(long pts, int flags) {
    timeUs = pts;
  }

  @Override
  public void consume(ByteCursor data) {
    // createTracks must run before consume.
    if (output == null) {
      throw new IllegalStateException();
    }
    while (data.limit - data.position > 0) {
      switch (state) {
        case STATE_FINDING_SAMPLE:
          skipToNextSync(data);
          break;
        case STATE_READING_FIXED_HEADER:
          if (continueRead(data, buffer.data, 18)) {
            parseFixedHeader(buffer.data);
          }
          break;
        case STATE_READING_HEADER_SIZE:
          if (continueRead(data, buffer.data, 7)) {
            tagLength = AudioFrameUtil.getHeaderSize(buffer.data);
            // A size below the 7 bytes already read would make the count in continueRead negative.
            if (tagLength < bytesWritten || tagLength > buffer.data.length) {
              // Header size does not fit the header buffer; search for the next sync word.
              state = STATE_FINDING_SAMPLE;
              // This break leaves only the switch; the loop goes on searching the same input.
              break;
            }
            state = STATE_READING_HEADER;
          }
          break;
        case STATE_READING_HEADER:
          if (continueRead(data, buffer.data, tagLength)) {
            parseHeader();
          }
          break;
        case STATE_READING_SUBSTREAM_HEADER_SIZE:
          if (continueRead(data, buffer.data, 6)) {
            payloadLength = AudioFrameUtil.getSubstreamHeaderSize(buffer.data);
            if (payloadLength < 0 || payloadLength > buffer.data.length) {
              // Header size does not fit the header buffer; search for the next sync word.
              state = STATE_FINDING_SAMPLE;
              break;
            }
            // We restore the bytes read past the header back to the input.
            if (bytesWritten > payloadLength) {
              int bytesToRestore = bytesWritten - payloadLength;
              bytesWritten -= bytesToRestore;
              data.setPosition(data.position - bytesToRestore);
            }
            state = STATE_READING_SUBSTREAM_HEADER;
          }
          break;
        case STATE_READING_SUBSTREAM_HEADER:
          if (continueRead(data, buffer.data, payloadLength)) {
            parseSubstreamHeader();
          }
          break;
        case STATE_READING_SAMPLE:
          // sampleSize covers the whole frame, so header bytes already counted in bytesWritten are
          // not written twice.
          int bytesToWrite = Math.min(data.limit - data.position, sampleSize - bytesWritten);
          output.sampleData(data, bytesToWrite);
          bytesWritten += bytesToWrite;
          if (bytesWritten == sampleSize) {
            // A packetStarted call must supply a timestamp before the first frame completes.
            if (timeUs == TIME_UNSET) {
              throw new IllegalStateException();
            }
            output.sampleMetadata(
                timeUs,
                chunkType == 4 ? 0 : 1,
                sampleSize,
                /* offset= */ 0,
                /* cryptoData= */ null);
            // Later frames in a packet get extrapolated timestamps until packetStarted sets a new
            // one.
            timeUs += frameDurationUs;
            state = STATE_FINDING_SAMPLE;
          }
          break;
        default:
          throw new IllegalStateException();
      }
    }
  }

  /** Attempts to read {@code bytesToRead} bytes into {@code output}. */
  private boolean continueRead(ByteCursor data, byte[] output, int bytesToRead) {
    // Resumes where the last call stopped; e.g. needing 18 with 4 held and 10 available copies 10,
    // leaves 14 and returns false.
    int bytesToWrite = Math.min(data.limit - data.position, bytesToRead - bytesWritten);
    System.arraycopy(data.data, data.position, output, bytesWritten, bytesToWrite);
    data.position += bytesToWrite;
    bytesWritten += bytesToWrite;
    return bytesWritten == bytesToRead;
  }

  /**
   * Locates the next sync word, advancing the position to the byte that immediately follows the
   * sync word. If a sync word is found, its bytes are stored in {@link #buffer} and {@link #state}
   * is set according to the frame type. If a sync word is not found then the position is advanced
   * to the limit of the buffer.
   *
   * @param pcmBuffer The buffer to search.
   */
  private void skipToNextSync(ByteCursor pcmBuffer) {
    while (pcmBuffer.limit - pcmBuffer.position > 0) {
      accumulator <<= 8;
      accumulator |= pcmBuffer.data[pcmBuffer.position++] & 0xFF;

      chunkType = AudioFrameUtil.getFrameType(accumulator);
      if (chunkType != 0) {
        // Found a sync word. Reset the accumulator and update the state.
        buffer.data[0] = (byte) (accumulator >>> 24);
        buffer.data[1] = (byte) (accumulator >> 16);
        buffer.data[2] = (byte) (accumulator >> 8);
        buffer.data[3] = (byte) accumulator;
        bytesWritten = 4;
        accumulator = 0;
        // Types 3 and 4 carry a substream header, type 1 a fixed 18-byte header, and the rest a
        // header whose size is read first.
        if (chunkType == 3 || chunkType == 4) {
          state = STATE_READING_SUBSTREAM_HEADER_SIZE;
        } else if (chunkType == 1) {
          state = STATE_READING_FIXED_HEADER;
        } else {
          state = STATE_READING_HEADER_SIZE;
        }
        return;
      }
    }
  }

  /** Parses an 18-byte header from {@link #buffer}. */
  private void parseFixedHeader(byte[] headerBuffer) {
    // The format comes from the first fixed header only; later fixed headers do not change it.
    if (format == null) {
      format =
          AudioFrameUtil.parseFormat(
              /* buffer= */ headerBuffer,
              language,
              trackName,
              trackType);
      output.setFormat(format);
    }
    sampleSize =
        AudioFrameUtil.getFrameSize(headerBuffer);
    // checkedCast throws if the duration does not fit in an int.
    frameDurationUs =
        Ints.checkedCast(CommonUtil.sampleCountToDurationUs(AudioFrameUtil.parseSampleCount(headerBuffer),
            format.getSupportButtonTintMode));
    // The header bytes go to the output as the start of the sample.
    buffer.setPosition(/* position= */ 0);
    output.sampleData(buffer, 18);
    state = STATE_READING_SAMPLE;
  }

  /** Parses a header of {@link #tagLength} bytes from {@link #buffer}. */
  private void parseHeader() {
    AudioFrameUtil.Header header =
        AudioFrameUtil.parseHeader(buffer.data);
    maybeUpdateFormat(header);
    sampleSize = header.frameSize;
    long durationUs = header.frameDurationUs;
    // An unknown duration counts as 0, so the next timestamp stays put instead of adding the
    // marker value.
    if (durationUs == TIME_UNSET) {
      durationUs = 0;
    }
    frameDurationUs = durationUs;

    buffer.setPosition(/* position= */ 0);
    output.sampleData(buffer, tagLength);
    state = STATE_READING_SAMPLE;
  }

  /** Parses a substream header of {@link #payloadLength} bytes from {@link #buffer}. */
  private void parseSubstreamHeader() {
    AudioFrameUtil.Header header =
        AudioFrameUtil.parseSubstreamHeader(buffer.data, counter);
    // Only type 3 substream headers may change the format.
    if (chunkType == 3) {
      maybeUpdateFormat(header);
    }
    sampleSize = header.frameSize;
    long durationUs = header.frameDurationUs;
    if (durationUs == TIME_UNSET) {
      durationUs = 0;
    }
    frameDurationUs = durationUs;

    buffer.setPosition(/* position= */ 0);
    output.sampleData(buffer, payloadLength);
    state = STATE_READING_SAMPLE;
  }

  private void maybeUpdateFormat(AudioFrameUtil.Header header) {
    if (header.sampleRate == RATE_UNSET
        || header.channelCount == -1) {
      // Ignore headers with an unknown sample rate or channel count.
      return;
    }
    // A new format is built only when channel count, sample rate or MIME type differ; an existing
    // format is the builder's starting point.
    if (format == null
        || header.channelCount != format.jitterDelayMs
        || header.sampleRate != format.getSupportButtonTintMode
        || !CommonUtil.areEqual(header.mimeType, format.createInstanceIdFrom)) {
      Format.createTranslationAppearAnimator formatBuilder =
          format == null
              ? new Format.createTranslationAppearAnimator()
              : new Format.createTranslationAppearAnimator(format, (byte) 0);
      formatBuilder.hasRegistrySuffix = language;
      formatBuilder.getEndX = MimeTypeUtil.normalize(header.mimeType);
      formatBuilder.jitterDelayMs = header.channelCount;
      formatBuilder.Promise = header.sampleRate;
      formatBuilder.printStackTrace = trackName;
      formatBuilder.ApiBaseClientBuilder = trackType;
      format = new Format(formatBuilder, (byte) 0);
      output.setFormat(format);
    }
  }

  @Override
  public void packetFinished(boolean packetFlushed) {
    // Do nothing.
  }
}

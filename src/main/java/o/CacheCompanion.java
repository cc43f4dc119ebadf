/*
 * Defines a stage that takes audio input buffers and gives back output buffers, along with the
 * format value and the exception it uses. configure receives an input AudioFormat and either
 * returns a format or throws UnhandledInputException carrying the rejected one. Buffers then go in
 * through queueInput and come out through getOutput. queueEndOfStream, isEnded, flush and reset
 * cover the end of the stream and the clearing of state.
 */
package o;

import androidx.media3.common.Format;
import androidx.media3.common.util.Util;

import com.google.common.base.Objects;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface CacheCompanion {
    /**
     * Zero-capacity direct buffer in native byte order, shared as an output that holds no data.
     */
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    boolean isActive();

    void queueEndOfStream();

    ByteBuffer getOutput();

    AudioFormat configure(AudioFormat inputFormat) throws UnhandledInputException;

    boolean isEnded();

    void flush();

    void reset();

    void queueInput(ByteBuffer inputBuffer);

    public static final class AudioFormat {
        /**
         * Uses -1 for sample rate, channel count and encoding alike.
         */
        public static final AudioFormat UNSET = new AudioFormat(-1, -1, -1);

        public final int channelCount;

        public final int encoding;

        public final int sampleRate;

        public final int bytesPerFrame;

        public AudioFormat(Format format) {
            this(format.sampleRate, format.channelCount, format.pcmEncoding);
        }

        public AudioFormat(int sampleRate, int channelCount, int encoding) {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
            this.encoding = encoding;
            // Computed only for linear PCM, from encoding and channel count: 16-bit PCM with 2
            // channels gives 4 bytes per frame. Any other encoding gets Format.NO_VALUE.
            this.bytesPerFrame =
                    Util.isEncodingLinearPcm(encoding) ? Util.getPcmFrameSize(encoding, channelCount) : Format.NO_VALUE;
        }

        @Override
        public final String toString() {
            return "AudioFormat["
                    + "sampleRate="
                    + sampleRate
                    + ", channelCount="
                    + channelCount
                    + ", encoding="
                    + encoding
                    + ']';
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AudioFormat)) {
                return false;
            }
            AudioFormat that = (AudioFormat) o;
            // bytesPerFrame is left out because it follows from encoding and channelCount, so
            // formats that match on these three fields are equal; hashCode uses the same three.
            return sampleRate == that.sampleRate
                    && channelCount == that.channelCount
                    && encoding == that.encoding;
        }

        @Override
        public final int hashCode() {
            return Objects.hashCode(sampleRate, channelCount, encoding);
        }
    }

    public static final class UnhandledInputException extends Exception {
        public final AudioFormat format;

        public UnhandledInputException(AudioFormat format) {
            super("Unhandled input format:" + " " + format);
            this.format = format;
        }
    }
}

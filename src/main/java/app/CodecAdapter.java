/*
 * Declares the operations a media codec wrapper offers: dequeuing, filling and queuing input
 * buffers; dequeuing and releasing output buffers; changing the output surface and parameters; and
 * start, stop and release. A Loader turns a MediaSample into an adapter. The sample bundles the
 * codec info, MediaFormat, Format, surface and MediaCrypto. Consumer receives the times of
 * rendered frames, and Callbacks receives start and stop notices whose defaults do nothing.
 */
package app;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import androidx.media3.common.Format;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface CodecAdapter {
    /**
     * Immutable settings for creating an adapter; the constructor always sets flags to 0.
     */
    public static final class MediaSample {
        public final MediaCrypto crypto;
        public final int flags;
        public final Format format;
        public final MediaFormat mediaFormat;
        public final Surface surface;
        public final CodecInfo sourceInfo;

        public MediaSample(CodecInfo sourceInfo, MediaFormat mediaFormat, Format format, Surface surface, MediaCrypto mediaCrypto) {
            this.sourceInfo = sourceInfo;
            this.mediaFormat = mediaFormat;
            this.format = format;
            this.surface = surface;
            this.crypto = mediaCrypto;
            this.flags = 0;
        }
    }

    interface Consumer {
        void onFrame(CodecAdapter codec, long presentationTimeUs, long nanoTime);
    }

    public interface Loader {
        /**
         * Setting this constant runs initialize, which creates an InitHook, once, when the
         * interface is first initialized.
         */
        public static final boolean initialized = initialize();

        static boolean initialize() {
            new InitHook();
            return true;
        }

        CodecAdapter load(MediaSample mediaSample) throws IOException;
    }

    int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo);

    MediaFormat getOutputFormat();

    void setOnFrameRenderedListener(Consumer consumer, Handler handler);

    void setOutputSurface(Surface surface);

    void setParameters(Bundle params);

    /**
     * Returns false unless an implementation overrides it.
     */
    default boolean isReady(Callbacks callbacks) {
        return false;
    }

    int dequeueInputBuffer();

    ByteBuffer getInputBuffer(int index);

    void setPresentationTime(int index, long timeNs);

    void setDrmEnabled(int index, boolean enabled);

    void stop();

    void queueInputBuffer(int index, int offset, EncryptionInfo encryptionInfo, long timeUs, int flags);

    ByteBuffer getOutputBuffer(int index);

    void release();

    void queueInput(int index, int offset, int size, long timeUs, int flags);

    void releaseOutputBuffer(int index);

    boolean start();

    public interface Callbacks {
        default void onStarted() {
        }

        default void onStopped() {
        }
    }
}

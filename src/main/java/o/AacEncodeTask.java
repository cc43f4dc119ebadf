/*
 * Converts a raw audio file to AAC in an MPEG-4 container on a background thread, reporting
 * progress and a numeric result to a listener. doInBackground runs encode, which streams the
 * source file into a MediaCodec encoder and writes the encoded frames through a MediaMuxer to a
 * sibling file. Progress percentages are published from the worker thread and reach
 * ProgressListener.onProgress through onProgressUpdate, while the final code reaches onResult
 * through onPostExecute. The result is 0 on success, -1 for a missing file, -2 on another I/O
 * error, -3 on any other exception and -4 when the sample rate is zero.
 */
package o;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

/**
 * Each instance encodes one file and, being an AsyncTask, can be executed only once.
 */
public final class AacEncodeTask extends AsyncTask<Void, Integer, Integer> {
    private String tag = "AudioFormatConvertTask";
    private ProgressListener listener;
    private String path;
    private int percentComplete = 0;
    /**
     * Sample rate in Hz, used both for the encoder format and to turn byte counts into timestamps;
     * zero makes encode return -4 before any file is opened.
     */
    private int sampleRate = 0;

    /**
     * Both callbacks run on the main thread through AsyncTask: onProgress gets the percentage of
     * source bytes consumed, onResult gets encode's return code.
     */
    public interface ProgressListener {
        void onProgress(Integer... progress);

        void onResult(int result);
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    public AacEncodeTask(String path, int sampleRate, ProgressListener listener) {
        super();
        this.path = path;
        this.listener = listener;
        this.sampleRate = sampleRate;
    }

    @Override
    protected Integer doInBackground(Void... unused) {
        // percentComplete is still 0 here, because encode has not run yet.
        log(this.tag, "publishProgress: " + percentComplete);
        return encode(this.path);
    }

    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        this.listener.onResult(result);
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        log(this.tag, "onUpdateProgress: " + progress[0]);
        this.listener.onProgress(progress);
    }

    /**
     * Returns a status code instead of throwing; every exit passes through the finally block,
     * which releases the codec and closes the stream and muxer.
     */
    private int encode(String path) {

        if (this.sampleRate == 0) {
            return -4;
        }

        int bytesRead = 0;
        int totBytesRead = 0;
        MediaCodec codec = null;
        FileInputStream fis = null;
        MediaMuxer mux = null;
        ByteBuffer[] codecInputBuffers;
        ByteBuffer[] codecOutputBuffers;
        MediaCodec.BufferInfo bufferInfo;
        byte[] buffer;
        File sourceFile;
        File outputFile;
        String newPath;
        MediaFormat format;

        // Each "wav" in the path becomes "m4a", so rec.wav gives rec.m4a; a path without "wav",
        // such as rec.pcm, gets ".m4a" appended and gives rec.pcm.m4a.
        newPath = path.replace("wav", "m4a");
        if (newPath.equals(path)) {
            newPath = path + ".m4a";
        }

        try {

            sourceFile = new File(path);

            fis = new FileInputStream(sourceFile);
            outputFile = new File(newPath);
            // An existing output is deleted so the muxer starts from an empty file.
            if (outputFile.exists()) {
                outputFile.delete();
            }
            mux = new MediaMuxer(outputFile.getAbsolutePath(),
                MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            // One channel at 64 kbit/s AAC-LC, matching the two-bytes-per-sample timestamp
            // arithmetic further down.
            format = MediaFormat.createAudioFormat("audio/mp4a-latm", this.sampleRate, 1);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_BIT_RATE, 64000);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16384);

            codec = MediaCodec.createEncoderByType("audio/mp4a-latm");

            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

            codec.start();
            codecInputBuffers = codec.getInputBuffers();  // Note: Array of buffers
            codecOutputBuffers = codec.getOutputBuffers();
            bufferInfo = new MediaCodec.BufferInfo();
            int trackIndex = 0;
            int outputBufferIndex;
            // Each read asks for as many bytes as the codec input buffer's limit, so that limit
            // must fit in these 48000 bytes.
            buffer = new byte[48000];
            int bytesBuffered;
            // Starting at 0 lets the feed loop run on the first pass; -1, which is
            // INFO_TRY_AGAIN_LATER, stops feeding until the drain loop resets it.
            int inputBufIndex = 0;

            double presentationTimeUs = 0.0d;


            while (true) {

                // Feed input until the codec has no free input buffer or the source is exhausted
                while (inputBufIndex != -1 && bytesRead != -1) {
                    inputBufIndex = codec.dequeueInputBuffer(5000);
                    if (inputBufIndex >= 0) {
                        ByteBuffer dstBuf = codecInputBuffers[inputBufIndex];
                        dstBuf.clear();
                        int limitSize = dstBuf.limit();
                        bytesBuffered = fis.read(buffer, 0, limitSize);

                        if (bytesBuffered == -1) { // EOF
                            bytesRead = -1;
                            // At end of file an empty buffer carries the end-of-stream flag, which
                            // the encoder later repeats on its last output; bytesRead = -1 keeps
                            // the feed loop from running again.
                            codec.queueInputBuffer(inputBufIndex, 0, 0, (long) presentationTimeUs,
                                MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        } else {
                            totBytesRead += bytesBuffered;
                            dstBuf.put(buffer, 0, bytesBuffered);
                            codec.queueInputBuffer(inputBufIndex, 0, bytesBuffered,
                                (long) presentationTimeUs, 0);
                            // Timestamp for the next buffer, taking samples as 16-bit mono: at
                            // 44100 Hz, 88200 bytes are 44100 samples, giving 1000000 * 44100 /
                            // 44100 = 1,000,000 us. The long literal keeps the product out of int
                            // range.
                            presentationTimeUs = 1000000L * (totBytesRead / 2) / this.sampleRate;
                        }
                    }
                }


                // Reset to 0 so the drain loop dequeues at least once before the TRY_AGAIN_LATER
                // check can match.
                outputBufferIndex = 0;
                while (true) {
                    if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                        // Share of source bytes consumed so far, e.g. 24000 of 96000 bytes gives
                        // 25.
                        percentComplete = (int) Math.round(((float) totBytesRead / (float)
                            sourceFile.length()) * 100.0);
                        publishProgress(percentComplete);
                        log(tag, "percentComplete " + percentComplete);
                        log(tag, "Unknown return code from dequeueOutputBuffer - " + outputBufferIndex);
                        // The end of stream is only detected once the codec has no more output ready
                        if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_END_OF_STREAM) {
                            fis.close();
                            mux.stop();
                            mux.release();
                            log(tag, "encoded song written from size:" + Integer
                                .parseInt(String.valueOf((sourceFile.length() / 1024))));
                            log(tag, "encoded song written to size:" + Integer
                                .parseInt(String.valueOf((outputFile.length() / 1024))));
                            return 0;
                        }
                        // Lets the feed loop try for a free input buffer again before the next
                        // drain.
                        inputBufIndex = 0;
                        break;
                    }

                    outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 5000);

                    if (outputBufferIndex >= 0) {
                        ByteBuffer outBuffer = codecOutputBuffers[outputBufferIndex];
                        // Position and limit narrow the buffer to the encoded bytes the codec
                        // reported, the range writeSampleData reads.
                        outBuffer.position(bufferInfo.offset);
                        outBuffer.limit(bufferInfo.offset + bufferInfo.size);

                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0
                            && bufferInfo.size != 0) {
                            // The codec config data was pulled out and fed to the
                            // muxer when
                            // we got the INFO_OUTPUT_FORMAT_CHANGED status.
                            // Ignore it.
                        } else {
                            mux.writeSampleData(trackIndex, codecOutputBuffers[outputBufferIndex],
                                bufferInfo);
                        }

                        // Releasing hands the buffer back to the encoder; without it the codec
                        // would run out of output buffers.
                        codec.releaseOutputBuffer(outputBufferIndex, false);
                    } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        // The track must be added and the muxer started before any writeSampleData
                        // call; this status arrives before the first encoded frame, so trackIndex
                        // is set in time.
                        trackIndex = mux.addTrack(codec.getOutputFormat());
                        mux.start();
                    } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                        log(tag, "Output buffers changed during encode!");
                    } else if (outputBufferIndex != MediaCodec.INFO_TRY_AGAIN_LATER) {
                        log(tag, "Unknown return code from dequeueOutputBuffer - " + outputBufferIndex);
                    }
                }
            }
        } catch (FileNotFoundException fnfe) {
            log(tag, "FileNotFoundException" + fnfe.toString());
            fnfe.printStackTrace();
            return -1;
        } catch (IOException ioe) {
            log(tag, "IOException" + ioe.toString());
            ioe.printStackTrace();
            return -2;
        } catch (Exception e) {
            return -3;
        } finally {
            if (codec != null) {
                codec.release();
            }
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
                log(tag, "Close failed " + e.toString());
            }
            try {
                if (mux != null) {
                    mux.release();
                }
            } catch (Exception e) {
                log(tag, "Release failed " + e.toString());
            }
        }
    }

    // Passes the line to a logging method looked up by reflection and cached after the first lookup;
    // failures are rethrown unwrapped from the reflective call.
    private static void log(String tag, String message) {
        try {
            Object method = ReflectionCache.methodCache.get(1099811729);
            if (method == null) {
                method = ((Class) ReflectionCache.resolveClass(7, (char) 19371, 0))
                    .getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.methodCache.put(1099811729, method);
            }
            ((Method) method).invoke(null, tag, message);
        } catch (Throwable e) {
            // InvocationTargetException wraps what the invoked method threw, so taking its cause
            // gives callers that original exception; lookup failures without a cause are rethrown
            // as they are.
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable propagates unchanged whether
        // checked or not; the RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }

}

package o;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public final class AudioTrackWrapper implements AudioOutput {
    private AudioTrack audioTrack;
    private PcmFormat format;
    private int bufferSize;

    public AudioTrackWrapper() {
        this.format = new PcmFormat(44100.0F, 16, 2, true, false);
    }

    public AudioTrackWrapper(PcmFormat audioFormat) {
        this.format = new PcmFormat(44100.0F, 16, 2, true, false);
        this.format = audioFormat;
    }

    @Override
    public final void start() {
        if (audioTrack != null) {
            audioTrack.play();
        }
    }

    @Override
    public final void close() {
        if (audioTrack != null) {
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
        }
    }

    @Override
    public final boolean isOpen() {
        return audioTrack != null;
    }

    @Override
    public final int getBufferSize() {
        return audioTrack != null ? bufferSize : 0;
    }

    @Override
    public final void open(PcmFormat audioFormat, int bufferSizeInBytes) {
        this.format = audioFormat;
        this.bufferSize = bufferSizeInBytes;
        int sampleRateInHz = (int) audioFormat.sampleRate;
        int channelConfig;
        if (audioFormat.channels == 1) {
            channelConfig = AudioFormat.CHANNEL_OUT_MONO;
        } else if (audioFormat.channels == 2) {
            channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
        } else {
            throw new IllegalArgumentException("format.getChannels() must in (1,2)");
        }
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                sampleRateInHz,
                channelConfig,
                AudioFormat.ENCODING_PCM_16BIT,
                bufferSizeInBytes,
                AudioTrack.MODE_STREAM);
    }

    @Override
    public final int write(byte[] data, int length) {
        int written = 0;
        if (audioTrack != null) {
            written = audioTrack.write(data, 0, length);
        }
        return written;
    }

    @Override
    public final boolean isPlaying() {
        return audioTrack != null && audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING;
    }
}

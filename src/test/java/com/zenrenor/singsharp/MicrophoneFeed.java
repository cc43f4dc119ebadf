package com.zenrenor.singsharp;

import org.robolectric.shadows.ShadowAudioRecord;

/** The microphone under Robolectric: feeds AudioRecord's shadow a sine (or silence) of 16-bit samples. */
public final class MicrophoneFeed implements ShadowAudioRecord.AudioRecordSource {
    public static final int RATE = 44100;
    private final double hz;
    private long position;

    private MicrophoneFeed(double hz) {
        this.hz = hz;
    }

    /** Installs a tone of hz at half full scale (0 = silence) as the microphone of every AudioRecord. */
    public static MicrophoneFeed install(double hz) {
        MicrophoneFeed feed = new MicrophoneFeed(hz);
        ShadowAudioRecord.setSource(feed);
        return feed;
    }

    /** The i-th sample the feed gives. */
    public short sampleAt(long i) {
        return (short) Math.round(16384 * Math.sin(2 * Math.PI * hz * i / RATE));
    }

    @Override
    public synchronized int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
        for (int i = 0; i < size; i++) {
            buffer[offset + i] = sampleAt(position++);
        }
        return size;
    }
}

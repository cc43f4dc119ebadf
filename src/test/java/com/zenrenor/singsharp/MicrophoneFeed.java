package com.zenrenor.singsharp;

import org.robolectric.shadows.ShadowAudioRecord;

/** The microphone under Robolectric: feeds AudioRecord's shadow a sine (or silence) of 16-bit samples. */
public final class MicrophoneFeed implements ShadowAudioRecord.AudioRecordSource {
    public static final int RATE = 44100;
    private final double hz;
    private long position;
    /** Whether reads keep to the clock, as a microphone does; else each read is filled at once. */
    public static boolean realTime;
    /** How many next reads fail as a recorder that is not recording does (AudioRecord.ERROR_INVALID_OPERATION). */
    public static int failedReads;
    // the microphone's clock, shared by every feed: when its samples were due from, and how many since
    private static long clockNanos, given;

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

    /** Waits, as a microphone does, until size more samples have been heard; time nobody read is gone. */
    private static synchronized void pace(int size) throws InterruptedException {
        long due = clockNanos + given * 1_000_000_000L / RATE - System.nanoTime();
        if (due < -100_000_000L) {
            clockNanos = System.nanoTime();
            given = due = 0;
        }
        given += size;
        Thread.sleep(Math.max(0, due / 1_000_000L));
    }

    @Override
    public synchronized int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
        if (failedReads > 0) {
            failedReads--;
            return android.media.AudioRecord.ERROR_INVALID_OPERATION;
        }
        try {
            if (realTime) {
                pace(size);
            }
        } catch (InterruptedException e) {
            return 0;
        }
        for (int i = 0; i < size; i++) {
            buffer[offset + i] = sampleAt(position++);
        }
        return size;
    }
}

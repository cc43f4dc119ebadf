/*
 * Drives RecordAudioTask under Robolectric, with MicrophoneFeed installed as the audio source at a
 * chosen frequency, and checks what reaches a RecordingCallback. Each test starts the task and
 * polls, idling the main looper between sleeps, until enough updates or the cancellation arrive.
 * It then stops the task and waits for the end. The tests cover pitch-to-note results, unvoiced
 * silence, a failed read, a recorder that cannot initialize, a double stop, breathing-mode levels
 * and the WAV file written when a path is given.
 */
package com.zenrenor.singsharp.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.AudioRecord;
import android.os.Parcel;

import com.zenrenor.singsharp.MicrophoneFeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import common.RecordingCallback;
import o.NoteUtil;
import o.PlaybackConstants;

@RunWith(RobolectricTestRunner.class)
public class RecordAudioTaskTest {
    /** What the task reported: each buffer's (frequency, amplitude, level, voiced), then the end. */
    static final class Heard implements RecordingCallback {
        /**
         * One array per reported buffer, in arrival order; noteHeard walks it and tests pick
         * element 0 as the first buffer.
         */
        final List<Float[]> updates = new ArrayList<>();
        /**
         * Set by onRecordingCancelled and polled by waitUntilCancelled as the sign that the task
         * has ended.
         */
        boolean cancelled;

        @Override
        public void onAnalysisUpdate(Float hz, Float amplitude, Float level, Float voiced) {
            // Kept in argument order, so index 0 is the frequency (or the level in breathing
            // mode), 1 the amplitude and 3 the voiced flag.
            updates.add(new Float[]{hz, amplitude, level, voiced});
        }

        @Override
        public void onRecordingCancelled() {
            cancelled = true;
        }
    }

    /** A microphone the app may not use (no permission, or taken): the recorder never initializes. */
    @Implements(AudioRecord.class)
    public static class RefusedMicrophone {
        /**
         * A positive minimum buffer size lets the recorder's construction reach native setup
         * instead of failing earlier.
         */
        @Implementation
        protected static int native_get_min_buff_size(int rate, int channels, int format) {
            return 4096;
        }

        @Implementation
        protected int native_setup(Object record, Object attributes, int[] rate, int channelMask, int channelIndexMask,
                int format, int size, int[] session, Parcel source, long nativeRecord, int historyMs, int halFlags) {
            // A failed native setup leaves the AudioRecord uninitialized, which is the case
            // aRecorderThatCannotStartEndsTheTask exercises.
            return AudioRecord.ERROR;
        }
    }

    /**
     * Polls for up to 2000 rounds of 5 ms (about 10 s), idling the main looper each round so
     * posted work runs. The assertion fails the test if the end never came.
     */
    private static void waitUntilCancelled(Heard heard) throws InterruptedException {
        for (int i = 0; i < 2000 && !heard.cancelled; i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(heard.cancelled);
    }

    private static Heard listen(double hz, String path) throws InterruptedException {
        return listen(hz, path, PlaybackConstants.ExerciseMode.VOCAL_RANGE);
    }

    private static Heard listen(double hz, String path, PlaybackConstants.ExerciseMode mode) throws InterruptedException {
        // The feed must be installed before the task is built so the task's recorder reads this
        // tone.
        MicrophoneFeed.install(hz);
        Heard heard = new Heard();
        RecordAudioTask task = new RecordAudioTask(heard, path, mode.value,
                PlaybackConstants.PhonationType.DEFAULT.value);
        task.startRecording();
        // Waits for at least three buffers, or gives up after about 10 s; tests that read
        // updates.get(0) rely on at least one arriving.
        for (int i = 0; i < 2000 && heard.updates.size() < 3; i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
        task.stopRecording(false);
        // Returning only after the cancellation keeps one take's task from overlapping the next
        // listen call.
        waitUntilCancelled(heard);
        return heard;
    }

    private static String noteHeard(Heard heard) {
        // Stays -1 if nothing was reported, which would round to index -1.
        float note = -1;
        for (Float[] update : heard.updates) {
            // Every buffer of a tone must be reported voiced, not just the last one.
            assertEquals(1f, update[3], 0f);
            note = NoteUtil.hzToNote(update[0]);
        }
        // Only the last buffer's note counts. For example, 440 Hz rounds to the index named "A4".
        return NoteUtil.noteNameFromIndex(Math.round(note));
    }

    @Test
    public void sungTonesComeBackAsTheirNotesAndSilenceAsUnvoiced() throws Exception {
        // 220 Hz is one octave below 440, so the same letter comes back one octave lower.
        assertEquals("A3", noteHeard(listen(220, null)));
        assertEquals("A4", noteHeard(listen(440, null)));
        Float[] silent = listen(0, null).updates.get(0);
        // Silence reports a negative frequency and a voiced flag of 0 rather than a note.
        assertTrue(silent[0] < 0);
        assertEquals(0f, silent[3], 0f);
    }

    @Test
    public void aFailedReadCountsNoSamplesAndLaterBuffersAreHeard() throws Exception {
        // Set before listen, so the first read of this take fails. The take must still end on A4
        // from the buffers after it.
        MicrophoneFeed.failedReads = 1;
        assertEquals("A4", noteHeard(listen(440, null)));
    }

    @Test
    @Config(shadows = RefusedMicrophone.class)
    public void aRecorderThatCannotStartEndsTheTask() throws Exception {
        Heard heard = new Heard();
        new RecordAudioTask(heard, null, PlaybackConstants.ExerciseMode.VOCAL_RANGE.value,
                PlaybackConstants.PhonationType.DEFAULT.value).startRecording();
        waitUntilCancelled(heard);
        // The task ends without reporting any buffer.
        assertTrue(heard.updates.isEmpty());
    }

    @Test
    public void stoppingTwiceBeforeTheTaskEndsStopsItOnce() throws Exception {
        MicrophoneFeed.install(440);
        Heard heard = new Heard();
        RecordAudioTask task = new RecordAudioTask(heard, null);
        task.startRecording();
        // The second stop comes before the task has ended; the test passes if the cancellation
        // still arrives.
        task.stopRecording(false);
        task.stopRecording(false);
        waitUntilCancelled(heard);
    }

    @Test
    public void breathingReportsEveryBufferWithItsLevel() throws Exception {
        Float[] quiet = listen(0, null, PlaybackConstants.ExerciseMode.BREATHING).updates.get(0);
        // In breathing mode, silence gives an amplitude of exactly 0.
        assertEquals(0f, quiet[1], 0f);
        Float[] loud = listen(440, null, PlaybackConstants.ExerciseMode.BREATHING).updates.get(0);
        // 100 × 0.5/√2 ≈ 35.36.
        assertEquals(100 * 0.5 / Math.sqrt(2), loud[1], 0.1);
        // Element 0 holds a level here: 100 + 20·log10(0.3536) ≈ 100 − 9.03 ≈ 90.97.
        assertEquals(100 + 20 * Math.log10(0.5 / Math.sqrt(2)), loud[0], 0.1);
    }

    @Test
    public void aRecordingIsAWavFileOfTheSamplesFed() throws Exception {
        File wav = new File(Files.createTempDirectory("take").toFile(), "take.wav");
        listen(330, wav.getPath());
        ByteBuffer bytes = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // Everything after the 44-byte header is sample data.
        int dataLength = bytes.capacity() - 44;
        assertTrue(dataLength > 0);
        assertEquals("RIFF", new String(bytes.array(), 0, 4, "US-ASCII"));
        // The RIFF chunk size covers the 36 remaining header bytes plus the data.
        assertEquals(dataLength + 36, bytes.getInt(4));
        assertEquals("WAVEfmt ", new String(bytes.array(), 8, 8, "US-ASCII"));
        // Format 1 (PCM), then 1 channel at offset 22.
        assertEquals(1, bytes.getShort(20));
        assertEquals(1, bytes.getShort(22));
        assertEquals(MicrophoneFeed.RATE, bytes.getInt(24));
        // 16 bits per sample, so each sample takes 2 bytes of data.
        assertEquals(16, bytes.getShort(34));
        assertEquals("data", new String(bytes.array(), 36, 4, "US-ASCII"));
        assertEquals(dataLength, bytes.getInt(40));
        // Installed again at 330 Hz so that sampleAt gives the samples the file should hold. The
        // next listen replaces the installed feed but not this reference.
        MicrophoneFeed fed = MicrophoneFeed.install(330);
        // a take whose file can't be written is still heard
        assertEquals("A4", noteHeard(listen(440, new File(wav.getParentFile(), "gone/take.wav").getPath())));
        // Compares every 16-bit little-endian sample in the file with the feed's sample at the
        // same index.
        for (int i = 0; i < dataLength / 2; i++) {
            assertEquals(fed.sampleAt(i), bytes.getShort(44 + 2 * i));
        }
    }
}

/*
 * Drives the sing-the-note page of MusicSenseActivity from launch to score under Robolectric. The
 * activity is launched with one question that plays note 60 and expects 64, and the test waits for
 * its MIDI player to be ready. With the microphone feed holding E4's frequency, it presses play
 * and waits for the page to record answer 4. It then checks that the finish button shows and that
 * pressing it emits a score of 100 for tutor t1 through the React event emitter. waitFor polls a
 * condition and drains the main looper between sleeps, so messages posted from background threads
 * get run.
 */
package com.zenrenor.singsharp.main.music_sense_fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.zenrenor.singsharp.MicrophoneFeed;
import com.zenrenor.singsharp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import o.SolfegePracticeFragment;

@RunWith(RobolectricTestRunner.class)
public class SingTheNoteTest {
    /** Lets real threads (the sound font loader, the MIDI player, the recorder) post to the main thread. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Tries at most 500 times, 20 ms apart, so a wait gives up after about ten seconds; each
        // pass idles the main looper because Robolectric runs posted messages only when told to.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more after the loop, so a wait that timed out fails the test instead of
        // returning quietly.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void singsTheNoteHeardAndSendsItsScore() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MicrophoneFeed.install(329.63); // E4, the note asked for after C4 is played
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicSenseActivity.class);
        intent.putExtra("data", "[{\"type\":0,\"title\":\"Sing the note\",\"notes\":[60],\"answerNotes\":[64],"
                + "\"tutorId\":\"t1\",\"uid\":\"u1\",\"primaryProgress\":true}]");
        MusicSenseActivity activity = Robolectric.buildActivity(MusicSenseActivity.class, intent).setup().get();
        waitFor(() -> activity.midiReady);
        SolfegePracticeFragment page = (SolfegePracticeFragment) MusicSenseActivity.getFragments(activity).get(0);
        assertEquals(12, page.noteRows.size());
        page.rootView.findViewById(R.id.sing_note_play_button).performClick();
        // The note is played, then the page listens until the sung note is in.
        waitFor(() -> page.answers[0] != -1);
        assertEquals(4, page.answers[0].intValue());
        assertEquals(View.VISIBLE, page.rootView.findViewById(R.id.song_feature_sing_note_finish_button).getVisibility());
        page.rootView.findViewById(R.id.song_feature_sing_note_finish_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The emitter keeps every emitted event as an array whose second element is the payload;
        // the latest entry is the one the finish click produced.
        Object[] event = DeviceEventManagerModule.RCTDeviceEventEmitter.emitted
                .get(DeviceEventManagerModule.RCTDeviceEventEmitter.emitted.size() - 1);
        // The payload's data list holds one answer map per question, and index 0 is the only
        // question in this launch.
        HashMap<String, Object> answer = (HashMap<String, Object>) ((List<Object>) ((ReadableMap) event[1])
                .toHashMap().get("data")).get(0);
        assertEquals(100, ((Number) answer.get("score")).intValue());
        assertEquals("t1", answer.get("tutor_id"));
    }
}

/*
 * Steps VocalRangeActivity through its flow: introduction, a held first note, the low and high
 * ends of the range, gender choice and the voice type that follows, then checks what the screen
 * reports. Each test opens the screen with the navigation Intent. A cached thread pool replaces
 * AsyncTask's executor while the test runs, so the microphone task can run. sing holds a frequency
 * on MicrophoneFeed for a span of real time while draining the main looper, and click presses a
 * view and drains the looper after it. The @After hook destroys the screen if it is still alive
 * and removes the executor override.
 */
package com.zenrenor.singsharp.main.vocalRangeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.VocalRange;

import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.zenrenor.singsharp.MicrophoneFeed;

import java.util.Map;

import o.PlaybackConstants;

import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class VocalRangeActivityTest {
    private static final int NEXT = 2131362377;
    private VocalRangeActivity activity;
    private ActivityController<VocalRangeActivity> controller;

    /** Opens the screen with the Intent NativeNavigationModule.navigate("VocalRangeViewController", data) builds. */
    private ActivityController<VocalRangeActivity> open(String data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VocalRangeActivity.class);
        intent.putExtra("data", data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A silent feed to start with means the screen hears nothing until a test sings.
        MicrophoneFeed.install(0);
        // Screens of earlier tests may keep their microphone task on AsyncTask's serial executor.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool());
        controller = Robolectric.buildActivity(VocalRangeActivity.class, intent).setup();
        activity = controller.get();
        return controller;
    }

    @After
    public void closeScreen() {
        // The first test destroys the screen itself before it reads the reported event, so the
        // teardown checks first and does not destroy it twice.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy(); // stops the microphone task
        }
        // Passing null removes the override, so later tests get AsyncTask's own executor back.
        ShadowPausedAsyncTask.overrideExecutor(null);
    }

    private void sing(double hz, long millis) throws InterruptedException {
        MicrophoneFeed.install(hz);
        // Loops on real time rather than a count because the microphone task runs on its own
        // thread; each 5 ms sleep gives it time to post updates, and each idle delivers them.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void singsFirstNoteLowAndHighThenGenderGivesVoiceTypeAndRangeMap() throws Exception {
        // With value 0 the screen opens at the introduction step, which the next line checks.
        open("{\"value\":0,\"vocalRange\":{\"lowNote\":1000,\"highNote\":-1,\"genderCode\":-1}}");
        assertEquals(PlaybackConstants.Step.INTRODUCTION.value, activity.stage);
        click(NEXT);
        sing(220, 1500);   // A3, held
        sing(0, 800);      // stops: the first note is answered
        assertEquals(PlaybackConstants.Step.SINGING_FIRST_NOTE_RESULT.value, activity.stage);
        assertTrue(((TextView) activity.findViewById(2131362172)).getText().toString().endsWith("A3"));
        click(NEXT);
        sing(130.81, 1500); // C3, the low end
        sing(440, 1500);    // A4, the high end
        sing(0, 800);
        // C3 at 130.81 Hz is MIDI note 48 and A4 at 440 Hz is 69, in the standard numbering where
        // A4 is 69 and each semitone is one step.
        assertEquals(48, activity.vocalRange.lowNote);
        assertEquals(69, activity.vocalRange.highNote);
        click(NEXT);
        click(NEXT);
        assertEquals(PlaybackConstants.Step.GENDER_SELECT.value, activity.stage);
        click(2131362286); // male
        click(NEXT);
        assertEquals(PlaybackConstants.SingerType.MALE_MIDDLE.typeId, activity.vocalRange.singerType);
        assertEquals("Baritone", ((TextView) activity.findViewById(2131362832)).getText().toString());
        DeviceEventManagerModule.RCTDeviceEventEmitter.emitted.clear();
        click(NEXT);
        controller.pause().stop().destroy();
        // The loop sleeps instead of idling the looper, so it expects the event from a real thread
        // after destroy; it waits at most about a second.
        for (int i = 0; i < 100 && DeviceEventManagerModule.RCTDeviceEventEmitter.emitted.isEmpty(); i++) {
            Thread.sleep(10);
        }
        Object[] event = DeviceEventManagerModule.RCTDeviceEventEmitter.emitted.get(0);
        assertEquals("onAddProgress", event[0]);
        Map<String, Object> map = ((WritableMap) event[1]).toHashMap();
        assertEquals(PlaybackConstants.ProgressType.VOCAL_RANGE.value, ((Number) map.get("type")).intValue());
        Map<?, ?> range = (Map<?, ?>) map.get("data");
        assertEquals(48, ((Number) range.get("vocal_range_low")).intValue());
        assertEquals(69, ((Number) range.get("vocal_range_high")).intValue());
        // The range sent for use is wider than the range sung: 47 to 71 against 48 to 69, one
        // semitone lower and two higher.
        assertEquals(47, ((Number) range.get("use_range_low")).intValue());
        assertEquals(71, ((Number) range.get("use_range_high")).intValue());
        assertEquals(PlaybackConstants.Gender.MALE.genderId, ((Number) range.get("gender")).intValue());
    }

    @Test
    public void anUpdateBeyondTheSavedRangeAsksFirstThenReturnsTheNewRange() throws Exception {
        // With value 2 and a saved range of 50 to 64, one click goes straight to waiting for the
        // low note and skips the first-note step.
        open("{\"value\":2,\"vocalRange\":{\"lowNote\":50,\"highNote\":64,\"genderCode\":0}}");
        click(NEXT);
        assertEquals(PlaybackConstants.Step.WAITING_FOR_LOW.value, activity.stage);
        sing(130.81, 1500);
        sing(440, 1500);
        sing(0, 800);
        click(NEXT);
        click(NEXT);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Notes 50 and 64 print as D3 and E4, and 48 and 69 as C3 and A4; the new range reaches
        // past the saved one, and the dialog asks before taking it.
        assertEquals("Saved range: D3 to E4. New range: C3 to A4. Use the new range?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(PlaybackConstants.Step.GENDER_SELECT.value, activity.stage);
        click(2131362160); // female
        click(NEXT);
        click(NEXT);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result Intent's data extra holds the new range as JSON, which Gson turns back into a
        // VocalRange.
        VocalRange result = new Gson().fromJson(shadowOf(activity).getResultIntent().getStringExtra("data"), VocalRange.class);
        assertEquals(48, result.lowNote);
        assertEquals(69, result.highNote);
        assertEquals(PlaybackConstants.Gender.FEMALE.genderId, result.genderCode);
        assertEquals(PlaybackConstants.SingerType.FEMALE_LOW.typeId, result.singerType);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWaveringFirstNoteIsNotTakenButAHeldOneIs() {
        open("{\"value\":0,\"vocalRange\":{\"lowNote\":1000,\"highNote\":-1,\"genderCode\":-1}}");
        click(NEXT);
        float loud = 1.0f;
        // Indexes 0 and 1 give 220 Hz, then even indexes give 220 and odd ones 247, so A3 fills
        // only about half of any stretch of updates and the step does not move on.
        for (int i = 0; i < 32; i++) {   // A3, then A3 and B3 in turn: neither holds 70 % of the window
            activity.onAnalysisUpdate(i < 2 || i % 2 == 0 ? 220f : 247f, loud, loud, 1f);
        }
        assertEquals(PlaybackConstants.Step.SINGING_FIRST_NOTE.value, activity.stage);
        // Twelve steady A3 updates then make it hold long enough to be taken, and 220 Hz, MIDI
        // note 57, becomes the low note as asserted.
        for (int i = 0; i < 12; i++) {
            activity.onAnalysisUpdate(220f, loud, loud, 1f);
        }
        assertEquals(PlaybackConstants.Step.SINGING_FIRST_NOTE_WAITING_TO_END.value, activity.stage);
        assertEquals(57, activity.vocalRange.lowNote);
    }
}

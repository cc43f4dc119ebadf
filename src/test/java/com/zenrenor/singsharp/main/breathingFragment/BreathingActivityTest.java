/*
 * Drives the breathing screen under Robolectric with a shadow microphone that fills every read
 * with samples alternating between plus and minus the static loudness, so a test sets the
 * background level and then raises it to stand in for a breath. open() grants the recording
 * permission, installs that source, empties the emitted React Native event list, and starts the
 * activity with the JSON from breathing.json. runUntil and runFor then advance real time and the
 * main looper together in 50 ms steps, so the recording thread and the screen's posted work both
 * move forward. The tests check the prompt text, the noise dialog, the explain sheet and the
 * result events in the emitted list. tearDown destroys the activity if it is still alive and
 * removes the source, so each test starts fresh.
 */
package com.zenrenor.singsharp.main.breathingFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.zenrenor.singsharp.R;

import o.ExplainBottomSheet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The breathing screen fed through the microphone shadow: a square wave of a set loudness. */
@RunWith(RobolectricTestRunner.class)
public class BreathingActivityTest {
    /**
     * Written by the test thread and read by the recording thread inside readInShortArray;
     * volatile makes a new value visible to the next read. For example, 16000 gives peaks of
     * +16000 and -16000.
     */
    private static volatile short loudness;
    private ActivityController<BreathingActivity> controller;
    private BreathingActivity activity;

    /** Opens the screen with the background it will hear first. */
    private void open(int background) throws Exception {
        // exerciseType 1 matches the value already in breathing.json, so the replace in the
        // two-argument form leaves the data unchanged.
        open(background, 1);
    }

    private void open(int background, int exerciseType) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    // Even indexes get +loudness and odd ones -loudness, a square wave two samples
                    // long whose amplitude is the loudness.
                    data[offset + i] = (short) (i % 2 == 0 ? loudness : -loudness);
                }
                try {
                    // The 5 ms pause keeps the recording loop from spinning and spaces the reads
                    // out in real time.
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    // Sets the interrupt flag again, because catching the exception clears it.
                    Thread.currentThread().interrupt();
                }
                // Reports the whole requested size as filled.
                return size;
            }
        });
        // Emptied here so that index 0 in the assertions is the first event this test causes.
        DeviceEventManagerModule.RCTDeviceEventEmitter.emitted.clear();
        // The Intent NativeNavigationModule.navigate("BreathingViewController", data) builds.
        String data = new String(Files.readAllBytes(Paths.get("src/test/resources/breathing.json")), "UTF-8")
                .replace("\"exerciseType\":1", "\"exerciseType\":" + exerciseType);
        Intent intent = new Intent(app, BreathingActivity.class);
        intent.putExtra("data", data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Set before setup, so the first reads, which measure the background, hear this level.
        loudness = (short) background;
        controller = Robolectric.buildActivity(BreathingActivity.class, intent).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // Ends the recording task, so the next test's task can start on AsyncTask's serial executor.
        if (!activity.isDestroyed()) {
            // The first test already destroys the controller itself, so this runs only when the
            // activity is still alive.
            controller.destroy();
        }
        ShadowAudioRecord.clearSource();
    }

    /**
     * Lets the recording thread and the main looper's clock run until the condition holds; the
     * looper's clock is kept behind the real one, which the screen reads for its times.
     */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 s. The condition is checked before each sleep, so
        // the loop returns at once if it already holds.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void runFor(int millis) throws InterruptedException {
        // Integer division drops any remainder: 500 ms gives 10 rounds, and 520 ms would also give
        // 10.
        for (int i = 0; i < millis / 50; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    private String prompt() {
        return ((TextView) activity.findViewById(R.id.txt_breath_prompt)).getText().toString();
    }

    @Test
    public void quietBackgroundThenAHeldBreathScoresFullMarks() throws Exception {
        // A background of 30 is quiet enough that the screen goes straight on to ask for the hold,
        // with no noise dialog.
        open(30);
        runUntil(() -> prompt().equals(activity.getString(R.string.breath_hold, "3")));
        activity.findViewById(R.id.startButton).performClick();
        // Raised only after Start, so the loud signal falls inside the exercise and not into the
        // background measurement.
        loudness = 16000;
        runUntil(() -> prompt().equals(activity.getString(R.string.breath_hold_success, "3")));

        // Back closes the screen: Android then pauses, stops and destroys it.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Robolectric does not carry out the rest of the lifecycle on its own after finish, so the
        // test drives pause, stop and destroy before it reads the events.
        controller.pause().stop().destroy();
        // The first event is onNativeEvent, carrying the result map with its data.
        Object[] result = DeviceEventManagerModule.RCTDeviceEventEmitter.emitted.get(0);
        assertEquals("onNativeEvent", result[0]);
        Map<String, Object> map = ((WritableMap) result[1]).toHashMap();
        Map<?, ?> data = (Map<?, ?>) map.get("data");
        assertEquals(100.0, (Double) data.get("score"), 0.0);
        assertEquals("u1", data.get("uid"));
        // The seconds held, read from the real clock, which runs at least as fast as the looper's.
        assertTrue((Double) data.get("breathe_count") >= 3.0);
        Object[] back = DeviceEventManagerModule.RCTDeviceEventEmitter.emitted.get(1);
        assertEquals("onInterstitial", back[0]);
        Map<String, Object> backMap = ((WritableMap) back[1]).toHashMap();
        assertEquals(true, backMap.get("interstitial"));
        // The onInterstitial event repeats that same result map under progress.
        assertEquals(map, backMap.get("progress"));
    }

    @Test
    public void aPauseWithoutStopKeepsListening() throws Exception {
        open(30);
        runUntil(() -> prompt().equals(activity.getString(R.string.breath_hold, "3")));
        // A dialog or split screen pauses the screen without stopping it.
        controller.pause().resume();
        activity.findViewById(R.id.startButton).performClick();
        loudness = 16000;
        runUntil(() -> prompt().equals(activity.getString(R.string.breath_hold_success, "3")));
    }

    @Test
    public void threeBurstsFinishABurstLesson() throws Exception {
        // exerciseType 2 turns the loaded lesson into the burst lesson.
        open(30, 2);
        runUntil(() -> prompt().equals(activity.getString(R.string.breath_inhale, "3")));
        // The lesson has an explanation for this user, so "learn more" opens the explain sheet.
        activity.findViewById(R.id.learnMoreImage).performClick();
        // Runs the posted fragment transaction so the sheet can be found by its tag.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("TAG") instanceof ExplainBottomSheet);
        activity.findViewById(R.id.startButton).performClick();
        // The prompt expected after each burst begins; the third burst completes the lesson and
        // shows success.
        String[] left = {"2 bursts to go", "1 burst to go", activity.getString(R.string.breath_success, "3")};
        for (int burst = 0; burst < 3; burst++) {
            loudness = 16000;
            // Each burst is 500 ms loud followed by 500 ms quiet, so the screen sees a separate
            // start three times.
            runFor(500);
            // Each burst counts as it begins.
            assertEquals(left[burst], prompt());
            loudness = 30;
            runFor(500);
        }

        activity.onBackPressed();
        Map<?, ?> data = (Map<?, ?>) ((WritableMap) DeviceEventManagerModule.RCTDeviceEventEmitter.emitted.get(0)[1])
                .toHashMap().get("data");
        assertEquals(100.0, (Double) data.get("score"), 0.0);
        // breathe_count here equals the three bursts.
        assertEquals(3.0, (Double) data.get("breathe_count"), 0.0);
    }

    @Test
    public void loudBackgroundShowsTheNoiseDialog() throws Exception {
        // A background of 6000 is loud enough to bring up the noise dialog.
        open(6000);
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(activity.getString(R.string.title_alert_noise), title.getText().toString());

        // Going on anyway keeps the fixed thresholds and asks for the breath.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the button posted before the prompt is read.
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.breath_hold, "3"), prompt());
    }
}

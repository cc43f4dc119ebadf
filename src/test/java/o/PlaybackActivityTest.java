/*
 * Robolectric tests for the playback screen. Each test uses open() to build a Recorded folder
 * holding the take's WAV (a header with no samples), its info text and an empty m4a sibling, gives
 * the media player shadow a 3000 ms length for the WAV, and launches PlaybackActivity with the
 * take's JSON row. The tests then click views and check three things: the last event on the
 * emitter's shared emitted list, which files survive destroy, and whether the engine's track
 * position stops moving.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.widget.TextView;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.zenrenor.singsharp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlaybackActivityTest {
    // A take as the sing-along screen hands it over: the report fields, and its info file.
    static final String ROW = "{questionType:6, sourceType:0, uid:'u1', lessonId:'l1', createTime:'1700000000', packageId:'p1',"
            + " tutorId:'t1', ordering:2, day:3, reset:0, score:80, filePath:'/Recorded/take1.txt', name:'Hello', packageVersion:4}";
    /**
     * Saved as take1.txt by open(); its name field matches the WAV path that open() registers with
     * the media player shadow.
     */
    static final String INFO = "{groups:[], points:[{x:0.5, y:64}], name:'/Recorded/take1.wav', scale:0.12, flags:0}";

    /**
     * Set by open() and read again by the file assertions after the activity is destroyed.
     */
    private File recorded;

    /** Opens the screen for the take as the sing-along screen does (isSave 0) and lets the player get ready. */
    private ActivityController<PlaybackActivity> open() throws Exception {
        // Opens the screen with the unchanged ROW.
        return open(ROW);
    }

    private ActivityController<PlaybackActivity> open(String row) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        // 0x20000 is OpenGL ES version 2.0 (major version in the high 16 bits), reported through
        // the activity manager shadow before the activity is built.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        recorded = new File(app.getFilesDir(), "Recorded");
        recorded.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(recorded, "take1.wav"))) {
            // Zero data bytes at 44100 Hz: the length the screen sees comes from the MediaInfo
            // below, not from this file.
            out.write(com.zenrenor.singsharp.task.RecordAudioTask.createWavHeader(0, 44100));
        }
        try (FileOutputStream out = new FileOutputStream(new File(recorded, "take1.txt"))) {
            out.write(INFO.getBytes("UTF-8"));
        }
        // An empty sibling that exists only so the leave test can check that it is deleted.
        new File(recorded, "take1.m4a").createNewFile();
        // the media stand-in knows the take: 3 s long
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(recorded, "take1.wav").getPath()),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        Intent intent = new Intent(app, PlaybackActivity.class);
        intent.putExtra("data", row);
        intent.putExtra("isSave", 0);
        // setup() drives create, start and resume, so the views exist before any click.
        ActivityController<PlaybackActivity> controller = Robolectric.buildActivity(PlaybackActivity.class, intent).setup();
        // Runs tasks posted to the main looper during setup, such as the player getting ready.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    @Test
    public void saveSendsTheTakeToJavaScriptAndKeepsItsFiles() throws Exception {
        ActivityController<PlaybackActivity> controller = open();
        PlaybackActivity activity = controller.get();
        activity.findViewById(R.id.save_button).performClick();
        List<Object[]> emitted = DeviceEventManagerModule.RCTDeviceEventEmitter.emitted;
        // The emitted list is static and never cleared, so earlier tests' events stay in it; only
        // the last entry belongs to this click.
        Object[] last = emitted.get(emitted.size() - 1);
        assertEquals("onSaveRecorded", last[0]);
        Map<String, Object> event = ((WritableMap) last[1]).toHashMap();
        assertEquals(PlaybackConstants.ResultType.RECORD.value, ((Number) event.get("type")).intValue());
        Map<String, Object> data = (Map<String, Object>) event.get("data");
        assertEquals("u1", data.get("uid"));
        assertEquals("/Recorded/take1.txt", data.get("recorded_childFilePath"));
        // 3.0 comes from the 3000 ms MediaInfo, expressed in seconds.
        assertEquals(3.0, ((Number) data.get("duration")).doubleValue(), 1e-6);
        assertEquals(80.0, ((Number) data.get("score")).doubleValue(), 1e-6);
        assertFalse(data.containsKey("start_key"));
        controller.pause().stop().destroy();
        // Saving keeps the info file through destroy, unlike the leave test, where it is deleted.
        assertTrue(new File(recorded, "take1.txt").exists());
    }

    @Test
    public void anAssignmentIsSubmittedWithItsId() throws Exception {
        // ROW has a single closing brace, at its end, so replace appends the field:
        // "...packageVersion:4, assignmentId:'a9'}".
        PlaybackActivity activity = open(ROW.replace("}", ", assignmentId:'a9'}")).get();
        activity.findViewById(R.id.saveAssigned_button).performClick();
        List<Object[]> emitted = DeviceEventManagerModule.RCTDeviceEventEmitter.emitted;
        Object[] last = emitted.get(emitted.size() - 1);
        assertEquals("onSubmitRecorded", last[0]);
        assertEquals("a9", ((Map<String, Object>) ((WritableMap) last[1]).toHashMap().get("data")).get("assignment_id"));
    }

    @Test
    public void leavingWithoutSavingDeletesTheTakesSiblingsAndKeepsTheWav() throws Exception {
        // Leaves without any save click, so the take counts as unsaved.
        open().pause().stop().destroy();
        assertFalse(new File(recorded, "take1.txt").exists());
        assertFalse(new File(recorded, "take1.m4a").exists());
        assertTrue(new File(recorded, "take1.wav").exists());
    }

    @Test
    public void pauseStopsTheTakeWhereItIs() throws Exception {
        PlaybackActivity activity = open().get();
        WriteProto engine = activity.playbackEngine;
        // The engine's GL callbacks accept a null GL object here, so frames can be drawn by hand
        // at a 320 by 518 surface.
        engine.onSurfaceCreated(null, null);
        engine.onSurfaceChanged(null, 320, 518);
        activity.findViewById(R.id.play_stop_layout).performClick();
        // Ten frames about 20 ms apart let roughly 200 ms of wall time pass, so a playing take's
        // position moves past zero.
        for (int frame = 0; frame < 10; frame++) {
            Thread.sleep(20);
            engine.onDrawFrame(null);
        }
        // a tap on the screen shows the panel over the playing take
        activity.findViewById(R.id.overlay_layout).performClick();
        // The label reads Pause while the take plays.
        assertEquals("Pause", ((TextView) activity.findViewById(R.id.play_button_text)).getText().toString());
        activity.findViewById(R.id.play_stop_layout).performClick();
        float paused = engine.trackPlayer.positionMs;
        assertTrue(paused > 0);
        for (int frame = 0; frame < 10; frame++) {
            Thread.sleep(20);
            engine.onDrawFrame(null);
        }
        ShadowLooper.idleMainLooper();
        // A delta of 0 requires the position to be exactly unchanged after ten more frames and a
        // looper idle.
        assertEquals(paused, engine.trackPlayer.positionMs, 0f);
        assertEquals("Resume", ((TextView) activity.findViewById(R.id.play_button_text)).getText().toString());
    }
}

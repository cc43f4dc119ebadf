package com.zenrenor.singsharp.main.singboardFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.zenrenor.singsharp.MicrophoneFeed;
import com.zenrenor.singsharp.R;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone, as the README's start
public class SingboardActivityTest {
    // A vocal training in one key at 90 bpm: after the intro (four beats, then the four-beat
    // chord) the melody E4 under two note bars, "Hel" on E4 and "lo" on G4, two beats each.
    static final String SONG = "{id:'lesson1', mode:1, sourceType:0, songType:0, keys:[60], keyOffset:60, bpm:'90',"
            + " loopNumber:1, reverse:0, keyPoolConfig:{minKeyCount:0}, keyPool:{formula:''}, chordVariant:0,"
            + " practiceConfig:{}, user:{rangeLow:48, rangeHigh:72}, reportEnabled:true, questionType:6,"
            + " uid:'u1', lessonId:'l1', lessonName:'Hello', level:2, registrySuffix:1, tracks:["
            + " {index:0, armed:true, segments:[{start:64, position:0, level:4, end:90, id:0}]},"
            + " {index:2, segments:[{start:64, position:0, level:2, text:'Hel'}, {start:67, position:2, level:2, text:'lo'}]}]}";
    static final double E4 = 329.63, G4 = 392.00;
    private static SingboardActivity activity;

    /** Opens the screen as NativeNavigationModule.navigate("SingboardComponent", data) does. */
    private static void open(String song) {
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gles2);
        DeviceEventManagerModule.RCTDeviceEventEmitter.emitted.clear();
        MicrophoneFeed.install(0);
        MicrophoneFeed.realTime = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingboardActivity.class);
        intent.putExtra("data", song);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity = Robolectric.buildActivity(SingboardActivity.class, intent).setup().get();
        // GLSurfaceView does not draw here: the renderer is driven frame by frame (its GL calls do nothing).
        activity.writeProto.onSurfaceCreated(null, null);
        activity.writeProto.onSurfaceChanged(null, 320, 518);
    }

    /**
     * Presses play (Start, or "Sing again" after the results) and sings a take; with pause, taps
     * the board at the second bar, presses Pause and then Start again.
     */
    private static Map<String, Object> sing(double semitonesOff, boolean pause) throws Exception {
        View start = activity.findViewById(2131362518);
        start.performClick();
        double off = Math.pow(2, semitonesOff / 12.0);
        float secondBar = activity.writeProto.trackPlayer.lyricEntries.get(1).startSec;
        TextView lyric = activity.findViewById(R.id.textView_lyics);
        boolean lyricShown = false;
        for (int frame = 0; frame < 3000 && activity.writeProto.trackPlayer.isPlaying; frame++) {
            // the board with the lyric row shows, and no earlier take's results over it
            lyricShown |= lyric.isShown() && !activity.findViewById(R.id.singboardResultTitle).isShown();
            float sec = activity.writeProto.trackPlayer.positionMs / 1000f;
            if (pause && sec > secondBar) {
                pause = false;
                assertFalse(start.isShown());
                // a tap on the board, beside the lesson's info, brings back the controls
                View root = activity.getWindow().getDecorView();
                tap(root.getWidth() / 8f, root.getHeight() / 3f);
                assertTrue(start.isShown());
                assertEquals(activity.getString(R.string.singboard_pause), ((TextView) activity.findViewById(2131362520)).getText().toString());
                start.performClick();
                for (int paused = 0; paused < 5; paused++) {
                    Thread.sleep(8);
                    activity.writeProto.onDrawFrame(null);
                }
                // the position stops, and Start goes on from there
                assertEquals(sec, activity.writeProto.trackPlayer.positionMs / 1000f, 0);
                start.performClick();
                activity.writeProto.onDrawFrame(null);
                assertEquals(sec, activity.writeProto.trackPlayer.positionMs / 1000f, 0.5);
            }
            MicrophoneFeed.install(sec < secondBar ? E4 * off : G4 * off);
            Thread.sleep(8);
            ShadowLooper.idleMainLooper();
            activity.writeProto.onDrawFrame(null);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(activity.completed);
        // the song's lyric line shows while it is sung
        assertEquals("Hello", lyric.getText().toString());
        assertTrue(lyricShown);
        File[] takes = new File(activity.getFilesDir(), "Recorded").listFiles();
        assertEquals(1, takes.length);
        assertTrue(takes[0].getName().matches("lesson1-\\d+\\.wav"));
        // the take handed on holds the song once (16-bit mono at 44.1 kHz), not an earlier take before it
        assertEquals(activity.writeProto.trackPlayer.durationSec, (takes[0].length() - 44) / 88200.0, 1.5);
        java.util.List<Object[]> events = DeviceEventManagerModule.RCTDeviceEventEmitter.emitted;
        return ((JavaOnlyMap) events.get(events.size() - 1)[1]).toHashMap();
    }

    /** A finger's tap at (x, y) in the window. */
    private static void tap(float x, float y) {
        View root = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The display draws frames for a second and a half, which runs the view animations. */
    private static void drawFrames() {
        View root = activity.getWindow().getDecorView();
        for (int frame = 0; frame < 30; frame++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    @Test
    public void singingTheSongToItsEndScoresItRecordsItAndReportsIt() throws Exception {
        open(SONG);
        Map<String, Object> onKey = sing(0, false);
        Map<String, Object> data = (Map<String, Object>) onKey.get("data");
        assertEquals(6, ((Number) onKey.get("type")).intValue());
        assertEquals("u1", data.get("uid"));
        assertEquals("l1", data.get("lesson_id"));
        double score = ((Number) data.get("score")).doubleValue();
        // Both bars hit, most frames on pitch.
        assertTrue("score " + score, score > 80);
        // the song's length in seconds, counted from the press of Start
        assertEquals(activity.writeProto.trackPlayer.durationSec, ((Number) data.get("duration")).doubleValue(), 1.5);
        // The results fade in over the lesson's info, which is hidden then; the score and the
        // button that plays the take back stay.
        drawFrames();
        assertFalse(activity.findViewById(R.id.singboard).isShown());
        assertTrue(activity.findViewById(R.id.singboard_score_number).isShown());
        assertTrue(activity.findViewById(2131362521).isShown());
        // "Sing again", three semitones off, paused and started again: sung over the board, it goes on
        // to its results and scores lower
        double offKey = ((Number) ((Map<String, Object>) sing(3, true).get("data")).get("score")).doubleValue();
        assertTrue("off-key " + offKey + " < " + score, offKey < score);
        drawFrames();
        assertEquals("" + Math.round(offKey), ((TextView) activity.findViewById(R.id.singboard_score_number)).getText().toString());
        assertTrue(activity.findViewById(R.id.singboard_score_number).isShown());
    }

    @Test
    public void theLyricsScrollToTheLineSungAndBackOnRestart() throws Exception {
        // three lyric lines: each note ends its line
        open(SONG.replace("text:'Hel'", "text:'Hel', active:true").replace("text:'lo'",
                "text:'lo', active:true}, {start:69, position:4, level:2, text:'you'"));
        View start = activity.findViewById(2131362518);
        start.performClick();
        View lyrics = activity.findViewById(R.id.linearLayout_lyricContainer);
        View root = activity.getWindow().getDecorView();
        float secondLine = activity.writeProto.trackPlayer.lyricLines.get(1).start;
        while (activity.writeProto.trackPlayer.positionMs / 1000f < secondLine + 0.2f) {
            Thread.sleep(8);
            ShadowLooper.idleMainLooper();
            activity.writeProto.onDrawFrame(null);
        }
        for (int frame = 0; frame < 20; frame++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        assertTrue(lyrics.getScrollY() > 0);
        // paused midway, the controls offer Resume, their bar shows how far it got, and Restart
        start.performClick();
        assertEquals(activity.getString(R.string.singboard_resume), ((TextView) activity.findViewById(2131362520)).getText().toString());
        assertTrue(((ProgressBar) activity.findViewById(R.id.track_progress)).getProgress() > 0);
        View restart = activity.findViewById(2131362561);
        assertTrue(restart.isShown());
        // a tap on Restart sings the song again from its start to its results
        int[] at = new int[2];
        restart.getLocationInWindow(at);
        tap(at[0] + restart.getWidth() / 2f, at[1] + restart.getHeight() / 2f);
        activity.writeProto.onDrawFrame(null);
        assertEquals(0, lyrics.getScrollY());
        assertTrue(activity.writeProto.trackPlayer.positionMs < 500);
        while (activity.writeProto.trackPlayer.isPlaying) {
            Thread.sleep(8);
            ShadowLooper.idleMainLooper();
            activity.writeProto.onDrawFrame(null);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(activity.completed);
    }
}

/*
 * Runs MusicSenseActivity's five page kinds (same or different, find the note, find the off note,
 * up or down, tap tap) under Robolectric, starting it with JSON page data and working through each
 * page as a user would. The tests check where the pager is, the MIDI messages the controller
 * received, the score text and the result event sent to JavaScript. navigate() grants the
 * recording permission, registers the three drum sounds with ShadowMediaPlayer, starts the
 * activity and waits for midiReady. Two clocks are used: waitFor sleeps in real time and idles the
 * looper, so real threads can post to it, while runUntil moves the looper one millisecond at a
 * time, so taps land at exact times. Tap-tap tests pause the Choreographer and instrument
 * TapTapFragment, so the tap timing follows the looper clock.
 */
package com.zenrenor.singsharp.main.music_sense_fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.zenrenor.singsharp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import o.AnswerFragment;
import o.MetricRequest;
import o.NoteQuizFragment;
import o.SenseQuizFragment;
import o.TapTapFragment;
import o.TransactionOptionsReadOnlyBuilder;
import shared.SingTabsLayout;

@RunWith(RobolectricTestRunner.class)
// The tap-tap page times taps with System.nanoTime: instrumenting it puts that on the looper's clock.
@Config(instrumentedPackages = "o.TapTapFragment")
public class MusicSenseActivityTest {
    // Two same/different pages (the second sound set differs, then is the same), a find-the-note
    // page (C, E), a find-the-off-note page (the second of three notes is off), an up/down page
    // (C then G) and a tap-tap page (four drums at 60 bpm).
    static final String DATA = "[{\"type\":2,\"title\":\"Same or different?\",\"labels\":[\"Same\",\"Different\"],"
            + "\"answerIndex\":[1],\"firstNotes\":[60,64],\"secondNotes\":[60,65],\"tutorId\":\"t1\",\"packageId\":\"p1\","
            + "\"day\":3,\"ordering\":1,\"maxOrdering\":4,\"uid\":\"u1\",\"primaryProgress\":true},"
            + "{\"type\":2,\"title\":\"Same or different?\",\"labels\":[\"Same\",\"Different\"],\"answerIndex\":[0],"
            + "\"firstNotes\":[62],\"secondNotes\":[62],\"uid\":\"u1\"},"
            + "{\"type\":1,\"title\":\"Find the notes\",\"notes\":[60,64],\"uid\":\"u1\"},"
            + "{\"type\":3,\"title\":\"Which note is off?\",\"notes\":[60,62,64],\"answerNotes\":[60,63,64],"
            + "\"answerIndex\":[1],\"firstNotes\":[60,62,64],\"secondNotes\":[60,63,64],\"uid\":\"u1\"},"
            + "{\"type\":4,\"title\":\"Going up or down?\",\"labels\":[\"Up\",\"Down\"],\"answerIndex\":[0],"
            + "\"firstNotes\":[60],\"secondNotes\":[67],\"uid\":\"u1\"},"
            + "{\"type\":5,\"title\":\"Tap on the drums\",\"beatTimes\":[1,2,3,4],\"beatTypes\":[24,26,24,26],"
            + "\"hihatTimes\":[],\"beatsPerBar\":4,\"bpm\":60,\"uid\":\"u1\"}]";

    /** Runs the main thread millisecond by millisecond until the clock reads uptime. */
    private static void runUntil(long uptime) {
        // Stepping 1 ms at a time runs each posted message at its due time rather than after one
        // long jump, so tap and beat times are exact to the millisecond.
        while (SystemClock.uptimeMillis() < uptime) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
    }

    /** Lets real threads (the sound font loader, the MIDI player's timer) post to the main thread. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 s. idle() runs what is due now without moving the
        // clock.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Only the down event is sent, at (10, 10) in the view with no meta state; the page is
        // never sent an up.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    private static View key(NoteQuizFragment page, String name) {
        // Walks the answer sheet's children in order and returns the first buttonKey whose label
        // equals name. Children with no buttonKey are passed over.
        for (int i = 0; ; i++) {
            View key = page.rootView.findViewById(R.id.answer_sheet_view);
            View button = ((android.view.ViewGroup) key).getChildAt(i).findViewById(R.id.buttonKey);
            if (button != null && ((Button) button).getText().toString().equals(name)) {
                return button;
            }
        }
    }

    /** The Intent NativeNavigationModule.navigate("MusicSenseViewController", data) starts, with the drum sounds known. */
    private static MusicSenseActivity navigate(String data) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Each drum resource is registered with MediaInfo(100, 0), a 100 ms duration with no
        // preparation delay, so the shadow player can prepare and play it.
        for (int drum : new int[]{R.raw.bass_02, R.raw.snare_02, R.raw.hihat_02}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.zenrenor.singsharp.debug/" + drum),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicSenseActivity.class);
        intent.putExtra("data", data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MusicSenseActivity activity = Robolectric.buildActivity(MusicSenseActivity.class, intent).setup().get();
        // The sound font loads on another thread, so the test waits until the activity reports
        // that MIDI is ready.
        waitFor(() -> activity.midiReady);
        return activity;
    }

    /** Plays the page's demo, then taps at the given ms into the player's turn and lets the turn end. */
    private static void tapTurn(TapTapFragment tapTap, long... taps) {
        ShadowChoreographer.setPaused(true); // animation frames wait for the clock instead of moving it
        View area = tapTap.rootView.findViewById(R.id.touchControllingArea);
        // Start plays the demo while resultText is showing; when it becomes GONE the player's turn
        // begins.
        tapTap.rootView.findViewById(R.id.startButtonCircle).performClick();
        while (tapTap.rootView.findViewById(R.id.resultText).getVisibility() != View.GONE) {
            runUntil(SystemClock.uptimeMillis() + 1); // the demo plays, then the player's turn
        }
        // Tap offsets count from the moment the turn began. At 60 bpm the drums fall 1000 ms
        // apart, so beat n is due at (n - 1) * 1000 ms, and a tap at 1010 is 10 ms late for beat
        // 2.
        long turn = SystemClock.uptimeMillis();
        for (long at : taps) {
            runUntil(turn + at);
            tap(area);
        }
        // 10 s after the turn began covers an eight-beat turn at 60 bpm (about 8 s), so the turn
        // ends and the misses are counted.
        runUntil(turn + 10000);
        // Unpaused again so the Choreographer setting does not carry over to later code.
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void tapTapJudgesTheFirstAndLastBeatsByTimingAndCountsEachDrumOnce() throws Exception {
        // One tap-tap page with eight drums over two bars at 60 bpm.
        String page = "[{\"type\":5,\"beatTimes\":[1,2,3,4,5,6,7,8],\"beatTypes\":[24,26,24,26,24,26,24,26],"
                + "\"hihatTimes\":[],\"beatsPerBar\":4,\"bpm\":60,\"primaryProgress\":true}]";
        // Beats 1..7 tapped 10 ms late, beat 8 (the last) 20 ms early: all perfect.
        // Then beat 4 tapped 0.3 s late: one miss, counted once. (7.7 - 1) / 8 drums truncates to 83.
        long[][] turns = {{10, 1010, 2010, 3010, 4010, 5010, 6010, 6980}, {10, 1010, 2010, 3300, 4010, 5010, 6010, 7010}};
        String[] counts = {"Perfect 8 Great 0 Good 0 Miss 0", "Perfect 7 Great 0 Good 0 Miss 1"};
        int[] scores = {100, 83};
        // Each round starts a fresh activity. The emitted list is not emptied between rounds, so
        // the result is read from its last entry.
        for (int i = 0; i < 2; i++) {
            MusicSenseActivity activity = navigate(page);
            TapTapFragment tapTap = (TapTapFragment) MusicSenseActivity.getFragments(activity).get(0);
            tapTurn(tapTap, turns[i]);
            assertEquals(counts[i], ((TextView) tapTap.rootView.findViewById(R.id.scoreRecordText)).getText().toString());
            // Back sends the answers to JavaScript.
            tapTap.rootView.findViewById(R.id.tapTapBackButton).performClick();
            Object[] event = DeviceEventManagerModule.RCTDeviceEventEmitter.emitted
                    .get(DeviceEventManagerModule.RCTDeviceEventEmitter.emitted.size() - 1);
            List<Object> answers = (List<Object>) ((ReadableMap) event[1]).toHashMap().get("data");
            assertEquals(scores[i], ((Number) ((HashMap<String, Object>) answers.get(0)).get("score")).intValue());
        }
    }

    @Test
    public void answersEachPageAndSendsTheAnswersToJavaScript() throws Exception {
        MusicSenseActivity activity = navigate(DATA);
        List<Fragment> pages = MusicSenseActivity.getFragments(activity);
        // One page for each entry in DATA.
        assertEquals(6, pages.size());
        PagerViewAccess pager = new PagerViewAccess(activity);

        // Same/different, answered right, then wrong.
        SenseQuizFragment same = (SenseQuizFragment) pages.get(0);
        // Chooses the second label, Different. The first page expects index 1, so this is right
        // (100); the second page expects index 0, so the same choice there is wrong (0).
        same.rootView.findViewById(R.id.keyword2).performClick();
        same.rootView.findViewById(R.id.answerbutton).performClick();
        same.rootView.findViewById(R.id.submitbutton).performClick();
        assertEquals(1, pager.current());
        SenseQuizFragment different = (SenseQuizFragment) pages.get(1);
        different.rootView.findViewById(R.id.keyword2).performClick();
        different.rootView.findViewById(R.id.answerbutton).performClick();
        different.rootView.findViewById(R.id.submitbutton).performClick();
        assertEquals(2, pager.current());

        // Find the note: the notes are played, then C is right and D (for E) is wrong.
        NoteQuizFragment find = (NoteQuizFragment) pages.get(2);
        // Submit shows only once playback has ended, so waiting for it waits out the notes.
        find.rootView.findViewById(R.id.play_button).performClick();
        waitFor(() -> find.rootView.findViewById(R.id.submit_button).getVisibility() == View.VISIBLE);
        List<Integer> played = new ArrayList<>();
        for (MetricRequest message : MusicSenseActivity.getController(activity).received) {
            // 0x90 is the MIDI note-on status and data1 the note number, so 60 and 64 are the C
            // and E of the page.
            if (message.command == 0x90) {
                played.add(message.data1);
            }
        }
        assertEquals(List.of(60, 64), played); // note-ons reached the synthesizer
        // C is one of the page's two notes and D is not, which gives this page 50 in the final
        // score list.
        key(find, "C").performClick();
        key(find, "D").performClick();
        find.rootView.findViewById(R.id.submit_button).performClick();
        find.rootView.findViewById(R.id.sound_color_button).performClick();
        assertEquals(3, pager.current());

        // Find the off note: the first notes are played, then the second choice (right) is sent.
        View off = ((TransactionOptionsReadOnlyBuilder) pages.get(3)).setIconSize;
        assertEquals(View.GONE, off.findViewById(R.id.choiceDLayout).getVisibility()); // three notes, three choices
        off.findViewById(R.id.play).performClick();
        waitFor(() -> ((ImageView) off.findViewById(R.id.AnswerCbasa)).getImageAlpha() == 179); // the end of playback
        // Choice B is the second note, matching answerIndex [1], so this page scores 100.
        off.findViewById(R.id.choiceBImageView).performClick();
        off.findViewById(R.id.transaction_question_string).performClick();
        off.findViewById(R.id.SubmitQuestion).performClick();
        assertEquals(4, pager.current());

        // Up or down: both notes are played, then "Down" (wrong) is sent with OK.
        View upDown = ((AnswerFragment) pages.get(4)).rootView;
        // A height above zero shows the page has been laid out.
        assertTrue(upDown.findViewById(R.id.submit).getHeight() > 0);
        upDown.findViewById(R.id.replay_btn).performClick();
        // 0x80 is the MIDI note-off status; the release of 67, the second note, shows both notes
        // were played.
        waitFor(() -> MusicSenseActivity.getController(activity).received.stream()
                .anyMatch(m -> m.command == 0x80 && m.data1 == 67));
        waitFor(() -> upDown.findViewById(R.id.submit).getAlpha() == 1f); // the end of playback
        // option2 is Down, while the page expects index 0 (Up), so this page scores 0.
        upDown.findViewById(R.id.option2).performClick();
        upDown.findViewById(R.id.submit).performClick();
        upDown.findViewById(R.id.jam).performClick();
        assertEquals(5, pager.current());

        // Tap tap: the demo plays, then each tap is judged against the nearest drum.
        ShadowChoreographer.setPaused(true); // animation frames wait for the clock instead of moving it
        TapTapFragment tapTap = (TapTapFragment) pages.get(5);
        View area = tapTap.rootView.findViewById(R.id.touchControllingArea);
        tapTap.rootView.findViewById(R.id.startButtonCircle).performClick();
        while (tapTap.rootView.findViewById(R.id.resultText).getVisibility() != View.GONE) {
            runUntil(SystemClock.uptimeMillis() + 1); // the demo plays, then the player's turn
        }
        // The drums are due at 0, 1000, 2000 and 3000 ms after this moment.
        long turn = SystemClock.uptimeMillis();
        for (long at : new long[]{920, 2150, 3000, 3020}) {
            // 0.08 s before the second drum, 0.15 s after the third, on the fourth, the fourth again
            runUntil(turn + at);
            tap(area);
        }
        assertEquals("Perfect 1 Great 1 Good 1 Miss 1",
                ((TextView) tapTap.rootView.findViewById(R.id.scoreRecordText)).getText().toString());
        // A further 2 s lets the four-beat turn end, which turns the untapped first drum into a
        // miss and sets the score.
        runUntil(SystemClock.uptimeMillis() + 2000);
        // The first drum was not tapped: a miss. (1.1 + 1 + 0.5 - 2) / 4 drums, in float, truncates to 14.
        assertEquals("Perfect 1 Great 1 Good 1 Miss 2",
                ((TextView) tapTap.rootView.findViewById(R.id.scoreRecordText)).getText().toString());
        assertEquals("Score 14", ((TextView) tapTap.rootView.findViewById(R.id.resultText)).getText().toString());
        // The sixth tab shows the wrong mark for this score of 14.
        ImageView mark = ((SingTabsLayout) activity.findViewById(R.id.tabsLayout)).configs.get(5).findViewById(R.id.imageView);
        assertEquals(R.drawable.wrong, shadowOf(mark.getDrawable()).getCreatedFromResId());
        tapTap.rootView.findViewById(R.id.tapTapBackButton).performClick();

        // The last event sent is the answer set.
        Object[] event = DeviceEventManagerModule.RCTDeviceEventEmitter.emitted
                .get(DeviceEventManagerModule.RCTDeviceEventEmitter.emitted.size() - 1);
        Map<String, Object> sent = ((ReadableMap) event[1]).toHashMap();
        // Numbers come back from toHashMap as doubles, so the type is compared as a double.
        assertEquals(4.0, ((Number) sent.get("type")).doubleValue(), 0);
        List<Object> answers = (List<Object>) sent.get("data");
        List<Object> scores = new ArrayList<>();
        for (Object answer : answers) {
            scores.add(((Number) ((HashMap<String, Object>) answer).get("score")).intValue());
        }
        // One score per page in page order: right, wrong, one of two notes, right, wrong, and the
        // tap-tap score.
        assertEquals(List.of(100, 0, 50, 100, 0, 14), scores);
        HashMap<String, Object> first = (HashMap<String, Object>) answers.get(0);
        // Fields from the first page's JSON (tutorId, uid, maxOrdering) come back under snake_case
        // keys.
        assertEquals("t1", first.get("tutor_id"));
        assertEquals("u1", first.get("uid"));
        assertEquals(4, ((Number) first.get("max_ordering")).intValue());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnStart).getVisibility());
    }


    @Test
    public void slidingFromOneKeyToTheNextReleasesTheFirstNote() throws Exception {
        // A single find-the-note page holding C and E.
        MusicSenseActivity activity = navigate("[{\"type\":1,\"notes\":[60,64],\"uid\":\"u1\"}]");
        NoteQuizFragment find = (NoteQuizFragment) MusicSenseActivity.getFragments(activity).get(0);
        android.view.ViewGroup sheet = find.rootView.findViewById(R.id.answer_sheet_view);
        float[] at = new float[4];
        int k = 0;
        for (String name : new String[]{"C", "D"}) {
            // the white key's image is added right after its button
            View white = sheet.getChildAt(sheet.indexOfChild((View) key(find, name).getParent()) + 1);
            android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) white.getLayoutParams();
            // The horizontal centre of the white key, and a point 2 px above its bottom edge.
            at[k++] = params.leftMargin + params.width / 2f;
            at[k++] = params.topMargin + params.height - 2; // below the black keys
        }
        // The touches go to the container that holds the keys, so the keyboard itself decides
        // which key is under each point.
        View keys = find.rootView.findViewById(com.reactnativenavigation.R.id.container);
        long now = SystemClock.uptimeMillis();
        keys.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        // A move within the same gesture, 50 ms later, from C's point to D's point.
        keys.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, at[2], at[3], 0));
        List<MetricRequest> received = MusicSenseActivity.getController(activity).received;
        // Sliding onto D plays note 62 and releases note 60, the C that was pressed first.
        assertTrue(received.stream().anyMatch(m -> m.command == 0x90 && m.data1 == 62));
        assertTrue(received.stream().anyMatch(m -> m.command == 0x80 && m.data1 == 60));
    }

    @Test
    public void leavingMidwayAsksFirstThenSendsTheExitResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicSenseActivity.class);
        intent.putExtra("data", "[{\"type\":2,\"labels\":[\"Same\",\"Different\"],\"answerIndex\":[0],"
                + "\"interstitial\":true,\"inProgress\":true}]");
        // Started without navigate, so no permission or MIDI wait; this page is only left, never
        // played.
        MusicSenseActivity activity = Robolectric.buildActivity(MusicSenseActivity.class, intent).setup().get();
        // Events already sent are counted, so any new one can be found at this index.
        int sent = DeviceEventManagerModule.RCTDeviceEventEmitter.emitted.size();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.exit_dialog_mesg),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Nothing is sent while the question is still open.
        assertEquals(sent, DeviceEventManagerModule.RCTDeviceEventEmitter.emitted.size());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted.
        shadowOf(Looper.getMainLooper()).idle();
        Object[] event = DeviceEventManagerModule.RCTDeviceEventEmitter.emitted.get(sent);
        // The exit result holds only the interstitial flag, with no answers.
        assertEquals(Map.of("interstitial", true), ((ReadableMap) event[1]).toHashMap());
        assertTrue(activity.isFinishing());
    }
    /** Reads the page shown. */
    static final class PagerViewAccess {
        private final MusicSenseActivity activity;

        PagerViewAccess(MusicSenseActivity activity) {
            this.activity = activity;
        }

        int current() {
            // Reads the current item from the activity's ViewPager through its static accessor.
            return MusicSenseActivity.getViewPager(activity).getCurrentItem();
        }
    }
}

package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackPlayerTest {
    // A practice song in one key at 120 bpm: a melody track (two overlapping E4 notes) and a
    // note-bar track with the lyrics "Hel-lo / world".
    static final String SONG = "{sourceType:0, keys:[60], keyOffset:60, bpm:'120', loopNumber:1, reverse:0,"
            + " keyPoolConfig:{minKeyCount:0}, chordVariant:0, tracks:["
            + " {index:0, armed:true, segments:[{start:64, position:0, level:2, end:90, id:0},"
            + "                                 {start:64, position:1, level:1, end:90, id:0}]},"
            + " {index:2, segments:[{start:64, position:0, level:1, text:'Hel'},"
            + "                     {start:64, position:1, level:1, text:'lo', active:true},"
            + "                     {start:67, position:2, level:2, text:'world'}]}]}";

    @Test
    public void buildsMergedEventsAndLyricsAndMovesItsState() {
        ComponentSpec spec = new Gson().fromJson(SONG, ComponentSpec.class);
        TrackPlayer player = new TrackPlayer(RuntimeEnvironment.getApplication(), spec, 600f, 20, 100, 100,
                1f, 1f, 0f, 0f);
        final List<Integer> statuses = new ArrayList<>();
        player.init(new TrackPlayer.Listener() {
            @Override public void onCleared() { }
            @Override public void onInitCompleted(int status) { statuses.add(status); }
        });
        assertEquals(List.of(NoteBarUtils.TrackStatus.SUCCESS.value), statuses);
        // 4 beats intro chord, 2 beats of melody/lyrics from 4 s, 8 beats of ending: 10 s.
        assertEquals(10f, player.durationSec, 1e-4);

        // Merged events are sorted by time; at a tie on one pitch the NOTE_OFF comes first.
        for (int i = 1; i < player.midiEvents.size(); i++) {
            assertTrue(player.midiEvents.get(i - 1).time <= player.midiEvents.get(i).time);
        }
        // E4 on the piano: the intro chord's (2.5-4.0), then the melody's two overlapping notes;
        // the first NOTE_OFF at 5.0 falls while the pitch is still held, so it is dropped.
        StringBuilder e4 = new StringBuilder();
        int drums = 0;
        for (NoteEvent event : player.midiEvents) {
            if (event.pitch == 64 && event.voice == NoteBarUtils.Voice.PIANO.code) {
                e4.append(event.status == NoteBarUtils.Status.NOTE_ON.code ? "on" : "off").append(event.time).append(' ');
            }
            drums += event.voice == NoteBarUtils.Voice.DRUM.code ? 1 : 0;
        }
        assertEquals("on2.5 off4.0 on4.0 on4.5 off5.0 ", e4.toString());
        assertEquals(20, drums);

        // Lyric lines join the syllables of a line; a line-ending note opens the next one.
        assertEquals(3, player.lyricLines.size());
        assertEquals("Hello", player.lyricLines.get(0).lyric);
        assertEquals(4.0f, player.lyricLines.get(0).start, 1e-4);
        assertEquals(5.0f, player.lyricLines.get(0).end, 1e-4);
        assertEquals("world", player.lyricLines.get(1).lyric);
        assertEquals(3, player.lyricEntries.size());
        assertEquals(50, player.startMidiNumber);

        // Playing sends notes to the synthesizer, pause releases the held ones, reset rewinds.
        NoteEvent held = player.midiEvents.get(0);
        player.sendMidiEvent(held.voice, held.status, held.velocity, held.pitch);
        player.activeNotes.add(held);
        player.positionMs = 2500f;
        player.midiEventIndices.set(0, 7);
        player.pause();
        assertTrue(player.activeNotes.isEmpty());
        List<MetricRequest> sent = TrackPlayer.trackHandleOf(player).received;
        assertEquals(144, sent.get(0).command);
        assertEquals(128, sent.get(1).command);
        assertEquals(held.pitch, sent.get(1).data1);
        player.reset();
        assertEquals(0f, player.positionMs, 0f);
        assertEquals(0, (int) player.midiEventIndices.get(0));
        assertFalse(player.isPlaying);
    }

    @Test
    public void onlyVeryShortNoteBarsKeepTheScale() {
        // The same song at 1500 bpm: every note bar lasts 0.1 s or less, so none sets the scale.
        ComponentSpec spec = new Gson().fromJson(SONG.replace("bpm:'120'", "bpm:'1500'"), ComponentSpec.class);
        TrackPlayer player = new TrackPlayer(RuntimeEnvironment.getApplication(), spec, 600f, 20, 100, 100,
                1f, 1f, 0f, 0f);
        player.init(new TrackPlayer.Listener() {
            @Override public void onCleared() { }
            @Override public void onInitCompleted(int status) { }
        });
        assertEquals(100, player.pixelsPerSecond);
    }
}

package o;

import android.content.Context;
import com.google.gson.Gson;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TrackPlayer {
    public AudioPlayer currentPlayer;
    private TrackHandle mTrackHandle;
    public AudioPlayer pendingPlayer;
    private MetricSink metricSink;
    public TrackListener listener;
    public float skipDelay;
    public String name = "";
    public final ArrayList<LyricEntry> lyricList = new ArrayList<>();
    private final ArrayList<NoteBar> mNotes = new ArrayList<>();
    public final ArrayList<Integer> selectedNotes = new ArrayList<>();
    public float lastTime = 0.0F;
    private int state = NoteBarUtils.Status.PENDING.value;
    private final Context context;
    public int mode;
    public int playState;
    private NoteBarPanel currentTab;

    public final void sendNoteEvent(int track, int midiNote, int velocity, int octave) {
        try {
            MetricRequest request = new MetricRequest();
            if (midiNote == NoteBarUtils.NoteType.NOTE_ON.code) {
                // 144 and 128 are the MIDI note-on and note-off status bytes (0x90 and 0x80). Any
                // other code still sends the request with nothing added.
                request.add(144, octave, track, velocity);
            } else if (midiNote == NoteBarUtils.NoteType.NOTE_OFF.code) {
                request.add(128, octave, track, velocity);
            }

            this.metricSink.send(request, -1L);
        } catch (Exception e) {
            log("playMidi", "error:" + e);
            e.printStackTrace();
        }

    }

    public final void adjustDelay(float offset) {
        float diff;
        if (this.playState == NoteBarUtils.PlayState.RECORDED.code && this.currentPlayer != null) {
            // lastTime holds the offset applied last, so only the change is seeked: going from 0.5
            // to 1.25 seconds moves playback 750 ms forward.
            diff = offset - this.lastTime;
            log("TrackPlayer", "before delay:" + this.lastTime);
            this.lastTime = offset;
            log("TrackPlayer", "after delay:" + this.lastTime);
            log("TrackPlayer", "different:" + diff);
            log("TrackPlayer", "curre:" + this.currentPlayer.player.getCurrentPosition());
            log("TrackPlayer", "should:" + (this.currentPlayer.player.getCurrentPosition() + (int)(diff * 1000.0F)));
            // The seconds difference becomes milliseconds, and the int cast drops any fraction of
            // a millisecond.
            this.currentPlayer.player.seekTo(this.currentPlayer.player.getCurrentPosition() + (int)(diff * 1000.0F));
            log("TrackPlayer", "after:" + this.currentPlayer.player.getCurrentPosition());
        } else if (this.playState == NoteBarUtils.PlayState.SINGING.code) {
            this.lastTime = offset;
            for (int i = 0; i < this.lyricList.size(); i++) {
                this.lyricList.get(i).performOnCurrentTab();
                this.lyricList.get(i).timeOffset = offset;
            }
        }

    }

    public final void clear() {
        log("TrackPlayer", "clear");
        ExecutorService executor = Executors.newSingleThreadExecutor();


        // The handle is released on its own single-thread executor, which shuts itself down after
        // this one task. The players below are released at once on the calling thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (TrackPlayer.this.mTrackHandle != null) {
                    try {
                        TrackPlayer.this.mTrackHandle.performOnCurrentTab();
                    } catch (Exception e) {
                    }

                    // The handle is dropped even when releasing it throws.
                    TrackPlayer.this.mTrackHandle = null;
                }

                executor.shutdown();
            }
        });
        if (this.pendingPlayer != null) {
            try {
                this.pendingPlayer.release();
            } catch (Exception e) {
            }

            // Release errors are ignored and the field is cleared anyway, so clear can run again
            // safely.
            this.pendingPlayer = null;
        }

        if (this.currentPlayer != null) {
            try {
                this.currentPlayer.release();
            } catch (Exception e) {
            }

            this.currentPlayer = null;
        }

    }

    public final String exportNotes() {
        log("exportNote", this.mNotes.size() + " ");
        return new Gson().toJson(this.mNotes);
    }

    static int stateOf(TrackPlayer player) {
        return player.state;
    }

    static TrackHandle trackHandleOf(TrackPlayer player) {
        return player.mTrackHandle;
    }

    static void setSkipDelay(TrackPlayer player, float skipDelay) {
        player.skipDelay = skipDelay;
    }

    static void setState(TrackPlayer player, int state) {
        player.state = state;
    }

    static Context contextOf(TrackPlayer player) {
        return player.context;
    }

    static NoteBarPanel currentTabOf(TrackPlayer player) {
        return player.currentTab;
    }

    static TrackListener listenerOf(TrackPlayer player) {
        return player.listener;
    }

    static void clearTrackHandle(TrackPlayer player) {
        player.mTrackHandle = null;
    }

    // Writes a log line through a logging method that is looked up by reflection and cached;
    // any failure of that call is rethrown unchecked.
    private static void log(String tag, String message) {
        try {
            Object[] args = {tag, message};
            // The resolved method is cached under a fixed key, so later calls skip the lookup.
            Object method = ReflectionCache.methodCache.get(1099811729);
            if (method == null) {
                method = ((Class) ReflectionCache.resolveClass(7, (char) 19371, 0))
                        .getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.methodCache.put(1099811729, method);
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // A reflective call wraps the logger's own exception, so its cause is rethrown in
            // preference.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface TrackListener {
        void performOnCurrentTab();

        void performOnCurrentTab(int state);
    }
}

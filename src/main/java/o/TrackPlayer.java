/*
 * Drives playback of one song for a singing screen: either MIDI tracks rendered through a
 * SoundFont synthesizer, or an audio file played through MusicPlayer, with an optional recorded
 * take. A constructor stores the layout sizes plus either a song spec (singing) or a recorded
 * track set, and init(listener) then builds the track list. createTrackList expands a key pool
 * into timed sections through applyNotes and addChordNotes, init turns spec notes into a NOTEBAR
 * track, or loadRecordedTrack copies stored groups. scheduleTracks fits pitch rows and time scale
 * to the note bars and fills lyricEntries and lyricLines, and applyTracks merges the other tracks'
 * events into the sorted midiEvents list. Failures in these steps travel as exceptions whose
 * message is a TrackStatus code, which init maps back and reports through
 * Listener.onInitCompleted; when a MusicPlayer is opened, success comes from its prepare callback
 * instead.
 */
package o;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.Gson;

import common.MidiOutput;
import app.VocalRange;

import common.SoundFont;
import common.Synthesizer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plays a song either from MIDI note tracks or from an audio file, optionally alongside a recorded
 * track: builds the tracks from the song spec (practice tracks from a key pool), places the note
 * bars and lyrics, and merges the MIDI events the renderer sends while playing.
 */
public final class TrackPlayer {
    private static int CoroutineContextElementDefaultImpls;
    private static int ForwardingListeningExecutorService = 1;
    /**
     * Source table for decodeString. Every decodeString call maps each char of this table through
     * a reflected one-argument helper before it takes a slice, so the chars stored here are not
     * the text that comes out. Slices are taken by position and length, so any change to this
     * table changes every string decoded from it.
     */
    private static char[] convertThrowableToException = {'\u20d6', '\u2088', '\u20a2', '\u20a6', '\u208d', '\u208f',
            '\u208f', '\u20a8', '\u20a5', '\u2088', '\u208f', '\u20b9', '\u20b6', '\u208d', '\u208b', '\u2092',
            '\u20bf', '\u2035', '\u200a', '\u200a', '\u200f', '\u202a', '\u2026', '\u2008', '\u200c', '\u200d',
            '\u200f', '\u200f', '\u2009', '\u2009', '\u200f', '\u202d'};
    /**
     * Each of these two counters is rewritten in init as (the other one plus a constant) % 128,
     * and the parity of that sum chooses between branches. Being static, their values carry across
     * calls to init and across instances of the player.
     */
    private static int flowSeed;
    private static int flowCounter = 1;

    /** The song this player was made for. */
    private ComponentSpec spec;
    /**
     * Compared with PlaybackConstants.SongType values in init: it picks the bundle subfolder
     * ("bundle/vocalsongs/" or "bundle/songs/") for the asset copy, and only a SONG gets its
     * octave chosen from the singer's vocal range.
     */
    private int songType;
    /** The note bars of a file song, from the spec. */
    private HeaderText[] notes;
    /**
     * Number of octaves added to every note-bar pitch in init, applied as octaveShift * 12 +
     * midiNumber. The recorded constructor copies it from the track info's flags, and init
     * recomputes it for SONG songs from the average note.
     */
    private int octaveShift = NoteBarUtils.Level.NORMAL.code;
    /**
     * Added to both the start and the end of every note bar when init builds the NOTEBAR track for
     * a file song, so it moves the whole bar track in time without changing any note's length.
     */
    private float startOffset = 0.0F;
    /** Position passed to scheduleTracks for MIDI and singing songs. */
    public float playOffset = 0.0F;
    /**
     * Starts as the HIDE display mode and is replaced by the spec's registrySuffix in the singing
     * constructor. The recorded constructor never touches it, so a recorded take keeps HIDE.
     */
    public int lyricDisplayMode = NoteBarUtils.DisplayMode.HIDE.value;
    private float uiScale = 0.0F;
    private float baseOffset = 0.0F;
    public float scaleFactor = 0.0F;
    private float notebarDelaySec = 0.0F;

    /** Told when a song has played to its end. */
    public interface CompletionListener {
        void onSongCompleted();
    }

    /**
     * Singing-mode constructor. The arguments map as follows: f becomes noteBarHeight,
     * printStackTrace becomes pixelsPerMidi, getCacheHit_2 becomes pixelsPerSecond,
     * createInstanceIdFrom becomes baseSeconds, getCallingPid becomes uiScale, f1 becomes
     * scaleFactor, and calculateCloseIconBounds becomes notebarDelaySec. Nothing is loaded here;
     * init does all the loading, so init must run before any playback call.
     */
    public TrackPlayer(Context context, ComponentSpec isStartAllDay, float f, int printStackTrace, int getCacheHit_2,
            int createInstanceIdFrom, float getCallingPid, float baseOffset, float f1,
            float calculateCloseIconBounds) {
        try {
            try {
                // Reports the construction through a reflectively loaded method
                Object[] os = {"TrackPlayer", "constructor:singing"};
                // The logging method is looked up once and kept in a cache under a fixed int key.
                // Later constructions and init reuse the same entry instead of resolving the class
                // again.
                Object o1 = ReflectionCache.isLayoutRequested.get(1099811729);
                if (o1 == null) {
                    o1 = ((Class) ReflectionCache.isValidPerfMetric((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 7,
                            (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19371),
                            (byte) KeyEvent.getModifierMetaStateMask() + 1))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.isLayoutRequested.put(1099811729, o1);
                }
                ((Method) o1).invoke(null, os);
            } catch (Throwable e) {
                // Method.invoke wraps whatever the logger throws, so the wrapped cause is rethrown
                // first and only a failure of the reflection itself is thrown as is. Either one
                // then reaches the outer catch and escapes the constructor unchecked.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Kept for asset access, for the cache and files directories, and for the path checks
            // that init and startPlayer do later.
            this.context = context;
            // The screen that builds the player is told when the song has played to its end.
            completionListener = context instanceof CompletionListener ? (CompletionListener) context : null;
            noteBarHeight = f;
            this.spec = isStartAllDay;
            this.pixelsPerMidi = printStackTrace;
            this.pixelsPerSecond = getCacheHit_2;
            this.baseSeconds = createInstanceIdFrom;
            this.uiScale = getCallingPid;
            this.baseOffset = baseOffset;
            scaleFactor = f1;
            // sourceType decides in init between the MIDI path, which builds a synthesizer, and
            // the audio-file path. For BUNDLE it also means the file is copied from the assets
            // first.
            sourceType = isStartAllDay.sourceType;
            songType = isStartAllDay.songType;
            songPath = isStartAllDay.path;
            playMode = NoteBarUtils.PlayMode.SINGING.value;
            // These spec notes become the NOTEBAR track when init runs a file song in singing
            // mode. A null array skips the note-bar build entirely, and the backing audio still
            // starts.
            notes = isStartAllDay.successorChildKey;
            this.notebarDelaySec = calculateCloseIconBounds;
            lyricDisplayMode = isStartAllDay.registrySuffix;
        } catch (Throwable undeclared$) {
            // Turns any checked Throwable into an unchecked throw, so the constructor needs no
            // throws clause while still passing the original exception up unchanged.
            throw rethrow(undeclared$);
        }
    }

    /**
     * Recorded-mode constructor. f becomes noteBarHeight, printStackTrace becomes pixelsPerMidi,
     * getCacheHit_2 becomes pixelsPerSecond, createInstanceIdFrom becomes baseSeconds,
     * getCallingPid becomes uiScale, and f1 becomes scaleFactor. No spec is stored and no
     * completion listener is set, so only the RECORDED branches of init apply to an instance built
     * this way.
     */
    public TrackPlayer(Context context, RowData recordingInfo, FloatingActionButtonImpl3 whenAvailable, float f, int printStackTrace,
            int getCacheHit_2, int createInstanceIdFrom, float getCallingPid, float f1) {
        try {
            try {
                Object[] os = {"TrackPlayer", "constructor:record"};
                Object o1 = ReflectionCache.isLayoutRequested.get(1099811729);
                if (o1 == null) {
                    o1 = ((Class) ReflectionCache.isValidPerfMetric(7 - Drawable.resolveOpacity(0, 0),
                            (char) (19371 - TextUtils.getOffsetAfter("", 0)), Drawable.resolveOpacity(0, 0)))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.isLayoutRequested.put(1099811729, o1);
                }
                ((Method) o1).invoke(null, os);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            this.context = context;
            noteBarHeight = f;
            this.pixelsPerMidi = printStackTrace;
            this.pixelsPerSecond = getCacheHit_2;
            this.baseSeconds = createInstanceIdFrom;
            this.uiScale = getCallingPid;
            scaleFactor = f1;
            // The recorded take's track info: its octave shift, its backing audio and its tracks.
            octaveShift = whenAvailable.flags;
            sourceType = recordingInfo.sourceType;
            // The label is the backing-audio path. startPlayer later joins it to the cache
            // directory (for BUNDLE sources) or the files directory, the same way as a spec path.
            songPath = whenAvailable.label;
            playMode = NoteBarUtils.PlayMode.RECORDED.value;
            // Kept for init, where loadRecordedTrack copies its groups into tracks, and for
            // startPlayer, which builds the recorded file's path from its name.
            this.trackInfo = whenAvailable;
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    /**
     * Builds everything the player needs and reports a single result through the listener. It
     * appends to tracks, midiEvents, midiEventIndices and lyricLines, so each call adds to what
     * earlier calls built. The MIDI singing path reports SUCCESS directly, while paths that open a
     * MusicPlayer report it from the prepare callback. An OutOfMemoryError or an Exception is
     * turned into a TrackStatus, stored in trackStatus, and passed to onInitCompleted.
     */
    public final void init(Listener listener) {
        try {
            int i = 2 % 2;
            try {
                // Set before anything can fail, because both catch blocks below report through
                // this listener.
                this.listener = listener;
                // MIDI sources play through a software synthesizer, so the SoundFont must be
                // loaded before any track is built or scheduled.
                if (sourceType == NoteBarUtils.SourceType.MIDI.value) {
                    // Debug log through the reflective log bridge.
                    try {
                        Object[] logArgs = {"TrackPlayer", "sourceType = midi"};
                        Object logMethod = ReflectionCache.methodCache.get(1099811729);
                        if (logMethod == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            logMethod = ((Class<?>) ReflectionCache.resolveClass((elapsedCpuTime < 0L ? -1
                                    : elapsedCpuTime == 0L ? 0 : 1) + 6,
                                    (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 19371),
                                    ViewConfiguration.getPressedStateDuration() >> 16))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // The SoundFont is read from the app's assets. The synthesizer is started
                    // before the font is loaded, and midiOutput is taken from it only afterwards.
                    // sendMidiEvent sends every note through that output, so it stays null when
                    // this branch does not run.
                    InputStream stream = context.getAssets().open(SOUND_FONT);
                    SoundFont storage = new SoundFont(stream);
                    (synthesizer = new Synthesizer()).start();
                    synthesizer.loadSoundFont(storage);
                    midiOutput = synthesizer.getOutput();
                    try {
                        Object[] logArgs = {"TrackPlayer", "sf2 init completed"};
                        Object logMethod = ReflectionCache.methodCache.get(1099811729);
                        if (logMethod == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
                            logMethod = ((Class<?>) ReflectionCache.resolveClass((elapsedCpuTime < 0L ? -1
                                    : elapsedCpuTime == 0L ? 0 : 1) + 6,
                                    (char) (19372 - (currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1)),
                                    TextUtils.indexOf("", '0', 0, 0) + 1))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    if (playMode == NoteBarUtils.PlayMode.SINGING.value) {
                        // Starting from flowCounter at 1, seed is 30 and even, so on the first
                        // call the track-building branch below runs. The value left in flowSeed
                        // then feeds the sums taken by later steps.
                        int seed = flowCounter + 29;
                        flowSeed = seed % 128;
                        int parity = seed % 2;
                        if (parity == 0) {
                            try {
                                Object[] logArgs = {"TrackPlayer", "singingType = singing"};
                                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                                if (logMethod == null) {
                                    int classIndex = 7 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                    char classKey = (char) (19370 - TextUtils.indexOf("", '0', 0));
                                    long uptimeMillis = android.os.SystemClock.uptimeMillis();
                                    logMethod = ((Class<?>) ReflectionCache.resolveClass(classIndex, classKey,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1))
                                            .getMethod("jitterDelayMs", String.class, String.class);
                                    ReflectionCache.methodCache.put(1099811729, logMethod);
                                }
                                ((Method) logMethod).invoke(null, logArgs);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            // A spec with no tracks skips building entirely. applyTracks then runs
                            // over whatever tracks already holds, which is nothing on a first
                            // call, and success is still reported.
                            if (this.spec.tracks.length > 0) {
                                ComponentSpec currentSong = this.spec;
                                ArrayList<FloatingActionButtonImpl2> trackList = tracks;
                                try {
                                    Object[] logArgs = {"TrackPlayer:", "createTrackList called"};
                                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                                    if (logMethod == null) {
                                        logMethod = ((Class<?>) ReflectionCache.resolveClass(7
                                                - (ViewConfiguration.getTouchSlop() >> 8),
                                                (char) (19371 - KeyEvent.getDeadChar(0, 0)),
                                                TextUtils.getOffsetBefore("", 0)))
                                                .getMethod("jitterDelayMs", String.class, String.class);
                                        ReflectionCache.methodCache.put(1099811729, logMethod);
                                    }
                                    ((Method) logMethod).invoke(null, logArgs);
                                } catch (Throwable t) {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                }
                                // Builds a one-line summary of the loop settings for the log. The
                                // decoded text goes between the reverse flag and the play option.
                                StringBuilder builder = new StringBuilder().append("loop:")
                                        .append(currentSong.loopNumber).append(" reverse:")
                                        .append(currentSong.reverse);
                                byte[] encoded = {0, 1, 1, 1, 0, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 0};
                                int[] decodeParams = {16, 16, 132, 0};
                                Object[] decoded = new Object[1];
                                // decodeString returns its result through the one-element decoded
                                // array, because the method itself returns nothing.
                                decodeString(encoded, true, decodeParams, decoded);
                                String songInfo = builder.append((String) decoded[0]).append(currentSong.playOption)
                                        .toString();
                                try {
                                    Object[] logArgs = {"TrackPlayer:", songInfo};
                                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                                    if (logMethod == null) {
                                        int classIndex = 7 - View.MeasureSpec.getMode(0);
                                        char classKey = (char) (19371 - View.MeasureSpec.getMode(0));
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        logMethod = ((Class<?>) ReflectionCache.resolveClass(classIndex, classKey,
                                                packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1))
                                                .getMethod("jitterDelayMs", String.class, String.class);
                                        ReflectionCache.methodCache.put(1099811729, logMethod);
                                    }
                                    ((Method) logMethod).invoke(null, logArgs);
                                } catch (Throwable t) {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                }
                                // createTrackList returns the time at which the last key section
                                // ends. That value becomes both the song length and skipDelay, so
                                // for this path skipDelay equals durationSec.
                                this.durationSec = createTrackList(currentSong, trackList);
                                setSkipDelay(this, this.durationSec);
                                String durationMessage = new StringBuilder().append("createTrackList duration:")
                                        .append(this.durationSec).toString();
                                try {
                                    Object[] logArgs = {"TrackPlayer", durationMessage};
                                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                                    if (logMethod == null) {
                                        logMethod = ((Class<?>) ReflectionCache.resolveClass(Color.alpha(0) + 7,
                                                (char) (TextUtils.indexOf("", '0') + 19372),
                                                android.os.Process.getThreadPriority(0) + 20 >> 6))
                                                .getMethod("jitterDelayMs", String.class, String.class);
                                        ReflectionCache.methodCache.put(1099811729, logMethod);
                                    }
                                    ((Method) logMethod).invoke(null, logArgs);
                                } catch (Throwable t) {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                }
                                // Move the first note bar track to the end of the list.
                                for (int index = 0; index < trackList.size(); index++) {
                                    // Only the first NOTEBAR track found is moved, since the loop
                                    // breaks after the move. applyTracks skips NOTEBAR tracks, so
                                    // this move changes only the list order that scheduleTracks
                                    // and getTracksJson see.
                                    if (trackList.get(index).size == NoteBarUtils.TrackType.NOTEBAR.value) {
                                        FloatingActionButtonImpl2 track = trackList.get(index);
                                        trackList.remove(index);
                                        trackList.add(track);
                                        break;
                                    }
                                }
                                // The note-bar layout and the lyric entries are computed against
                                // playOffset as the media start time.
                                scheduleTracks(tracks, playOffset);
                            }
                            // Runs even when the spec had no tracks. It merges every non-NOTEBAR
                            // track into midiEvents, which is what the MIDI playback reads.
                            applyTracks();
                            // Success is reported only while no other status has been stored. No
                            // MusicPlayer is prepared on this path, so nothing else would report
                            // it.
                            if (trackStatus == NoteBarUtils.TrackStatus.PENDING.value) {
                                this.listener.onInitCompleted(NoteBarUtils.TrackStatus.SUCCESS.value);
                                return;
                            }
                            return;
                        }
                        try {
                            Object[] logArgs = {"TrackPlayer", "singingType = singing"};
                            Object logMethod = ReflectionCache.methodCache.get(1099811729);
                            if (logMethod == null) {
                                logMethod = ((Class<?>) ReflectionCache.resolveClass(6 - TextUtils.lastIndexOf("", '0'),
                                        (char) (View.resolveSizeAndState(0, 0, 0) + 19371),
                                        View.MeasureSpec.getSize(0)))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methodCache.put(1099811729, logMethod);
                            }
                            ((Method) logMethod).invoke(null, logArgs);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        int sectionCount = this.spec.tracks.length;
                        throw null;
                    }
                    // A recorded take over MIDI: the stored groups are loaded and scheduled from
                    // time 0, merged into midiEvents, and then only the recorded audio is opened.
                    // Its prepare callback reports success.
                    if (playMode == NoteBarUtils.PlayMode.RECORDED.value) {
                        try {
                            Object[] logArgs = {"TrackPlayer", "singingType = recorded"};
                            Object logMethod = ReflectionCache.methodCache.get(1099811729);
                            if (logMethod == null) {
                                logMethod = ((Class<?>) ReflectionCache.resolveClass(6 - TextUtils.lastIndexOf("", '0'),
                                        (char) (19370 - TextUtils.lastIndexOf("", '0')), Color.green(0)))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methodCache.put(1099811729, logMethod);
                            }
                            ((Method) logMethod).invoke(null, logArgs);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        loadRecordedTrack(trackInfo);
                        scheduleTracks(tracks, 0.0F);
                        applyTracks();
                        startPlayer(false, true);
                        return;
                    }
                    // Any other play mode on a MIDI source returns without calling the listener.
                    return;
                }
                // From here on the song is an audio file: it is copied out of the bundle if
                // needed, and then played through MusicPlayer.
                String songMessage = new StringBuilder().append("file song:").append(songPath).append(":").toString();
                try {
                    Object[] logArgs = {"TrackPlayer", songMessage};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        long elapsedRealtime = android.os.SystemClock.elapsedRealtime();
                        logMethod = ((Class<?>) ReflectionCache.resolveClass((elapsedRealtime < 0L ? -1
                                : elapsedRealtime == 0L ? 0 : 1) + 6,
                                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 19371),
                                View.MeasureSpec.getMode(0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                String typeMessage = new StringBuilder().append("vocal song source type:").append(sourceType)
                        .append(" singing type:").append(playMode).toString();
                try {
                    Object[] logArgs = {"TrackPlayer", typeMessage};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        int classIndex = (ViewConfiguration.getFadingEdgeLength() >> 16) + 7;
                        long elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos();
                        logMethod = ((Class<?>) ReflectionCache.resolveClass(classIndex,
                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                + 19370), Color.red(0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // Bundled songs live inside the APK's assets, so they are copied to the cache
                // directory first. startPlayer opens them there by rebuilding the same file name
                // from songPath.
                if (sourceType == NoteBarUtils.SourceType.BUNDLE.value) {
                    String assetPath;
                    if (songType == PlaybackConstants.SongType.VOCAL_SONG.value) {
                        StringBuilder builder = new StringBuilder().append("bundle/vocalsongs/");
                        String vocalPath = songPath;
                        int seed = flowSeed + 105;
                        flowCounter = seed % 128;
                        int parity = seed % 2;
                        String[] parts;
                        if (parity == 0) {
                            Object[] splitArgs = new Object[1];
                            splitArgs[1] = "\\/";
                            Class<?>[] splitTypes = new Class[0];
                            splitTypes[1] = String.class;
                            parts = (String[]) String.class.getMethod("split", splitTypes).invoke(vocalPath, splitArgs);
                        } else {
                            parts = vocalPath.split("\\/");
                        }
                        String lastPath = songPath;
                        String[] lastParts = lastPath.split("\\/");
                        // parts and lastParts both come from splitting songPath, so the index
                        // picks its last path segment. For example, "a/b/c.mp3" gives
                        // "bundle/vocalsongs/c.mp3".
                        assetPath = builder.append(parts[lastParts.length - 1]).toString();
                    } else if (songType == PlaybackConstants.SongType.SONG.value) {
                        StringBuilder builder = new StringBuilder().append("bundle/songs/");
                        String[] parts = songPath.split("\\/");
                        String[] lastParts = songPath.split("\\/");
                        // Same rule for plain songs: for example, "x/y.mp3" becomes
                        // "bundle/songs/y.mp3".
                        assetPath = builder.append(parts[lastParts.length - 1]).toString();
                    } else {
                        assetPath = "";
                    }
                    AssetManager assets = context.getAssets();
                    InputStream input;
                    try {
                        // The asset is opened through a reflected method that takes the
                        // AssetManager and the asset path. It is cached under its own key,
                        // separate from the logging method's key.
                        Object[] openArgs = {assets, assetPath};
                        Object openMethod = ReflectionCache.methodCache.get(-242156234);
                        if (openMethod == null) {
                            openMethod = ((Class<?>) ReflectionCache.resolve(
                                    ExpandableListView.getPackedPositionGroup(0L),
                                    6 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (char) KeyEvent.normalizeMetaState(0)))
                                    .getMethod("ata_", AssetManager.class, String.class);
                            ReflectionCache.methodCache.put(-242156234, openMethod);
                        }
                        input = (InputStream) ((Method) openMethod).invoke(null, openArgs);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    File cacheDir = context.getCacheDir();
                    String cachePath = songPath;
                    String[] parts = cachePath.split("\\/");
                    String lastPath = songPath;
                    String[] lastParts = lastPath.split("\\/");
                    // The cache file takes the same last path segment as the asset. startPlayer
                    // rebuilds this exact name, so the two must keep using the same split.
                    String fileName = parts[lastParts.length - 1];
                    // Copy the asset into the cache directory.
                    File file = new File(cacheDir, fileName);
                    try {
                        OutputStream output = new FileOutputStream(file);
                        try {
                            // Copies the asset in 4096-byte chunks until read returns -1.
                            // FileOutputStream truncates any earlier copy, and the nested finally
                            // blocks close the output before the input, even when a read or a
                            // write fails.
                            byte[] buffer = new byte[4096];
                            int read;
                            while ((read = input.read(buffer)) != -1) {
                                output.write(buffer, 0, read);
                            }
                            output.flush();
                        } finally {
                            output.close();
                        }
                    } finally {
                        input.close();
                    }
                    // A missing file is turned into an exception whose message is the
                    // BACKGROUND_TRACK_ERROR code. The Exception catch at the end of init maps
                    // that message back to the status.
                    if (!file.exists()) {
                        String missingMessage = new StringBuilder().append("file not exist:").append(assetPath)
                                .toString();
                        try {
                            Object[] logArgs = {"TrackPlayer", missingMessage};
                            Object logMethod = ReflectionCache.methodCache.get(1099811729);
                            if (logMethod == null) {
                                int classIndex = TextUtils.getOffsetBefore("", 0) + 7;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                logMethod = ((Class<?>) ReflectionCache.resolveClass(classIndex,
                                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)
                                        + 19370), ViewConfiguration.getWindowTouchSlop() >> 8))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methodCache.put(1099811729, logMethod);
                            }
                            ((Method) logMethod).invoke(null, logArgs);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        throw new Exception(String.valueOf(NoteBarUtils.TrackStatus.BACKGROUND_TRACK_ERROR.value));
                    }
                }
                // Singing a file song: the spec notes become one NOTEBAR track drawn over the
                // backing audio.
                if (playMode == NoteBarUtils.PlayMode.SINGING.value) {
                    if (this.notes != null) {
                        // Only SONG songs get their octave chosen from the singer's range. Other
                        // types keep the octaveShift set by the constructor's field initializer.
                        if (songType == PlaybackConstants.SongType.SONG.value) {
                            VocalRange range = this.spec.vocalRange;
                            HeaderText[] songNotes = this.notes;
                            int shift;
                            if (songNotes.length == 0) {
                                shift = NoteBarUtils.Level.NORMAL.code;
                                this.octaveShift = shift;
                            } else {
                                // Pick the octave that brings the average note closest to the middle of the range.
                                float sum = 0.0F;
                                for (int n = 0; n < songNotes.length; n++) {
                                    sum += (float) songNotes[n].midiNumber;
                                }
                                // Worked example: notes averaging 60 with a range of 48..64 give a
                                // middle of 56. The distances are |56-48| = 8 for low, |56-60| = 4
                                // for normal and |56-72| = 16 for high, so NORMAL is the single
                                // candidate.
                                float average = sum / songNotes.length;
                                float middle = (range.lowNote + range.highNote) / 2.0F;
                                float lowDistance = Math.abs(middle - (average - 12.0F));
                                float normalDistance = Math.abs(middle - average);
                                float highDistance = Math.abs(middle - (average + 12.0F));
                                float closest;
                                // highDistance is compared with 1E08F as a starting bound. Any
                                // finite distance below it becomes the first value to beat.
                                if (highDistance <= 1E08F) {
                                    closest = highDistance;
                                } else {
                                    closest = 1E08F;
                                }
                                // The <= comparisons let an equal distance replace the current
                                // best. The candidate list below collects every level that ties
                                // with the final best.
                                if (normalDistance <= closest) {
                                    int seed = flowSeed + 13;
                                    flowCounter = seed % 128;
                                    int parity = seed % 2;
                                    closest = normalDistance;
                                }
                                if (lowDistance <= closest) {
                                    int seed = flowSeed + 63;
                                    flowCounter = seed % 128;
                                    int parity = seed % 2;
                                    closest = lowDistance;
                                }
                                // Ties are possible. For example, with a middle exactly 6 below
                                // the average, low and normal are both 6 away, so LOW and NORMAL
                                // are both added.
                                ArrayList<Integer> candidates = new ArrayList<>();
                                if (closest == lowDistance) {
                                    candidates.add(NoteBarUtils.Level.LOW.code);
                                }
                                if (closest == normalDistance) {
                                    candidates.add(NoteBarUtils.Level.NORMAL.code);
                                }
                                if (closest == highDistance) {
                                    candidates.add(NoteBarUtils.Level.HIGH.code);
                                }
                                if (candidates.size() == 0) {
                                    this.octaveShift = NoteBarUtils.Level.NORMAL.code;
                                } else if (candidates.size() == 1) {
                                    int seed = flowSeed + 69;
                                    flowCounter = seed % 128;
                                    int parity = seed % 2;
                                    this.octaveShift = candidates.get(0);
                                } else {
                                    // Several tied levels are settled by counting, for each level,
                                    // the notes that fall outside the singer's range once shifted
                                    // by that level's code times 12. The level with the fewest
                                    // such notes is kept.
                                    int bestCount = Integer.MAX_VALUE;
                                    for (int c = 0; c < candidates.size(); c++) {
                                        int seed = flowSeed + 35;
                                        flowCounter = seed % 128;
                                        int parity = seed % 2;
                                        // A range with highNote <= 0 or lowNote <= 1 sets
                                        // bestCount to -1. Every later count is at least 0 and so
                                        // is rejected, which leaves octaveShift with its earlier
                                        // value.
                                        if (range.highNote <= 0 || range.lowNote <= 1) {
                                            bestCount = -1;
                                            continue;
                                        }
                                        int outOfRange = 0;
                                        for (int n = 0; n < songNotes.length; n++) {
                                            // The bounds are inclusive, so a note landing exactly
                                            // on highNote or lowNote counts as out of range.
                                            if (songNotes[n].midiNumber + candidates.get(c) * 12 >= range.highNote
                                                    || songNotes[n].midiNumber + candidates.get(c) * 12
                                                    <= range.lowNote) {
                                                outOfRange++;
                                            }
                                        }
                                        // Only a strictly larger count is rejected, so a later
                                        // candidate with an equal count still passes this test.
                                        if (outOfRange > bestCount) {
                                            continue;
                                        }
                                        int nextSeed = flowCounter + 9;
                                        flowSeed = nextSeed % 128;
                                        if (nextSeed % 2 == 0) {
                                            this.octaveShift = candidates.get(c);
                                            bestCount = outOfRange;
                                            continue;
                                        }
                                        this.octaveShift = candidates.get(c);
                                        throw null;
                                    }
                                }
                                shift = this.octaveShift;
                            }
                            this.octaveShift = shift;
                        }
                        HeaderText[] trackNotes = this.notes;
                        int trackShift = this.octaveShift;
                        ArrayList<FloatingActionButtonImpl2> trackList = tracks;
                        try {
                            Object[] logArgs = {"TrackPlayer:", "createTrackList called"};
                            Object logMethod = ReflectionCache.methodCache.get(1099811729);
                            if (logMethod == null) {
                                logMethod = ((Class<?>) ReflectionCache.resolveClass(6
                                        - android.os.Process.getGidForName(""),
                                        (char) (19370 - TextUtils.lastIndexOf("", '0')),
                                        TextUtils.getOffsetBefore("", 0)))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methodCache.put(1099811729, logMethod);
                            }
                            ((Method) logMethod).invoke(null, logArgs);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        String listMessage = new StringBuilder().append("notebar list:")
                                .append(trackNotes.length).toString();
                        try {
                            Object[] logArgs = {"TrackPlayer:", listMessage};
                            Object logMethod = ReflectionCache.methodCache.get(1099811729);
                            if (logMethod == null) {
                                logMethod = ((Class<?>) ReflectionCache.resolveClass(7 - (KeyEvent.getMaxKeyCode() >> 16),
                                        (char) (19371 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                        TextUtils.indexOf("", "")))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methodCache.put(1099811729, logMethod);
                            }
                            ((Method) logMethod).invoke(null, logArgs);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        // Each note is copied with its times moved by startOffset and its pitch
                        // raised by trackShift * 12. For example, a shift of 1 turns note 60 into
                        // 72; the lyric and the line-end flag are kept.
                        ArrayList<HeaderText> events = new ArrayList<>();
                        for (int n = 0; n < trackNotes.length; n++) {
                            float startTime = trackNotes[n].start;
                            float offset = this.startOffset;
                            float endTime = trackNotes[n].end;
                            float shiftedEnd = this.startOffset + endTime;
                            String lyric = trackNotes[n].lyric;
                            int pitch = trackShift * 12 + trackNotes[n].midiNumber;
                            boolean marked = trackNotes[n].lineEnd;
                            events.add(new HeaderText(offset + startTime, shiftedEnd, lyric, pitch, marked));
                        }
                        // An empty note list adds no NOTEBAR track, so scheduleTracks then finds
                        // no rows and keeps its default pitch range.
                        if (events.size() > 0) {
                            int noteBarType = NoteBarUtils.TrackType.NOTEBAR.value;
                            HeaderText[] eventArray = events.toArray(new HeaderText[events.size()]);
                            trackList.add(new FloatingActionButtonImpl2(noteBarType, eventArray));
                        }
                        scheduleTracks(tracks, playOffset);
                    }
                    // Opens the backing audio only. Success or BACKGROUND_TRACK_ERROR is reported
                    // from startPlayer or from the MusicPlayer prepare callback.
                    startPlayer(true, false);
                    return;
                }
                if (playMode == NoteBarUtils.PlayMode.RECORDED.value) {
                    int seed = flowSeed + 107;
                    flowCounter = seed % 128;
                    int parity = seed % 2;
                    // The stored groups become the tracks. Scheduling starts at 0 because the
                    // recorded take and its bars share one timeline.
                    loadRecordedTrack(trackInfo);
                    scheduleTracks(tracks, 0.0F);
                    // With both flags true, startPlayer takes its first branch, which creates only
                    // audioPlayer.
                    startPlayer(true, true);
                    return;
                }
                // Any other play mode returns without calling the listener.
                return;
            } catch (OutOfMemoryError e) {
                String errorMessage = new StringBuilder().append("init error:").append(e.getMessage()).toString();
                try {
                    Object[] logArgs = {"TrackPlayer", errorMessage};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        int classIndex = (ViewConfiguration.getTouchSlop() >> 8) + 7;
                        char classKey = (char) (Color.blue(0) + 19371);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        logMethod = ((Class<?>) ReflectionCache.resolveClass(classIndex, classKey,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // Running out of memory while loading, for example while parsing the SoundFont or
                // copying a large asset, is reported as its own status instead of ending the app.
                NoteBarUtils.TrackStatus state = NoteBarUtils.TrackStatus.OUT_OF_MEMOTY;
                trackStatus = state.value;
                this.listener.onInitCompleted(state.value);
                return;
            } catch (Exception e) {
                String errorMessage = new StringBuilder().append("init error:").append(e.getMessage()).toString();
                try {
                    Object[] logArgs = {"TrackPlayer", errorMessage};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        logMethod = ((Class<?>) ReflectionCache.resolveClass((scrollFriction > 0.0F ? 1
                                : scrollFriction == 0.0F ? 0 : -1) + 6,
                                (char) (TextUtils.getOffsetAfter("", 0) + 19371), View.getDefaultSize(0, 0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                e.printStackTrace();
                // The exception message carries the error code.
                NoteBarUtils.TrackStatus backgroundError = NoteBarUtils.TrackStatus.BACKGROUND_TRACK_ERROR;
                // The code is compared as text. For example, a status value of 3 matches only the
                // message "3".
                if (e.getMessage().equals(new StringBuilder().append(backgroundError.value).toString())) {
                    try {
                        Object[] logArgs = {"TrackPlayer", "init RENDER_ERROR"};
                        Object logMethod = ReflectionCache.methodCache.get(1099811729);
                        if (logMethod == null) {
                            logMethod = ((Class<?>) ReflectionCache.resolveClass(android.os.Process.getGidForName("") + 8,
                                    (char) (19370 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                    TextUtils.lastIndexOf("", '0') + 1))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    trackStatus = backgroundError.value;
                    this.listener.onInitCompleted(backgroundError.value);
                    return;
                }
                NoteBarUtils.TrackStatus voiceError = NoteBarUtils.TrackStatus.VOICE_TRACK_ERROR;
                // VOICE_TRACK_ERROR is recognised here even though nothing shown in this class
                // throws it.
                if (e.getMessage().equals(new StringBuilder().append(voiceError.value).toString())) {
                    trackStatus = voiceError.value;
                    this.listener.onInitCompleted(voiceError.value);
                    return;
                }
                // Raised by loadRecordedTrack on any failure, and by createTrackList when the bpm
                // is empty or the loop count is negative.
                NoteBarUtils.TrackStatus parameterError = NoteBarUtils.TrackStatus.TRACK_PARAMETER_ERROR;
                if (e.getMessage().equals(new StringBuilder().append(parameterError.value).toString())) {
                    trackStatus = parameterError.value;
                    this.listener.onInitCompleted(parameterError.value);
                    return;
                }
                NoteBarUtils.TrackStatus keyPoolError = NoteBarUtils.TrackStatus.KEY_POOL_ERROR;
                // KEY_POOL_ERROR comes from createTrackList when the spec has no keys. It is
                // checked last, after RENDER_ERROR and the fallback.
                if (!e.getMessage().equals(new StringBuilder().append(keyPoolError.value).toString())) {
                    NoteBarUtils.TrackStatus renderError = NoteBarUtils.TrackStatus.RENDER_ERROR;
                    if (e.getMessage().equals(new StringBuilder().append(renderError.value).toString())) {
                        trackStatus = renderError.value;
                        this.listener.onInitCompleted(renderError.value);
                        return;
                    }
                    // A message that matches no code, such as the text of an IOException thrown
                    // while opening an asset, ends as UNKNOWN_ERROR.
                    NoteBarUtils.TrackStatus unknownError = NoteBarUtils.TrackStatus.UNKNOWN_ERROR;
                    trackStatus = unknownError.value;
                    this.listener.onInitCompleted(unknownError.value);
                    return;
                }
                trackStatus = keyPoolError.value;
                this.listener.onInitCompleted(keyPoolError.value);
                return;
            }
        } catch (Throwable undeclared) {
            // Passes any Throwable that escaped the handlers above, including an Error thrown from
            // a log call, up to the caller unchecked.
            throw rethrow(undeclared);
        }
    }

	// Builds a string from a slice of the shared char table: each char is mapped through a
	// reflectively loaded helper, optionally chained with the key, rotated, reversed and shifted.
	private static void decodeString(byte[] decryptKey, boolean isReverse, int[] reflectReverse, Object[] decodedObjectOut) {
		char[] reg;
		char[] data;
		forFloat forFloat = new forFloat();
		// reflectReverse holds four values: the start of the slice in the table, the slice length,
		// an amount subtracted from every char, and a rotation count.
		int position = reflectReverse[0];
		int length = reflectReverse[1];
		int xor = reflectReverse[2];
		int shift = reflectReverse[3];
		// The whole table is mapped again on every call, since nothing stores the mapped copy.
		reg = convertThrowableToException;
		if (reg != null) {
			int size = reg.length;
			char[] temp = new char[size];
			for (int i = 0; i < size; i++) {
				char inputChar = reg[i];
				try {
					Object[] args = {(int) inputChar};
					// The one-argument helper is cached under its own key. The first call resolves
					// it and every later call reuses it.
					Object method = ReflectionCache.isLayoutRequested.get(-602728349);
					if (method == null) {
						method = ((Class) ReflectionCache.isValidPerfMetric((ViewConfiguration.getKeyRepeatTimeout() >> 16)
								+ 7, (char) (Color.argb(0, 0, 0, 0) + 19371),
								ExpandableListView.getPackedPositionChild(0L) + 1)).getMethod("rc", int.class);
						ReflectionCache.isLayoutRequested.put(-602728349, method);
					}
					temp[i] = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					throw rethrow(cause != null ? cause : e);
				}
			}
			reg = temp;
		}
		// The slice must fit inside the table, or System.arraycopy throws. The table holds 32
		// chars, so position + length can be at most 32.
		data = new char[length];
		System.arraycopy(reg, position, data, 0, length);
		int tempFinal;
		// Each position chooses between two reflected two-argument helpers according to the key
		// byte. Both receive the current char and the previous output char b1, so every output
		// depends on the one before it.
		if (decryptKey != null) {
			char[] temp = new char[length];
			char b1 = '\0';
			forFloat.createTranslationAppearAnimator = 0;
			while (forFloat.createTranslationAppearAnimator < length) {
				// The key array is read at every slice position, so it must be at least as long as
				// the slice.
				if (decryptKey[forFloat.createTranslationAppearAnimator] == 1) {
					tempFinal = forFloat.createTranslationAppearAnimator;
					char dataChar = data[forFloat.createTranslationAppearAnimator];
					try {
						Object[] args = new Object[2];
						args[1] = (int) b1;
						args[0] = (int) dataChar;
						Object method = ReflectionCache.isLayoutRequested.get(631640294);
						if (method == null) {
							long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
							method = ((Class) ReflectionCache.isValidPerfMetric((currentThreadTimeMillis < -1L ? -1
									: currentThreadTimeMillis == -1L ? 0 : 1) + 6,
									(char) (TextUtils.indexOf("", "") + 19371),
									ViewConfiguration.getMaximumFlingVelocity() >> 16))
									.getMethod("v", int.class, int.class);
							ReflectionCache.isLayoutRequested.put(631640294, method);
						}
						temp[tempFinal] = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						throw rethrow(cause != null ? cause : e);
					}
				} else {
					tempFinal = forFloat.createTranslationAppearAnimator;
					char dataChar = data[forFloat.createTranslationAppearAnimator];
					try {
						Object[] args = new Object[2];
						args[1] = (int) b1;
						args[0] = (int) dataChar;
						Object method = ReflectionCache.isLayoutRequested.get(-1888319640);
						if (method == null) {
							int classIndex = 6 - ExpandableListView.getPackedPositionChild(0L);
							double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
							method = ((Class) ReflectionCache.isValidPerfMetric(classIndex,
									(char) ((convertQuartSecToDecDegrees > 0.0 ? 1
									: convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 19371),
									ViewConfiguration.getMaximumFlingVelocity() >> 16))
									.getMethod("x", int.class, int.class);
							ReflectionCache.isLayoutRequested.put(-1888319640, method);
						}
						temp[tempFinal] = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						throw rethrow(cause != null ? cause : e);
					}
				}
				// The char just produced becomes the second argument for the next position. This
				// chaining is why the positions must be processed in order.
				b1 = temp[forFloat.createTranslationAppearAnimator];
				// advances forFloat.createTranslationAppearAnimator
				try {
					// The same holder object is passed as both arguments, and its counter drives
					// the enclosing while loop.
					Object[] args = {forFloat, forFloat};
					Object method = ReflectionCache.isLayoutRequested.get(1196557157);
					if (method == null) {
						int classIndex = ExpandableListView.getPackedPositionType(0L) + 7;
						char classKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 19372);
						long elapsedRealtime = android.os.SystemClock.elapsedRealtime();
						method = ((Class) ReflectionCache.isValidPerfMetric(classIndex, classKey,
								1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
								.getMethod("u", Object.class, Object.class);
						ReflectionCache.isLayoutRequested.put(1196557157, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					throw rethrow(cause != null ? cause : e);
				}
			}
			data = temp;
		}
		// Rotates left by shift. For example, "abcdef" with a shift of 2 becomes "cdefab": the
		// first two chars move to the end.
		if (shift > 0) {
			char[] temp = new char[length];
			System.arraycopy(data, 0, temp, 0, length);
			tempFinal = length - shift;
			System.arraycopy(temp, 0, data, tempFinal, shift);
			System.arraycopy(temp, shift, data, 0, tempFinal);
		}
		// Reversal happens after the rotation, so swapping these two steps would give a different
		// string.
		if (isReverse) {
			char[] cArr = new char[length];
			forFloat.createTranslationAppearAnimator = 0;
			while (forFloat.createTranslationAppearAnimator < length) {
				cArr[forFloat.createTranslationAppearAnimator] = data[length - forFloat.createTranslationAppearAnimator - 1];
				forFloat.createTranslationAppearAnimator++;
			}
			data = cArr;
		}
		// The third parameter is subtracted from every char, not combined bitwise. A value of 0
		// skips this step.
		if (xor > 0) {
			forFloat.createTranslationAppearAnimator = 0;
			while (forFloat.createTranslationAppearAnimator < length) {
				data[forFloat.createTranslationAppearAnimator] = (char) (data[forFloat.createTranslationAppearAnimator] - reflectReverse[2]);
				forFloat.createTranslationAppearAnimator++;
			}
		}
		// The result goes through the caller's array, since the method returns nothing.
		decodedObjectOut[0] = new String(data);
	}

	/**
	 * Collects the note events of every non-NOTEBAR track into midiEvents and sorts them by time.
	 * It then drops NOTE_OFF events that would cut off a pitch another NOTE_ON still holds.
	 * midiEvents is appended to and never cleared here, so a second call would add every event
	 * twice.
	 */
	private void applyTracks() {
		try {
			Object[] args = {"TrackPlayer", "margeAllTrackForPlaying()"};
			Object method = ReflectionCache.isLayoutRequested.get(1099811729);
			if (method == null) {
				method = ((Class) ReflectionCache.isValidPerfMetric((ViewConfiguration.getTapTimeout() >> 16) + 7,
						(char) (19371 - (KeyEvent.getMaxKeyCode() >> 16)), View.getDefaultSize(0, 0)))
						.getMethod("jitterDelayMs", String.class, String.class);
				ReflectionCache.isLayoutRequested.put(1099811729, method);
			}
			((Method) method).invoke(null, args);
		} catch (Throwable e) {
			Throwable cause = e.getCause();
			throw rethrow(cause != null ? cause : e);
		}
		// NOTEBAR tracks carry header text for display instead of playable events, so only the
		// other track types feed the synthesizer.
		for (int i = 0; i < tracks.size(); i++) {
			if ((this.tracks.get(i)).size != NoteBarUtils.TrackType.NOTEBAR.value) {
				for (int j = 0; j < (this.tracks.get(i)).ranges.length; j++) {
					midiEvents.add((this.tracks.get(i)).ranges[j]);
				}
			}
		}
		try {
			Object[] args = {"TrackPlayer", "finalPlayNote size:" + midiEvents.size()};
			Object method = ReflectionCache.isLayoutRequested.get(1099811729);
			if (method == null) {
				method = ((Class) ReflectionCache.isValidPerfMetric(TextUtils.getOffsetAfter("", 0) + 7,
						(char) (19371 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
						android.os.Process.myTid() >> 22))
						.getMethod("jitterDelayMs", String.class, String.class);
				ReflectionCache.isLayoutRequested.put(1099811729, method);
			}
			((Method) method).invoke(null, args);
		} catch (Throwable e) {
			Throwable cause = e.getCause();
			throw rethrow(cause != null ? cause : e);
		}
		//sortNotesByTime
		Collections.sort(midiEvents, new Comparator() {

			@Override
			public int compare(Object o1, Object o2) {
				NoteEvent p1 = (NoteEvent) o1;
				NoteEvent p2 = (NoteEvent) o2;
				// When time, voice and pitch all match, NOTE_OFF is placed first, so a note that
				// ends and restarts at the same instant is released before it sounds again.
				// Anything else is ordered by time alone.
				if (p1.time == p2.time
						&& p1.voice == p2.voice
						&& p1.pitch == p2.pitch) {
					if (p1.status == NoteBarUtils.Status.NOTE_OFF.code) {
						return -1;
					}
					return 1;
				} else if (p1.time > p2.time)
					return 1;
				else if (p1.time < p2.time)
					return -1;
				else
					return 0;
			}
		});
		try {
			Object[] args = {"TrackPlayer", "finalPlayNote before:" + midiEvents.size()};
			Object method = ReflectionCache.isLayoutRequested.get(1099811729);
			if (method == null) {
				method = ((Class) ReflectionCache.isValidPerfMetric(AndroidCharacter.getMirror('0') - 41,
						(char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 19371),
						TextUtils.indexOf("", '0') + 1))
						.getMethod("jitterDelayMs", String.class, String.class);
				ReflectionCache.isLayoutRequested.put(1099811729, method);
			}
			((Method) method).invoke(null, args);
		} catch (Throwable e) {
			Throwable cause = e.getCause();
			throw rethrow(cause != null ? cause : e);
		}


		// Count open notes per pitch; a NOTE_OFF while the pitch is still held by another NOTE_ON is dropped
		Map<String, Integer> pianoNoteCountMap = new HashMap<>();
		Map<String, Integer> drumNoteCountMap = new HashMap<>();
		List<Integer> removeIndex = new ArrayList<>();
		// Worked example: pitch 60 gets NOTE_ON at 0 s, NOTE_ON at 1 s, NOTE_OFF at 2 s and
		// NOTE_OFF at 3 s. The count goes 1, 2, then 1 at the first off, which is still above 0
		// and so is removed, then 0 at the last off, which is kept. The note sounds until 3 s.
		for (int i = 0; i < midiEvents.size(); i++) {
			// Piano and drum counts are kept in separate maps keyed by the pitch as text, so the
			// same pitch on the two voices never interferes. Events of any other voice pass
			// through untouched.
			if (midiEvents.get(i).voice == NoteBarUtils.Voice.PIANO.code) {
				if (midiEvents.get(i).status == NoteBarUtils.Status.NOTE_ON.code) {
					if (pianoNoteCountMap.containsKey(midiEvents.get(i).pitch + "")) {
						pianoNoteCountMap.put(midiEvents.get(i).pitch + "", pianoNoteCountMap.get(midiEvents.get(i).pitch + "") + 1);
					} else {
						pianoNoteCountMap.put(midiEvents.get(i).pitch + "", 1);
					}
				} else if (midiEvents.get(i).status == NoteBarUtils.Status.NOTE_OFF.code) {
					if (pianoNoteCountMap.containsKey(midiEvents.get(i).pitch + "")) {
						pianoNoteCountMap.put(midiEvents.get(i).pitch + "", pianoNoteCountMap.get(midiEvents.get(i).pitch + "") - 1);
					}
					if (pianoNoteCountMap.get(midiEvents.get(i).pitch + "") > 0) {
						removeIndex.add(i);
					}
				}
			} else if (midiEvents.get(i).voice == NoteBarUtils.Voice.DRUM.code) {
				if (midiEvents.get(i).status == NoteBarUtils.Status.NOTE_ON.code) {
					if (drumNoteCountMap.containsKey(midiEvents.get(i).pitch + "")) {
						drumNoteCountMap.put(midiEvents.get(i).pitch + "", drumNoteCountMap.get(midiEvents.get(i).pitch + "") + 1);
					} else {
						drumNoteCountMap.put(midiEvents.get(i).pitch + "", 1);
					}
				} else if (midiEvents.get(i).status == NoteBarUtils.Status.NOTE_OFF.code) {
					if (drumNoteCountMap.containsKey(midiEvents.get(i).pitch + "")) {
						drumNoteCountMap.put(midiEvents.get(i).pitch + "", drumNoteCountMap.get(midiEvents.get(i).pitch + "") - 1);
					}
					if (drumNoteCountMap.get(midiEvents.get(i).pitch + "") > 0) {
						removeIndex.add(i);
					}
				}
			}
		}
		try {
			Object[] args = {"TrackPlayer", "finalPlayNote removeIndex:" + removeIndex.size()};
			Object method = ReflectionCache.isLayoutRequested.get(1099811729);
			if (method == null) {
				method = ((Class) ReflectionCache.isValidPerfMetric(View.combineMeasuredStates(0, 0) + 7,
						(char) (19371 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), Color.red(0)))
						.getMethod("jitterDelayMs", String.class, String.class);
				ReflectionCache.isLayoutRequested.put(1099811729, method);
			}
			((Method) method).invoke(null, args);
		} catch (Throwable e) {
			Throwable cause = e.getCause();
			throw rethrow(cause != null ? cause : e);
		}
		// Removal goes from the highest index down, so earlier recorded indices stay valid. The
		// (int) cast makes remove work by position instead of looking for an equal Integer.
		for (int i = removeIndex.size() - 1; i >= 0; i--) {
			midiEvents.remove((int) removeIndex.get(i));
			try {
				Object[] args = {"TrackPlayer", "finalPlayNote should be remove2:" + removeIndex.get(i)};
				Object method = ReflectionCache.isLayoutRequested.get(1099811729);
				if (method == null) {
					method = ((Class) ReflectionCache.isValidPerfMetric(7
							- (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
							(char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19371),
							ViewConfiguration.getTouchSlop() >> 8))
							.getMethod("jitterDelayMs", String.class, String.class);
					ReflectionCache.isLayoutRequested.put(1099811729, method);
				}
				((Method) method).invoke(null, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				throw rethrow(cause != null ? cause : e);
			}
		}
		try {
			Object[] args = {"TrackPlayer", "finalPlayNote after:" + midiEvents.size()};
			Object method = ReflectionCache.isLayoutRequested.get(1099811729);
			if (method == null) {
				float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
				method = ((Class) ReflectionCache.isValidPerfMetric(7
						- (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
						(char) (19371 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
						TextUtils.getTrimmedLength("")))
						.getMethod("jitterDelayMs", String.class, String.class);
				ReflectionCache.isLayoutRequested.put(1099811729, method);
			}
			((Method) method).invoke(null, args);

			Object[] completedArgs = {"TrackPlayer", "init completed"};
			Object completedMethod = ReflectionCache.isLayoutRequested.get(1099811729);
			if (completedMethod == null) {
				int classIndex = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 7;
				char classKey = (char) (19371 - (KeyEvent.getMaxKeyCode() >> 16));
				float maxVolume = AudioTrack.getMaxVolume();
				completedMethod = ((Class) ReflectionCache.isValidPerfMetric(classIndex, classKey,
						1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
						.getMethod("jitterDelayMs", String.class, String.class);
				ReflectionCache.isLayoutRequested.put(1099811729, completedMethod);
			}
			((Method) completedMethod).invoke(null, completedArgs);
		} catch (Throwable e) {
			Throwable cause = e.getCause();
			throw rethrow(cause != null ? cause : e);
		}
	}

    //region CONSTANT
    private static final String TAG = "TrackPlayer";
    /**
     * The SoundFont asset that init opens for MIDI sources. The file must be present in the app's
     * assets, or init fails and reports UNKNOWN_ERROR.
     */
    private static final String SOUND_FONT = "YamahaGrandLitev20.sf2";
    //endregion

    //region MEASURE
    public float positionMs = 0;
    /**
     * Volatile so a write on one thread, such as pause clearing it, is visible to any other thread
     * that reads it.
     */
    public volatile boolean isPlaying;
    /**
     * pause and reset both clear this flag.
     */
    public volatile boolean isCompleted = false;
    //endregion

    //region DATA
    public float pausedPositionMs = 0;
    /**
     * reset puts this back to an empty string.
     */
    public String currentLyric = "";

    private final Context context;

    /**
     * Built by createTrackList, init or loadRecordedTrack, and read by scheduleTracks, applyTracks
     * and getTracksJson. It only grows.
     */
    private final ArrayList<FloatingActionButtonImpl2> tracks = new ArrayList<>();
    /**
     * The merged, time-sorted events from applyTracks, with redundant NOTE_OFFs removed.
     */
    public final ArrayList<NoteEvent> midiEvents = new ArrayList<>();
    /**
     * Notes currently sounding. pause sends a NOTE_OFF for each of them and then empties the list.
     */
    public final ArrayList<NoteEvent> activeNotes = new ArrayList<>();
    /**
     * One read position per track. createTrackList adds one zero per output track,
     * loadRecordedTrack adds one per non-NOTEBAR group, and reset sets them all back to 0.
     */
    public final ArrayList<Integer> midiEventIndices = new ArrayList<>();

    /**
     * Stays PENDING until a result is known. Every success report first checks for PENDING, so an
     * error stored earlier is never replaced by SUCCESS.
     */
    private int trackStatus = NoteBarUtils.TrackStatus.PENDING.value;

    /**
     * Set only by the recorded constructor. startPlayer reads its name to find the recorded audio
     * file.
     */
    private FloatingActionButtonImpl3 trackInfo;

    /**
     * Set from the key sections, from the latest NOTE_OFF of a recorded take, or from the audio
     * length once a MusicPlayer is prepared. Whichever of these runs last wins.
     */
    public float durationSec;
    //endregion

    //region VARIABLE
    public int lyricIndex = 0;
    /**
     * reset sets this back to 0.
     */
    public int sungNoteCount = 0;
    /**
     * reset rewinds this to 0 together with lyricIndex.
     */
    public int noteCursor = 0;

    /**
     * Created by startPlayer for background audio. pause and reset use it whenever the source is
     * not MIDI, so it must exist before they run.
     */
    public MusicPlayer audioPlayer;
    /**
     * Created by startPlayer when only the recorded flag is set. pause and reset use it in
     * RECORDED mode.
     */
    public MusicPlayer recordedPlayer;
    //endregion

    //region CONFIG
    public long startPlayingTime = System.nanoTime();
    /**
     * A slash-separated path. Its last segment names the bundled asset and the cache copy, and the
     * whole path is appended to the files directory for non-bundle sources.
     */
    private String songPath;

    /**
     * Compared with NoteBarUtils.SourceType values.
     */
    public int sourceType;
    /**
     * Set by the constructor to SINGING or RECORDED.
     */
    public int playMode;

    /**
     * Set at the start of init. Every status report, including the ones from prepare callbacks,
     * goes through it.
     */
    public Listener listener;

    /** Told when the player is cleared and when init ends, with a TrackStatus value. */
    public interface Listener {

        void onCleared();

        void onInitCompleted(int status);
    }
    //endregion

    private void startPlayer(boolean isBackground, boolean isRecorded) {
        // Opens the audio for playback in one of three cases: background audio with a recorded
        // take, background audio alone, or the recorded take alone. A path that does not exist, or
        // an IllegalStateException while opening, reports BACKGROUND_TRACK_ERROR at once.
        // Otherwise the result arrives later from the prepare callback. If both flags are false,
        // nothing is opened and nothing is reported.
        try {
            // Log messages go through a logger method that is resolved by reflection and cached
            try {
                Object[] logArgs = {TAG, ("checkSongFile():isBackgroundMusic:" + isBackground + " isRecorded:" + isRecorded)};
                Object logMethod = ReflectionCache.cache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.resolveClass(7 - ExpandableListView.getPackedPositionType(0L),
                            (char) (19371 - TextUtils.indexOf("", "", 0, 0)), MotionEvent.axisFromString("") + 1))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.cache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, logArgs);
            } catch (Throwable logError) {
                Throwable cause = logError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw logError;
            }
            String path;
            // Only audioPlayer is created in this branch; the file at getFilesDir() +
            // trackInfo.name just gets its read and write bits set.
            if (isBackground && isRecorded) {
                if (sourceType == NoteBarUtils.SourceType.BUNDLE.value) {
                    // Matches the copy made in init: the cache directory plus the last path
                    // segment. For example, "a/b/c.mp3" becomes cacheDir + "/c.mp3".
                    path = context.getCacheDir() + "/" + songPath.split("\\/")[songPath.split("\\/").length - 1];

                } else {
                    // No separator is added here, so songPath must begin with "/", e.g.
                    // "/songs/a.mp3" becomes files dir + "/songs/a.mp3".
                    path = context.getFilesDir().getAbsolutePath() + songPath;
                }
                File createLocalFile = new File(context.getFilesDir() + trackInfo.name);
                createLocalFile.setReadable(true);
                createLocalFile.setWritable(true);
                File myFile = new File(path);
                myFile.setReadable(true);
                myFile.setWritable(true);

                // Only the background file's existence is checked here. The recorded file handled
                // above is not opened in this branch.
                if (myFile.exists()) {
                    try {
                        // MusicPlayer receives the path and both callbacks. The player is not
                        // ready when the constructor returns; readiness is announced through
                        // onPrepared.
                        audioPlayer = new MusicPlayer(path,
                                new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public final void onPrepared(MediaPlayer mp) {
                                        // Replaces any note-based durationSec with the audio duration
                                        // in seconds, e.g. 95500 ms becomes 95.5.
                                        durationSec = audioPlayer.mediaPlayer.getDuration() / 1000f;
                                        // The status check stops a late prepare from replacing an
                                        // error that was already stored.
                                        if (trackStatus == NoteBarUtils.TrackStatus.PENDING.value) {
                                            listener.onInitCompleted(NoteBarUtils.TrackStatus.SUCCESS.value);
                                        }
                                    }},
                                new MediaPlayer.OnCompletionListener() {
                                    // Nothing happens when the audio finishes.
                                    @Override
                                    public final void onCompletion(MediaPlayer mp) {}});
                    } catch (IllegalStateException e) {
                        // A failure to open is reported as a background-track error, the same as a
                        // missing file.
                        trackStatus = NoteBarUtils.TrackStatus.BACKGROUND_TRACK_ERROR.value;
                        listener.onInitCompleted(NoteBarUtils.TrackStatus.BACKGROUND_TRACK_ERROR.value);
                    }

                } else {
                    trackStatus = NoteBarUtils.TrackStatus.BACKGROUND_TRACK_ERROR.value;
                    listener.onInitCompleted(NoteBarUtils.TrackStatus.BACKGROUND_TRACK_ERROR.value);
                }
            } else if (isBackground) {
                // Background audio only. It uses the same path rules as the branch above.
                if (sourceType == NoteBarUtils.SourceType.BUNDLE.value) {
                    path = context.getCacheDir() + "/" + songPath.split("\\/")[songPath.split("\\/").length - 1];
                } else {
                    path = context.getFilesDir().getAbsolutePath() + songPath;
                }
                File myFile = new File(path);
                myFile.setReadable(true);
                myFile.setWritable(true);
                try {
                    Object[] logArgs = {TAG, ("checkSongFile():path:" + path)};
                    Object logMethod = ReflectionCache.cache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class) ReflectionCache.resolveClass(7 - (android.os.Process.myTid() >> 22),
                                (char) (AndroidCharacter.getMirror('0') + 19323), View.getDefaultSize(0, 0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable logError) {
                    Throwable cause = logError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw logError;
                }
                // Without an existing file no player is created, and BACKGROUND_TRACK_ERROR is
                // reported below.
                if (myFile.exists()) {
                    try {
                        Object[] logArgs = {TAG, "checkSongFile():path existed"};
                        Object logMethod = ReflectionCache.cache.get(1099811729);
                        if (logMethod == null) {
                            logMethod = ((Class) ReflectionCache.resolveClass(6 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (char) (19371 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                    android.os.Process.myTid() >> 22))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.cache.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                    } catch (Throwable logError) {
                        Throwable cause = logError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw logError;
                    }
                    try {
                        audioPlayer = new MusicPlayer(path,
                                new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public final void onPrepared(MediaPlayer mp) {
                                        // As in the first branch, the audio length replaces
                                        // durationSec, for example 95500 ms becoming 95.5 s.
                                        durationSec = audioPlayer.mediaPlayer.getDuration() / 1000f;
                                        // Only this branch also sets skipDelay to the audio
                                        // length.
                                        setSkipDelay(TrackPlayer.this, durationSec);
                                        if (trackStatus == NoteBarUtils.TrackStatus.PENDING.value) {
                                            listener.onInitCompleted(NoteBarUtils.TrackStatus.SUCCESS.value);
                                        }
                                    }},
                                new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public final void onCompletion(MediaPlayer mp) {}});
                    } catch (IllegalStateException e) {
                        trackStatus = NoteBarUtils.TrackStatus.BACKGROUND_TRACK_ERROR.value;
                        listener.onInitCompleted(NoteBarUtils.TrackStatus.BACKGROUND_TRACK_ERROR.value);
                    }
                } else {
                    try {
                        Object[] logArgs = {TAG, "checkSongFile():path not existed"};
                        Object logMethod = ReflectionCache.cache.get(1099811729);
                        if (logMethod == null) {
                            long uptimeMillis = android.os.SystemClock.uptimeMillis();
                            float maxVolume = AudioTrack.getMaxVolume();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            logMethod = ((Class) ReflectionCache.resolveClass(8
                                    - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 19370),
                                    complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.cache.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                    } catch (Throwable logError) {
                        Throwable cause = logError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw logError;
                    }
                    trackStatus = NoteBarUtils.TrackStatus.BACKGROUND_TRACK_ERROR.value;
                    listener.onInitCompleted(NoteBarUtils.TrackStatus.BACKGROUND_TRACK_ERROR.value);
                }
            } else if (isRecorded) {
                // trackInfo.name is joined to the files dir with no separator, so it must
                // start with "/".
                path = context.getFilesDir() + trackInfo.name;
                File myFile = new File(path);
                myFile.setReadable(true);
                myFile.setWritable(true);
                // A missing recorded file is reported as BACKGROUND_TRACK_ERROR, the same status
                // used for a missing background file.
                if (myFile.exists()) {
                    try {
                        recordedPlayer = new MusicPlayer(context.getFilesDir() + trackInfo.name,
                                new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public final void onPrepared(MediaPlayer mp) {
                                        // The length of the recorded take becomes the song length.
                                        durationSec = recordedPlayer.mediaPlayer.getDuration() / 1000f;
                                        if (trackStatus == NoteBarUtils.TrackStatus.PENDING.value) {
                                            listener.onInitCompleted(NoteBarUtils.TrackStatus.SUCCESS.value);
                                        }
                                    }}, new MediaPlayer.OnCompletionListener() {
                            @Override
                            public final void onCompletion(MediaPlayer mp) {}});
                    } catch (IllegalStateException e) {
                        try {
                            Object[] logArgs = {TAG, "checkSongFile error+" + e.getMessage()};
                            Object logMethod = ReflectionCache.cache.get(1099811729);
                            if (logMethod == null) {
                                logMethod = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getLongPressTimeout() >> 16)
                                        + 7, (char) (19371 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                        ViewConfiguration.getScrollDefaultDelay() >> 16))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.cache.put(1099811729, logMethod);
                            }
                            ((Method) logMethod).invoke(null, logArgs);
                        } catch (Throwable logError) {
                            Throwable cause = logError.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw logError;
                        }
                        trackStatus = NoteBarUtils.TrackStatus.BACKGROUND_TRACK_ERROR.value;
                        listener.onInitCompleted(NoteBarUtils.TrackStatus.BACKGROUND_TRACK_ERROR.value);
                    }
                } else {
                    try {
                        Object[] logArgs = {TAG, "checkSongFile recorded not exist:" + context.getFilesDir() + trackInfo.name};
                        Object logMethod = ReflectionCache.cache.get(1099811729);
                        if (logMethod == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            int classKey = 7 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                            char classSeed = (char) (19371 - (android.os.Process.myTid() >> 22));
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            logMethod = ((Class) ReflectionCache.resolveClass(classKey, classSeed,
                                    complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.cache.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                    } catch (Throwable logError) {
                        Throwable cause = logError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw logError;
                    }
                    trackStatus = NoteBarUtils.TrackStatus.BACKGROUND_TRACK_ERROR.value;
                    listener.onInitCompleted(NoteBarUtils.TrackStatus.BACKGROUND_TRACK_ERROR.value);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    //region :::: Audio Control
    public final void pause() {
        // Pausing always clears a pending stop request, so a stop asked for before the pause is
        // dropped, and ends playing.
        isCompleted = false;
        // Clearing this lets whatever advances playback see that it should stop.
        isPlaying = false;
        // MIDI notes keep sounding until they get a NOTE_OFF, so each held note is released with
        // its own voice, velocity and pitch.
        if (sourceType == NoteBarUtils.SourceType.MIDI.value) {
            if (activeNotes.size() > 0) {
                for (int i = 0; i < activeNotes.size(); i++) {
                    try {
                        // The size is checked again before each get, and any failure in a send is
                        // ignored, so one bad note cannot stop the rest from being released.
                        if (i < activeNotes.size()) {
                            sendMidiEvent(activeNotes.get(i).voice, NoteBarUtils.Status.NOTE_OFF.code,
                                    activeNotes.get(i).velocity, activeNotes.get(i).pitch);
                        }
                    } catch (Exception ignored) {
                    }
                }
                // Emptied afterwards, so playback starts again from a clean state.
                activeNotes.clear();
            }
        } else {
            // Any source other than MIDI relies on audioPlayer having been created; a null
            // player fails here.
            if (audioPlayer.mediaPlayer.isPlaying()) {
                audioPlayer.mediaPlayer.pause();
            }
        }


        // In RECORDED mode the recorded take is paused as well, which means recordedPlayer must
        // exist.
        if (playMode == NoteBarUtils.PlayMode.RECORDED.value) {
            if (recordedPlayer.mediaPlayer.isPlaying()) {
                recordedPlayer.mediaPlayer.pause();

            }
        }
    }

    /**
     * Rewinds to the start without releasing anything: it clears the position, lyric, counters and
     * flags, and restamps startPlayingTime. A MIDI source rewinds each track index to 0, and an
     * audio source seeks audioPlayer to 0; RECORDED mode also seeks recordedPlayer. For a non-MIDI
     * source audioPlayer must exist.
     */
    public final void reset() {
        try {
            try {
                Object[] logArgs = {TAG, "restart()"};
                Object logMethod = ReflectionCache.cache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.resolveClass(7 - (KeyEvent.getMaxKeyCode() >> 16),
                            (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 19371),
                            View.MeasureSpec.makeMeasureSpec(0, 0)))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.cache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, logArgs);
            } catch (Throwable logError) {
                Throwable cause = logError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw logError;
            }
            pausedPositionMs = 0;
            // Restamped with the current nanoTime, so elapsed time is measured from this reset.
            startPlayingTime = System.nanoTime();
            positionMs = 0;
            lyricIndex = 0;
            isPlaying = false;
            isCompleted = false;
            currentLyric = "";
            noteCursor = 0;
            sungNoteCount = 0;

            // midiEventIndices keeps its size; only the values go back to 0.
            if (sourceType == NoteBarUtils.SourceType.MIDI.value) {
                for (int i = 0; i < midiEventIndices.size(); i++) {
                    midiEventIndices.set(i, 0);
                }
            } else {
                audioPlayer.mediaPlayer.seekTo(0);
            }

            if (playMode == NoteBarUtils.PlayMode.RECORDED.value) {
                recordedPlayer.mediaPlayer.seekTo(0);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }//endregion


    /**
     * Copies every stored group into tracks and computes durationSec as the latest NOTE_OFF time
     * among the non-NOTEBAR groups. For example, NOTE_OFF events at 3.2 s and 5.0 s give 5.0. Any
     * Exception, such as a null groups array, is rethrown as TRACK_PARAMETER_ERROR, which init
     * maps back to that status.
     */
    private void loadRecordedTrack(FloatingActionButtonImpl3 data) throws Exception {
        try {
            // Reset first because the loop only raises it. With no NOTE_OFF events the length
            // stays 0.
            durationSec = 0;

            for (int i = 0; i < data.groups.length; i++) {
                tracks.add(data.groups[i]);
                if (data.groups[i].size != NoteBarUtils.TrackType.NOTEBAR.value) {
                    // Only non-NOTEBAR segments get an offset and count toward the length, e.g.
                    // segments [NOTEBAR, MIDI, MIDI] give three entries in segmentList and two in
                    // midiEventIndices.
                    midiEventIndices.add(0);

                    // The latest note-off time gives the track length
                    for (int j = 0; j < data.groups[i].ranges.length; j++) {
                        if (data.groups[i].ranges[j].status == NoteBarUtils.Status.NOTE_OFF.code
                                && data.groups[i].ranges[j].time > durationSec) {
                            durationSec = data.groups[i].ranges[j].time;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            throw new Exception(String.valueOf(NoteBarUtils.TrackStatus.TRACK_PARAMETER_ERROR.value));
        }
    }

    /**
     * The pitch shown on the lowest row of the note area. LyricEntry receives each note's row as
     * midiNumber minus this value.
     */
    public int startMidiNumber;
    /**
     * Start values chosen so any real note number lowers keyLow and raises keyHigh. With no
     * NOTEBAR notes they stay at 100000 and 0.
     */
    public float keyLow = 100000;
    public float keyHigh = 0;
    /**
     * Height of the note area in pixels. Divided by pixelsPerMidi, it gives the number of pitch
     * rows visible.
     */
    private float noteBarHeight = 0;
    /**
     * Pixel height of one pitch row. scheduleTracks can lower it so a track's pitch span fits, and
     * it never goes to 0.
     */
    public int pixelsPerMidi = 0;
    /**
     * Horizontal pixels per second. scheduleTracks only ever raises it.
     */
    public int pixelsPerSecond = 0;
    /**
     * Numerator of the factor by which scheduleTracks scales NoteBarUtils.timeScale.
     */
    private int baseSeconds = 0;
    /**
     * Lyric rows built by scheduleTracks. Each line-end note starts a new row, and nothing here
     * clears the list.
     */
    public final ArrayList<LyricLine> lyricLines = new ArrayList<>();
    /**
     * Passed unchanged into every LyricEntry that scheduleTracks creates.
     */
    private float accumulateTime = 0;


    /**
     * Scans every NOTEBAR track. It takes the overall pitch range, then widens pixelsPerSecond and
     * narrows pixelsPerMidi track by track. It adds one LyricEntry per note and joins note
     * lyrics into LyricLine rows.
     */
    private void scheduleTracks(ArrayList<FloatingActionButtonImpl2> tracks, float mediaStartTimeInSeconds)
    {
        try {
            try {
                // The range is reset before the scan, so a second call does not keep the extremes
                // from an earlier track list.
                this.keyLow = 100000;
                this.keyHigh = 0;
                // lyricEntries is cleared but lyricLines is not, so a second call appends new rows
                // after the earlier ones.
                lyricEntries.clear();
                for (int i = 0; i < tracks.size(); ++i) {
                    if (tracks.get(i).size == NoteBarUtils.TrackType.NOTEBAR.value) {
                        for (int j = 0; j < tracks.get(i).headers.length; ++j) {
                            if (tracks.get(i).headers[j].midiNumber > this.keyHigh)
                                this.keyHigh = tracks.get(i).headers[j].midiNumber;
                            if (tracks.get(i).headers[j].midiNumber < this.keyLow)
                                this.keyLow = tracks.get(i).headers[j].midiNumber;
                        }
                    }
                }
                // Centres the visible rows on the pitch range. Example: min 60, max 72,
                // noteBarHeight 240, pixelsPerMidi 20 gives 66 - 12/2 = 60. This uses double
                // division, so a zero pixelsPerMidi does not throw here.
                this.startMidiNumber = (int)(Math.floor((keyHigh + keyLow) / 2.0 - (noteBarHeight / (double)pixelsPerMidi) / 2));

                // Log lines go through a reflectively loaded method, cached by id
                try {
                    Object[] args = {TAG, "createNoteBar:startMidiNumber:" + startMidiNumber + " min:" + keyLow + " max:" + keyHigh};
                    Object method = ReflectionCache.cache.get(1099811729);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.loadClass((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 7,
                                (char) (View.resolveSizeAndState(0, 0, 0) + 19371), Color.green(0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }

                // The sizing below runs once per NOTEBAR track, and each step starts from the
                // values the previous track left.
                for (int k = 0; k < tracks.size(); ++k) {
                    if (tracks.get(k).size == NoteBarUtils.TrackType.NOTEBAR.value) {
                        HeaderText[] noteRefs = tracks.get(k).headers;

                        try {
                            Object[] args = {TAG, "updateMinPixelsPerSecond called:" + this.pixelsPerSecond};
                            Object method = ReflectionCache.cache.get(1099811729);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.loadClass(7 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        (char) (Color.argb(0, 0, 0, 0) + 19371),
                                        ExpandableListView.getPackedPositionGroup(0L)))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.cache.put(1099811729, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null)
                                throw cause;
                            throw e;
                        }
                        // -1 means no note has been measured yet. Notes of 0.1 s or shorter are
                        // ignored, so a track made only of such notes skips the widening step.
                        float minPixelPerNote = -1;
                        for (int l = 0; l < noteRefs.length; ++l) {
                            float noteLength = noteRefs[l].end - noteRefs[l].start;
                            if ((noteLength > 0.1) && (minPixelPerNote < 0 || noteLength < minPixelPerNote))
                                minPixelPerNote = noteLength;
                        }
                        // Raises pixelsPerSecond one step at a time until the shortest note is at
                        // least one pitch row wide. Example: shortest 0.25 s and
                        // pixelsPerMidi 20 stop at 80. It only ever grows, and the value
                        // carries into the next track.
                        for (; minPixelPerNote > 0 && this.pixelsPerSecond * minPixelPerNote < pixelsPerMidi;) {
                            this.pixelsPerSecond = (this.pixelsPerSecond + 1);
                        }
                        // timeScale is a shared static and is multiplied on every NOTEBAR track,
                        // so the factors compound across tracks and across calls. For example,
                        // baseSeconds 40 with pixelsPerSecond 80 multiplies it by 0.5.
                        NoteBarUtils.timeScale *= (float)baseSeconds / this.pixelsPerSecond;

                        try {
                            Object[] args = {TAG, "updateMinPixelsPerSecond end:" + this.pixelsPerSecond};
                            Object method = ReflectionCache.cache.get(1099811729);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0) + 7,
                                        (char) (Drawable.resolveOpacity(0, 0) + 19371),
                                        ViewConfiguration.getScrollBarFadeDuration() >> 16))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.cache.put(1099811729, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null)
                                throw cause;
                            throw e;
                        }
                        {
                            int maxNote;
                            int minNote;
                            // updateMinPixelsPerMidiNumber
                            noteRefs = tracks.get(k).headers;
                            try {
                                Object[] args = {TAG, "updateMinPixelsPerMidiNumber called:" + this.pixelsPerMidi};
                                Object method = ReflectionCache.cache.get(1099811729);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(7 - Color.red(0),
                                            (char) (19370 - TextUtils.indexOf("", '0', 0, 0)),
                                            ViewConfiguration.getScrollDefaultDelay() >> 16))
                                            .getMethod("jitterDelayMs", String.class, String.class);
                                    ReflectionCache.cache.put(1099811729, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null)
                                    throw cause;
                                throw e;
                            }
                            // -100 and 1000 are starting bounds that any real note replaces, so
                            // the span covers only this track's notes.
                            maxNote = -100;
                            minNote = 1000;
                            for (int l = 0; l < noteRefs.length; ++l) {
                                if (noteRefs[l].midiNumber > maxNote)
                                    maxNote = noteRefs[l].midiNumber;
                                if (noteRefs[l].midiNumber < minNote)
                                    minNote = noteRefs[l].midiNumber;
                            }

                            int oldSize = this.pixelsPerMidi;
                            // Pitch rows visible at the current row height. For example, 240 / 20
                            // gives 12.
                            int numberOfNoteShowed = Math.round(noteBarHeight / oldSize);
                            try {
                                Object[] args = {TAG, "updateMinPixelsPerMidiNumber numberOfNoteShowed:" + numberOfNoteShowed + "h:" + maxNote + " l:" + minNote};
                                Object method = ReflectionCache.cache.get(1099811729);
                                if (method == null) {
                                    int first = (ViewConfiguration.getWindowTouchSlop() >> 8) + 7;
                                    float minVolume = AudioTrack.getMinVolume();
                                    float minVolume1 = AudioTrack.getMinVolume();
                                    method = ((Class) ReflectionCache.loadClass(first,
                                            (char) (19371 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                            minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1))
                                            .getMethod("jitterDelayMs", String.class, String.class);
                                    ReflectionCache.cache.put(1099811729, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null)
                                    throw cause;
                                throw e;
                            }
                            // Shrinks the rows until they cover the track's pitch span. For a span
                            // of 16 with height 240 starting at 20: 19 gives 13 rows, 18 gives 13,
                            // 17 gives 14, 16 gives 15, and 15 gives 16, so it stops at 15.
                            for (; numberOfNoteShowed < maxNote - minNote; numberOfNoteShowed = Math.round(noteBarHeight / pixelsPerMidi)) {
                                --pixelsPerMidi;
                            }
                            // If the row height reaches 0, the float division yields infinity,
                            // Math.round gives Integer.MAX_VALUE and the loop ends. The old height
                            // is then restored, because a zero row height cannot be drawn.
                            if (this.pixelsPerMidi <= 0)
                                this.pixelsPerMidi = oldSize;
                            try {
                                Object[] args = {TAG, "updateMinPixelsPerMidiNumber final:" + this.pixelsPerMidi};
                                Object method = ReflectionCache.cache.get(1099811729);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                            (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 19371),
                                            Drawable.resolveOpacity(0, 0)))
                                            .getMethod("jitterDelayMs", String.class, String.class);
                                    ReflectionCache.cache.put(1099811729, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null)
                                    throw cause;
                                throw e;
                            }
                        }
                        // Each note gets a LyricEntry built with the pixel scales as they stand
                        // after this track's adjustment. Its row is its pitch minus
                        // startMidiNumber.
                        for (int l = 0; l < tracks.get(k).headers.length; ++l) {
                            float beginTime = tracks.get(k).headers[l].start;
                            float endTime = tracks.get(k).headers[l].end;
                            lyricEntries.add(new LyricEntry(
                                    tracks.get(k).headers[l].midiNumber - startMidiNumber,
                                    beginTime, endTime, accumulateTime, mediaStartTimeInSeconds,
                                    tracks.get(k).headers[l].lyric, pixelsPerSecond, pixelsPerMidi));
                            // The very first note opens the first row. The else keeps its syllable
                            // from being added a second time.
                            if (lyricLines.size() == 0) {
                                lyricLines.add(new LyricLine(beginTime, endTime, tracks.get(k).headers[l].lyric));
                            } else if (lyricLines.size() > 0) {
                                {/** appendlyrics **/
                                    // A row's end only grows. A placeholder row, marked by a start
                                    // of -1, takes its start from its first note, and each note's
                                    // lyric is joined onto the row's text.
                                    if (lyricLines.get(lyricLines.size() - 1).end < endTime)
                                        lyricLines.get(lyricLines.size() - 1).end = endTime;
                                    if (lyricLines.get(lyricLines.size() - 1).start == -1)
                                        lyricLines.get(lyricLines.size() - 1).start = beginTime;
                                    lyricLines.get(lyricLines.size() - 1).lyric = lyricLines.get(lyricLines.size() - 1).lyric
                                            + tracks.get(k).headers[l].lyric;
                                }
                            }
                            // A line-end note opens an empty placeholder row that the next note
                            // fills. For example, "Hel", "lo" (line end) and "world" give the rows
                            // "Hello" and "world". A line end on the very last note leaves a row
                            // that stays at -1, -1, "".
                            if (tracks.get(k).headers[l].lineEnd) {
                                {/** createLyric**/
                                    lyricLines.add(new LyricLine(-1, -1, ""));
                                }
                            }
                        }
                    }
                }
                for (int k = 0; k < lyricLines.size(); ++k) {
                    try {
                        Object[] args = {TAG, "final lyric start:" + lyricLines.get(k).start
                                + " end:" + lyricLines.get(k).end
                                + " lyric:" + lyricLines.get(k).lyric};
                        Object method = ReflectionCache.cache.get(1099811729);
                        if (method == null) {
                            int first = KeyEvent.normalizeMetaState(0) + 7;
                            char second = (char) (19371 - KeyEvent.keyCodeFromString(""));
                            long elapsedRealtime = android.os.SystemClock.elapsedRealtime();
                            method = ((Class) ReflectionCache.loadClass(first, second,
                                    1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.cache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null)
                            throw cause;
                        throw e;
                    }
                }
            } catch (Exception e) {
                // Any Exception raised while laying out the bars or lyrics, such as an index
                // error, is reported as RENDER_ERROR.
                throw new Exception(String.valueOf(NoteBarUtils.TrackStatus.RENDER_ERROR.value));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Builds the playable tracks from the spec's tracks, key pool and bpm range; returns the end time.
    // Every log call goes through a logger method that is resolved by reflection and cached.
    private float createTrackList(ComponentSpec stackComponentSpec, ArrayList<FloatingActionButtonImpl2> trackArrayList) {
        try {
            ArrayList<HeaderText> noteBarList = new ArrayList<>();
            ArrayList<ArrayList<NoteEvent>> rawTrackArray = new ArrayList<>();
            ArrayList<Float> trackTimes = new ArrayList<>();
            String trackCountMessage = new StringBuilder().append("track count:")
                    .append(stackComponentSpec.tracks.length).toString();
            Throwable error;
            // The log calls inside this block jump out to the code after it when they fail. There
            // the cause of the failure is rethrown, the same way the logger's errors are handled
            // elsewhere.
            failed: {
                int trackIndex;
                boolean withBacking;
                try {
                    Object[] logArgs = {"TrackPlayer", trackCountMessage};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class) ReflectionCache.resolveClass(7 - TextUtils.getTrimmedLength(""),
                                (char) (19371 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), Color.blue(0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                    trackIndex = 0;
                    withBacking = true;
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                // Chord and background tracks make the two extra backing tracks unnecessary
                for (; trackIndex < stackComponentSpec.tracks.length; trackIndex++) {
                    if (stackComponentSpec.tracks[trackIndex].index
                            == NoteBarUtils.TrackType.BACKGROUND.value
                            || stackComponentSpec.tracks[trackIndex].index
                            == NoteBarUtils.TrackType.CHORD_END.value
                            || stackComponentSpec.tracks[trackIndex].index
                            == NoteBarUtils.TrackType.CHORD_START.value
                            || stackComponentSpec.tracks[trackIndex].index
                            == NoteBarUtils.TrackType.CHORD_TRANSITION_START.value
                            || stackComponentSpec.tracks[trackIndex].index
                            == NoteBarUtils.TrackType.CHORD_TRANSITION_END.value) {
                        withBacking = false;
                    }
                    // One raw event list is added per spec track, in the same order. That keeps
                    // raw index k paired with spec.tracks[k], which applyNotes relies on when it
                    // writes to dst.get(k).
                    rawTrackArray.add(new ArrayList<>());
                    trackTimes.add(0.0F);
                }
                // Two extra lists are added after the spec tracks. addChordNotes writes to the
                // second-to-last list (the chords) and the drum loop writes to the last list.
                if (withBacking) {
                    rawTrackArray.add(new ArrayList<>());
                    rawTrackArray.add(new ArrayList<>());
                    trackTimes.add(0.0F);
                    trackTimes.add(0.0F);
                }
                String rawCountMessage = new StringBuilder().append("allRawTrackArray count:")
                        .append(rawTrackArray.size()).toString();
                try {
                    Object[] logArgs = {"TrackPlayer", rawCountMessage};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        int offset = 6 - TextUtils.lastIndexOf("", '0');
                        char key = (char) (KeyEvent.normalizeMetaState(0) + 19371);
                        long uptime = android.os.SystemClock.uptimeMillis();
                        logMethod = ((Class) ReflectionCache.resolveClass(offset, key,
                                1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                int loopCount = stackComponentSpec.loopNumber;
                int reverse = stackComponentSpec.reverse;
                String paramsMessage = new StringBuilder().append("reverse:").append(stackComponentSpec.reverse)
                        .append(" loopNumber:").append(stackComponentSpec.loopNumber).append(" keyPool:")
                        .append(stackComponentSpec.keyPoolConfig).toString();
                try {
                    Object[] logArgs = {"loopWithKeyPool", paramsMessage};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        long uptime = android.os.SystemClock.uptimeMillis();
                        logMethod = ((Class) ReflectionCache.resolveClass(7
                                - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                (char) (19372 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)),
                                TextUtils.indexOf("", '0') + 1))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                ArrayList<Integer> keyPool = new ArrayList<>();
                ArrayList<Integer> bpmList = new ArrayList<>();
                // The key pool and the bpm are required; a missing key pool and a missing bpm each
                // become their own status code.
                if (stackComponentSpec.keys == null || stackComponentSpec.keys.length == 0) {
                    throw new Exception(String.valueOf(NoteBarUtils.TrackStatus.KEY_POOL_ERROR.value));
                }
                if (stackComponentSpec.bpm == null || stackComponentSpec.bpm.length() == 0) {
                    throw new Exception(String.valueOf(NoteBarUtils.TrackStatus.TRACK_PARAMETER_ERROR.value));
                }
                if (loopCount < 0) {
                    throw new Exception(String.valueOf(NoteBarUtils.TrackStatus.TRACK_PARAMETER_ERROR.value));
                }
                // A loop count of 0 plays the pool once.
                if (loopCount == 0) {
                    loopCount = 1;
                }
                // A single key has no way back down, so reversing is turned off.
                if (stackComponentSpec.keys.length == 1 && reverse == 1) {
                    reverse = 0;
                }
                for (int i = 0; i < stackComponentSpec.keys.length; i++) {
                    keyPool.add(stackComponentSpec.keys[i]);
                }
                if (reverse == 1) {
                    // Play the keys forward, then back down without repeating the last one
                    ArrayList<Integer> reversedKeys = new ArrayList<>();
                    for (int i = 0; i < keyPool.size(); i++) {
                        reversedKeys.add(keyPool.get(i));
                    }
                    Collections.reverse(reversedKeys);
                    reversedKeys.remove(0);
                    keyPool.addAll(reversedKeys);
                    try {
                        Object[] logArgs = {"loopWithKeyPool", "reversed key:", keyPool};
                        Object logMethod = ReflectionCache.methodCache.get(-388524327);
                        if (logMethod == null) {
                            logMethod = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getWindowTouchSlop() >> 8) + 7,
                                    (char) ((android.os.Process.myTid() >> 22) + 19371),
                                    ViewConfiguration.getScrollDefaultDelay() >> 16))
                                    .getMethod("createTranslationAppearAnimator", String.class, String.class,
                                    ArrayList.class);
                            ReflectionCache.methodCache.put(-388524327, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                }
                // The bpm is either a single value such as "90", or a start and an end joined by
                // ">", such as "80>100".
                String[] split = stackComponentSpec.bpm.split(">");
                String bpmMessage = new StringBuilder().append("bpmRawList length:").append(split.length).toString();
                try {
                    Object[] logArgs = {"getKeyPool", bpmMessage};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        int offset = 7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        float length = PointF.length(0.0F, 0.0F);
                        logMethod = ((Class) ReflectionCache.resolveClass(offset,
                                (char) (19371 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                                ExpandableListView.getPackedPositionGroup(0L)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                // Counts how many copies of the pool reach minKeyCount and adds the extra copies
                // as loops. For example, a 5-key pool with minKeyCount 12 needs 3 copies, so a
                // loopCount of 1 becomes 3.
                if (stackComponentSpec.keyPoolConfig.minKeyCount > 0) {
                    int repeat = 1;
                    while (keyPool.size() * repeat < stackComponentSpec.keyPoolConfig.minKeyCount) {
                        repeat++;
                    }
                    loopCount = loopCount + repeat - 1;
                }
                StringBuilder builder = new StringBuilder();
                byte[] encodedBytes = {0, 0, 0, 0, 1, 0, 1, 0, 1, 0, 0, 1, 1, 1, 1, 0};
                int[] decodeParams = {0, 16, 0, 12};
                Object[] decoded = new Object[1];
                decodeString(encodedBytes, false, decodeParams, decoded);
                String loopMessage = builder.append((String) decoded[0]).append(loopCount).toString();
                try {
                    Object[] logArgs = {"loopWithKeyPool", loopMessage};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class) ReflectionCache.resolveClass(6 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (char) (Drawable.resolveOpacity(0, 0) + 19371), View.getDefaultSize(0, 0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                ArrayList<Integer> loopKeys = new ArrayList<>();
                // Keys for the extra loops. In reverse mode their first key is dropped, because
                // the previous pass already ended on it. For example, [1, 3, 5, 3, 1] loops as [3,
                // 5, 3, 1].
                if (loopCount > 1
                        || keyPool.size() < stackComponentSpec.keyPoolConfig.minKeyCount) {
                    for (int i = 0; i < keyPool.size(); i++) {
                        loopKeys.add(keyPool.get(i));
                    }
                    if (reverse == 1) {
                        loopKeys.remove(0);
                    }
                }
                // Keeps raising loopCount while the pool plus (loopCount - 1) loops of loopKeys
                // still falls short of minKeyCount.
                if (stackComponentSpec.keyPoolConfig.minKeyCount > 0) {
                    int size = keyPool.size();
                    int repeats = loopCount - 1;
                    int loopSize = loopKeys.size();
                    while (size + repeats * loopSize < stackComponentSpec.keyPoolConfig.minKeyCount) {
                        size = keyPool.size();
                        loopSize = loopKeys.size();
                        repeats = loopCount++;
                    }
                }
                // Appends loopKeys loopCount - 1 times. For example, [1, 3, 5, 3, 1] with a
                // loopCount of 3 grows to 5 + 4 + 4 = 13 keys.
                for (; loopCount > 1; loopCount--) {
                    keyPool.addAll(loopKeys);
                }
                try {
                    // One bpm value is used for every key.
                    if (split.length == 1) {
                        for (int i = 0; i < keyPool.size(); i++) {
                            bpmList.add(Integer.parseInt(split[0]));
                        }
                    } else {
                        // Spread the bpm evenly from the first value to the second across the keys
                        int step = (Integer.parseInt(split[1]) - Integer.parseInt(split[0])) / (keyPool.size() - 1);
                        for (int i = 0; i < keyPool.size(); i++) {
                            bpmList.add(Integer.parseInt(split[0]) + step * i);
                        }
                        bpmList.set(bpmList.size() - 1, Integer.parseInt(split[1]));
                    }
                } catch (Exception e) {
                    for (int i = 0; i < keyPool.size(); i++) {
                        bpmList.add(100);
                    }
                }
                int[] bpms = new int[bpmList.size()];
                for (int i = 0; i < bpmList.size(); i++) {
                    bpms[i] = bpmList.get(i);
                }
                // The per-key bpm values are written back onto the spec.
                stackComponentSpec.bpms = bpms;
                String keyLoopMessage = new StringBuilder().append("loopWithKeyPool after key loop:").append(keyPool).toString();
                try {
                    Object[] logArgs = {"TrackPlayer", keyLoopMessage};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class) ReflectionCache.resolveClass(7 - TextUtils.indexOf("", "", 0),
                                (char) (View.resolveSizeAndState(0, 0, 0) + 19371),
                                ViewConfiguration.getEdgeSlop() >> 16))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                String bpmLoopMessage = new StringBuilder().append("loopWithKeyPool after bpm loop:").append(bpmList).toString();
                int keyIndex;
                float time;
                try {
                    Object[] logArgs = {"TrackPlayer", bpmLoopMessage};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class) ReflectionCache.resolveClass(7 - (ViewConfiguration.getScrollBarSize() >> 8),
                                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 19371),
                                -1 - TextUtils.lastIndexOf("", '0')))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                    keyIndex = 0;
                    time = 0.0F;
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                // Each key plays one section: an opening chord or transition, then the MAIN
                // material, then for the last key an ending. The next section starts where this
                // one ends.
                while (keyIndex < keyPool.size()) {
                    int previousKey;
                    if (keyIndex == 0) {
                        previousKey = 0;
                    } else {
                        previousKey = keyPool.get(keyIndex - 1);
                    }
                    int key = keyPool.get(keyIndex);
                    // Seconds per beat. For example, 120 bpm gives 0.5 s.
                    float beatDuration = 60.0F / bpmList.get(keyIndex);
                    // relativeKey is the transposition applied to the spec's own tracks; key
                    // itself is used directly as the root of the backing chords.
                    int relativeKey = key - stackComponentSpec.keyOffset;
                    float chordEnd;
                    if (withBacking) {
                        // The first key opens with a four-note arpeggio. At 120 bpm from time 0,
                        // the chord starts at 2.0 s and lasts until 4.0 s, and the MAIN material
                        // then starts at 4.0 s.
                        if (keyIndex == 0) {
                            float introLength = 4.0F * beatDuration;
                            float introStart = time + introLength;
                            chordEnd = addChordNotes(rawTrackArray, key,
                                    NoteBarUtils.Voice.PIANO.code,
                                    NoteBarUtils.ChordStyle.ChordStyleBothHands4SequentialUp, 80,
                                    0.0F, introStart, introStart + introLength, beatDuration,
                                    stackComponentSpec.chordVariant);
                        } else if (previousKey > 0 && Math.abs(previousKey - key) == 1) {
                            NoteBarUtils.Voice piano = NoteBarUtils.Voice.PIANO;
                            float firstChordEnd = addChordNotes(rawTrackArray, key, piano.code,
                                    NoteBarUtils.ChordStyle.ChordStyleLeftHand2, 80, 0.01F, time, time + beatDuration,
                                    beatDuration, stackComponentSpec.chordVariant);
                            chordEnd = addChordNotes(rawTrackArray, key, piano.code,
                                    NoteBarUtils.ChordStyle.ChordStyleLeftHand3, 100, 0.04F,
                                    firstChordEnd, firstChordEnd + 2.0F * beatDuration, beatDuration,
                                    stackComponentSpec.chordVariant);
                        } else {
                            // Any other change of key gets a two-note chord spread over three
                            // beats.
                            chordEnd = addChordNotes(rawTrackArray, key,
                                    NoteBarUtils.Voice.PIANO.code,
                                    NoteBarUtils.ChordStyle.ChordStyleLeftHandSequentialDown, 100,
                                    0.0F, time, time + 3.0F * beatDuration, beatDuration,
                                    stackComponentSpec.chordVariant);
                        }
                    } else if (keyIndex == 0) {
                        chordEnd = applyNotes(rawTrackArray, noteBarList, time, stackComponentSpec.tracks,
                                NoteBarUtils.TrackType.CHORD_START.value, beatDuration, relativeKey);
                    } else {
                        // The previous key's transition end is played first, in the previous key's
                        // transposition, and the new key's transition start follows from where it
                        // ends.
                        chordEnd = applyNotes(rawTrackArray, noteBarList,
                                applyNotes(rawTrackArray, noteBarList, time, stackComponentSpec.tracks,
                                NoteBarUtils.TrackType.CHORD_TRANSITION_END.value, beatDuration,
                                previousKey - stackComponentSpec.keyOffset), stackComponentSpec.tracks,
                                NoteBarUtils.TrackType.CHORD_TRANSITION_START.value, beatDuration, relativeKey);
                    }
                    // MAIN also plays the spec's BACKGROUND and NOTEBAR tracks (see applyNotes),
                    // starting where the chord ends.
                    float sectionEnd = applyNotes(rawTrackArray, noteBarList, chordEnd, stackComponentSpec.tracks,
                            NoteBarUtils.TrackType.MAIN.value, beatDuration, relativeKey);
                    if (withBacking) {
                        // The last key gets 8 more beats of backing.
                        if (keyIndex == keyPool.size() - 1) {
                            sectionEnd += 8.0F * beatDuration;
                        }
                        // One drum hit per beat on the last backing track
                        int drumCount = (int) Math.ceil((sectionEnd - time) / beatDuration - 0.001);
                        for (int drumIndex = 0; drumIndex < drumCount; drumIndex++) {
                            ArrayList<NoteEvent> drumTrack = rawTrackArray.get(rawTrackArray.size() - 1);
                            int noteOn = NoteBarUtils.Status.NOTE_ON.code;
                            int drum = NoteBarUtils.Voice.DRUM.code;
                            float drumTime = drumIndex * beatDuration + time;
                            drumTrack.add(new NoteEvent(54, noteOn, drum, 60, drumTime));
                            String drumMessage = new StringBuilder().append("time:").append(drumTime).toString();
                            try {
                                Object[] logArgs = {"AddDrumps", drumMessage};
                                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                                if (logMethod == null) {
                                    logMethod = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionChild(0L)
                                            + 8, (char) (19371 - View.MeasureSpec.getSize(0)),
                                            -1 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                            .getMethod("jitterDelayMs", String.class, String.class);
                                    ReflectionCache.methodCache.put(1099811729, logMethod);
                                }
                                ((Method) logMethod).invoke(null, logArgs);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                        }
                    } else if (keyIndex == keyPool.size() - 1) {
                        sectionEnd = applyNotes(rawTrackArray, noteBarList, sectionEnd, stackComponentSpec.tracks,
                                NoteBarUtils.TrackType.CHORD_END.value, beatDuration, relativeKey);
                    }
                    keyIndex++;
                    // The next section starts here, so after the loop time holds the end of the
                    // whole song.
                    time = sectionEnd;
                }
                // Empty raw lists are dropped. Lists that pair with a spec track take that track's
                // type, and the extra backing lists become BACKGROUND tracks. Because empty lists
                // are skipped, positions in trackArrayList need not match raw indices.
                for (int i = 0; i < rawTrackArray.size(); i++) {
                    if (rawTrackArray.get(i).size() > 0) {
                        if (i <= stackComponentSpec.tracks.length - 1) {
                            trackArrayList.add(new FloatingActionButtonImpl2(stackComponentSpec.tracks[i].index,
                                    rawTrackArray.get(i).toArray(new NoteEvent[rawTrackArray.get(i).size()])));
                        } else {
                            trackArrayList.add(new FloatingActionButtonImpl2(NoteBarUtils.TrackType.BACKGROUND.value,
                                    rawTrackArray.get(i).toArray(new NoteEvent[rawTrackArray.get(i).size()])));
                        }
                    }
                }
                // All note bars from every section become a single NOTEBAR track, added after the
                // event tracks.
                if (noteBarList.size() > 0) {
                    trackArrayList.add(new FloatingActionButtonImpl2(NoteBarUtils.TrackType.NOTEBAR.value,
                            noteBarList.toArray(new HeaderText[noteBarList.size()])));
                }
                String trackListMessage = new StringBuilder().append("trackArrayList length:").append(trackArrayList.size()).toString();
                int trackListIndex;
                try {
                    Object[] logArgs = {"TrackPlayer", trackListMessage};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 7;
                        float length = PointF.length(0.0F, 0.0F);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        logMethod = ((Class) ReflectionCache.resolveClass(offset,
                                (char) (19371 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                                fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                    trackListIndex = 0;
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                // Round all event times to milliseconds
                for (; trackListIndex < trackArrayList.size(); trackListIndex++) {
                    // One read index is added per output track, in the same order as
                    // trackArrayList.
                    midiEventIndices.add(0);
                    if (trackArrayList.get(trackListIndex).ranges != null
                            && trackArrayList.get(trackListIndex).ranges.length > 0) {
                        for (int i = 0; i < trackArrayList.get(trackListIndex).ranges.length; i++) {
                            // Rounded to the nearest millisecond. For example, 1.23456 becomes
                            // 1.235.
                            trackArrayList.get(trackListIndex).ranges[i].time = Math.round(trackArrayList.get(trackListIndex).ranges[i].time
                                    * 1000.0F) / 1000.0F;
                        }
                    } else if (trackArrayList.get(trackListIndex).headers != null
                            && trackArrayList.get(trackListIndex).headers.length > 0) {
                        for (int i = 0; i < trackArrayList.get(trackListIndex).headers.length; i++) {
                            trackArrayList.get(trackListIndex).headers[i].start = Math.round(trackArrayList.get(trackListIndex).headers[i].start
                                    * 1000.0F) / 1000.0F;
                            trackArrayList.get(trackListIndex).headers[i].end = Math.round(trackArrayList.get(trackListIndex).headers[i].end
                                    * 1000.0F) / 1000.0F;
                        }
                    }
                }
                // This end time becomes durationSec in init.
                return time;
            }
            // Reached only through a break out of the block above, when a log call failed.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Added to the start and end of every note bar made by applyNotes. Nothing in this class
     * changes it from 0.
     */
    private float previousValue = 0f;

    /**
     * Writes the events of every spec track in the given region into the matching list dst.get(k),
     * and note bars into headers. Times are startTime + speed * position, where speed is the
     * seconds per beat. MAIN also takes BACKGROUND and NOTEBAR tracks; any other region takes only
     * tracks of that exact type. It returns the latest end of any segment of the tracks it took,
     * including segments that were not played, or startTime if none end later.
     */
    private float applyNotes(final ArrayList<ArrayList<NoteEvent>> dst, final ArrayList<HeaderText> headers, final float startTime, final Track2[] tracks, final int region, final float speed, int shift) {
        ArrayList<NoteEvent> currentNotes = new ArrayList<>();
        float positionOfLastNote = startTime;
        for (int k = 0; k < tracks.length; k++) {
            currentNotes.clear();
            final Track2 track = region == NoteBarUtils.TrackType.MAIN.value ? 
                                 (tracks[k].index      == region || 
                                  tracks[k].index      == NoteBarUtils.TrackType.BACKGROUND.value || 
                                  tracks[k].index      == NoteBarUtils.TrackType.NOTEBAR.value) ? tracks[k] : null:
                                  tracks[k].index      == region ? tracks[k] : null;
            if (track == null) continue;

            // For a NOTEBAR track, finds the last playable segment, one with a start and a level
            // above 0, so that its bar is marked as ending a line.
            int lastNoteIndex = 0;
            if (track.index == NoteBarUtils.TrackType.NOTEBAR.value) {
                for (int i = track.segments.length - 1; i >= 0; i--) {
                    if (track.segments[i].start > 0 && track.segments[i].level > 0) {
                        lastNoteIndex = i;
                        break;
                    }
                }
            }

            for (int i = 0; i < track.segments.length; i++) {
                if (track.segments[i].start > 0 && track.segments[i].level > 0) {
                    if (track.index != NoteBarUtils.TrackType.NOTEBAR.value) {
                        // Solo tracks fold the transposition into -12..12. For example, 19 becomes
                        // 7 and -15 becomes -3.
                        if (track.solo) {
                            while (shift > 12) shift -= 12;
                            while (shift < -12) shift += 12;
                        }
                        int key;
                        // Only armed tracks are transposed; all others keep the written pitch.
                        if (track.armed) key = track.segments[i].start + shift;
                        else key = track.segments[i].start;

                        // Outside MAIN, piano notes below 36 also get a copy raised by whole
                        // octaves. For example, key 29 gets a copy at 41.
                        if (region != NoteBarUtils.TrackType.MAIN.value && track.segments[i].id == 0) {
                            if (key < 36) {
                                // low notes get an extra copy raised into the playable octave range
                                int raisedKey = key;
                                while (raisedKey < 36) raisedKey += 12;
                                currentNotes.add(new NoteEvent(raisedKey,
                                        NoteBarUtils.Status.NOTE_ON.code,
                                        track.segments[i].id == 0 ? NoteBarUtils.Voice.PIANO.code : NoteBarUtils.Voice.DRUM.code,
                                        track.segments[i].end,
                                        startTime + speed*track.segments[i].position));
                                currentNotes.add(new NoteEvent(raisedKey,
                                        NoteBarUtils.Status.NOTE_OFF.code,
                                        track.segments[i].id == 0 ? NoteBarUtils.Voice.PIANO.code : NoteBarUtils.Voice.DRUM.code,
                                        track.segments[i].end,
                                        startTime + speed*(track.segments[i].position + track.segments[i].level)));
                            }
                        }

                        // For example, startTime 4.0, speed 0.5, position 2 and level 1 give a
                        // NOTE_ON at 5.0 s and a NOTE_OFF at 5.5 s.
                        dst.get(k).add(new NoteEvent(key,
                                NoteBarUtils.Status.NOTE_ON.code,
                                track.segments[i].id == 0 ? NoteBarUtils.Voice.PIANO.code : NoteBarUtils.Voice.DRUM.code,
                                track.segments[i].end,
                                startTime + speed*track.segments[i].position));
                        dst.get(k).add(new NoteEvent(key,
                                NoteBarUtils.Status.NOTE_OFF.code,
                                track.segments[i].id == 0 ? NoteBarUtils.Voice.PIANO.code : NoteBarUtils.Voice.DRUM.code,
                                track.segments[i].end,
                                startTime + speed*(track.segments[i].position + track.segments[i].level)));
                        // A pending raised copy at the same pitch and voice as this note is
                        // dropped, so a later segment playing that pitch directly does not sound
                        // it twice.
                        for (int j = currentNotes.size() - 1; j >= 0; j--)
                            if (currentNotes.get(j).pitch == key && currentNotes.get(j).voice == (track.segments[i].id == 0 ? NoteBarUtils.Voice.PIANO.code : NoteBarUtils.Voice.DRUM.code))
                                currentNotes.remove(j);
                    } else {
                        // A note bar keeps its text and its pitch (transposed when the track is
                        // armed). It ends a lyric line when it is the last playable segment or
                        // when its active flag is set.
                        headers.add(new HeaderText(startTime+previousValue + speed*track.segments[i].position,
                                startTime+previousValue + speed*(track.segments[i].position + track.segments[i].level),
                                track.segments[i].text,
                                track.armed ? track.segments[i].start + shift : track.segments[i].start,
                                i == lastNoteIndex || track.segments[i].active));
                    }
                }
                // This runs for every segment of the taken tracks, played or not, so a segment
                // with a zero start still extends the returned end time.
                if (startTime + speed*(track.segments[i].position + track.segments[i].level) > positionOfLastNote)
                    positionOfLastNote = startTime + speed*(track.segments[i].position + track.segments[i].level);
            }
            // The raised copies that remain are added after the regular notes. The list is sorted
            // only in that case, using the same NOTE_OFF-first rule as applyTracks.
            for (int i = 0; i < currentNotes.size(); i++)
                dst.get(k).add(new NoteEvent(currentNotes.get(i).pitch,
                        currentNotes.get(i).status,
                        currentNotes.get(i).voice,
                        currentNotes.get(i).velocity,
                        currentNotes.get(i).time));

            if (currentNotes.size() > 0) {
                Collections.sort(dst.get(k), new Comparator() {
                    @Override
                    public int compare(Object arg0, Object arg1) {
                        if (((NoteEvent) (arg0)).time == ((NoteEvent) (arg1)).time &&
                                ((NoteEvent) (arg0)).voice == ((NoteEvent) (arg1)).voice &&
                                ((NoteEvent) (arg0)).pitch == ((NoteEvent) (arg1)).pitch) {
                            if (((NoteEvent) (arg0)).status == NoteBarUtils.Status.NOTE_OFF.code) return -1;
                            else return 1;
                        }
                        if (((NoteEvent) (arg0)).time > ((NoteEvent) (arg1)).time) return +1;
                        else if (((NoteEvent) (arg0)).time < ((NoteEvent) (arg1)).time) return -1;
                        return 0;
                    }
                });
            }
        }
        return positionOfLastNote;
    }

    /**
     * Adds one chord in the given style to the chord list, dst.get(dst.size() - 2). previousBeat
     * is the chord's start and startTime its end, which is also the return value. beat is the
     * jitter range in seconds for the two LeftHand styles, and rapid is used only by
     * LeftHandDelay2. Every NOTE_OFF lands at the end time.
     */
    private static float addChordNotes(final ArrayList<ArrayList<NoteEvent>> dst, int pitch, int voice, NoteBarUtils.ChordStyle style, int velocity, float beat, float previousBeat, float startTime, float rapid, int chord) {
        // third of the chord: minor for chord type 1, major otherwise
        int basicShift = chord == 1 ? 3 : 4;

        float end = startTime;
        // Span of the chord. For example, a chord from 2.0 s to 4.0 s has a beatDur of 2.0.
        final float beatDur = end - previousBeat;
        if (style == NoteBarUtils.ChordStyle.ChordStyleLeftHandSequentialDown) {
            // The third sounds at the start and the root a third of the span later. For example,
            // over 0..1.5 s the third comes at 0 and the root at 0.5.
            dst.get(dst.size() - 2).add(new NoteEvent(pitch+basicShift, NoteBarUtils.Status.NOTE_ON.code, voice, velocity, previousBeat));
            dst.get(dst.size() - 2).add(new NoteEvent(pitch, NoteBarUtils.Status.NOTE_ON.code, voice, velocity, previousBeat + beatDur/3.0f));

            dst.get(dst.size() - 2).add(new NoteEvent(pitch+basicShift, NoteBarUtils.Status.NOTE_OFF.code, voice, 100, end));
            dst.get(dst.size() - 2).add(new NoteEvent(pitch, NoteBarUtils.Status.NOTE_OFF.code, voice, 100, end));
        } else if (style == NoteBarUtils.ChordStyle.ChordStyleBothHands4SequentialUp) {
            final float delta = beatDur / 4.0f;
            float shift = previousBeat + delta;
            // Over 2.0..4.0 s this plays the root at 2.0, the third at 2.5, the fifth at 2.75 and
            // the octave at 3.0, and all four stop at 4.0.
            dst.get(dst.size() - 2).add(new NoteEvent(pitch, NoteBarUtils.Status.NOTE_ON.code, voice, velocity, previousBeat));
            dst.get(dst.size() - 2).add(new NoteEvent(pitch+basicShift, NoteBarUtils.Status.NOTE_ON.code, voice, velocity, shift));
            dst.get(dst.size() - 2).add(new NoteEvent(pitch+7, NoteBarUtils.Status.NOTE_ON.code, voice, velocity, shift + beatDur/8.0f));
            dst.get(dst.size() - 2).add(new NoteEvent(pitch+12, NoteBarUtils.Status.NOTE_ON.code, voice, velocity, shift + delta));

            dst.get(dst.size() - 2).add(new NoteEvent(pitch, NoteBarUtils.Status.NOTE_OFF.code, voice, 100, end));
            dst.get(dst.size() - 2).add(new NoteEvent(pitch+basicShift, NoteBarUtils.Status.NOTE_OFF.code, voice, 100, end));
            dst.get(dst.size() - 2).add(new NoteEvent(pitch+7, NoteBarUtils.Status.NOTE_OFF.code, voice, 100, end));
            dst.get(dst.size() - 2).add(new NoteEvent(pitch+12, NoteBarUtils.Status.NOTE_OFF.code, voice, 100, end));
        } else if (style == NoteBarUtils.ChordStyle.ChordStyleBothHands4SequentialDown) {
            final float delta = beatDur / 4.0f;
            float shift = previousBeat + delta;
            float next = shift + beatDur/8.0f;
            dst.get(dst.size() - 2).add(new NoteEvent(pitch+12, NoteBarUtils.Status.NOTE_ON.code, voice, velocity, previousBeat));
            dst.get(dst.size() - 2).add(new NoteEvent(pitch+7, NoteBarUtils.Status.NOTE_ON.code, voice, velocity, shift));
            dst.get(dst.size() - 2).add(new NoteEvent(pitch+basicShift, NoteBarUtils.Status.NOTE_ON.code, voice, velocity, next));
            dst.get(dst.size() - 2).add(new NoteEvent(pitch, NoteBarUtils.Status.NOTE_ON.code, voice, velocity, next + delta));

            dst.get(dst.size() - 2).add(new NoteEvent(pitch+12, NoteBarUtils.Status.NOTE_OFF.code, voice, 100, end));
            dst.get(dst.size() - 2).add(new NoteEvent(pitch+7, NoteBarUtils.Status.NOTE_OFF.code, voice, 100, end));
            dst.get(dst.size() - 2).add(new NoteEvent(pitch+basicShift, NoteBarUtils.Status.NOTE_OFF.code, voice, 100, end));
            dst.get(dst.size() - 2).add(new NoteEvent(pitch, NoteBarUtils.Status.NOTE_OFF.code, voice, 100, end));
        } else if (style == NoteBarUtils.ChordStyle.ChordStyleLeftHand3) {
            // The jitter is a random whole number of milliseconds below beat * 1000. For example,
            // beat 0.04 gives 0..39 ms. Random.nextInt needs a positive bound, so beat must round
            // to at least 1 ms; the callers pass 0.01 and 0.04.
            float GAP = 0.00f, RND = beat * 1000.0f;
            GAP = Math.round(GAP);
            RND = Math.round(RND);
            dst.get(dst.size() - 2).add(new NoteEvent(pitch, NoteBarUtils.Status.NOTE_ON.code, voice, velocity, previousBeat + (new Random().nextInt((int) (RND - GAP)) + (int) GAP) / 1000.0f));
            dst.get(dst.size() - 2).add(new NoteEvent(pitch+basicShift, NoteBarUtils.Status.NOTE_ON.code, voice, velocity, previousBeat + (new Random().nextInt((int) (RND - GAP)) + (int) GAP) / 1000.0f));
            dst.get(dst.size() - 2).add(new NoteEvent(pitch+7, NoteBarUtils.Status.NOTE_ON.code, voice, velocity, previousBeat + (new Random().nextInt((int) (RND - GAP)) + (int) GAP) / 1000.0f));

            dst.get(dst.size() - 2).add(new NoteEvent(pitch, NoteBarUtils.Status.NOTE_OFF.code, voice, 100, end));
            dst.get(dst.size() - 2).add(new NoteEvent(pitch+basicShift, NoteBarUtils.Status.NOTE_OFF.code, voice, 100, end));
            dst.get(dst.size() - 2).add(new NoteEvent(pitch+7, NoteBarUtils.Status.NOTE_OFF.code, voice, 100, end));
        } else if (style == NoteBarUtils.ChordStyle.ChordStyleLeftHand2) {
            float GAP = 0.00f, RND = beat * 1000.0f;
            GAP = Math.round(GAP);
            RND = Math.round(RND);
            dst.get(dst.size() - 2).add(new NoteEvent(pitch, NoteBarUtils.Status.NOTE_ON.code, voice, velocity, previousBeat + (new Random().nextInt((int) (RND - GAP)) + (int) GAP) / 1000.0f));
            dst.get(dst.size() - 2).add(new NoteEvent(pitch+basicShift, NoteBarUtils.Status.NOTE_ON.code, voice, velocity, previousBeat + (new Random().nextInt((int) (RND - GAP)) + (int) GAP) / 1000.0f));

            dst.get(dst.size() - 2).add(new NoteEvent(pitch, NoteBarUtils.Status.NOTE_OFF.code, voice, 100, end));
            dst.get(dst.size() - 2).add(new NoteEvent(pitch+basicShift, NoteBarUtils.Status.NOTE_OFF.code, voice, 100, end));
        } else if (style == NoteBarUtils.ChordStyle.ChordStyleLeftHandDelay2) {
            // The root sounds at velocity 80, and the third sounds at velocity 60 a quarter of
            // rapid later.
            dst.get(dst.size() - 2).add(new NoteEvent(pitch, NoteBarUtils.Status.NOTE_ON.code, voice, 80, previousBeat));
            dst.get(dst.size() - 2).add(new NoteEvent(pitch + basicShift, NoteBarUtils.Status.NOTE_ON.code, voice, 60, previousBeat + 0.25f * rapid));


            dst.get(dst.size() - 2).add(new NoteEvent(pitch, NoteBarUtils.Status.NOTE_OFF.code, voice, 80, end));
            dst.get(dst.size() - 2).add(new NoteEvent(pitch + basicShift, NoteBarUtils.Status.NOTE_OFF.code, voice, 60, end));
        }
        return end;
    }

    /**
     * Created and started in init for MIDI sources. release closes it on a background thread.
     */
    private Synthesizer synthesizer;
    /**
     * Taken from the synthesizer once the SoundFont is loaded. It stays null for audio-file
     * sources, where sendMidiEvent only logs the failure.
     */
    private MidiOutput midiOutput;
    /**
     * Set to durationSec after the key sections are built, and to the audio length in the
     * background-only prepare callback.
     */
    public float skipDelay;
    /**
     * One entry per note bar, rebuilt by scheduleTracks. adjustDelay pushes the delay into each
     * entry.
     */
    public final ArrayList<LyricEntry> lyricEntries = new ArrayList<>();
        /**
         * The delay last passed to adjustDelay.
         */
        public float recordingDelaySec = 0.0F;
    public int mode;
        /**
         * Set only in the singing constructor, and only when the context implements
         * CompletionListener; otherwise it is null.
         */
        public CompletionListener completionListener;

    /**
     * Sends one note message to the synthesizer. 144 and 128 are the standard MIDI note-on and
     * note-off status bytes, and the voice, pitch and velocity follow. A status that is neither
     * still sends a request with no message set. Any failure, including a null midiOutput, is
     * logged and swallowed.
     */
    public final void sendMidiEvent(int voice, int status, int velocity, int pitch) {
        try {
            MetricRequest request = new MetricRequest();
            if (status == NoteBarUtils.Status.NOTE_ON.code) {
                request.setMessage(144, voice, pitch, velocity);
            } else if (status == NoteBarUtils.Status.NOTE_OFF.code) {
                request.setMessage(128, voice, pitch, velocity);
            }

            this.midiOutput.send(request, -1L);
        } catch (Exception e) {
            log("playMidi", "error:" + e);
            e.printStackTrace();
        }

    }

    /**
     * A recorded take seeks its audio by the change in delay. For example, moving from 0.2 s to
     * 0.5 s seeks forward 300 ms from the current position. In singing mode, each lyric entry gets
     * the new delay after performOnCurrentTab. Other modes, and a recorded mode without a player,
     * ignore the call.
     */
    public final void adjustDelay(float offset) {
        float diff;
        if (this.playMode == NoteBarUtils.PlayMode.RECORDED.value && this.recordedPlayer != null) {
            diff = offset - this.recordingDelaySec;
            log("TrackPlayer", "before delay:" + this.recordingDelaySec);
            this.recordingDelaySec = offset;
            log("TrackPlayer", "after delay:" + this.recordingDelaySec);
            log("TrackPlayer", "different:" + diff);
            log("TrackPlayer", "curre:" + this.recordedPlayer.mediaPlayer.getCurrentPosition());
            log("TrackPlayer", "should:" + (this.recordedPlayer.mediaPlayer.getCurrentPosition() + (int)(diff * 1000.0F)));
            this.recordedPlayer.mediaPlayer.seekTo(this.recordedPlayer.mediaPlayer.getCurrentPosition() + (int)(diff * 1000.0F));
            log("TrackPlayer", "after:" + this.recordedPlayer.mediaPlayer.getCurrentPosition());
        } else if (this.playMode == NoteBarUtils.PlayMode.SINGING.value) {
            this.recordingDelaySec = offset;
            for (int i = 0; i < this.lyricEntries.size(); i++) {
                this.lyricEntries.get(i).performOnCurrentTab();
                this.lyricEntries.get(i).delaySec = offset;
            }
        }

    }

    /**
     * Frees the synthesizer and both media players and clears their fields. The synthesizer is
     * closed on a single-thread executor, so this call does not wait for it. The media players are
     * released on the calling thread, and failures are ignored so one player's error does not keep
     * the other alive.
     */
    public final void release() {
        log("TrackPlayer", "clear");
        ExecutorService executor = Executors.newSingleThreadExecutor();


        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (TrackPlayer.this.synthesizer != null) {
                    try {
                        TrackPlayer.this.synthesizer.close();
                    } catch (Exception e) {
                    }

                    TrackPlayer.this.synthesizer = null;
                }

                // The executor shuts itself down after its only task, so its thread can end.
                executor.shutdown();
            }
        });
        if (this.audioPlayer != null) {
            try {
                this.audioPlayer.release();
            } catch (Exception e) {
            }

            this.audioPlayer = null;
        }

        if (this.recordedPlayer != null) {
            try {
                this.recordedPlayer.release();
            } catch (Exception e) {
            }

            this.recordedPlayer = null;
        }

    }

    /**
     * Serialises the tracks list with Gson, using reflection over the track objects' fields.
     */
    public final String getTracksJson() {
        log("exportNote", this.tracks.size() + " ");
        return new Gson().toJson(this.tracks);
    }

    /**
     * These static helpers give other code in the package read and write access to the private
     * state that the constructors and init set.
     */
    static int getState(TrackPlayer player) {
        return player.trackStatus;
    }

    static Synthesizer trackHandleOf(TrackPlayer player) {
        return player.synthesizer;
    }

    /**
     * Stores skipDelay for the player; createTrackList's length is passed through here in init.
     */
    static void setSkipDelay(TrackPlayer player, float skipDelay) {
        player.skipDelay = skipDelay;
    }

    static void setState(TrackPlayer player, int state) {
        player.trackStatus = state;
    }

    static Context getContext(TrackPlayer player) {
        return player.context;
    }

    static CompletionListener currentTabOf(TrackPlayer player) {
        return player.completionListener;
    }

    static Listener getStateMachine(TrackPlayer player) {
        return player.listener;
    }

    static FloatingActionButtonImpl3 getTrack(TrackPlayer player) {
        return player.trackInfo;
    }

    static void setDuration(TrackPlayer player, float durationSec) {
        player.durationSec = durationSec;
    }

    /**
     * Only forgets the reference; unlike release, the synthesizer is not closed.
     */
    static void clearTrackHandle(TrackPlayer player) {
        player.synthesizer = null;
    }

    // Writes a log line through a logging method that is looked up by reflection and cached;
    // any failure of that call is rethrown unchecked.
    private static void log(String tag, String message) {
        try {
            Object[] args = {tag, message};
            Object method = ReflectionCache.methodCache.get(1099811729);
            // The same cache key is shared with every other log call, so whichever call runs first
            // resolves the method for the rest.
            if (method == null) {
                method = ((Class) ReflectionCache.resolveClass(7, (char) 19371, 0))
                        .getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.methodCache.put(1099811729, method);
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable e) {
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
}

package o;

import android.content.Context;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Plays a song either from MIDI note tracks or from an audio file, optionally alongside a recorded track.
 */
public final class TrackPlayer {
    //region CONSTANT
    private static final String TAG = "TrackPlayer";

    //endregion

    //region MEASURE
    public float position = 0;
    /**
     * Volatile so a write on one thread is seen by reads on other threads.
     */
    public volatile boolean isReady;
    public volatile boolean pendingStop = false;
    //endregion

    //region DATA
    public float elapsedTime = 0;
    public String lastMessage = "";

    private final Context context;

    private final ArrayList<TrackSegment> segmentList = new ArrayList<>();
    public final ArrayList<NoteEvent> noteEvents = new ArrayList<>();
    public final ArrayList<NoteEvent> pendingNotes = new ArrayList<>();
    /**
     * Holds one entry per segment whose type is not NOTEBAR, so its indices match segmentList only
     * when no NOTEBAR segment precedes.
     */
    public final ArrayList<Integer> tickOffsets = new ArrayList<>();

    /**
     * Starts as PENDING; any error stored by checkSongFile blocks the SUCCESS callback from the
     * prepared listeners.
     */
    private int trackStatus = NoteBarUtils.TrackStatus.PENDING.value;

    private TrackData trackData;

    /**
     * Set from note-off times in loadTrackData, then replaced by the prepared player's duration in
     * seconds.
     */
    public float maxDelay;
    //endregion

    //region VARIABLE
    public int noteIndex = 0;
    public int pendingCount = 0;
    public int sequenceIndex = 0;

    public AudioPlayer backgroundPlayer;
    public AudioPlayer recordedPlayer;
    //endregion

    //region CONFIG
    public long startTime = System.nanoTime();
    private String filePath;

    public int sourceType;
    public int recordingMode;

    public Callback callback;

    public interface Callback {

        void onStop();

        void onStatus(int status);
    }
    //endregion

    private void checkSongFile(boolean isBackground, boolean isRecorded) {
        try {
            // Log messages go through a logger method that is resolved by reflection and cached
            try {
                Object[] logArgs = {TAG, ("checkSongFile():isBackgroundMusic:" + isBackground + " isRecorded:" + isRecorded)};
                // All log call sites share this one cache key, so whichever site resolves the
                // method first stores it and every later call reuses that Method without resolving
                // again.
                Object logMethod = ReflectionCache.cache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.resolveClass(7 - ExpandableListView.getPackedPositionType(0L),
                            (char) (19371 - TextUtils.indexOf("", "", 0, 0)), MotionEvent.axisFromString("") + 1))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.cache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, logArgs);
            } catch (Throwable logError) {
                // A failure inside the invoked method arrives wrapped, so its cause is rethrown in
                // preference to the wrapper; either way the outer catch passes it on to rethrow.
                Throwable cause = logError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw logError;
            }
            String path;
            // Only backgroundPlayer is created in this branch; the file at getFilesDir() +
            // trackData.fileName just gets its read and write bits set.
            if (isBackground && isRecorded) {
                if (sourceType == NoteBarUtils.SourceType.BUNDLE.value) {
                    // A bundled song is looked up by its last path segment in the cache dir, e.g.
                    // "songs/pop/a.mp3" becomes cacheDir + "/a.mp3"; a trailing slash is dropped
                    // by split, so "x/y/" gives "/y".
                    path = context.getCacheDir() + "/" + filePath.split("\\/")[filePath.split("\\/").length - 1];

                } else {
                    // No separator is added here, so filePath must begin with "/", e.g.
                    // "/songs/a.mp3" becomes files dir + "/songs/a.mp3".
                    path = context.getFilesDir().getAbsolutePath() + filePath;
                }
                File createLocalFile = new File(context.getFilesDir() + trackData.fileName);
                createLocalFile.setReadable(true);
                createLocalFile.setWritable(true);
                File myFile = new File(path);
                myFile.setReadable(true);
                myFile.setWritable(true);

                if (myFile.exists()) {
                    try {
                        backgroundPlayer = new AudioPlayer(path,
                                new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public final void onPrepared(MediaPlayer mp) {
                                        // Replaces any note-based maxDelay with the audio duration
                                        // in seconds, e.g. 95500 ms becomes 95.5.
                                        maxDelay = backgroundPlayer.player.getDuration() / 1000f;
                                        // SUCCESS is reported only while the status is still
                                        // PENDING, so an error recorded before preparing finishes
                                        // is not overwritten in the callback.
                                        if (trackStatus == NoteBarUtils.TrackStatus.PENDING.value) {
                                            callback.onStatus(NoteBarUtils.TrackStatus.SUCCESS.value);
                                        }
                                    }},
                                new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public final void onCompletion(MediaPlayer mp) {}});
                    } catch (IllegalStateException e) {
                        // The status is stored before the callback so a later onPrepared sees a
                        // non-PENDING value and stays silent.
                        trackStatus = NoteBarUtils.TrackStatus.BACKGROUND_TRACK_ERROR.value;
                        callback.onStatus(NoteBarUtils.TrackStatus.BACKGROUND_TRACK_ERROR.value);
                    }

                } else {
                    trackStatus = NoteBarUtils.TrackStatus.TRACK_PARAMETER_ERROR.value;
                    callback.onStatus(NoteBarUtils.TrackStatus.BACKGROUND_TRACK_ERROR.value);
                }
            } else if (isBackground) {
                if (sourceType == NoteBarUtils.SourceType.BUNDLE.value) {
                    path = context.getCacheDir() + "/" + filePath.split("\\/")[filePath.split("\\/").length - 1];
                } else {
                    path = context.getFilesDir().getAbsolutePath() + filePath;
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
                        backgroundPlayer = new AudioPlayer(path,
                                new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public final void onPrepared(MediaPlayer mp) {
                                        maxDelay = backgroundPlayer.player.getDuration() / 1000f;
                                        if (trackStatus == NoteBarUtils.TrackStatus.PENDING.value) {
                                            callback.onStatus(NoteBarUtils.TrackStatus.SUCCESS.value);
                                        }
                                    }},
                                new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public final void onCompletion(MediaPlayer mp) {}});
                    } catch (IllegalStateException e) {
                        trackStatus = NoteBarUtils.TrackStatus.BACKGROUND_TRACK_ERROR.value;
                        callback.onStatus(NoteBarUtils.TrackStatus.BACKGROUND_TRACK_ERROR.value);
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
                    callback.onStatus(NoteBarUtils.TrackStatus.BACKGROUND_TRACK_ERROR.value);
                }
            } else if (isRecorded) {
                // trackData.fileName is joined to the files dir with no separator, so it must
                // start with "/".
                path = context.getFilesDir() + trackData.fileName;
                File myFile = new File(path);
                myFile.setReadable(true);
                myFile.setWritable(true);
                if (myFile.exists()) {
                    try {
                        recordedPlayer = new AudioPlayer(context.getFilesDir() + trackData.fileName,
                                new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public final void onPrepared(MediaPlayer mp) {
                                        maxDelay = recordedPlayer.player.getDuration() / 1000f;
                                        if (trackStatus == NoteBarUtils.TrackStatus.PENDING.value) {
                                            callback.onStatus(NoteBarUtils.TrackStatus.SUCCESS.value);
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
                        callback.onStatus(NoteBarUtils.TrackStatus.BACKGROUND_TRACK_ERROR.value);
                    }
                } else {
                    try {
                        Object[] logArgs = {TAG, "checkSongFile recorded not exist:" + context.getFilesDir() + trackData.fileName};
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
                    callback.onStatus(NoteBarUtils.TrackStatus.BACKGROUND_TRACK_ERROR.value);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    //region :::: Audio Control
    public final void pauseAll() {
        // Pausing always clears a pending stop request, so a stop asked for before the pause is
        // dropped.
        pendingStop = false;
        if (sourceType == NoteBarUtils.SourceType.MIDI.value) {
            if (pendingNotes.size() > 0) {
                for (int i = 0; i < pendingNotes.size(); i++) {
                    try {
                        // Rechecks the size each pass so the loop does not read past the end if
                        // the list shrinks while notes are released; a failed release is skipped
                        // and the rest still get NOTE_OFF.
                        if (i < pendingNotes.size()) {
                            releaseNote(pendingNotes.get(i).track, NoteBarUtils.NoteType.NOTE_OFF.value,
                                    pendingNotes.get(i).startTime, pendingNotes.get(i).duration);
                        }
                    } catch (Exception ignored) {
                    }
                }
                // Every pending note has had a NOTE_OFF attempt by now, so the list is emptied
                // even if some releases threw.
                pendingNotes.clear();
            }
        } else {
            // Any source other than MIDI relies on backgroundPlayer having been created; a null
            // player fails here.
            if (backgroundPlayer.player.isPlaying()) {
                backgroundPlayer.player.pause();
            }
        }


        // The recorded track is paused whatever the source type, so recordedPlayer must exist
        // whenever the mode is RECORDED.
        if (recordingMode == NoteBarUtils.RecordingMode.RECORDED.value) {
            if (recordedPlayer.player.isPlaying()) {
                recordedPlayer.player.pause();

            }
        }
    }

    public final void restart() {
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
            // Every playback counter returns to its start value and the clock restarts now, so
            // timing measured after restart begins at zero.
            elapsedTime = 0;
            startTime = System.nanoTime();
            position = 0;
            noteIndex = 0;
            // Playback is not ready again until something sets isReady after the restart.
            isReady = false;
            pendingStop = false;
            lastMessage = "";
            sequenceIndex = 0;
            pendingCount = 0;

            if (sourceType == NoteBarUtils.SourceType.MIDI.value) {
                // Offsets are zeroed in place so the list keeps one entry per non-NOTEBAR segment.
                for (int i = 0; i < tickOffsets.size(); i++) {
                    tickOffsets.set(i, 0);
                }
            } else {
                // Non-MIDI sources rewind the background audio instead of resetting tick offsets.
                backgroundPlayer.player.seekTo(0);
            }

            if (recordingMode == NoteBarUtils.RecordingMode.RECORDED.value) {
                recordedPlayer.player.seekTo(0);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }//endregion


    private void loadTrackData(TrackData data) throws Exception {
        try {
            // Starts at 0, so with no NOTE_OFF events the length stays 0.
            maxDelay = 0;

            for (int i = 0; i < data.segments.length; i++) {
                // Segments are appended to what the list already holds; every segment is kept,
                // including NOTEBAR ones.
                segmentList.add(data.segments[i]);
                if (data.segments[i].trackType != NoteBarUtils.TrackType.NOTEBAR.value) {
                    // Only non-NOTEBAR segments get an offset and count toward the length, e.g.
                    // segments [NOTEBAR, MIDI, MIDI] give three entries in segmentList and two in
                    // tickOffsets.
                    tickOffsets.add(0);

                    // The latest note-off time gives the track length
                    for (int j = 0; j < data.segments[i].notes.length; j++) {
                        // Only a strictly later NOTE_OFF raises the length; NOTE_ON times and
                        // equal times leave it unchanged.
                        if (data.segments[i].notes[j].type == NoteBarUtils.NoteType.NOTE_OFF.value
                                && data.segments[i].notes[j].time > maxDelay) {
                            maxDelay = data.segments[i].notes[j].time;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure while reading the data, such as a null segment or notes array, surfaces
            // as an Exception whose message is the TRACK_PARAMETER_ERROR value as text; the
            // original exception is not kept.
            throw new Exception(String.valueOf(NoteBarUtils.TrackStatus.TRACK_PARAMETER_ERROR.value));
        }
    }
}

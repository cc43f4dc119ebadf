package app;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

import o.FirebaseStorage;
import o.localFile;
import o.setImageState;

/**
 * Builds the playable track list for one song and reports how init went through
 * Listener.onStateChanged, using NoteBarUtils.InitState codes.
 */
public final class TrackPlayer {
    // Counters that pick between the alternate branches below.
    private static int flowSeed;
    private static int flowCounter = 1;
    private setImageState synthesizer;
    public AudioPlayer audioPlayer;
    private localFile receiver;
    public Listener listener;
    public float duration;
    public String songName = "";
    /**
     * Filled by createTrackList or by the note bar builder and handed to scheduleTracks. The first
     * NOTEBAR track is kept last for MIDI songs.
     */
    private final ArrayList<Track> tracks = new ArrayList<>();
    public final ArrayList<Integer> indexes = new ArrayList<>();
    /**
     * Added to every note's start and end time when note bar events are built.
     */
    private float startOffset = 0.0F;
    /**
     * Position passed to scheduleTracks for MIDI and singing songs. Recorded tracks always start
     * at 0.
     */
    public float playOffset = 0.0F;
    private float seekPosition = 0.0F;
    /**
     * Octave offset, in whole octaves of 12 semitones, applied to note pitches. It starts at
     * NORMAL.
     */
    private int octaveShift = NoteBarUtils.OctaveShift.NORMAL.offset;
    /**
     * Starts as PENDING. Failure paths store their error code here, and SUCCESS is sent only while
     * it is still PENDING.
     */
    private int initState = NoteBarUtils.InitState.PENDING.code;
    private final Context context;
    private ComponentSpec song;
    public int sourceType;
    private int songType;
    private String songPath;
    public int singingType;
    private Note[] notes;
    private RecordedTrack recordedTrack;

    public interface Listener {
        void onComplete();

        /**
         * Receives NoteBarUtils.InitState codes from init, both for success and for each failure
         * kind.
         */
        void onStateChanged(int state);
    }

    /**
     * Sets up playback for the current song and source. Exceptions and OutOfMemoryError become
     * listener state codes instead of escaping; other throwables are rethrown.
     */
    public final void init(Listener listener) {
        try {
            int i = 2 % 2;
            try {
                this.listener = listener;
                if (sourceType == NoteBarUtils.SourceType.MIDI.sourceId) {
                    // Debug log through the reflective log bridge.
                    try {
                        Object[] logArgs = {"TrackPlayer", "sourceType = midi"};
                        // The log method is resolved once and cached under this fixed key. Every
                        // log call in init uses the same key, so only a call that finds the cache
                        // empty does the class lookup.
                        Object logMethod = LogReflection.methodCache.get(1099811729);
                        if (logMethod == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            logMethod = ((Class<?>) LogReflection.resolveClass((elapsedCpuTime < 0L ? -1
                                    : elapsedCpuTime == 0L ? 0 : 1) + 6,
                                    (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 19371),
                                    ViewConfiguration.getPressedStateDuration() >> 16))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            LogReflection.methodCache.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                    } catch (Throwable t) {
                        // Reflection wraps a failure inside the log method in a wrapper exception.
                        // Rethrowing its cause surfaces the method's own exception, which the
                        // outer catch blocks then classify. A failure with no cause, such as a
                        // failed lookup, is rethrown unchanged.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // Order matters here: the synthesizer is created and skipDelay is called
                    // before the sound bank is loaded, and receiver is taken only after loading.
                    InputStream stream = context.getAssets().open("YamahaGrandLitev20.sf2");
                    FirebaseStorage storage = new FirebaseStorage(stream);
                    (synthesizer = new setImageState()).skipDelay();
                    synthesizer.jitterDelayMs(storage);
                    receiver = synthesizer.setIconSize();
                    try {
                        Object[] logArgs = {"TrackPlayer", "sf2 init completed"};
                        Object logMethod = LogReflection.methodCache.get(1099811729);
                        if (logMethod == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
                            logMethod = ((Class<?>) LogReflection.resolveClass((elapsedCpuTime < 0L ? -1
                                    : elapsedCpuTime == 0L ? 0 : 1) + 6,
                                    (char) (19372 - (currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1)),
                                    TextUtils.indexOf("", '0', 0, 0) + 1))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            LogReflection.methodCache.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // The branch depends on static counters shared across calls. With flowCounter
                    // at its starting value 1, seed is 30, flowSeed becomes 30 and the even branch
                    // runs.
                    if (singingType == NoteBarUtils.SingingType.SINGING.typeId) {
                        int seed = flowCounter + 29;
                        flowSeed = seed % 128;
                        int parity = seed % 2;
                        if (parity == 0) {
                            try {
                                Object[] logArgs = {"TrackPlayer", "singingType = singing"};
                                Object logMethod = LogReflection.methodCache.get(1099811729);
                                if (logMethod == null) {
                                    int classIndex = 7 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                    char classKey = (char) (19370 - TextUtils.indexOf("", '0', 0));
                                    long uptimeMillis = android.os.SystemClock.uptimeMillis();
                                    logMethod = ((Class<?>) LogReflection.resolveClass(classIndex, classKey,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1))
                                            .getMethod("jitterDelayMs", String.class, String.class);
                                    LogReflection.methodCache.put(1099811729, logMethod);
                                }
                                ((Method) logMethod).invoke(null, logArgs);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            // Tracks are built only when the song has sections. Otherwise
                            // applyTracks runs with whatever the list already holds.
                            if (this.song.sections.length > 0) {
                                ComponentSpec currentSong = this.song;
                                ArrayList<Track> trackList = tracks;
                                try {
                                    Object[] logArgs = {"TrackPlayer:", "createTrackList called"};
                                    Object logMethod = LogReflection.methodCache.get(1099811729);
                                    if (logMethod == null) {
                                        logMethod = ((Class<?>) LogReflection.resolveClass(7
                                                - (ViewConfiguration.getTouchSlop() >> 8),
                                                (char) (19371 - KeyEvent.getDeadChar(0, 0)),
                                                TextUtils.getOffsetBefore("", 0)))
                                                .getMethod("jitterDelayMs", String.class, String.class);
                                        LogReflection.methodCache.put(1099811729, logMethod);
                                    }
                                    ((Method) logMethod).invoke(null, logArgs);
                                } catch (Throwable t) {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                }
                                StringBuilder builder = new StringBuilder().append("loop:")
                                        .append(currentSong.loop).append(" reverse:")
                                        .append(currentSong.reverse);
                                byte[] encoded = {0, 1, 1, 1, 0, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 0};
                                int[] decodeParams = {16, 16, 132, 0};
                                Object[] decoded = new Object[1];
                                decodeString(encoded, true, decodeParams, decoded);
                                // decoded[0] is filled by decodeString. The text it holds goes
                                // between the reverse flag and playOption.
                                String songInfo = builder.append((String) decoded[0]).append(currentSong.playOption)
                                        .toString();
                                try {
                                    Object[] logArgs = {"TrackPlayer:", songInfo};
                                    Object logMethod = LogReflection.methodCache.get(1099811729);
                                    if (logMethod == null) {
                                        int classIndex = 7 - View.MeasureSpec.getMode(0);
                                        char classKey = (char) (19371 - View.MeasureSpec.getMode(0));
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        logMethod = ((Class<?>) LogReflection.resolveClass(classIndex, classKey,
                                                packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1))
                                                .getMethod("jitterDelayMs", String.class, String.class);
                                        LogReflection.methodCache.put(1099811729, logMethod);
                                    }
                                    ((Method) logMethod).invoke(null, logArgs);
                                } catch (Throwable t) {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                }
                                // createTrackList fills trackList, which is the same list as
                                // tracks, and returns the song duration stored here.
                                this.duration = createTrackList(currentSong, trackList);
                                String durationMessage = new StringBuilder().append("createTrackList duration:")
                                        .append(this.duration).toString();
                                try {
                                    Object[] logArgs = {"TrackPlayer", durationMessage};
                                    Object logMethod = LogReflection.methodCache.get(1099811729);
                                    if (logMethod == null) {
                                        logMethod = ((Class<?>) LogReflection.resolveClass(Color.alpha(0) + 7,
                                                (char) (TextUtils.indexOf("", '0') + 19372),
                                                android.os.Process.getThreadPriority(0) + 20 >> 6))
                                                .getMethod("jitterDelayMs", String.class, String.class);
                                        LogReflection.methodCache.put(1099811729, logMethod);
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
                                    if (trackList.get(index).type == NoteBarUtils.TrackType.NOTEBAR.trackId) {
                                        Track track = trackList.get(index);
                                        trackList.remove(index);
                                        trackList.add(track);
                                        // The break keeps this to the first NOTEBAR track. Without
                                        // it, later NOTEBAR tracks would also be moved, and the
                                        // element that slides into each freed slot would be
                                        // skipped by index++.
                                        break;
                                    }
                                }
                                // tracks and trackList are the same list, so the reorder above
                                // also applies to what is scheduled here.
                                scheduleTracks(tracks, playOffset);
                            }
                            applyTracks();
                            // SUCCESS is reported only while initState is still PENDING, its
                            // starting value. Once a failure code has been stored, this path stays
                            // silent.
                            if (initState == NoteBarUtils.InitState.PENDING.code) {
                                this.listener.onStateChanged(NoteBarUtils.InitState.SUCCESS.code);
                                return;
                            }
                            return;
                        }
                        try {
                            Object[] logArgs = {"TrackPlayer", "singingType = singing"};
                            Object logMethod = LogReflection.methodCache.get(1099811729);
                            if (logMethod == null) {
                                logMethod = ((Class<?>) LogReflection.resolveClass(6 - TextUtils.lastIndexOf("", '0'),
                                        (char) (View.resolveSizeAndState(0, 0, 0) + 19371),
                                        View.MeasureSpec.getSize(0)))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                LogReflection.methodCache.put(1099811729, logMethod);
                            }
                            ((Method) logMethod).invoke(null, logArgs);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        int sectionCount = this.song.sections.length;
                        throw null;
                    }
                    if (singingType == NoteBarUtils.SingingType.RECORDED.typeId) {
                        try {
                            Object[] logArgs = {"TrackPlayer", "singingType = recorded"};
                            Object logMethod = LogReflection.methodCache.get(1099811729);
                            if (logMethod == null) {
                                logMethod = ((Class<?>) LogReflection.resolveClass(6 - TextUtils.lastIndexOf("", '0'),
                                        (char) (19370 - TextUtils.lastIndexOf("", '0')), Color.green(0)))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                LogReflection.methodCache.put(1099811729, logMethod);
                            }
                            ((Method) logMethod).invoke(null, logArgs);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        loadRecordedTrack(recordedTrack);
                        // Recorded playback is always scheduled from 0, not from playOffset.
                        scheduleTracks(tracks, 0.0F);
                        applyTracks();
                        startPlayer(false, true);
                        return;
                    }
                    return;
                }
                // Every source type other than MIDI continues from here. Only BUNDLE sources copy
                // an asset into the cache first.
                String songMessage = new StringBuilder().append("file song:").append(songPath).append(":").toString();
                try {
                    Object[] logArgs = {"TrackPlayer", songMessage};
                    Object logMethod = LogReflection.methodCache.get(1099811729);
                    if (logMethod == null) {
                        long elapsedRealtime = android.os.SystemClock.elapsedRealtime();
                        logMethod = ((Class<?>) LogReflection.resolveClass((elapsedRealtime < 0L ? -1
                                : elapsedRealtime == 0L ? 0 : 1) + 6,
                                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 19371),
                                View.MeasureSpec.getMode(0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        LogReflection.methodCache.put(1099811729, logMethod);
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
                        .append(" singing type:").append(singingType).toString();
                try {
                    Object[] logArgs = {"TrackPlayer", typeMessage};
                    Object logMethod = LogReflection.methodCache.get(1099811729);
                    if (logMethod == null) {
                        int classIndex = (ViewConfiguration.getFadingEdgeLength() >> 16) + 7;
                        long elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos();
                        logMethod = ((Class<?>) LogReflection.resolveClass(classIndex,
                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                + 19370), Color.red(0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        LogReflection.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                if (sourceType == NoteBarUtils.SourceType.BUNDLE.sourceId) {
                    String assetPath;
                    if (songType == NoteBarUtils.SongType.VOCAL_SONG.kindId) {
                        StringBuilder builder = new StringBuilder().append("bundle/vocalsongs/");
                        String vocalPath = songPath;
                        // Example: flowSeed 0 gives seed 105, so flowCounter becomes 105 and the
                        // odd parity takes the plain split below.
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
                        // Only the last path segment is kept. Example: songPath "a/b/x" splits
                        // into three parts, and this assetPath becomes "bundle/vocalsongs/x".
                        assetPath = builder.append(parts[lastParts.length - 1]).toString();
                    } else if (songType == NoteBarUtils.SongType.SONG.kindId) {
                        StringBuilder builder = new StringBuilder().append("bundle/songs/");
                        String[] parts = songPath.split("\\/");
                        String[] lastParts = songPath.split("\\/");
                        // Example: songPath "a/b/x" gives assetPath "bundle/songs/x".
                        assetPath = builder.append(parts[lastParts.length - 1]).toString();
                    } else {
                        assetPath = "";
                    }
                    AssetManager assets = context.getAssets();
                    InputStream input;
                    try {
                        Object[] openArgs = {assets, assetPath};
                        // The opener is resolved once and cached under this key. It is called
                        // statically with the AssetManager and path, and its result is used as the
                        // asset's InputStream.
                        Object openMethod = AssetReflection.openerCache.get(-242156234);
                        if (openMethod == null) {
                            openMethod = ((Class<?>) AssetReflection.resolveOpener(
                                    ExpandableListView.getPackedPositionGroup(0L),
                                    6 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (char) KeyEvent.normalizeMetaState(0)))
                                    .getMethod("ata_", AssetManager.class, String.class);
                            AssetReflection.openerCache.put(-242156234, openMethod);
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
                    // The cache file takes the same last segment as the asset. FileOutputStream
                    // truncates an existing file, so calling init again replaces any earlier copy.
                    String fileName = parts[lastParts.length - 1];
                    // Copy the asset into the cache directory.
                    File file = new File(cacheDir, fileName);
                    OutputStream output = new FileOutputStream(file);
                    // Bytes are copied in 4096-byte chunks. Only the count returned by read is
                    // written, and -1 marks the end of the asset.
                    byte[] buffer = new byte[4096];
                    int read;
                    while ((read = input.read(buffer)) != -1) {
                        output.write(buffer, 0, read);
                    }
                    output.flush();
                    input.close();
                    // The existence check runs after the copy. If the file could not be opened for
                    // writing, the FileOutputStream constructor has already thrown, and that ends
                    // as UNKNOWN_ERROR.
                    if (!file.exists()) {
                        String missingMessage = new StringBuilder().append("file not exist:").append(assetPath)
                                .toString();
                        try {
                            Object[] logArgs = {"TrackPlayer", missingMessage};
                            Object logMethod = LogReflection.methodCache.get(1099811729);
                            if (logMethod == null) {
                                int classIndex = TextUtils.getOffsetBefore("", 0) + 7;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                logMethod = ((Class<?>) LogReflection.resolveClass(classIndex,
                                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)
                                        + 19370), ViewConfiguration.getWindowTouchSlop() >> 8))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                LogReflection.methodCache.put(1099811729, logMethod);
                            }
                            ((Method) logMethod).invoke(null, logArgs);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        // The error code travels as the exception message. The Exception handler
                        // compares the message with each InitState code's string form to pick the
                        // state to report.
                        throw new Exception(String.valueOf(NoteBarUtils.InitState.BACKGROUND_TRACK_ERROR.code));
                    }
                }
                // For the file path, SINGING builds note bar events from notes and starts the
                // player with (true, false). RECORDED below uses (true, true).
                if (singingType == NoteBarUtils.SingingType.SINGING.typeId) {
                    if (this.notes != null) {
                        // The octave is chosen automatically only for SONG types. Other song types
                        // keep the current octaveShift.
                        if (songType == NoteBarUtils.SongType.SONG.kindId) {
                            VocalRange range = this.song.vocalRange;
                            Note[] songNotes = this.notes;
                            int shift;
                            // An empty note list takes NORMAL directly. This also avoids the 0/0
                            // average below.
                            if (songNotes.length == 0) {
                                shift = NoteBarUtils.OctaveShift.NORMAL.offset;
                                range.selectedShift = shift;
                            } else {
                                // Pick the octave that brings the average note closest to the middle of the range.
                                float sum = 0.0F;
                                for (int n = 0; n < songNotes.length; n++) {
                                    sum += (float) songNotes[n].pitch;
                                }
                                float average = sum / songNotes.length;
                                // Each octave shift moves pitches by 12. Example: pitches 60 and
                                // 64 average 62, and range 48..72 has middle 60. The distances are
                                // low |60-50|=10, normal 2 and high |60-74|=14, so NORMAL wins.
                                float middle = (range.lowestNote + range.highestNote) / 2.0F;
                                float lowDistance = Math.abs(middle - (average - 12.0F));
                                float normalDistance = Math.abs(middle - average);
                                float highDistance = Math.abs(middle - (average + 12.0F));
                                float closest;
                                // closest starts at highDistance, capped at 1E08F. The later <=
                                // tests let a tie pass, so equal distances are all collected as
                                // candidates below.
                                if (highDistance <= 1E08F) {
                                    closest = highDistance;
                                } else {
                                    closest = 1E08F;
                                }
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
                                ArrayList<Integer> candidates = new ArrayList<>();
                                // Exact float equality is dependable here, because closest always
                                // holds one of the three distance values unchanged.
                                if (closest == lowDistance) {
                                    candidates.add(NoteBarUtils.OctaveShift.LOW.offset);
                                }
                                if (closest == normalDistance) {
                                    candidates.add(NoteBarUtils.OctaveShift.NORMAL.offset);
                                }
                                if (closest == highDistance) {
                                    candidates.add(NoteBarUtils.OctaveShift.HIGH.offset);
                                }
                                // There are no candidates only when every distance exceeded the
                                // 1E08F cap, so none equals closest.
                                if (candidates.size() == 0) {
                                    range.selectedShift = NoteBarUtils.OctaveShift.NORMAL.offset;
                                } else if (candidates.size() == 1) {
                                    int seed = flowSeed + 69;
                                    flowCounter = seed % 128;
                                    int parity = seed % 2;
                                    range.selectedShift = candidates.get(0);
                                } else {
                                    int bestCount = 0;
                                    for (int c = 0; c < candidates.size(); c++) {
                                        int seed = flowSeed + 35;
                                        flowCounter = seed % 128;
                                        int parity = seed % 2;
                                        // When the range bounds fail this check, the candidate is
                                        // skipped without counting notes, and bestCount is set to
                                        // -1.
                                        if (range.highestNote <= 0 || range.lowestNote <= 1) {
                                            bestCount = -1;
                                            continue;
                                        }
                                        int outOfRange = 0;
                                        for (int n = 0; n < songNotes.length; n++) {
                                            // Both bounds are inclusive: a shifted pitch equal to
                                            // highestNote or lowestNote counts as out of range.
                                            // The shift is applied as candidate * 12.
                                            if (songNotes[n].pitch + candidates.get(c) * 12 >= range.highestNote
                                                    || songNotes[n].pitch + candidates.get(c) * 12
                                                    <= range.lowestNote) {
                                                outOfRange++;
                                            }
                                        }
                                        if (outOfRange < bestCount) {
                                            continue;
                                        }
                                        int nextSeed = flowCounter + 9;
                                        flowSeed = nextSeed % 128;
                                        if (nextSeed % 2 == 0) {
                                            range.selectedShift = candidates.get(c);
                                            bestCount = outOfRange;
                                            continue;
                                        }
                                        range.selectedShift = candidates.get(c);
                                        throw null;
                                    }
                                }
                                shift = range.selectedShift;
                            }
                            // The chosen shift is stored so the note events below use it. For
                            // non-SONG types, the earlier value stays.
                            this.octaveShift = shift;
                        }
                        Note[] trackNotes = this.notes;
                        int trackShift = this.octaveShift;
                        ArrayList<Track> trackList = tracks;
                        try {
                            Object[] logArgs = {"TrackPlayer:", "createTrackList called"};
                            Object logMethod = LogReflection.methodCache.get(1099811729);
                            if (logMethod == null) {
                                logMethod = ((Class<?>) LogReflection.resolveClass(6
                                        - android.os.Process.getGidForName(""),
                                        (char) (19370 - TextUtils.lastIndexOf("", '0')),
                                        TextUtils.getOffsetBefore("", 0)))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                LogReflection.methodCache.put(1099811729, logMethod);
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
                            Object logMethod = LogReflection.methodCache.get(1099811729);
                            if (logMethod == null) {
                                logMethod = ((Class<?>) LogReflection.resolveClass(7 - (KeyEvent.getMaxKeyCode() >> 16),
                                        (char) (19371 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                        TextUtils.indexOf("", "")))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                LogReflection.methodCache.put(1099811729, logMethod);
                            }
                            ((Method) logMethod).invoke(null, logArgs);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        ArrayList<NoteEvent> events = new ArrayList<>();
                        for (int n = 0; n < trackNotes.length; n++) {
                            // Each note's start and end times are moved by startOffset, so the
                            // note bar lines up with any lead-in.
                            float startTime = trackNotes[n].startTime;
                            float offset = this.startOffset;
                            float endTime = trackNotes[n].endTime;
                            float shiftedEnd = this.startOffset + endTime;
                            String lyric = trackNotes[n].lyric;
                            // Example: trackShift -1 and note pitch 62 give an event pitch of 50.
                            int pitch = trackShift * 12 + trackNotes[n].pitch;
                            boolean marked = trackNotes[n].marked;
                            events.add(new NoteEvent(offset + startTime, shiftedEnd, lyric, pitch, marked));
                        }
                        // A note list with no notes adds no NOTEBAR track, but scheduling still
                        // runs on the tracks already present.
                        if (events.size() > 0) {
                            int noteBarType = NoteBarUtils.TrackType.NOTEBAR.trackId;
                            NoteEvent[] eventArray = events.toArray(new NoteEvent[events.size()]);
                            trackList.add(new Track(noteBarType, eventArray));
                        }
                        scheduleTracks(tracks, playOffset);
                    }
                    // The player is started even when notes is null. In that case no note bar
                    // track is built.
                    startPlayer(true, false);
                    return;
                }
                if (singingType == NoteBarUtils.SingingType.RECORDED.typeId) {
                    int seed = flowSeed + 107;
                    flowCounter = seed % 128;
                    int parity = seed % 2;
                    loadRecordedTrack(recordedTrack);
                    scheduleTracks(tracks, 0.0F);
                    startPlayer(true, true);
                    return;
                }
                return;
            } catch (OutOfMemoryError e) {
                String errorMessage = new StringBuilder().append("init error:").append(e.getMessage()).toString();
                try {
                    Object[] logArgs = {"TrackPlayer", errorMessage};
                    Object logMethod = LogReflection.methodCache.get(1099811729);
                    if (logMethod == null) {
                        int classIndex = (ViewConfiguration.getTouchSlop() >> 8) + 7;
                        char classKey = (char) (Color.blue(0) + 19371);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        logMethod = ((Class<?>) LogReflection.resolveClass(classIndex, classKey,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        LogReflection.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                NoteBarUtils.InitState state = NoteBarUtils.InitState.OUT_OF_MEMOTY;
                // initState is recorded as well as reported, so a failed init is not later
                // reported as SUCCESS.
                initState = state.code;
                this.listener.onStateChanged(state.code);
                return;
            } catch (Exception e) {
                String errorMessage = new StringBuilder().append("init error:").append(e.getMessage()).toString();
                try {
                    Object[] logArgs = {"TrackPlayer", errorMessage};
                    Object logMethod = LogReflection.methodCache.get(1099811729);
                    if (logMethod == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        logMethod = ((Class<?>) LogReflection.resolveClass((scrollFriction > 0.0F ? 1
                                : scrollFriction == 0.0F ? 0 : -1) + 6,
                                (char) (TextUtils.getOffsetAfter("", 0) + 19371), View.getDefaultSize(0, 0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        LogReflection.methodCache.put(1099811729, logMethod);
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
                NoteBarUtils.InitState backgroundError = NoteBarUtils.InitState.BACKGROUND_TRACK_ERROR;
                // Matching is exact string equality with the code's decimal text, as built where
                // it was thrown. Any other message, such as one from an I/O failure, falls through
                // to UNKNOWN_ERROR.
                if (e.getMessage().equals(new StringBuilder().append(backgroundError.code).toString())) {
                    try {
                        Object[] logArgs = {"TrackPlayer", "init RENDER_ERROR"};
                        Object logMethod = LogReflection.methodCache.get(1099811729);
                        if (logMethod == null) {
                            logMethod = ((Class<?>) LogReflection.resolveClass(android.os.Process.getGidForName("") + 8,
                                    (char) (19370 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                    TextUtils.lastIndexOf("", '0') + 1))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            LogReflection.methodCache.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    initState = backgroundError.code;
                    this.listener.onStateChanged(backgroundError.code);
                    return;
                }
                NoteBarUtils.InitState voiceError = NoteBarUtils.InitState.VOICE_TRACK_ERROR;
                if (e.getMessage().equals(new StringBuilder().append(voiceError.code).toString())) {
                    initState = voiceError.code;
                    this.listener.onStateChanged(voiceError.code);
                    return;
                }
                NoteBarUtils.InitState parameterError = NoteBarUtils.InitState.TRACK_PARAMETER_ERROR;
                if (e.getMessage().equals(new StringBuilder().append(parameterError.code).toString())) {
                    initState = parameterError.code;
                    this.listener.onStateChanged(parameterError.code);
                    return;
                }
                // This test is inverted: a KEY_POOL_ERROR message skips the block and is reported
                // after it. Inside the block, only RENDER_ERROR is still checked before the
                // fallback.
                NoteBarUtils.InitState keyPoolError = NoteBarUtils.InitState.KEY_POOL_ERROR;
                if (!e.getMessage().equals(new StringBuilder().append(keyPoolError.code).toString())) {
                    NoteBarUtils.InitState renderError = NoteBarUtils.InitState.RENDER_ERROR;
                    if (e.getMessage().equals(new StringBuilder().append(renderError.code).toString())) {
                        initState = renderError.code;
                        this.listener.onStateChanged(renderError.code);
                        return;
                    }
                    // Every message that matches none of the codes checked above ends here.
                    NoteBarUtils.InitState unknownError = NoteBarUtils.InitState.UNKNOWN_ERROR;
                    initState = unknownError.code;
                    this.listener.onStateChanged(unknownError.code);
                    return;
                }
                initState = keyPoolError.code;
                this.listener.onStateChanged(keyPoolError.code);
                return;
            }
        } catch (Throwable undeclared) {
            // Anything not caught below, including a non-Exception throwable rethrown from a
            // reflective log call, goes out through sneakyThrow instead of being reported to the
            // listener, so init declares no checked exceptions.
            throw sneakyThrow(undeclared);
        }
    }
}

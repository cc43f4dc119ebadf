package o;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Holds the pitch range, pixel scales and lyric lists for note-bar tracks. buildLyrics rewrites
 * most of these fields in place, so readers see whatever the last build left.
 */
public final class TrackPlayer
{
    private static final String TAG = "TrackPlayer";

    public int startMidiNumber;
    /**
     * Start values chosen so any real note number lowers minPitch and raises maxPitch. With no
     * NOTEBAR notes they stay at 100000 and 0.
     */
    public float minPitch = 100000;
    public float maxPitch = 0;
    private float noteBarHeight = 0;
    public String statusText = "";
    public int pixelsPerMidiNumber = 0;
    public int pixelsPerSecond = 0;
    private int baseSeconds = 0;
    public final ArrayList<LyricEntry> lyricEntries = new ArrayList<>();
    public final ArrayList<Integer> indices = new ArrayList<>();
    public final ArrayList<LyricLine> lyricLines = new ArrayList<>();
    private float accumulateTime = 0;

    public interface Listener
    {
        void onUpdate();

        void onUpdate(int value);
    }

    /**
     * Scans every NOTEBAR track. It takes the overall pitch range, then widens pixelsPerSecond and
     * narrows pixelsPerMidiNumber track by track. It adds one LyricEntry per note and joins note
     * lyrics into LyricLine rows.
     */
    private void buildLyrics(ArrayList<NoteTrack> tracks, float mediaStartTimeInSeconds)
    {
        try {
            try {
                // Reset on every call so a rebuild does not keep the range of earlier tracks.
                this.minPitch = 100000;
                this.maxPitch = 0;
                // lyricLines is not cleared here, so lines from an earlier call stay and new
                // lyrics append to the last of them.
                lyricEntries.clear();
                for (int i = 0; i < tracks.size(); ++i) {
                    if (tracks.get(i).type == NoteBarUtils.TrackType.NOTEBAR.value) {
                        for (int j = 0; j < tracks.get(i).notes.length; ++j) {
                            if (tracks.get(i).notes[j].midiNumber > this.maxPitch)
                                this.maxPitch = tracks.get(i).notes[j].midiNumber;
                            if (tracks.get(i).notes[j].midiNumber < this.minPitch)
                                this.minPitch = tracks.get(i).notes[j].midiNumber;
                        }
                    }
                }
                // Centres the visible rows on the pitch range. Example: min 60, max 72,
                // noteBarHeight 240, pixelsPerMidiNumber 20 gives 66 - 12/2 = 60. This uses double
                // division, so a zero pixelsPerMidiNumber does not throw here.
                this.startMidiNumber = (int)(Math.floor((maxPitch + minPitch) / 2.0 - (noteBarHeight / (double)pixelsPerMidiNumber) / 2));

                // Log lines go through a reflectively loaded method, cached by id
                try {
                    Object[] args = {TAG, "createNoteBar:startMidiNumber:" + startMidiNumber + " min:" + minPitch + " max:" + maxPitch};
                    // One cache key is shared by every log call, so the method is looked up once
                    // and each later call reuses it.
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
                    // Reflection wraps the called method's own exception. It is unwrapped so the
                    // real cause reaches the outer catch, which then ends the whole build with
                    // RENDER_ERROR.
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }

                for (int k = 0; k < tracks.size(); ++k) {
                    if (tracks.get(k).type == NoteBarUtils.TrackType.NOTEBAR.value) {
                        NoteRef[] noteRefs = tracks.get(k).notes;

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
                        // -1 means no note found yet. Notes of 0.1 s or shorter are ignored when
                        // picking the shortest note.
                        float minPixelPerNote = -1;
                        for (int l = 0; l < noteRefs.length; ++l) {
                            float noteLength = noteRefs[l].end - noteRefs[l].start;
                            if ((noteLength > 0.1) && (minPixelPerNote < 0 || noteLength < minPixelPerNote))
                                minPixelPerNote = noteLength;
                        }
                        // Raises pixelsPerSecond one step at a time until the shortest note is at
                        // least one pitch row wide. Example: shortest 0.25 s and
                        // pixelsPerMidiNumber 20 stop at 80. It only ever grows, and the value
                        // carries into the next track.
                        for (; this.pixelsPerSecond * minPixelPerNote < pixelsPerMidiNumber;) {
                            this.pixelsPerSecond = (this.pixelsPerSecond + 1);
                        }
                        // Multiplies into the shared timeScale, so the factor compounds across
                        // tracks and across calls.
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
                            noteRefs = tracks.get(k).notes;
                            try {
                                Object[] args = {TAG, "updateMinPixelsPerMidiNumber called:" + this.pixelsPerMidiNumber};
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
                            // Start values below and above any expected note number. With an empty
                            // track the range is negative and the shrink loop below does not run.
                            maxNote = -100;
                            minNote = 1000;
                            for (int l = 0; l < noteRefs.length; ++l) {
                                if (noteRefs[l].midiNumber > maxNote)
                                    maxNote = noteRefs[l].midiNumber;
                                if (noteRefs[l].midiNumber < minNote)
                                    minNote = noteRefs[l].midiNumber;
                            }

                            int oldSize = this.pixelsPerMidiNumber;
                            // Rows that fit at the current row height. Float division, so a zero
                            // oldSize gives Integer.MAX_VALUE rather than an exception.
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
                            // Shrinks the row height by one pixel until the track's pitch span
                            // fits. Example: height 240 and size 20 show 12 rows. A span of 15
                            // stops at size 16, which shows 15 rows.
                            for (; numberOfNoteShowed < maxNote - minNote; numberOfNoteShowed = Math.round(noteBarHeight / pixelsPerMidiNumber)) {
                                --pixelsPerMidiNumber;
                            }
                            // If shrinking reaches zero or below, the division yields infinity and
                            // the loop ends. The old size is then restored instead of keeping a
                            // non-positive one.
                            if (this.pixelsPerMidiNumber <= 0)
                                this.pixelsPerMidiNumber = oldSize;
                            try {
                                Object[] args = {TAG, "updateMinPixelsPerMidiNumber final:" + this.pixelsPerMidiNumber};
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
                        // Each entry records its pitch relative to startMidiNumber. It also takes
                        // the pixel scales as they stand after this track, so entries of earlier
                        // tracks keep earlier scales.
                        for (int l = 0; l < tracks.get(k).notes.length; ++l) {
                            float beginTime = tracks.get(k).notes[l].start;
                            float endTime = tracks.get(k).notes[l].end;
                            lyricEntries.add(new LyricEntry(
                                    tracks.get(k).notes[l].midiNumber - startMidiNumber,
                                    beginTime, endTime, accumulateTime, mediaStartTimeInSeconds,
                                    tracks.get(k).notes[l].lyric, pixelsPerSecond, pixelsPerMidiNumber));
                            // The first note opens the first line. Later notes extend the newest
                            // line's end only when it moves later. They also fill its start if it
                            // is still the -1 placeholder, and append their lyric with no
                            // separator.
                            if (lyricLines.size() == 0) {
                                lyricLines.add(new LyricLine(beginTime, endTime, tracks.get(k).notes[l].lyric));
                            } else if (lyricLines.size() > 0) {
                                {/** appendlyrics **/
                                    if (lyricLines.get(lyricLines.size() - 1).end < endTime)
                                        lyricLines.get(lyricLines.size() - 1).end = endTime;
                                    if (lyricLines.get(lyricLines.size() - 1).start == -1)
                                        lyricLines.get(lyricLines.size() - 1).start = beginTime;
                                    lyricLines.get(lyricLines.size() - 1).lyric = lyricLines.get(lyricLines.size() - 1).lyric
                                            + tracks.get(k).notes[l].lyric;
                                }
                            }
                            // A line-ending note opens an empty placeholder line with start and
                            // end at -1, which the next note fills. If the last note ends a line,
                            // that placeholder stays empty.
                            if (tracks.get(k).notes[l].lineEnd) {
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
                // Any Exception, including one from a log call, is replaced by one that carries
                // only the RENDER_ERROR code as its message.
                throw new Exception(String.valueOf(NoteBarUtils.ErrorCode.RENDER_ERROR.code));
            }
        } catch (Throwable t) {
            // Every throwable, the coded one included, leaves through rethrow, since the method
            // declares no throws clause.
            throw rethrow(t);
        }
    }
}

package com.zenrenor.singsharp.main.vocalRangeFragment;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.SuperscriptSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.task.RecordAudioTask;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import o.MetricRequest;
import common.MidiOutput;
import common.NoteRange;
import o.NoteUtil;
import o.PlaybackConstants;
import common.ProgressListener;
import o.ReflectionCache;

public class VocalRangeActivity extends FragmentActivity implements ProgressListener {
    // Counters stepped on each call; their parity picks between branches.
    static int sequenceIndex;
    static int sequenceSeed = 1;
    private MidiOutput localFileStore;
    private RecordAudioTask recordTask;
    private int noteLineCount;
    private int selectedLine;
    int singingState = 0;
    /**
     * -1 means no note yet.
     */
    private int lastNote = -1;
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private long lastUpdateTime = 0L;
    private final ArrayList<Float> frequencies = new ArrayList<>();

    private NoteRange noteRange;

    private Bitmap previewBitmap;
    private int highlightCount = 0;
    private int notCurrentlySingingCount;
    /**
     * -1 until the first note is answered.
     */
    private int answeredNote = -1;

    // Sends a MIDI note-on (status 144) for the given note at full velocity.
    private void playNote(int note) {
        int counter = 2 % 2;

        try {
            MetricRequest message = new MetricRequest();
            message.setMessage(144, 0, note, 127);
            this.localFileStore.send(message, -1L);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        counter = sequenceSeed + 77;
        sequenceIndex = counter % 128;
        counter = counter % 2;
    }

    private void updateNoteLabels() {
        try {
            int counter = 2 % 2;
            counter = sequenceSeed + 69;
            sequenceIndex = counter % 128;
            int parity = counter % 2;
            counter = sequenceSeed + 109;
            sequenceIndex = counter % 128;
            parity = counter % 2;
            int index = 0;

            while (true) {
                if (index >= this.noteLineCount) {
                    return;
                }

                String noteName = NoteUtil.noteName(index + 36);
                CharSequence labelText = noteName;
                TextView label = (TextView) this.findViewById(noteLineId(this.noteLineCount - 1 - index)).findViewById(2131362473);
                // Label size scales with textScale(); with a scale of 2.0 the size is 14.
                float textSize = this.textScale() * 7.0F;

                // The text size setter is resolved reflectively once and cached under its key.
                try {
                    Object[] args = new Object[2];
                    args[1] = textSize;
                    args[0] = label;
                    // The method is looked up once and then reused from the cache under this key.
                    // Every call site that reads this key must resolve the same method.
                    Object sizeMethod = ReflectionCache.methods.get(380796771);
                    if (sizeMethod == null) {
                        float length = PointF.length(0.0F, 0.0F);
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        sizeMethod = ((Class) ReflectionCache.loadClass(7 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                (char) (19372 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                                KeyEvent.getDeadChar(0, 0))).getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methods.put(380796771, sizeMethod);
                    }
                    ((Method) sizeMethod).invoke(null, args);
                } catch (Throwable error) {
                    // Reflective calls wrap what the target threw, so the inner cause is rethrown
                    // when there is one.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }

                if (noteName.contains("#")) {
                    SpannableString spanned = new SpannableString(labelText);
                    // Styles only the character at position 1, which is the '#' when the name is
                    // one letter followed by '#'.
                    spanned.setSpan(new VocalRangeActivity.ShrinkSuperscriptSpan(), 1, 2, 33);
                    labelText = spanned;
                }

                ((TextView) this.findViewById(noteLineId(this.noteLineCount - 1 - index)).findViewById(2131362473)).setText(labelText);
                ++index;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void updateProgress(float frequency, float breathing, float volume, float rawLevel) {
        try {
            int counter = 2 % 2;
            // Callbacks that arrive without a recording task are ignored. The threshold checks
            // below read from that task.
            if (this.recordTask == null) {
                return;
            }

            String progressMessage = new StringBuilder().append("updateProgress freq:(").append(frequency)
                    .append(") breathing:").append(breathing).toString();
            Throwable failure;
            // Every reflective log call that throws jumps out of this block to the shared
            // unwrap-and-rethrow at the end. Each success path returns inside the block, so
            // failure is always assigned when that code runs.
            logging: {
                // The log method is resolved reflectively once and cached under its key.
                try {
                    Object[] args = {"VocalRangeActivity ", progressMessage};
                    // Shared cache key for the log method; all log call sites in this class read
                    // and fill the same entry.
                    Object logMethod = ReflectionCache.methods.get(1099811729);
                    if (logMethod == null) {
                        int nameLength = View.resolveSize(0, 0) + 7;
                        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                        long groupPosition1 = ExpandableListView.getPackedPositionForGroup(0);
                        logMethod = ((Class) ReflectionCache.loadClass(nameLength,
                                (char) (19371 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1)),
                                groupPosition1 < 0L ? -1 : groupPosition1 == 0L ? 0 : 1))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methods.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break logging;
                }

                if (frequency <= 0.0F) {
                    counter = sequenceSeed + 103;
                    sequenceIndex = counter % 128;
                    // Both branches test the same thing; the volume check only decides whether the
                    // silence message is logged.
                    if (counter % 2 != 0 ? volume > 1.0F : volume > 1.0F) {
                        String silentMessage = new StringBuilder().append("updateProgress notCurrentlySingingCount freq:(")
                                .append(frequency).append(") breathing:").append(breathing)
                                .append(" notCurrentlySingingCount:").append(this.notCurrentlySingingCount).toString();
                        try {
                            Object[] args = {"VocalRangeActivity ", silentMessage};
                            Object logMethod = ReflectionCache.methods.get(1099811729);
                            if (logMethod == null) {
                                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                logMethod = ((Class) ReflectionCache.loadClass((actionKeyTimeout < 0L ? -1
                                        : actionKeyTimeout == 0L ? 0 : 1) + 6,
                                        (char) (19371 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                        TextUtils.getCapsMode("", 0, 0)))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methods.put(1099811729, logMethod);
                            }
                            ((Method) logMethod).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break logging;
                        }
                    }

                    int count = this.notCurrentlySingingCount;
                    int nextCount = count + 1;
                    // The count stops at 5; further silent callbacks leave it at 5.
                    if (nextCount <= 5) {
                        counter = sequenceSeed + 55;
                        sequenceIndex = counter % 128;
                        if (counter % 2 != 0) {
                            this.notCurrentlySingingCount = count >> 1;
                        } else {
                            this.notCurrentlySingingCount = nextCount;
                        }
                    }

                    // Fires only when the count is exactly 5. Once capped, every later silent
                    // callback calls setSinging(false) again until a pitch resets the count.
                    if (this.notCurrentlySingingCount == 5) {
                        setSinging(false);
                    }

                    // A silent callback shows zero level and returns before any pitch or stage
                    // handling.
                    updateLevel(0.0F);
                    return;
                }

                float pitch = NoteUtil.frequencyToNote(frequency);
                float level = NoteUtil.toLevel(rawLevel);
                if (level > 0.0F) {
                    counter = sequenceSeed + 55;
                    sequenceIndex = counter % 128;
                    if (counter % 2 != 0) {
                        updateLevel(level);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    updateLevel(level);
                }

                // A frequency that converts to no positive pitch changes nothing beyond the level
                // already shown.
                if (pitch <= 0.0F) {
                    return;
                }

                // Any positive pitch clears the silence count, so five silent callbacks in a row
                // are needed to stop singing.
                if (pitch > 0.0F) {
                    counter = sequenceSeed + 33;
                    sequenceIndex = counter % 128;
                    if (counter % 2 != 0) {
                        this.notCurrentlySingingCount = 0;
                        this.updatePitch(pitch);
                    } else {
                        this.notCurrentlySingingCount = 0;
                        this.updatePitch(pitch);
                    }

                    this.setSinging(true);
                }

                // The first note starts only when the input is louder than the recording task's
                // threshold. Samples gathered before that are discarded.
                if (this.singingState == PlaybackConstants.Stage.WAITING_FOR_FIRST_NOTE.code) {
                    if (frequency > 0.0F) {
                        if (volume > this.recordTask.volumeThreshold) {
                            counter = sequenceSeed + 109;
                            sequenceIndex = counter % 128;
                            counter = counter % 2;
                            this.frequencies.clear();
                            this.setStage(PlaybackConstants.Stage.SINGING_FIRST_NOTE.code);
                        }
                    }
                }

                if (this.singingState == PlaybackConstants.Stage.WAITING_FOR_LOW.code) {
                    counter = sequenceIndex + 7;
                    sequenceSeed = counter % 128;
                    // The frequency floor for starting the low-end stage depends on counter
                    // parity: above 2.0 or above 0.
                    if ((counter % 2 == 0 ? frequency > 2.0F : frequency > 0.0F)
                            && volume > this.recordTask.volumeThreshold) {
                        this.frequencies.clear();
                        this.setStage(PlaybackConstants.Stage.SINGING_LOW_END.code);
                    }
                }

                if (this.singingState == PlaybackConstants.Stage.SINGING_LOW_END.code) {
                    counter = sequenceSeed + 33;
                    sequenceIndex = counter % 128;
                    counter = counter % 2;
                    if (frequency > 0.0F) {
                        if (volume > this.recordTask.volumeThreshold) {
                            // During the low-end stage, a pitch outside the current range hides
                            // these two views (INVISIBLE keeps their space).
                            if (pitch < this.noteRange.lowestNote || pitch > this.noteRange.highestNote) {
                                this.findViewById(2131362221).setVisibility(4);
                                this.findViewById(2131362281).setVisibility(4);
                            }
                        }
                    }
                }

                // Only these two stages go on to mark a note line; every other stage stops here.
                if (this.singingState != PlaybackConstants.Stage.SINGING_FIRST_NOTE.code) {
                    if (this.singingState != PlaybackConstants.Stage.SINGING_LOW_END.code) {
                        return;
                    }
                }

                int midiNote = this.toMidiNote(pitch);
                String answeredMessage = new StringBuilder().append("answeredMIDI:").append(midiNote).toString();
                try {
                    Object[] args = {"VocalRangeActivity", answeredMessage};
                    Object logMethod = ReflectionCache.methods.get(1099811729);
                    if (logMethod == null) {
                        int nameLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 7;
                        char key = (char) (TextUtils.indexOf("", '0', 0) + 19372);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        logMethod = ((Class) ReflectionCache.loadClass(nameLength, key,
                                fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methods.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break logging;
                }

                // A non-positive MIDI note has no line, so nothing is highlighted.
                if (midiNote <= 0) {
                    return;
                }

                int lineId = noteLineId(this.noteLineCount - (midiNote - 35));
                // A selectedLine of 0 means no line has been picked yet, so nothing needs
                // restoring. Re-hitting the same line skips the restore.
                if (this.selectedLine != 0 && this.selectedLine != lineId) {
                    if (this.findViewById(this.selectedLine).findViewById(2131362472).getTag() == "1") {
                        counter = sequenceIndex + 89;
                        sequenceSeed = counter % 128;
                        counter = counter % 2;
                        ((TextView) this.findViewById(this.selectedLine).findViewById(2131362473)).setTextColor(-1);
                    } else {
                        ((TextView) this.findViewById(this.selectedLine).findViewById(2131362473)).setTextColor(822083583);
                    }
                }

                ((TextView) this.findViewById(lineId).findViewById(2131362473)).setTextColor(-1711341568);
                // Remembered so the next different note can restore this line's colour.
                this.selectedLine = lineId;
                this.findViewById(lineId).findViewById(2131362472).setBackground(this.getResources().getDrawable(R.drawable.note_line_gradient_selected));
                // The "1" tag marks a line that has been selected at least once; the restore step
                // above reads it.
                this.findViewById(lineId).findViewById(2131362472).setTag("1");
                // The first answered note sets both ends of the range to itself, then the stage
                // moves on so later pitches don't reset it.
                if (this.singingState == PlaybackConstants.Stage.SINGING_FIRST_NOTE.code) {
                    this.answeredNote = midiNote;
                    this.noteRange.lowestNote = midiNote;
                    this.noteRange.highestNote = midiNote;
                    this.setStage(PlaybackConstants.Stage.SINGING_FIRST_NOTE_WAITING_TO_END.code);
                    String gotoMessage = new StringBuilder().append("goto:").append(midiNote).toString();
                    try {
                        Object[] args = {"VocalRangeActivity", gotoMessage};
                        Object logMethod = ReflectionCache.methods.get(1099811729);
                        if (logMethod == null) {
                            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                            logMethod = ((Class) ReflectionCache.loadClass(8
                                    - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1),
                                    (char) (TextUtils.indexOf("", '0', 0, 0) + 19372), View.resolveSizeAndState(0, 0, 0)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methods.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, args);
                        // Leaves the method once the first note is recorded and logged; only a
                        // logging failure falls through to the rethrow.
                        return;
                    } catch (Throwable error) {
                        failure = error;
                    }
                } else {
                    // The low-end stage only widens the range: a lower note moves lowestNote down
                    // and a higher note moves highestNote up. The range lines are redrawn after
                    // each change.
                    if (this.singingState == PlaybackConstants.Stage.SINGING_LOW_END.code) {
                        if (midiNote < this.noteRange.lowestNote) {
                            this.noteRange.lowestNote = midiNote;
                            this.updateRangeLines();
                            String lowMessage = new StringBuilder().append("updateLowlightedNoteLines:")
                                    .append(midiNote).toString();
                            try {
                                Object[] args = {"VocalRangeActivity", lowMessage};
                                Object logMethod = ReflectionCache.methods.get(1099811729);
                                if (logMethod == null) {
                                    int nameLength = 7 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 19372);
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    logMethod = ((Class) ReflectionCache.loadClass(nameLength, key,
                                            (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1))
                                            .getMethod("jitterDelayMs", String.class, String.class);
                                    ReflectionCache.methods.put(1099811729, logMethod);
                                }
                                ((Method) logMethod).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break logging;
                            }
                        }

                        if (midiNote > this.noteRange.highestNote) {
                            this.noteRange.highestNote = midiNote;
                            String highMessage = new StringBuilder().append("updateHighlightedNoteLines:")
                                    .append(midiNote).toString();
                            try {
                                Object[] args = {"VocalRangeActivity", highMessage};
                                Object logMethod = ReflectionCache.methods.get(1099811729);
                                if (logMethod == null) {
                                    int nameLength = 7 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                    char key = (char) (TextUtils.indexOf("", '0', 0) + 19372);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    logMethod = ((Class) ReflectionCache.loadClass(nameLength, key,
                                            1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                            .getMethod("jitterDelayMs", String.class, String.class);
                                    ReflectionCache.methods.put(1099811729, logMethod);
                                }
                                ((Method) logMethod).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break logging;
                            }
                            this.updateRangeLines();
                        }
                    }
                    return;
                }
            }

            // Reflective calls wrap what the target threw, so the inner cause is rethrown when
            // there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Draws the '#' smaller and raised so its top lines up with the top of the full-size letter.
     */
    final class ShrinkSuperscriptSpan extends SuperscriptSpan {

        private float sizeRatio = 1.2F;
        private float baselineOffset = 0.0F;

        ShrinkSuperscriptSpan() {
            super();
        }

        @Override
        public final void updateDrawState(TextPaint textPaint) {
            // Read before resizing, so the shift compares the full-size ascent with the shrunk
            // one.
            float ascent = textPaint.ascent();
            // Shrinks the text by sizeRatio, so 24 px becomes 20 px.
            textPaint.setTextSize(textPaint.getTextSize() / this.sizeRatio);
            float shrunkAscent = textPaint.getFontMetrics().ascent;
            // Shift the baseline by the ascent lost through shrinking the text.
            textPaint.baselineShift = (int) (textPaint.baselineShift
                    + (ascent - this.baselineOffset * ascent - (shrunkAscent - this.baselineOffset * shrunkAscent)));
        }

        @Override
        public final void updateMeasureState(TextPaint textPaint) {
            // Measuring applies the same size and shift, so layout reserves room for the text as
            // it will be drawn.
            this.updateDrawState(textPaint);
        }
    }
}

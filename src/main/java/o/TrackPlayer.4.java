package o;
import android.graphics.Color;
import android.graphics.PointF;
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
import java.util.Collections;

public final class TrackPlayer {
    public int loopNumber = 0;
    public String label = "";
    public final ArrayList<Integer> keyIndexes = new ArrayList<>();
    public PlayNoteBar audioPlayer;
    private PlayerState pendingState;

    // Builds the playable tracks from the spec's tracks, key pool and bpm range; returns the end time.
    // Every log call goes through a logger method that is resolved by reflection and cached.
    private float buildTrackList(ComponentSpec stackComponentSpec, ArrayList<Track> trackArrayList) {
        try {
            ArrayList<NoteBar> noteBarList = new ArrayList<>();
            ArrayList<ArrayList<NoteEvent>> rawTrackArray = new ArrayList<>();
            ArrayList<Float> trackTimes = new ArrayList<>();
            String trackCountMessage = new StringBuilder().append("track count:")
                    .append(stackComponentSpec.tracks.length).toString();
            Throwable error;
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
                    if (stackComponentSpec.tracks[trackIndex].type
                            == NoteBarUtils.TrackType.BACKGROUND.value
                            || stackComponentSpec.tracks[trackIndex].type
                            == NoteBarUtils.TrackType.CHORD_END.value
                            || stackComponentSpec.tracks[trackIndex].type
                            == NoteBarUtils.TrackType.CHORD_START.value
                            || stackComponentSpec.tracks[trackIndex].type
                            == NoteBarUtils.TrackType.CHORD_TRANSITION_START.value
                            || stackComponentSpec.tracks[trackIndex].type
                            == NoteBarUtils.TrackType.CHORD_TRANSITION_END.value) {
                        withBacking = false;
                    }
                    rawTrackArray.add(new ArrayList<>());
                    trackTimes.add(0.0F);
                }
                // The two backing lists go after the spec tracks, so the last list in
                // rawTrackArray is the drum track only when withBacking is true.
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
                // Local copies are adjusted below. The spec itself is only written back through
                // bpms.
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
                if (stackComponentSpec.keys == null || stackComponentSpec.keys.length == 0) {
                    // These exceptions skip the failed block and leave through the outer catch,
                    // with the error code as the message.
                    throw new Exception(String.valueOf(NoteBarUtils.ErrorCode.KEY_POOL_ERROR.code));
                }
                if (stackComponentSpec.bpm == null || stackComponentSpec.bpm.length() == 0) {
                    throw new Exception(String.valueOf(NoteBarUtils.ErrorCode.TRACK_PARAMETER_ERROR.code));
                }
                if (loopCount < 0) {
                    throw new Exception(String.valueOf(NoteBarUtils.ErrorCode.TRACK_PARAMETER_ERROR.code));
                }
                // A loopNumber of 0 means a single pass, the same as 1.
                if (loopCount == 0) {
                    loopCount = 1;
                }
                // With one key there is nothing to reverse. Keeping reverse would make the loop
                // copy below drop its only key and leave repeats empty.
                if (stackComponentSpec.keys.length == 1 && reverse == 1) {
                    reverse = 0;
                }
                for (int i = 0; i < stackComponentSpec.keys.length; i++) {
                    keyPool.add(stackComponentSpec.keys[i]);
                }
                // Example: keys [1,2,3] become the pool [1,2,3,2,1].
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
                        // This cache key and method differ from the other log calls because this
                        // call passes the key list as a third argument.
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
                // The bpm is either one value or "start>end". Parts after the second one are
                // ignored.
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
                // Find the smallest number of passes that reaches minKeyCount. Example: a pool of
                // 3 with minKeyCount 7 needs repeat 3 (9 >= 7), so loopCount grows by 2.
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
                // The pool is copied for repeating only if it will be repeated or is still too
                // short.
                if (loopCount > 1
                        || keyPool.size() < stackComponentSpec.keyPoolConfig.minKeyCount) {
                    for (int i = 0; i < keyPool.size(); i++) {
                        loopKeys.add(keyPool.get(i));
                    }
                    // With reverse the pool already ends on its first key, so each repeat starts
                    // one key later. Example: [1,2,3,2,1] repeats as [2,3,2,1].
                    if (reverse == 1) {
                        loopKeys.remove(0);
                    }
                }
                if (stackComponentSpec.keyPoolConfig.minKeyCount > 0) {
                    int size = keyPool.size();
                    int repeats = loopCount - 1;
                    int loopSize = loopKeys.size();
                    // Keep adding passes until the first pool plus its repeats reach minKeyCount.
                    while (size + repeats * loopSize < stackComponentSpec.keyPoolConfig.minKeyCount) {
                        size = keyPool.size();
                        loopSize = loopKeys.size();
                        repeats = loopCount++;
                    }
                }
                // Example: loopCount 2 with reverse and keys [1,2,3] gives [1,2,3,2,1,2,3,2,1].
                for (; loopCount > 1; loopCount--) {
                    keyPool.addAll(loopKeys);
                }
                try {
                    // bpmList always ends with one entry per pool key, and the loop below indexes
                    // both lists with the same keyIndex.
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
                // bpms is written back to the spec in the same order as the expanded key pool.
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
                // time is where the current key's section starts. Each section begins where the
                // previous one ended.
                while (keyIndex < keyPool.size()) {
                    int previousKey;
                    if (keyIndex == 0) {
                        // The first key has no predecessor. 0 stands in for it, and the step check
                        // below requires previousKey > 0.
                        previousKey = 0;
                    } else {
                        previousKey = keyPool.get(keyIndex - 1);
                    }
                    int key = keyPool.get(keyIndex);
                    // Seconds per beat. Example: 120 bpm gives 0.5 s.
                    float beatDuration = 60.0F / bpmList.get(keyIndex);
                    // Spec tracks are written relative to keyOffset, so notes for this key are
                    // shifted by the difference.
                    int relativeKey = key - stackComponentSpec.keyOffset;
                    float chordEnd;
                    if (withBacking) {
                        // The first key gets a four-beat piano chord that starts four beats after
                        // the section start.
                        if (keyIndex == 0) {
                            float introLength = 4.0F * beatDuration;
                            float introStart = time + introLength;
                            chordEnd = addChord(rawTrackArray, key,
                                    NoteBarUtils.Instrument.PIANO.value,
                                    NoteBarUtils.ChordStyle.ChordStyleBothHands4SequentialUp, 80,
                                    0.0F, introStart, introStart + introLength, beatDuration,
                                    stackComponentSpec.chordVariant);
                        } else if (previousKey > 0 && Math.abs(previousKey - key) == 1) {
                            NoteBarUtils.Instrument piano = NoteBarUtils.Instrument.PIANO;
                            float firstChordEnd = addChord(rawTrackArray, key, piano.value,
                                    NoteBarUtils.ChordStyle.ChordStyleLeftHand2, 80, 0.01F, time, time + beatDuration,
                                    beatDuration, stackComponentSpec.chordVariant);
                            chordEnd = addChord(rawTrackArray, key, piano.value,
                                    NoteBarUtils.ChordStyle.ChordStyleLeftHand3, 100, 0.04F,
                                    firstChordEnd, firstChordEnd + 2.0F * beatDuration, beatDuration,
                                    stackComponentSpec.chordVariant);
                        } else {
                            chordEnd = addChord(rawTrackArray, key,
                                    NoteBarUtils.Instrument.PIANO.value,
                                    NoteBarUtils.ChordStyle.ChordStyleLeftHandSequentialDown, 100,
                                    0.0F, time, time + 3.0F * beatDuration, beatDuration,
                                    stackComponentSpec.chordVariant);
                        }
                    } else if (keyIndex == 0) {
                        chordEnd = addTrackNotes(rawTrackArray, noteBarList, time, stackComponentSpec.tracks,
                                NoteBarUtils.TrackType.CHORD_START.value, beatDuration, relativeKey);
                    } else {
                        chordEnd = addTrackNotes(rawTrackArray, noteBarList,
                                addTrackNotes(rawTrackArray, noteBarList, time, stackComponentSpec.tracks,
                                NoteBarUtils.TrackType.CHORD_TRANSITION_END.value, beatDuration,
                                previousKey - stackComponentSpec.keyOffset), stackComponentSpec.tracks,
                                NoteBarUtils.TrackType.CHORD_TRANSITION_START.value, beatDuration, relativeKey);
                    }
                    // Main notes always follow the chord or transition, whichever path produced
                    // chordEnd.
                    float sectionEnd = addTrackNotes(rawTrackArray, noteBarList, chordEnd, stackComponentSpec.tracks,
                            NoteBarUtils.TrackType.MAIN.value, beatDuration, relativeKey);
                    if (withBacking) {
                        // The final section is stretched by eight beats so the drums keep going
                        // past the last notes.
                        if (keyIndex == keyPool.size() - 1) {
                            sectionEnd += 8.0F * beatDuration;
                        }
                        // One drum hit per beat on the last backing track
                        int drumCount = (int) Math.ceil((sectionEnd - time) / beatDuration - 0.001);
                        for (int drumIndex = 0; drumIndex < drumCount; drumIndex++) {
                            // The drum track is the second backing list, which is always the last
                            // list when withBacking is true.
                            ArrayList<NoteEvent> drumTrack = rawTrackArray.get(rawTrackArray.size() - 1);
                            int noteOn = NoteBarUtils.NoteState.NOTE_ON.value;
                            int drum = NoteBarUtils.Instrument.DRUM.value;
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
                        sectionEnd = addTrackNotes(rawTrackArray, noteBarList, sectionEnd, stackComponentSpec.tracks,
                                NoteBarUtils.TrackType.CHORD_END.value, beatDuration, relativeKey);
                    }
                    keyIndex++;
                    time = sectionEnd;
                }
                // Empty lists are skipped, so positions in trackArrayList do not match spec track
                // indexes. Lists beyond the spec tracks are the backing tracks and are typed
                // BACKGROUND.
                for (int i = 0; i < rawTrackArray.size(); i++) {
                    if (rawTrackArray.get(i).size() > 0) {
                        if (i <= stackComponentSpec.tracks.length - 1) {
                            trackArrayList.add(new Track(stackComponentSpec.tracks[i].type,
                                    rawTrackArray.get(i).toArray(new NoteEvent[rawTrackArray.get(i).size()])));
                        } else {
                            trackArrayList.add(new Track(NoteBarUtils.TrackType.BACKGROUND.value,
                                    rawTrackArray.get(i).toArray(new NoteEvent[rawTrackArray.get(i).size()])));
                        }
                    }
                }
                // Note bars from every track are collected into one extra NOTEBAR track, which
                // always comes last.
                if (noteBarList.size() > 0) {
                    trackArrayList.add(new Track(NoteBarUtils.TrackType.NOTEBAR.value,
                            noteBarList.toArray(new NoteBar[noteBarList.size()])));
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
                    keyIndexes.add(0);
                    if (trackArrayList.get(trackListIndex).events != null
                            && trackArrayList.get(trackListIndex).events.length > 0) {
                        for (int i = 0; i < trackArrayList.get(trackListIndex).events.length; i++) {
                            // Example: 1.23456 s becomes 1.235 s. A track holds either events or
                            // noteBars. Events are checked first.
                            trackArrayList.get(trackListIndex).events[i].time = Math.round(trackArrayList.get(trackListIndex).events[i].time
                                    * 1000.0F) / 1000.0F;
                        }
                    } else if (trackArrayList.get(trackListIndex).noteBars != null
                            && trackArrayList.get(trackListIndex).noteBars.length > 0) {
                        for (int i = 0; i < trackArrayList.get(trackListIndex).noteBars.length; i++) {
                            trackArrayList.get(trackListIndex).noteBars[i].startTime = Math.round(trackArrayList.get(trackListIndex).noteBars[i].startTime
                                    * 1000.0F) / 1000.0F;
                            trackArrayList.get(trackListIndex).noteBars[i].endTime = Math.round(trackArrayList.get(trackListIndex).noteBars[i].endTime
                                    * 1000.0F) / 1000.0F;
                        }
                    }
                }
                // This is the end time of the last section, including the eight extra beats when
                // backing is on.
                return time;
            }
            // Failures inside a log call carry the real error as their cause, so the cause is
            // thrown when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Everything this method throws leaves through here, including the parameter errors
            // raised above.
            throw rethrowUnchecked(undeclared);
        }
    }
}

package o;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

/**
 * Turns track notes into per-track NOTE_ON/NOTE_OFF event lists and header texts, with times
 * computed as startTime + speed * beat.
 */
public final class TrackPlayer {

    public interface Callback { void onEvent(); void onEvent(int type); }

    public AudioPlayer player;
    public float delay;

    public String label = "";

    public final ArrayList<Integer> tabs = new ArrayList<>();

    private float previousValue = 0f;

    private float applyNotes(final ArrayList<ArrayList<NoteEvent>> dst, final ArrayList<HeaderText> headers, final float startTime, final Track2[] tracks, final int region, final float speed, int shift) {
        ArrayList<NoteEvent> currentNotes = new ArrayList<>();
        float positionOfLastNote = startTime;
        for (int k = 0; k < tracks.length; k++) {
            currentNotes.clear();
            // MAIN also takes BACKGROUND and NOTEBAR tracks. Any other region takes only tracks of
            // exactly that region.
            final Track2 track = region == NoteBarUtils.Region.MAIN.code ? 
                                 (tracks[k].region      == region || 
                                  tracks[k].region      == NoteBarUtils.Region.BACKGROUND.code || 
                                  tracks[k].region      == NoteBarUtils.Region.NOTEBAR.code) ? tracks[k] : null:
                                  tracks[k].region      == region ? tracks[k] : null;
            if (track == null) continue;

            int lastNoteIndex = 0;
            // Finds the last sounding note of a NOTEBAR track so that its header is marked. If no
            // note sounds, index 0 is used.
            if (track.region == NoteBarUtils.Region.NOTEBAR.code) {
                for (int i = track.notes.length - 1; i >= 0; i--) {
                    if (track.notes[i].pitch > 0 && track.notes[i].duration > 0) {
                        lastNoteIndex = i;
                        break;
                    }
                }
            }

            for (int i = 0; i < track.notes.length; i++) {
                if (track.notes[i].pitch > 0 && track.notes[i].duration > 0) {
                    if (track.region != NoteBarUtils.Region.NOTEBAR.code) {
                        // The shift parameter itself is reduced into -12..12, for example 26 to 14
                        // to 2. Later notes and later tracks then see the reduced value, even
                        // where wrapOctave is false.
                        if (track.wrapOctave) {
                            while (shift > 12) shift -= 12;
                            while (shift < -12) shift += 12;
                        }
                        int key;
                        if (track.shiftable) key = track.notes[i].pitch + shift;
                        else key = track.notes[i].pitch;

                        // Outside MAIN, voice-0 notes below key 36 also get a copy moved up by
                        // octaves until it reaches 36 or more, for example 29 to 41. Copies go to
                        // currentNotes and are added to the track's list only after every note has
                        // been read.
                        if (region != NoteBarUtils.Region.MAIN.code && track.notes[i].voice == 0) {
                            if (key < 36) {
                                // low notes get an extra copy raised into the playable octave range
                                int raisedKey = key;
                                while (raisedKey < 36) raisedKey += 12;
                                currentNotes.add(new NoteEvent(raisedKey,
                                        NoteBarUtils.Status.NOTE_ON.code,
                                        track.notes[i].voice == 0 ? NoteBarUtils.Voice.PIANO.code : NoteBarUtils.Voice.DRUM.code,
                                        track.notes[i].velocity,
                                        startTime + speed*track.notes[i].startBeat));
                                currentNotes.add(new NoteEvent(raisedKey,
                                        NoteBarUtils.Status.NOTE_OFF.code,
                                        track.notes[i].voice == 0 ? NoteBarUtils.Voice.PIANO.code : NoteBarUtils.Voice.DRUM.code,
                                        track.notes[i].velocity,
                                        startTime + speed*(track.notes[i].startBeat + track.notes[i].duration)));
                            }
                        }

                        dst.get(k).add(new NoteEvent(key,
                                NoteBarUtils.Status.NOTE_ON.code,
                                track.notes[i].voice == 0 ? NoteBarUtils.Voice.PIANO.code : NoteBarUtils.Voice.DRUM.code,
                                track.notes[i].velocity,
                                startTime + speed*track.notes[i].startBeat));
                        dst.get(k).add(new NoteEvent(key,
                                NoteBarUtils.Status.NOTE_OFF.code,
                                track.notes[i].voice == 0 ? NoteBarUtils.Voice.PIANO.code : NoteBarUtils.Voice.DRUM.code,
                                track.notes[i].velocity,
                                startTime + speed*(track.notes[i].startBeat + track.notes[i].duration)));
                        // Drops raised copies from earlier notes whose pitch and voice match this
                        // note's key, so a pitch the track already plays is not sounded twice.
                        // Only copies collected so far in this track are checked.
                        for (int j = currentNotes.size() - 1; j >= 0; j--)
                            if (currentNotes.get(j).pitch == key && currentNotes.get(j).voice == (track.notes[i].voice == 0 ? NoteBarUtils.Voice.PIANO.code : NoteBarUtils.Voice.DRUM.code))
                                currentNotes.remove(j);
                    } else {
                        headers.add(new HeaderText(startTime+previousValue + speed*track.notes[i].startBeat,
                                startTime+previousValue + speed*(track.notes[i].startBeat + track.notes[i].duration),
                                track.notes[i].label,
                                track.shiftable ? track.notes[i].pitch + shift : track.notes[i].pitch,
                                i == lastNoteIndex || track.notes[i].accent));
                    }
                }
                // The end of every note counts here, including rests with pitch or duration 0. The
                // result is the latest end across all selected tracks, or startTime when none has
                // notes.
                if (startTime + speed*(track.notes[i].startBeat + track.notes[i].duration) > positionOfLastNote)
                    positionOfLastNote = startTime + speed*(track.notes[i].startBeat + track.notes[i].duration);
            }
            for (int i = 0; i < currentNotes.size(); i++)
                dst.get(k).add(new NoteEvent(currentNotes.get(i).pitch,
                        currentNotes.get(i).status,
                        currentNotes.get(i).voice,
                        currentNotes.get(i).velocity,
                        currentNotes.get(i).time));

            // The list is only out of time order when raised copies were appended, so sorting is
            // skipped otherwise.
            if (currentNotes.size() > 0) {
                Collections.sort(dst.get(k), new Comparator() {
                    @Override
                    public int compare(Object arg0, Object arg1) {
                        // At equal time, voice and pitch, NOTE_OFF sorts first. A note ending
                        // exactly where the same pitch starts again is then released before it is
                        // struck. Collections.sort is stable, so other ties keep their insertion
                        // order.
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
     * Writes chord events into the second-to-last list of dst, so dst needs at least two lists.
     * The chord spans previousBeat to startTime, which is returned unchanged. Every NOTE_OFF lands
     * at that end, mostly with velocity 100.
     */
    private static float addChordNotes(final ArrayList<ArrayList<NoteEvent>> dst, int pitch, int voice, NoteBarUtils.ChordStyle style, int velocity, float beat, float previousBeat, float startTime, float rapid, int chord) {
        // third of the chord: minor for chord type 1, major otherwise
        int basicShift = chord == 1 ? 3 : 4;

        float end = startTime;
        final float beatDur = end - previousBeat;
        // The third starts at previousBeat and the root follows one third of the span later.
        if (style == NoteBarUtils.ChordStyle.ChordStyleLeftHandSequentialDown) {
            dst.get(dst.size() - 2).add(new NoteEvent(pitch+basicShift, NoteBarUtils.Status.NOTE_ON.code, voice, velocity, previousBeat));
            dst.get(dst.size() - 2).add(new NoteEvent(pitch, NoteBarUtils.Status.NOTE_ON.code, voice, velocity, previousBeat + beatDur/3.0f));

            dst.get(dst.size() - 2).add(new NoteEvent(pitch+basicShift, NoteBarUtils.Status.NOTE_OFF.code, voice, 100, end));
            dst.get(dst.size() - 2).add(new NoteEvent(pitch, NoteBarUtils.Status.NOTE_OFF.code, voice, 100, end));
        } else if (style == NoteBarUtils.ChordStyle.ChordStyleBothHands4SequentialUp) {
            final float delta = beatDur / 4.0f;
            float shift = previousBeat + delta;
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
            dst.get(dst.size() - 2).add(new NoteEvent(pitch, NoteBarUtils.Status.NOTE_ON.code, voice, 80, previousBeat));
            dst.get(dst.size() - 2).add(new NoteEvent(pitch + basicShift, NoteBarUtils.Status.NOTE_ON.code, voice, 60, previousBeat + 0.25f * rapid));


            dst.get(dst.size() - 2).add(new NoteEvent(pitch, NoteBarUtils.Status.NOTE_OFF.code, voice, 80, end));
            dst.get(dst.size() - 2).add(new NoteEvent(pitch + basicShift, NoteBarUtils.Status.NOTE_OFF.code, voice, 60, end));
        }
        return end;
    }
}

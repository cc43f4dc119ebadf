/*
 * Builds one ear-training question and plays it from bundled audio assets. configure either draws
 * random notes from the question's low–high range or parses fixed note strings, then derives a
 * second set, the off-note index, the pitch range and the instruction text for the question's
 * input mode. play sounds one set, either all at once as a chord or one note every two seconds
 * through a Handler, and then tells the layout to wait for input. A non-null pendingNotes marks
 * playback in progress and is shared by play, its Runnables and release. configure must run before
 * play, because play reads _s, notes and secondNotes.
 */
package app.core;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Handler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;

public final class NoteQuizPlayer implements MediaPlayer.OnCompletionListener {

    /**
     * Range parameters copied from the question in the random path; all three are zero when the
     * note lists are parsed from strings.
     */
    private int noteCount, lowNote, highNote;
    public Question _s;
    /**
     * notes is the first set; secondNotes is the set compared against it in the SAME_DIFF_NOTE and
     * OFF_NOTE modes.
     */
    public List<Integer> notes, secondNotes;
    /**
     * Copy of the set being played; it stays non-null from the start of play until the last
     * scheduled step or release clears it.
     */
    List<Integer> pendingNotes;
    /**
     * Pitch classes from 0 to 11 of the lowest and highest first-set notes, written only by
     * computeNoteRange.
     */
    public int minNote, maxNote;

    /**
     * Position in secondNotes whose note differs from the same position in notes.
     */
    public int offNoteIndex;
    public boolean sameSet;
    public boolean rangeEnabled, skipSharps;
    public String instruction;

    Handler handler;
    Runnable playbackTask;
    /**
     * Players that have been started and not yet completed or released.
     */
    List<MediaPlayer> players;
    AssetManager assets;

    /**
     * Splits a string of integers separated by '&' or '|' and stops at the first 0, so
     * "40|43&0&47" gives [40, 43]. A component that is not a number makes Integer.valueOf throw
     * NumberFormatException.
     */
    private static List<Integer> parseNotes(String notesStr) {

        char[] cs = new char[notesStr.length()];

        for(int i=0; i<notesStr.length(); i++) {

            char c = notesStr.charAt(i);
            // Turning '|' into '&' lets one split handle both separators.
            if (c == '|') {
                c = '&';
            }
            cs[i] = c;
        }

        notesStr = new String(cs);

        String[] components = notesStr.split("&");

        List<Integer> notes = new ArrayList();
        for(int i=0; i<components.length; i++) {

            int num = Integer.valueOf(components[i]);
            // A 0 ends the list, and any later components are ignored.
            if (num == 0)
                break;
            notes.add(num);
        }

        return notes;
    }

    /**
     * Cancels scheduled playback and stops and frees every tracked player. It returns at once when
     * handler is null, which is also the state after a playback task has finished, so players
     * still sounding then are left to onCompletion.
     */
    public final void release() {

        if (this.handler != null) {

            if (playbackTask != null)
                this.handler.removeCallbacks(playbackTask);

            // Passing null removes every callback and message posted to this handler, not just
            // playbackTask.
            this.handler.removeCallbacksAndMessages(null);
        } else {
            return;
        }
        this.handler = null;
        playbackTask = null;

        // Setting pendingNotes to null lets the next play call start.
        this.pendingNotes.clear();
        this.pendingNotes = null;

        for (int i = 0; i<players.size(); i++) {

            MediaPlayer player = players.get(i);
            player.stop();
            player.release();
        }

        players.clear();
        players = null;
    }

    /**
     * Only players still in the list are stopped and released; removing them keeps the list
     * limited to active players.
     */
    @Override
    public final void onCompletion(MediaPlayer player) {

        if (players.contains(player)) {

            players.remove(player);
            player.stop();
            player.release();
        }
    }

    /**
     * Compares pitch classes (note mod 12) position by position and keeps the last position that
     * differs. For notes [40, 43] and second notes [52, 44], 4 equals 4 but 7 differs from 8,
     * giving index 1. If nothing differs, offNoteIndex keeps its old value. secondNotes must be at
     * least as long as notes.
     */
    private void findOffNote() {
        for(int i=0; i<notes.size(); i++) {

            int note1 = notes.get(i);
            int note2 = secondNotes.get(i);

            if ((note1 % 12) != (note2 % 12)) {

                offNoteIndex = i;
            }
        }
    }

    /**
     * sameSet is true only when every position has the same pitch class, so an octave shift such
     * as 40 against 52 still counts as the same. configure ignores the return value.
     */
    private boolean checkSameNotes() {

        boolean same = true;
        for(int i=0; i<notes.size(); i++) {

            int note1 = notes.get(i);
            int note2 = secondNotes.get(i);

            if ((note1 % 12) != (note2 % 12)) {

                same = false;
            }
        }
        sameSet = same;
        return same;
    }

    /**
     * For notes [50, 38, 45] the extremes are 38 and 50, and both become pitch class 2, because
     * the octave is dropped. An empty list leaves minNote and maxNote unchanged.
     */
    private void computeNoteRange() {

        if (notes.size() == 0)
            return;

        // The starting bounds assume every note lies between 0 and 1000.
        int maxVal = 0, minVal = 1000;
        for(int i=0; i<notes.size(); i++) {

            int noteVal = notes.get(i);

            if (noteVal < minVal)
                minVal = noteVal;
            if (noteVal > maxVal)
                maxVal = noteVal;
        }

        minNote = minVal%12;
        maxNote = maxVal%12;
    }

    /**
     * Picks the text from input_mode and rangeEnabled and returns an empty string for any other
     * mode. The octave checks decide whether the text warns that the notes may come from another
     * octave.
     */
    private String buildInstruction() {
        String inst = "";

        if (this._s.input_mode == LevelDatabase.InputMode.LISTEN_AND_SING.code) {

            if (this.rangeEnabled) {

                inst = "Listen to the chord.\nSing the lowest and highest notes of the chord.";
            } else {

                boolean lower_octave = true;

                for(int i=0; i<this.notes.size(); i++) {

                    int note = this.notes.get(i);
                    // Singing mode treats 24 to 47 as the plain span, so a note of 30 keeps the
                    // first text while 48 switches to the octave text.
                    if (!(note >= 24 && note < 48)) {

                        lower_octave = false;
                        break;
                    }
                }

                inst = lower_octave ? (this.notes.size() == 1 ? "Listen and sing the same note" : "Listen and sing the same notes") :
                        "Listen to note(s) from lower or higher octave.\nSing the same note(s) at your comfortable octave";
            }

        } else if (this._s.input_mode == LevelDatabase.InputMode.KEYBOARD.code) {

            if (this.rangeEnabled) {

                inst = "Listen to the chord.\nFind and select the lowest and highest notes of the chord.";
            } else {

                boolean lower_octave = true;

                for (int i = 0; i < this.notes.size(); i++) {

                    int note = this.notes.get(i);
                    // Keyboard mode uses the narrower span 36 to 47.
                    if (!(note >= 36 && note < 48)) {

                        lower_octave = false;
                        break;
                    }
                }

                inst = lower_octave ? (this.notes.size() == 1 ? "Listen to the note.\nFind and select the same note on keyboard." : "Listen to the notes.\nFind and select the same notes\nin sequence on keyboard.") :
                        "Listen to note(s) from lower or higher octave.\nFind and select the same note(s) on keyboard.";
            }

        } else if (this._s.input_mode == LevelDatabase.InputMode.SAME_DIFF_NOTE.code) {

            if (this.rangeEnabled) {

                inst = "Listen to the chord from 1st set.\nListen to the notes from 2nd set.\nAre they the same as notes of the chord?";
            } else {

                boolean lower_octave = true;

                for (int i = 0; i < this.notes.size(); i++) {

                    int note = this.notes.get(i);
                    int second_note = this.secondNotes.get(i);

                    // A pair 12 or more semitones apart, such as 40 and 52, selects the
                    // different-octave wording.
                    if (Math.abs(second_note - note) >= 12) {

                        lower_octave = false;
                        break;
                    }
                }

                inst = lower_octave ? "Listen to two sets of notes.\nAre they the same or different?" :
                        "Listen to two sets.\nAlthough the note(s)\n are from different octaves,\nbut are they the same or different?";
            }
        } else if (this._s.input_mode == LevelDatabase.InputMode.OFF_NOTE.code) {

            // OFF_NOTE wording does not depend on rangeEnabled.
            boolean lower_octave = true;

            for (int i = 0; i < this.notes.size(); i++) {

                int note = this.notes.get(i);
                int second_note = this.secondNotes.get(i);

                if (Math.abs(second_note - note) >= 12) {

                    lower_octave = false;
                    break;
                }
            }

            inst = lower_octave ? "Listen to two sets of notes.\nFrom the 2nd set, select the one note\nthat is off from the 1st set." :
                    "Listen to two sets of notes from different octaves.\nFrom the 2nd set, select the one note\nthat is off from the 1st set.";
        }

        return inst;
    }

    /**
     * When use_range is positive it draws random notes, and otherwise it parses the fixed strings.
     * Both paths then drop duplicates for the keyboard and singing modes and build the
     * instruction. The random path never writes rangeEnabled, so a value set by an earlier call is
     * kept.
     */
    public final void configure(final Question question) {

        this._s = question;

        if (question.use_range != null && question.use_range > 0) {

            int note_count = question.note_count;
            int low_note = question.low_note;
            int high_note = question.high_note;

            this.noteCount = note_count;
            this.lowNote = low_note;
            this.highNote = high_note;

            if (question.skip_sharps > 0)
                this.skipSharps = true;
            else
                this.skipSharps = false;

            // Candidates are the notes from low_note to high_note inclusive that pass the name
            // filter.
            List<Integer> chosen = new ArrayList<>(note_count);
            List<Integer> candidates = new ArrayList<>();
            for(int n=low_note; n<=high_note; n++) {

                // when the flag is off, notes whose name carries a sharp are left out
                if (!this.skipSharps && noteName(n).contains("#"))
                    continue;
                else
                    candidates.add(n);
            }

            Random gen = new Random();
            // The loop stops when note_count is reached or the candidates run out, so notes can be
            // shorter than note_count. The compare modes never remove candidates, so they can pick
            // the same note twice.
            while(true) {

                if (chosen.size() == note_count)
                    break;
                if (candidates.size() == 0)
                    break;

                int noteIndex = gen.nextInt(candidates.size());
                int n = candidates.get(noteIndex);

                if (question.input_mode == LevelDatabase.InputMode.KEYBOARD.code || question.input_mode == LevelDatabase.InputMode.LISTEN_AND_SING.code) {

                    // Removing the pick and every candidate of the same pitch class makes each
                    // chosen note a distinct pitch class; picking 40 also removes 28 and 52.
                    candidates.remove(noteIndex);

                    Iterator<Integer> itr = candidates.iterator();
                    while (itr.hasNext()) {
                        int cn = itr.next();
                        if (cn % 12 == n % 12) {

                            itr.remove();
                        }
                    }
                }

                chosen.add(n);
            }

            this.notes = chosen;

            // Only the compare modes build a second set; other modes keep whatever secondNotes
            // already held.
            if (question.input_mode == LevelDatabase.InputMode.SAME_DIFF_NOTE.code || question.input_mode == LevelDatabase.InputMode.OFF_NOTE.code) {

                this.sameSet = false;
                this.secondNotes = new ArrayList<>(chosen.size());

                if (question.input_mode == LevelDatabase.InputMode.SAME_DIFF_NOTE.code) {

                    // SAME_DIFF_NOTE copies the first set unchanged half the time. OFF_NOTE always
                    // goes on to alter one note, because sameSet stays false.
                    int ran = gen.nextInt(2);
                    if (ran == 1) {
                        this.sameSet = true;
                        for (int i = 0; i < chosen.size(); i++) {

                            this.secondNotes.add(chosen.get(i));
                        }
                    } else {
                        this.sameSet = false;
                    }
                }

                if (!this.sameSet) {

                    // nextInt needs a positive bound, so at least one note must have been chosen,
                    // or it throws IllegalArgumentException.
                    int off_note_index = gen.nextInt(chosen.size());
                    this.offNoteIndex = off_note_index;

                    for (int i = 0; i < chosen.size(); i++) {
                        if (i == off_note_index) {
                            Integer off_note = chosen.get(off_note_index);

                            boolean up = false;
                            int ran = gen.nextInt(2);
                            if (ran == 1) {
                                up = true;
                            }
                            // The direction is random, but a note at high_note is forced down and
                            // one at low_note forced up. The low check runs last, so it wins when
                            // the range is a single note. For high_note 50, an off note of 50
                            // becomes 49, and one more step to 48 follows if 49's name holds '#'
                            // and skipSharps is off.
                            if (((off_note + 1) > high_note)) {
                                up = false;
                            }
                            if (((off_note - 1) < low_note)) {
                                up = true;
                            }

                            // The extra step past a sharp name can land outside
                            // low_note..high_note.
                            if (up) {
                                off_note = off_note + 1;
                                if (!this.skipSharps && noteName(off_note).contains("#"))
                                    off_note +=1;
                            }
                            else {
                                off_note = off_note - 1;
                                if (!this.skipSharps && noteName(off_note).contains("#"))
                                    off_note -=1;
                            }
                            this.secondNotes.add(off_note);
                        } else {
                            this.secondNotes.add(chosen.get(i));
                        }
                    }
                }

            }
        } else {

            // Fixed path: OFF_NOTE finds the off index and SAME_DIFF_NOTE sets sameSet by
            // comparing pitch classes.
            this.notes = parseNotes(question.notes);
            this.secondNotes = parseNotes(question.second_notes);

            this.noteCount = 0;
            this.lowNote = 0;
            this.highNote = 0;

            if (question.skip_sharps > 0)
                this.skipSharps = true;
            else
                this.skipSharps = false;

            if (question.input_mode == LevelDatabase.InputMode.OFF_NOTE.code) {
                this.findOffNote();
            } else if (question.input_mode == LevelDatabase.InputMode.SAME_DIFF_NOTE.code) {
                this.checkSameNotes();
            }

            // rangeEnabled is set only in this path, and only then are minNote and maxNote
            // computed.
            if (question.rangeEnabled > 0) {
                this.rangeEnabled = true;
                this.computeNoteRange();
            } else
                this.rangeEnabled = false;
        }

        if (question.input_mode == LevelDatabase.InputMode.KEYBOARD.code ||
                question.input_mode == LevelDatabase.InputMode.LISTEN_AND_SING.code) {

            // LinkedHashSet keeps first occurrences in order, so [40, 43, 40] becomes [40, 43].
            LinkedHashSet<Integer> pitchSet = new LinkedHashSet<>(this.notes);
            this.notes = new ArrayList<>(pitchSet);
        }

        this.instruction = this.buildInstruction();
    }

    /**
     * Only the AssetManager is captured; configure must follow before play.
     */
    public NoteQuizPlayer(Activity activity) {

        this.assets = activity.getAssets();
    }

    /**
     * Writes the result straight into the Question passed to configure.
     */
    public final void markAnswer(boolean answer) {

        if (answer) {

            this._s.answerState = LevelDatabase.AnswerState.CORRECT.code;
        } else {

            this._s.answerState = LevelDatabase.AnswerState.INCORRECT.code;
        }
    }

    /**
     * noteSet 1 plays notes and any other value plays secondNotes. Calls are ignored until the
     * current playback has ended and cleared pendingNotes.
     */
    public final void play(final int noteSet, final TrainingQuestionBaseLayout layout) {

        if (this.pendingNotes != null) {
            return;
        }

        if (noteSet == 1)
            this.pendingNotes = new ArrayList(this.notes);
        else
            this.pendingNotes = new ArrayList(this.secondNotes);

        // Created once and reused across plays until release sets it to null.
        if (this.players == null)
            this.players = new ArrayList<MediaPlayer>();

        layout.reset();

        // A chord is played only for the first set when the question has range enabled; every
        // other case plays the notes one after another.
        if (this._s.rangeEnabled > 0 && noteSet == 1) {

            // Every player is prepared first and then started in a second loop, so the starts run
            // back to back without prepare calls in between.
            List<MediaPlayer> playersMem = new ArrayList(this.pendingNotes.size());
            for(int i=0; i<this.pendingNotes.size(); i++) {

                int note = this.pendingNotes.get(i);

                // A note whose asset cannot be opened throws IOException, which is caught, and
                // that note is skipped.
                final String fp = "bundle.notes/" + noteName((float) note) + ".m4a";

                try {
                    AssetFileDescriptor afd = this.assets.openFd(fp);

                    MediaPlayer mPlayer = new MediaPlayer();
                    mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    afd.close();

                    mPlayer.prepare();
                    playersMem.add(mPlayer);

                } catch (IOException e) {
                }
            }

            for(int i=0; i<playersMem.size(); i++) {

                MediaPlayer mPlayer = playersMem.get(i);

                this.players.add(mPlayer);
                mPlayer.setOnCompletionListener(this);
                mPlayer.start();
            }

            playersMem.clear();

            this.handler = new Handler();
            this.playbackTask = new Runnable() {

                @Override
                public final void run() {
                    // once all notes are played

                    pendingNotes.clear();
                    pendingNotes = null;
                    handler.removeCallbacksAndMessages(null);
                    handler = null;
                    playbackTask = null;

                    layout.updateLayout();
                    layout.setTPQuestionState(TrainingQuestionBaseLayout.QuestionState.WaitingForInput);
                }
            };
            // The chord gets 2000 ms before the layout is switched to wait for input.
            this.handler.postDelayed(playbackTask, 2000);
        } else {

            this.handler = new Handler();
            this.playbackTask = new Runnable() {

                @Override
                public final void run() {

                    // Each run plays one note and posts itself again 2000 ms later, and the run
                    // after the last note ends playback. For [40, 43], 40 plays at 0 ms, 43 at
                    // 2000 ms, and input opens at 4000 ms.
                    if (pendingNotes.size() == 0) {
                        // once all notes are played

                        pendingNotes.clear();
                        pendingNotes = null;
                        handler.removeCallbacksAndMessages(null);
                        handler = null;
                        playbackTask = null;

                        layout.updateLayout();
                        layout.setTPQuestionState(TrainingQuestionBaseLayout.QuestionState.WaitingForInput);
                        return;
                    }

                    Integer note = pendingNotes.get(0);
                    pendingNotes.remove(0);

                    final String fp = "bundle.notes/" + noteName((float) note) + ".m4a";

                    try {
                        AssetFileDescriptor afd = assets.openFd(fp);

                        MediaPlayer mPlayer = new MediaPlayer();
                        mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        afd.close();

                        mPlayer.setOnCompletionListener(NoteQuizPlayer.this);

                        // Added before prepare, so release can stop it even if prepare throws.
                        players.add(mPlayer);

                        mPlayer.prepare();
                        mPlayer.start();
                    } catch (IOException e) {

                    }

                    handler.postDelayed(this, 2000);
                }
            };
            // A zero delay still runs the first step on a later turn of the handler's looper,
            // after play returns.
            this.handler.postDelayed(playbackTask, 0);
        }
    }

    // Resolves the display name of a note through a reflectively looked-up class
    private static String noteName(float note) {
        // The note is passed as a float. Errors from the reflective call are unwrapped, so the
        // cause of an InvocationTargetException is rethrown unchecked.
        try {
            Object[] args = {note};
            return (String) ((Class) ClassLookup.find(4, 8, '\0')).getMethod("\u02cf", float.class)
                    .invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
    }

    /**
     * The cast to T is erased, so a checked exception is thrown without being declared. The
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package o;

/** The note-bar constants shared by the exercise screens: note statuses, track types, stages and judgements. */
public final class NoteBarUtils {
    /** Seconds-to-pixels scale of the note bars, narrowed when a song's shortest note needs more pixels. */
    public static float timeScale = 1.0F;
    /** Seconds of note bars shown ahead of the singing line. */
    public static float visibleSeconds = 5.0F;

    private NoteBarUtils() {
    }

    /** How the backing chords of a practice track are played. */
    public enum ChordStyle {
        ChordStyleLeftHandSequentialDown, ChordStyleBothHands4SequentialUp, ChordStyleBothHands4SequentialDown,
        ChordStyleLeftHand3, ChordStyleLeftHand2, ChordStyleLeftHandDelay2
    }

    /** Whether lyrics are shown under the note bars. */
    public enum DisplayMode {
        HIDE(0), SHOW(1);
        public final int value;
        DisplayMode(int value) { this.value = value; }
    }

    /** Whether a song's intro audio was found. */
    public enum LoadResult {
        SUCCEED(0), NO_EXIST(1);
        public final int code;
        LoadResult(int code) { this.code = code; }
    }

    /** Octave shift of a song's notes to the singer's range. */
    public enum Level {
        LOW(-1), NORMAL(0), HIGH(1);
        public final int code;
        Level(int code) { this.code = code; }
    }

    /** What the track player plays: a song to sing along, or a recorded take. */
    public enum PlayMode {
        SINGING(0), RECORDED(1);
        public final int value;
        PlayMode(int value) { this.value = value; }
    }

    /** The kind of lesson a result is reported for. */
    public enum QuestionType {
        VOCLA_TRAINING(6), VOCAL_SONG(7);
        public final int code;
        QuestionType(int code) { this.code = code; }
    }

    /** Where a song comes from: MIDI tracks, a bundled audio file or a downloaded one. */
    public enum SourceType {
        MIDI(0), BUNDLE(1), DRIVE(2);
        public final int value;
        SourceType(int value) { this.value = value; }
    }

    /** A screen's state before anything is known. */
    public enum State {
        UNKNOWN(0);
        public final int value;
        State(int value) { this.value = value; }
    }

    /** A MIDI event's kind. */
    public enum Status {
        NOTE_OFF(0), NOTE_ON(1);
        public final int code;
        Status(int code) { this.code = code; }
    }

    /** The track player's state after init: pending, ready, or the error that stopped it. */
    public enum TrackStatus {
        SUCCESS(0), PENDING(1), BACKGROUND_TRACK_ERROR(2), VOICE_TRACK_ERROR(3), TRACK_PARAMETER_ERROR(4),
        KEY_POOL_ERROR(5), RENDER_ERROR(6), OUT_OF_MEMOTY(7), UNKNOWN_ERROR(8);
        public final int value;
        TrackStatus(int value) { this.value = value; }
    }

    /** A song track's role: the sung melody, its backing, the note bars, or a chord section of a practice track. */
    public enum TrackType {
        MAIN(0), BACKGROUND(1), NOTEBAR(2), CHORD_START(3), CHORD_END(4), CHORD_TRANSITION_START(5),
        CHORD_TRANSITION_END(6);
        public final int value;
        TrackType(int value) { this.value = value; }
    }

    /** The instrument of a MIDI event, as its MIDI channel. */
    public enum Voice {
        PIANO(0), DRUM(9);
        public final int code;
        Voice(int code) { this.code = code; }
    }

    /** The music-sense page types (ShaderConfig.type). */
    public enum ExerciseType {
        SING_THE_NOTE(0),
        FIND_THE_NOTE(1),
        SAME_DIFFERENT(2),
        FIND_THE_OFF(3),
        ASC_DESC(4),
        TAP_TAP(5);

        public final int code;

        ExerciseType(int code) {
            this.code = code;
        }
    }

    /** The user's gender; the explain groups are keyed by code (the vocal range's gender ids). */
    public enum Gender {
        UNKNOW(PlaybackConstants.Gender.UNKNOW.genderId),
        MALE(PlaybackConstants.Gender.MALE.genderId),
        FEMALE(PlaybackConstants.Gender.FEMALE.genderId);

        public final int code;

        Gender(int code) {
            this.code = code;
        }
    }

    /** How a tap-tap tap hit its drum. */
    public enum judgement {
        UNKNOWN(0),
        PERFECT(1),
        GREAT(2),
        GOOD(3),
        MISSING(4);

        public final int value;

        judgement(int value) {
            this.value = value;
        }
    }

    /** A quiz page's state, from loading to a submitted answer. */
    public enum PlaybackState {
        PREPARING(0),
        READY(1),
        PLAYING(2),
        ANSWERING(3),
        ANSWERED(4),
        SUBMITTED(5);

        public final int code;

        PlaybackState(int code) {
            this.code = code;
        }
    }
}

package o;

/** The note-bar constants shared by the exercise screens: note statuses, track types, stages and judgements. */
public final class NoteBarUtils {
    private NoteBarUtils() {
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

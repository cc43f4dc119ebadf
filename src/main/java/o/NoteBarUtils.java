package o;

/** The note-bar constants shared by the exercise screens: note statuses, track types, stages and judgements. */
public final class NoteBarUtils {
    private NoteBarUtils() {
    }

    /** The user's gender; the explain groups are keyed by code. */
    public enum Gender {
        UNKNOW(0),
        MALE(1),
        FEMALE(2);

        public final int code;

        Gender(int code) {
            this.code = code;
        }
    }
}

package o;

/** The note-bar constants shared by the exercise screens: note statuses, track types, stages and judgements. */
public final class NoteBarUtils {
    private NoteBarUtils() {
    }
}

package o;

/** The app's shared constants: exercise modes, statuses, steps and voice types, each a nested enum with its value. */
public final class PlaybackConstants {
    private PlaybackConstants() {
    }

    /** A song's kind: a song, or a vocal song whose notes come with the spec. */
    public enum SongType {
        SONG(0), VOCAL_SONG(1);
        public final int value;
        SongType(int value) { this.value = value; }
    }
}

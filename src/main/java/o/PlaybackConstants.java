package o;

/** The app's shared constants: exercise modes, statuses, steps and voice types, each a nested enum with its value. */
public final class PlaybackConstants {
    private PlaybackConstants() {
    }
}

package o;

/** The app's shared constants: exercise modes, statuses, steps and voice types, each a nested enum with its value. */
public final class PlaybackConstants {
    private PlaybackConstants() {
    }

    /** The audio output a latency is kept for; ids are android.media.AudioDeviceInfo types. */
    public enum OutputDevice {
        UNKNOWN(0), DEFAULT(2), WIREDHEADSET(3), BLUETOOTH(8), TYPE_USB_HEADSET(22);

        public final int id;

        OutputDevice(int id) {
            this.id = id;
        }
    }

    /** A song's kind: a song, or a vocal song whose notes come with the spec. */
    public enum SongType {
        SONG(0), VOCAL_SONG(1);
        public final int value;
        SongType(int value) { this.value = value; }
    }
}

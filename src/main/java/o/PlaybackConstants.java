package o;

/** The app's shared constants: exercise modes, statuses, steps and voice types, each a nested enum with its value. */
public final class PlaybackConstants {
    private PlaybackConstants() {
    }

    /** The audio output a latency or note-bar delay is kept for. */
    public enum OutputDevice {
        UNKNOWN(0),
        DEFAULT(1),
        WIREDHEADSET(2),
        BLUETOOTH(3),
        TYPE_USB_HEADSET(4);

        public final int id;

        OutputDevice(int id) {
            this.id = id;
        }
    }
}

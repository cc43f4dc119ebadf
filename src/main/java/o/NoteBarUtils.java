package o;

import android.media.AudioDeviceInfo;

/** The note-bar constants shared by the exercise screens: note statuses, track types, stages and judgements. */
public final class NoteBarUtils {
    private NoteBarUtils() {
    }

    /** The audio output a note-bar delay is kept for (o.AppUtils), by its AudioDeviceInfo type. */
    public enum OutputDevice {
        DEFAULT(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER), WIREDHEADSET(AudioDeviceInfo.TYPE_WIRED_HEADSET),
        TYPE_USB_HEADSET(AudioDeviceInfo.TYPE_USB_HEADSET), BLUETOOTH(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP);

        public final int type;

        OutputDevice(int type) {
            this.type = type;
        }
    }
}

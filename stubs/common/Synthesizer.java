// Stand-in for the SF2 software synthesizer (a javax.sound.midi-style Synthesizer for Android, no served package): takes the MIDI messages and records them.
package common;

import java.util.ArrayList;
import java.util.List;

import o.MetricRequest;

public class Synthesizer implements MidiOutput {
    /** Every message sent to this synthesizer, in order. */
    public final List<MetricRequest> received = new ArrayList<>();
    public SoundFont soundFont;
    public boolean open;

    public void reset() {
        received.clear();
    }

    public void start() {
        open = true;
    }

    public void loadSoundFont(SoundFont soundFont) {
        this.soundFont = soundFont;
    }

    /** The synthesizer's MIDI input. */
    public MidiOutput getOutput() {
        return this;
    }

    @Override
    public void send(MetricRequest message, long timeStamp) {
        received.add(message);
    }

    public void close() {
        open = false;
    }
}

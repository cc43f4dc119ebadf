// Stand-in for the SoundFont (SF2) software synthesizer library the screens play MIDI notes with (artifact not served): vocal range part, only the members it calls.
package common;

/** A synthesizer that is started, given a sound font and hands out the receiver its notes go to. */
public class Synthesizer {
    private final MidiOutput output = new MidiOutput();
    private SoundFontFile soundFont;
    private boolean open;

    public void start() {
        open = true;
    }

    public void loadSoundFont(SoundFontFile soundFont) {
        this.soundFont = soundFont;
    }

    public MidiOutput getOutput() {
        return output;
    }

    /** Stops the synthesizer; the track player closes it when it is cleared. */
    public void close() {
        open = false;
    }
}

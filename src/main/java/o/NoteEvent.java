package o;

/** One MIDI event of a song: NOTE_ON or NOTE_OFF of a pitch on a voice (channel) at a time in seconds. */
public class NoteEvent {
    public int pitch;
    public int status;
    public int voice;
    public int velocity;
    public float time;

    public NoteEvent(int pitch, int status, int voice, int velocity, float time) {
        this.pitch = pitch;
        this.status = status;
        this.voice = voice;
        this.velocity = velocity;
        this.time = time;
    }
}

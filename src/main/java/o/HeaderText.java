package o;

/** One note bar of the sung line: from start to end (seconds) at a MIDI number, with its lyric; lineEnd closes a lyric line. */
public class HeaderText {
    public float start;
    public float end;
    public String lyric;
    public int midiNumber;
    public boolean lineEnd;

    public HeaderText(float start, float end, String lyric, int midiNumber, boolean lineEnd) {
        this.start = start;
        this.end = end;
        this.lyric = lyric;
        this.midiNumber = midiNumber;
        this.lineEnd = lineEnd;
    }
}

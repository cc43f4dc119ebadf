package o;

/** One line of lyrics shown under the note bars, from start to end in seconds (-1 while still open). */
public class LyricLine {
    public float start;
    public float end;
    public String lyric;

    public LyricLine(float start, float end, String lyric) {
        this.start = start;
        this.end = end;
        this.lyric = lyric;
    }
}

package o;

/**
 * One note bar as the renderer places it: its row above the lowest shown MIDI number, its time span
 * and lyric, the pixel scales, and whether the singer hit it.
 */
public class LyricEntry {
    public int midiNumber;
    public float startSec;
    public float endSec;
    public float accumulateTime;
    public float mediaStartSec;
    public String lyric;
    public int pixelsPerSecond;
    public int pixelsPerMidi;
    public float timeOffset;
    public boolean isHit;
    public boolean isSung;

    public LyricEntry(int midiNumber, float startSec, float endSec, float accumulateTime, float mediaStartSec,
            String lyric, int pixelsPerSecond, int pixelsPerMidi) {
        this.midiNumber = midiNumber;
        this.startSec = startSec;
        this.endSec = endSec;
        this.accumulateTime = accumulateTime;
        this.mediaStartSec = mediaStartSec;
        this.lyric = lyric;
        this.pixelsPerSecond = pixelsPerSecond;
        this.pixelsPerMidi = pixelsPerMidi;
    }

    /** A changed delay moves the bar against the sung line, so its hit and sung marks start over. */
    public void performOnCurrentTab() {
        isHit = false;
        isSung = false;
    }
}

package o;

import android.opengl.GLES20;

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
    public boolean isHit;
    public boolean isSung;
    // How the renderer places the bar: the latency and delay move it right, noteHeight is the row.
    public float latencySec;
    public float delaySec;
    public float noteHeight;
    public float[] color = new float[4];
    // GL state, made when the bar is first drawn.
    public boolean isLinked;
    public int program;
    public int vertexShader;
    public int fragmentShader;
    public int[] bufferIds = new int[3];
    public int bufferCount;
    public int positionHandle;
    public int colorHandle;
    public int mvpMatrixHandle;
    public int orthoMatrixHandle;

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
        this.latencySec = accumulateTime;
        this.delaySec = mediaStartSec;
        this.noteHeight = pixelsPerMidi;
    }

    /** Whether any of the bar is on a screen screenWidth pixels wide at this position. */
    public boolean isVisible(float positionSec, int screenWidth) {
        float left = (latencySec + startSec + delaySec - positionSec) * pixelsPerSecond;
        float right = (latencySec + endSec + delaySec - positionSec) * pixelsPerSecond;
        return right + noteHeight >= 0 && left - noteHeight <= screenWidth;
    }

    public void release() {
        if (isLinked) {
            GLES20.glDeleteBuffers(bufferCount, bufferIds, 0);
            GLES20.glDeleteProgram(program);
            isLinked = false;
        }
    }

    /** A changed delay moves the bar against the sung line, so its hit and sung marks start over. */
    public void performOnCurrentTab() {
        isHit = false;
        isSung = false;
    }
}

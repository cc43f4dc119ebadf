package o;

import android.opengl.GLES20;

/**
 * One point of the sung pitch line as the renderer draws it: a round cap at the pitch's row and
 * time, joined to the point before it. Its GL program and buffers are made when it is first drawn.
 */
public class LineBuffer {
    public float midiNumber;
    public float timeSec;
    public float delaySec;
    public int pixelsPerSecond;
    public int pixelsPerMidi;
    public int vertexShader;
    public int fragmentShader;
    public LineBuffer previous;
    public float x;
    public float y;
    public int program;
    public boolean isLinking;
    public boolean isLinked;
    public int[] bufferIds = new int[2];
    public int bufferCount;
    public int positionHandle;
    public int colorHandle;
    public int mvpMatrixHandle;
    public int orthoMatrixHandle;
    public float[] color = {1.0F, 0.0F, 0.0F, 1.0F};

    public LineBuffer(float midiNumber, float timeSec, float delaySec, int pixelsPerSecond, int pixelsPerMidi,
            int vertexShader, int fragmentShader, LineBuffer previous) {
        this.midiNumber = midiNumber;
        this.timeSec = timeSec;
        this.delaySec = delaySec;
        this.pixelsPerSecond = pixelsPerSecond;
        this.pixelsPerMidi = pixelsPerMidi;
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
        this.previous = previous;
    }

    /** Whether the point is on the visible stretch: from the left edge to the visible seconds ahead. */
    public boolean isVisible(float positionSec) {
        float sec = timeSec + delaySec - positionSec;
        return sec >= -delaySec - 1.0F && sec <= NoteBarUtils.visibleSeconds;
    }

    public void release() {
        if (isLinked) {
            GLES20.glDeleteBuffers(bufferCount, bufferIds, 0);
            GLES20.glDeleteProgram(program);
            isLinked = false;
        }
    }
}

package o;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The marker of the pitch being sung: two round caps at the singing line, moved up and down with
 * the pitch through the background view matrix. currentMidi is the sung MIDI number (0 while
 * silent) and baseMidi the lowest number on screen.
 */
public class BackgroundBuffers {
    public int currentMidi;
    public int baseMidi;
    public float delaySec;
    public int pixelsPerSecond;
    public int pixelsPerMidi;
    public int vertexShader;
    public int fragmentShader;
    public int program;
    public boolean isLinking;
    public boolean isLinked;
    public int[] bufferIds = new int[2];
    public int positionHandle;
    public int colorHandle;
    public int mvpMatrixHandle;
    public int orthoMatrixHandle;

    public BackgroundBuffers(int baseMidi, float delaySec, int pixelsPerSecond, int pixelsPerMidi, int vertexShader,
            int fragmentShader) {
        this.baseMidi = baseMidi;
        this.delaySec = delaySec;
        this.pixelsPerSecond = pixelsPerSecond;
        this.pixelsPerMidi = pixelsPerMidi;
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /** Makes the program and the two cap buffers, centred on the singing line at the lowest row. */
    public void link() {
        isLinking = true;
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        float radius = pixelsPerMidi / 2.0F;
        float centerX = delaySec * pixelsPerSecond;
        float[] leftCap = new float[66];
        float[] rightCap = new float[66];
        leftCap[0] = centerX;
        rightCap[0] = centerX;
        for (int j = 0; j <= 20; j++) {
            double angle = (j / 20.0F * 180.0F + 90.0F) * 0.017453292519943295;
            int index = (j + 1) * 3;
            leftCap[index] = (float) (radius * Math.cos(angle)) + centerX;
            leftCap[index + 1] = (float) (radius * Math.sin(angle));
            rightCap[index] = (float) Math.abs(radius * Math.cos(angle)) + centerX;
            rightCap[index + 1] = (float) (radius * Math.sin(-angle));
        }
        GLES20.glGenBuffers(2, bufferIds, 0);
        upload(bufferIds[0], leftCap);
        upload(bufferIds[1], rightCap);
        isLinked = true;
        isLinking = false;
    }

    private static void upload(int id, float[] values) {
        ByteBuffer bytes = ByteBuffer.allocateDirect(values.length * 4);
        bytes.order(ByteOrder.nativeOrder());
        FloatBuffer buffer = bytes.asFloatBuffer();
        buffer.put(values);
        ((Buffer) buffer).position(0);
        GLES20.glBindBuffer(34962, id);
        GLES20.glBufferData(34962, values.length * 4, buffer, 35044);
    }
}

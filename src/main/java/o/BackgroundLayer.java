/*
 * Holds the GL program and vertex buffers for one textured quad, width by height pixels. link runs
 * once on a thread with a current GL context: it links the two given shaders into a program and
 * uploads positions and texture coordinates to two buffers. isLinking is set while that work runs
 * and isLinked after it ends.
 */
package o;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** The background picture with the note-name rows, drawn as one textured quad over the screen. */
public class BackgroundLayer {
    public int vertexShader;
    public int fragmentShader;
    public int textureId;
    public int width;
    public int height;
    public int program;
    public boolean isLinking;
    public boolean isLinked;
    public int[] bufferIds = new int[2];
    public int positionHandle;
    public int textureHandle;
    public int texCoordHandle;
    public int mvpMatrixHandle;
    public int orthoMatrixHandle;

    public BackgroundLayer(int vertexShader, int fragmentShader, int textureId, int width, int height) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
        this.textureId = textureId;
        this.width = width;
        this.height = height;
    }

    public void link() {
        isLinking = true;
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        // Four corners in strip order, three floats each. The matching texCoords entry gives
        // y=height the texture's v=0 and y=0 its v=1.
        float[] positions = {0.0F, height, 0.0F, 0.0F, 0.0F, 0.0F, width, height, 0.0F, width, 0.0F, 0.0F};
        float[] texCoords = {0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F, 1.0F};
        GLES20.glGenBuffers(2, bufferIds, 0);
        upload(bufferIds[0], positions);
        upload(bufferIds[1], texCoords);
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

/*
 * Prepares an OpenGL ES 2.0 circle for drawing. The constructor stores the geometry and shader
 * handles, then calls init, which links a program from the two given shaders. init then uploads
 * two vertex buffers holding the left and right halves of one circle, each a center vertex
 * followed by rim points. All GL calls run during construction, so the object must be built on a
 * thread with a current GL context.
 */
package o;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class CircleRenderer {

    public int program;
    public int positionHandle;
    public int colorHandle;
    public int matrixHandle;
    public int offsetHandle;
    public boolean initializing;
    public boolean initialized;
    /**
     * Filled with two buffer names by glGenBuffers: index 0 holds the left half and index 1 the
     * right half.
     */
    public int[] vertexBuffers = new int[2];
    public int frameIndex = 0;
    public int offset;
    private int centerX;
    private int diameter;
    private float[] color = new float[]{0.5411765F, 0.0f, 0.0f, 1.0f};
    private float scaleY;

    private final int vertexShader;
    private final int fragmentShader;
    private final float scaleX;

    public CircleRenderer(int offset, float scaleX, int centerX, int diameter, int vertexShader, int fragmentShader) {
        this.offset = offset;
        this.scaleX = scaleX;
        this.centerX = centerX;
        this.diameter = diameter;
        this.fragmentShader = fragmentShader;
        this.vertexShader = vertexShader;
        this.init();
    }

    // Builds the left and right half-circle fans around the same center and uploads them to two vertex buffers.
    private void buildVertices(float yScale, float xScale) {
        // 66 floats are 22 xyz vertices: the center at index 0, then 21 rim points, one every 9
        // degrees across 180 degrees.
        float[] vertices = new float[66];
        ByteBuffer buff1 = ByteBuffer.allocateDirect(vertices.length * 4);
        buff1.order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer1 = buff1.asFloatBuffer();
        float[] vertices2 = new float[66];
        ByteBuffer buff2 = ByteBuffer.allocateDirect(vertices2.length * 4);
        buff2.order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer2 = buff2.asFloatBuffer();

        // Only the center is scaled; the radius added in the loop is not multiplied by xScale or
        // yScale.
        vertices[0] = xScale * (float) centerX;
        vertices[1] = yScale * (float) (offset + diameter);
        vertices[2] = 0.0F;
        // Both halves share the same center, so they meet along the vertical diameter.
        vertices2[0] = vertices[0] + 0.0F;
        vertices2[1] = vertices[1];
        vertices2[2] = 0.0F;
        float radius = (float) diameter / 2.0F;

        for (int i = 0; i <= 20; i++) {
            float ratio180 = (float) i / 20.0F;
            // The left half runs from 90 to 270 degrees, where cosine is zero or negative; with
            // diameter 40, i = 10 gives 180 degrees and a point 20 units left of the center at its
            // height.
            float angle = 90.0F + ratio180 * 180.0F;
            vertices[(i + 1) * 3] = vertices[0] + (float) (radius * Math.cos(angle * (Math.PI / 180.0D)));
            vertices[(i + 1) * 3 + 1] = vertices[1] + (float) (radius * Math.sin(angle * (Math.PI / 180.0D)));
            vertices[(i + 1) * 3 + 2] = 0.0F;
            // Mirrors the angle to run from 270 down to 90, and the absolute cosine makes the x
            // offset non-negative, so at i = 10 the point lands 20 units right of the center.
            angle = 360.0F - angle;
            vertices2[(i + 1) * 3] = vertices2[0] + Math.abs((float) (radius * Math.cos(angle * (Math.PI / 180.0D))));
            vertices2[(i + 1) * 3 + 1] = vertices2[1] + (float) (radius * Math.sin(angle * (Math.PI / 180.0D)));
            vertices2[(i + 1) * 3 + 2] = 0.0F;
        }

        // Each buffer is rewound to position 0 after put; otherwise glBufferData would read from
        // the end.
        floatBuffer1.put(vertices);
        ((Buffer) floatBuffer1).position(0);
        floatBuffer2.put(vertices2);
        ((Buffer) floatBuffer2).position(0);
        GLES20.glGenBuffers(2, this.vertexBuffers, 0);
        GLES20.glBindBuffer(34962, this.vertexBuffers[0]);
        // The size is capacity times 4 bytes per float, so 264 bytes for each half.
        GLES20.glBufferData(34962, floatBuffer1.capacity() * 4, floatBuffer1, 35044);
        GLES20.glBindBuffer(34962, this.vertexBuffers[1]);
        GLES20.glBufferData(34962, floatBuffer2.capacity() * 4, floatBuffer2, 35044);
    }

    public final void init() {
        // initializing is true only while the program is linked and the buffers are uploaded;
        // initialized stays true afterwards.
        this.initializing = true;
        this.program = GLES20.glCreateProgram();
        GLES20.glAttachShader(this.program, this.vertexShader);
        GLES20.glAttachShader(this.program, this.fragmentShader);
        GLES20.glLinkProgram(this.program);
        this.buildVertices(this.scaleY, this.scaleX);
        this.initialized = true;
        this.initializing = false;
    }
}

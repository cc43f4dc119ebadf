/*
 * Holds one quad's placement along x, together with the GL program, the shaders and up to three
 * buffer names it owns. isVisible tests the quad against a slice of the viewport, and release
 * deletes those GL objects and clears ready.
 */
package o;

import android.opengl.GLES20;

public final class SpriteBatch {
    public float baseX;
    public float minX;
    public float maxX;
    public float size;
    public float padding;
    public String label;
    public int columns;
    public int index;
    public int spareA;
    public int vertexShader;
    public int fragmentShader;
    public int spareB;
    public int spareC;
    public int program;
    public float[] color = new float[] { 1.0f, 1.0f, 1.0f, 1.0f };
    public final int[] buffers = new int[3];
    private int spareE = 0;
    private int spareF = 0;
    public boolean spareG = false;
    public boolean spareH = false;
    public int spareD;
    public int bufferCount = 0;
    public boolean ready = false;

    public SpriteBatch(
        float x, float y, 
        float width, float totalSpan, 
        float padding, 
        String label, int columns, int index) 
    { 
        // Arguments land by position, not by name: y goes to minX, width to maxX and totalSpan to
        // size.
        baseX = x;
        minX = y;
        maxX = width;
        size = totalSpan;
        this.padding = padding;
        this.label = label;
        this.columns = columns;
        this.index = index;
    }

    public final boolean isVisible(float minX, float maxX) {
        float vp_min = minX;
        // The parameters shadow the fields, so the viewport runs from minX over one column's share
        // of maxX; minX 0, maxX 300 and columns 3 give 0 to 100.
        float vp_max = (maxX / columns) + minX;

        float quad_min = this.minX + this.size + this.padding;
        float quad_max = this.maxX + this.size + this.padding;
        // With fields minX 90, maxX 150, size 5 and padding 5, the quad spans 100 to 160, so it
        // touches 100 and counts as visible; touching only at vp_min does not count.
        return quad_min <= vp_max && quad_max > vp_min;
    }

    public final void release() {
        GLES20.glDeleteProgram(program);
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        // bufferCount chooses how many of the three buffer slots are deleted, starting at slot 0.
        GLES20.glDeleteBuffers(bufferCount, buffers, 0);
        ready = false;
    }
}

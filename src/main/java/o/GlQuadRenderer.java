/*
 * Links a GL program from two shader handles and uploads one quad's positions and texture
 * coordinates into two static array buffers. The constructor first invokes a static method found
 * by reflection and kept in ReflectionCache, then calls setup, which links the program and fills
 * the buffers. linking is true only while setup runs, and buffersReady turns true once both
 * uploads are done. Every GLES20 call here needs a current GLES 2 context on the calling thread.
 */
package o;

import android.opengl.GLES20;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class GlQuadRenderer {

	public int spareA;
	public int spareB;
	public int spareC;
	public int spareD;
	public int spareE;
	public final int spareF;
	private final int vertexShader;
	private final int fragmentShader;
	public int[] buffers = new int[2];
	private final int componentCount = 4;
	private int width;
	private int height;
	public boolean buffersReady = false;
	private float[] color = { 0.5f, 1.0f, 1.0f, 1.0f };
	public boolean linking = false;
	public int program;

	public GlQuadRenderer(int vertexShader, int fragmentShader, int spareF, int width, int height) {
		this.fragmentShader = fragmentShader;
		this.vertexShader = vertexShader;
		this.spareF = spareF;
		this.width = width;
		this.height = height;
		// Calls a reflectively resolved static method; the lookup is cached by id.
		try {
			Object[] args = { "BackgroundObject:", "Constructor" };
			// The resolved Method is stored in the shared cache under this key, so the class
			// lookup runs only when the cache has no entry yet.
			Object method = ReflectionCache.cache.get(1099811729);
			if (method == null) {
				long elapsedRealtime = android.os.SystemClock.elapsedRealtime();
				method = ((Class) ReflectionCache.resolveClass(
						7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
						(char) (19372 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
						-1 - ExpandableListView.getPackedPositionChild(0L)))
						.getMethod("jitterDelayMs", String.class, String.class);
				ReflectionCache.cache.put(1099811729, method);
			}
			((Method) method).invoke(null, args);
		} catch (Throwable e) {
			// Method.invoke wraps the target's own exception in InvocationTargetException;
			// throwing the cause passes that original exception on, unchecked.
			Throwable cause = e.getCause();
			if (cause != null) {
				throw rethrow(cause);
			}
			throw rethrow(e);
		}
		setup();
	}

	private void createBuffers()
	{
		// Four vertices of x, y, z in pixel units, in this order: (0,height), (0,0),
		// (width,height), (width,0).
		float[] deformedQuad = {
				0.0f, (float)height, 0.0f, 0.0f, 0.0f, 0.0f,
				(float)width, (float)height, 0.0f, (float)width, 0.0f, 0.0f};

		// glBufferData reads from a direct buffer in native byte order; 12 floats need 48 bytes.
		FloatBuffer vertices = ByteBuffer.allocateDirect(4 * deformedQuad.length).order(
				ByteOrder.nativeOrder()).asFloatBuffer();
		vertices.put(deformedQuad).position(0);

		// One u, v pair per vertex in the same order, so (0,height) gets (0,0) and (width,0) gets
		// (1,1).
		float[] texCoords = {
				0.0f, 0.0f,
				0.0f, 1.0f,
				1.0f, 0.0f,
				1.0f, 1.0f
		};

		FloatBuffer texture = ByteBuffer.allocateDirect(4 * texCoords.length).order(
				ByteOrder.nativeOrder()).asFloatBuffer();
		texture.put(texCoords).position(0);

		GLES20.glGenBuffers(2, buffers, 0);

		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, buffers[0]);
		// The size is in bytes, float count times 4 (capacity << 2): 48 here and 32 for the
		// texture buffer.
		GLES20.glBufferData(
				GLES20.GL_ARRAY_BUFFER,
				vertices.capacity() << 2,
				vertices,
				GLES20.GL_STATIC_DRAW);

		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, buffers[1]);
		GLES20.glBufferData(
				GLES20.GL_ARRAY_BUFFER,
				texture.capacity() << 2,
				texture,
				GLES20.GL_STATIC_DRAW);

		// Unbinding keeps later array-buffer calls elsewhere from changing buffers[1].
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

		// glBufferData has already copied the data into GL, so the client-side buffers are left
		// with nothing remaining.
		vertices.limit(0);
		texture.limit(0);
	}

	public final void setup()
	{
		linking = true;
		program = GLES20.glCreateProgram();
		GLES20.glAttachShader(program, vertexShader);
		GLES20.glAttachShader(program, fragmentShader);
		GLES20.glLinkProgram(program);
		createBuffers();
		buffersReady = true;
		linking = false;
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as an unchecked type at each call, so the compiler accepts this throw; the
		// declared return type only lets callers write throw rethrow(...).
		throw (T) thrown;
	}
}

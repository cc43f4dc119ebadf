/*
 * GL surface view whose setRenderer configures the surface before installing the renderer. It
 * layers the surface as a media overlay, picks a depth-buffered EGL config and uses the RGBA_8888
 * format.
 */
package o;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public final class TunerGLSurfaceView extends GLSurfaceView {
    private WriteProto renderer;
    private float scale;

    public TunerGLSurfaceView(Context context) {
        super(context);
    }

    public TunerGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderer(WriteProto renderer, float scale) {
        // These settings must come before super.setRenderer, which fixes the EGL configuration and
        // starts the render thread.
        setZOrderMediaOverlay(true);
        setEGLConfigChooser(true);
        getHolder().setFormat(PixelFormat.RGBA_8888);

        this.renderer = renderer;
        this.scale = scale;
        super.setRenderer(this.renderer);
    }

    public void setTop(boolean top) {
    }

}

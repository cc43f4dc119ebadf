/*
 * Renders frames on a worker thread: while running is set, each pass times the frame, lets the
 * activity's state update and draw, then scales the bitmap onto the surface canvas.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public final class AnimationView extends SurfaceView implements Runnable {

    private SurfaceHolder holder;
    private GameActivity activity;
    Thread thread = null;
    /**
     * Volatile so a change made on another thread ends the loop promptly.
     */
    volatile boolean running = false;
    private Bitmap bitmap;


    public AnimationView(GameActivity context, Bitmap bitmap) {
        super(context);
        activity = context;
        this.bitmap = bitmap;
        holder = getHolder();
    }

    @Override
    public void run() {
        Rect dst = new Rect();
        long startTime = System.nanoTime();
        while (running) {
            if (!holder.getSurface().isValid()) {
                // Spins without resetting startTime, so the first dt after the surface becomes
                // valid includes the wait.
                continue;
            }
            // Nanoseconds to milliseconds: a gap of 16,000,000 ns gives 16.0.
            float dt = (System.nanoTime() - startTime) / 1000000.0f;
            startTime = System.nanoTime();
            activity.state.update(dt);
            activity.state.draw();
            Canvas canvas = holder.lockCanvas();
            canvas.getClipBounds(dst);
            // Scale the off-screen frame onto the surface
            canvas.drawBitmap(bitmap, null, dst, null);
            holder.unlockCanvasAndPost(canvas);
        }
    }

}

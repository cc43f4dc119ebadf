/*
 * Wraps a drawable and spins it about the centre of its bounds, stepping the angle every 20 ms by
 * an amount sized so that one turn takes about periodMs. draw schedules run, and run invalidates,
 * which leads to draw again. The loop therefore continues for as long as the drawable is being
 * drawn.
 */
package app;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public final class RotatingDrawable extends WrappedDrawable implements Runnable {
    private boolean animating;
    private boolean clockwise;
    private int periodMs;
    private float rotation;

    private RotatingDrawable(Drawable drawable, int periodMs, byte ignored) {
        super(drawable);
        this.rotation = 0.0f;
        this.animating = false;
        this.periodMs = periodMs;
        this.clockwise = true;
    }

    public RotatingDrawable(Drawable drawable, int periodMs) {
        this(drawable, periodMs, (byte) 0);
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        int saveCount = canvas.save();
        Rect bounds = getBounds();
        int centerX = bounds.left + (bounds.right - bounds.left) / 2;
        int centerY = bounds.top + (bounds.bottom - bounds.top) / 2;
        float angle = this.rotation;
        if (!this.clockwise) {
            // Counter-clockwise drawing mirrors the angle, so 30 degrees is drawn as 330.
            angle = 360.0f - angle;
        }
        canvas.rotate(angle, centerX, centerY);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
        // The animating flag keeps at most one scheduled callback pending at a time.
        if (this.animating) {
            return;
        }
        this.animating = true;
        scheduleSelf(this, SystemClock.uptimeMillis() + 20);
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.animating = false;
        // The step is truncated to whole degrees. A periodMs of 1000 gives 7.2, so 7 degrees; a
        // periodMs of 10000 gives 0.72, so the drawable stops turning.
        this.rotation += (float) (int) ((20.0f / ((float) this.periodMs)) * 360.0f);
        invalidateSelf();
    }
}

/*
 * Plays a frame animation as an Android drawable, passing drawing, bounds, alpha and color filter
 * to a FrameRenderer and tracking time in a shared FrameTiming clock. start stamps the clock and
 * invalidates. Each draw turns elapsed uptime into a frame number through the clock's scheduler,
 * draws that frame, reports it to the AnimationListener and posts invalidateTask for the next
 * frame's time. Draws keep chaining this way until the scheduler has no further frame or stop is
 * called, and stop saves elapsed time so a later start resumes.
 */
package app;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public final class AnimatedFrameDrawable extends Drawable implements Animatable, Clearable {
    private DrawableState state;
    private final Runnable invalidateTask;
    private AnimationListener callback;
    private FrameRenderer animation;
    private final FrameTiming timing;

    public AnimatedFrameDrawable(FrameRenderer animation) {
        super();
        RuntimeChecks.checkParameter(animation, "");
        this.animation = animation;
        timing = new FrameTiming(new DefaultFrameScheduler(this.animation));
        callback = new DefaultAnimationListener();
        DrawableState drawableState;
        drawableState = new DrawableState();
        drawableState.applyTo(this);
        state = drawableState;
        // Posted by draw at the next frame's uptime; it removes itself first so no other pending
        // copy is left before invalidateSelf triggers the next draw.
        invalidateTask = new Runnable() {
            @Override
            public final void run() {
                unscheduleSelf(this);
                invalidateSelf();
            }
        };
    }

    @Override
    public final void setAlpha(int alpha) {
        state.alpha = alpha;
        animation.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        state.colorFilter = colorFilter;
        state.colorFilterSet = colorFilter != null;
        animation.setColorFilter(colorFilter);
    }

    @Override
    public final void start() {
        // With no frames nothing starts and the listener is not called.
        if (animation.getFrameCount() > 0) {
            FrameTiming clock;
            clock = timing;
            if (!clock.running) {
                long now = SystemClock.uptimeMillis();
                // Backdating the start by the paused time resumes the animation: stopped after 200
                // ms and started again at uptime 1000, startTime becomes 800, so draw sees 200 ms
                // elapsed.
                clock.nextFrameTime = clock.startTime = now - clock.pausedElapsed;
                clock.lastFrameTime = now - clock.savedFrameTime;
                clock.lastDrawnFrame = clock.savedDrawnFrame;
                clock.running = true;
            }
            callback.onStart(this);
            invalidateSelf();
        }
    }

    @Override
    public final void stop() {
        FrameTiming clock;
        clock = timing;
        if (clock.running) {
            long now = SystemClock.uptimeMillis();
            clock.pausedElapsed = now - clock.startTime;
            clock.savedFrameTime = now - clock.lastFrameTime;
            clock.startTime = 0;
            clock.nextFrameTime = 0;
            clock.lastFrameTime = -1;
            clock.lastDrawnFrame = -1;
            clock.running = false;
        }
        // The listener hears onStop and any pending frame post is removed even when the clock was
        // already stopped.
        callback.onStop(this);
        unscheduleSelf(invalidateTask);
    }

    @Override
    public final boolean isRunning() {
        return timing.running;
    }

    @Override
    public final void clear() { animation.clear(); }

    @Override
    protected final void onBoundsChange(Rect rect) {
        RuntimeChecks.checkParameter(rect, "");
        animation.setBounds(rect);
    }

    @Override
    public final int getIntrinsicWidth() {
        return animation.getIntrinsicWidth();
    }

    @Override
    public final int getIntrinsicHeight() {
        return animation.getIntrinsicHeight();
    }

    @Override
    public final void draw(Canvas canvas) {
        RuntimeChecks.checkParameter(canvas, "");
        FrameTiming clock;
        clock = timing;
        long uptimeMillis = SystemClock.uptimeMillis();
        // While stopped, the last computed time is reused, and the -1 that stop leaves is clamped
        // to 0 so the first frame is shown.
        long animationTime = clock.running ? (uptimeMillis - clock.startTime) + clock.timeOffset
                : Math.max(clock.lastFrameTime, 0);
        int frameNumber = clock.scheduler.frameForTime(animationTime);
        clock.lastFrameTime = animationTime;
        // A scheduler result of -1 means the time is past the end: the last frame is drawn and the
        // animation stops.
        if (frameNumber == -1) {
            frameNumber = animation.getFrameCount() - 1;
            if (timing.running) {
                timing.running = false;
                callback.onStop(this);
            }
        } else if (frameNumber == 0) {
            clock = timing;
            // Frame 0 counts as a repeat only after some frame was drawn and once the scheduled
            // next-frame time has arrived, so the first draw after start reports no loop.
            if (clock.lastDrawnFrame != -1 && SystemClock.uptimeMillis() >= clock.nextFrameTime) {
                callback.onRepeat(this);
            }
        }
        if (animation.drawFrame(this, canvas, frameNumber)) {
            callback.onFrame(this, frameNumber);
            timing.lastDrawnFrame = frameNumber;
        } else {
            // A frame the renderer could not draw is counted as dropped and leaves lastDrawnFrame
            // unchanged.
            clock = timing;
            clock.droppedFrames++;
        }
        clock = timing;
        long nextFrameTime = -1;
        if (clock.running) {
            long uptimeMillis2 = SystemClock.uptimeMillis();
            // The scheduler works in time relative to startTime; scheduleOffset is added and the
            // result turned back into absolute uptime for scheduleSelf.
            uptimeMillis2 = clock.scheduler.targetTimeForNextFrame(uptimeMillis2 - clock.startTime);
            if (uptimeMillis2 != -1) {
                nextFrameTime = uptimeMillis2 + clock.scheduleOffset;
                clock.nextFrameTime = clock.startTime + nextFrameTime;
            } else {
                clock.running = false;
                callback.onStop(this);
            }
        }
        if (nextFrameTime != -1) {
            scheduleSelf(invalidateTask, clock.nextFrameTime);
            return;
        }
        // Without a next frame time no invalidate is posted, so the draw chain ends here.
        timing.running = false;
    }

    @Override
    public final int getOpacity() {
        return -3;
    }
}

/*
 * Tracks selection and animation state for views. It holds three ViewAnimationState objects, a
 * selecting flag, the last touch time and a pending Runnable, plus a SparseArray of running
 * animations keyed by id that ViewAnimationTracker fills and empties. reset clears everything
 * except that animation map.
 */
package o;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public final class SelectionTracker {
    public boolean selecting;
    public long lastTouchTime = -1;
    public Runnable pendingRunnable;
    /**
     * Shared by every instance and created lazily on the main looper, so posted runnables run on
     * the main thread.
     */
    private static Handler handler;
    public final ViewAnimationState pressedState = new PressedAnimationState();

    public final ViewAnimationState activeState = new ActiveAnimationState();
    public final ViewAnimationState hoverState = new HoverAnimationState();
    public final SparseArray<TrackedAnimation> animations = new SparseArray<>(0);

    public final void reset() {
        this.pressedState.reset();
        this.activeState.reset();
        this.hoverState.reset();
        this.pendingRunnable = null;
        this.selecting = false;
        this.lastTouchTime = -1L;
    }

    /**
     * A view counts as active while selecting is set and the view still has a parent, or while an
     * animation is registered under its id; null is never active.
     */
    public final boolean isActive(View view) {
        if (view == null) {
            return false;
        }
        return (this.selecting && view.getParent() != null) || this.animations.get(view.getId()) != null;
    }

    /**
     * Recursively turns off clickability for the view and every descendant.
     */
    public final void disableClickable(View view) {
        view.setClickable(false);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                disableClickable(viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * Restarts the pending runnable's delay: any earlier post is removed before posting again
     * after duration milliseconds, so only one post stays queued. Does nothing when no runnable is
     * pending.
     */
    public final void scheduleRunnable(long duration) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(this.pendingRunnable, duration);
        }
    }
}

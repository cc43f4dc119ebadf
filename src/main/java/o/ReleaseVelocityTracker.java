/*
 * Feeds each touch event into a lazily obtained VelocityTracker; when the gesture ends (ACTION_UP
 * or ACTION_CANCEL) it stores the final X and Y velocities in the package-visible fields and
 * recycles the tracker, so the next gesture starts with a new one.
 */
package o;

import android.view.MotionEvent;
import android.view.VelocityTracker;

public final class ReleaseVelocityTracker {
    private VelocityTracker velocityTracker;
    float xVelocity;
    float yVelocity;

    public final void trackVelocity(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        this.velocityTracker.addMovement(motionEvent);
        if (actionMasked == 1 || actionMasked == 3) {
            // A unit of 1 gives velocities in pixels per millisecond.
            this.velocityTracker.computeCurrentVelocity(1);
            this.xVelocity = this.velocityTracker.getXVelocity();
            this.yVelocity = this.velocityTracker.getYVelocity();
            VelocityTracker tracker = this.velocityTracker;
            if (tracker != null) {
                tracker.recycle();
                this.velocityTracker = null;
            }
        }
    }
}

/*
 * Feeds a motion event into a velocity tracker and reads back the velocity of the given pointer.
 */
package app;

import android.view.MotionEvent;
import android.view.VelocityTracker;

public final class DefaultVelocityProvider implements VelocityTracking.VelocityProvider {
    @Override
    public final float getVelocity(VelocityTracker velocityTracker, MotionEvent motionEvent, int pointerId) {
        VelocityTrackers.addMovement(velocityTracker, motionEvent);
        // A units value of 1000 makes the computed velocity pixels per second.
        VelocityTrackers.computeCurrentVelocity(velocityTracker, 1000);
        return VelocityTrackers.getVelocity(velocityTracker, pointerId);
    }
}

/*
 * Keeps SelectionTracker.animations in step with one animation: on start the animation is
 * registered under the stored id, and on end that id is removed, which is the map
 * SelectionTracker.isActive consults. The started animation must be a TrackedAnimation, or the
 * cast fails.
 */
package o;

import android.view.animation.Animation;

public final class ViewAnimationTracker implements Animation.AnimationListener {
    private SelectionTracker tracker;
    private int animationId;

    public ViewAnimationTracker(SelectionTracker tracker, int animationId) {
        this.tracker = tracker;
        this.animationId = animationId;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        this.tracker.animations.put(this.animationId, (TrackedAnimation) animation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.tracker.animations.remove(this.animationId);
    }
}

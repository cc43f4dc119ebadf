/*
 * Animation listener that ignores start and repeat and, when an animation ends, calls onComplete
 * on the stored completion listener; the stored SelectionTracker is never consulted.
 */
package o;

import android.view.animation.Animation;

public final class LayerResetListener implements Animation.AnimationListener {
    private SelectionTracker tracker;
    private AnimationCompletionListener layer;

    public LayerResetListener(SelectionTracker tracker, AnimationCompletionListener layer) {
        this.tracker = tracker;
        this.layer = layer;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.layer.onComplete();
    }
}

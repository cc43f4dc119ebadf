/*
 * Animates a view's alpha linearly from a start value to an end value, setting it on the view each
 * frame. A nested listener puts the view on a hardware layer for the run. It removes the layer at
 * the end only if it added it.
 */
package o;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class StackAnimatorAlphaAnimation extends Animation {
    private final float alphaDelta;
    private final float startAlpha;
    private final View view;

    public StackAnimatorAlphaAnimation(View view2, float f, float f2) {
        this.view = view2;
        this.startAlpha = f;
        // Stores end minus start, so each frame sets start + delta × f. For example, 0.2 to 1.0
        // gives 0.6 at f = 0.5.
        this.alphaDelta = f2 - f;
        setAnimationListener(new LayerTypeListener(view2));
    }

    @Override
    protected final void applyTransformation(float f, Transformation transformation) {
        this.view.setAlpha(this.startAlpha + (this.alphaDelta * f));
    }

    // Puts the view on a hardware layer while the animation runs, if it had none.
    static final class LayerTypeListener implements AnimationListener {
        private boolean layerChanged = false;
        private final View view;

        public LayerTypeListener(View view2) {
            this.view = view2;
        }

        @Override
        public final void onAnimationStart(Animation animation) {
            // Only views with overlapping rendering and no layer (type 0) are switched, which
            // leaves existing layers alone.
            if (this.view.hasOverlappingRendering() && this.view.getLayerType() == 0) {
                this.layerChanged = true;
                this.view.setLayerType(2, null);
            }
        }

        @Override
        public final void onAnimationEnd(Animation animation) {
            // The flag makes sure the reset only happens when onAnimationStart changed the layer.
            if (this.layerChanged) {
                this.view.setLayerType(0, null);
            }
        }

        @Override
        public final void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * Only alpha changes, so the view's bounds are reported as unchanged.
     */
    @Override
    public final boolean willChangeBounds() {
        return false;
    }
}

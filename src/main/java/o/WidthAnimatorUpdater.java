/*
 * Animates a view's width: on each frame it rounds the animator's Float value and reapplies the
 * layout params so the view is laid out again.
 */
package o;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class WidthAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    private View view;

    public WidthAnimatorUpdater(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The animator must produce Float values, or this cast throws.
        layoutParams.width = Math.round(((Float) valueAnimator.getAnimatedValue()).floatValue());
        view.setLayoutParams(layoutParams);
    }
}

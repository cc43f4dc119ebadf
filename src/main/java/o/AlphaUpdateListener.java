/*
 * Copies each animation frame's value onto the alpha of the view given at construction; the
 * animated value must be a Float, or the cast throws ClassCastException.
 */
package o;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private View view;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    public AlphaUpdateListener(View view) {
        this.view = view;
    }
}

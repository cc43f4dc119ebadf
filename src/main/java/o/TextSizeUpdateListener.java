/*
 * Animator listener that applies each animated value as the TextView's text size.
 */
package o;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class TextSizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private TextView textView;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        TextView textView = this.textView;
        Object animatedValue = valueAnimator.getAnimatedValue();
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so values are pixels; a non-Float animated value
        // throws ClassCastException.
        textView.setTextSize(0, ((Float) animatedValue).floatValue());
    }

    public TextSizeUpdateListener(TextView textView) {
        this.textView = textView;
    }
}

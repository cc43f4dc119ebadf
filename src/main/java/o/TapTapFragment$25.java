/*
 * Update listener that drives a status view from one animated float: the same value sets both
 * scale axes, while child 2131362534 fades inversely.
 */
package o;

import android.animation.ValueAnimator;
import android.view.View;

final class TapTapFragment$25 implements ValueAnimator.AnimatorUpdateListener {
    private final TapTapFragment this$0;

    private final View val$statusView;

    TapTapFragment$25(TapTapFragment this$0, View statusView) {
        this.this$0 = this$0;
        this.val$statusView = statusView;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        // The value is both the scale factor and the fade amount; e.g. 0.3 gives scale 0.3 and
        // child alpha 0.7, and alpha reaches 0 when the value reaches 1.
        float fraction = ((Float) animation.getAnimatedValue()).floatValue();
        this.val$statusView.setScaleX(((Float) animation.getAnimatedValue()).floatValue());
        this.val$statusView.setScaleY(((Float) animation.getAnimatedValue()).floatValue());
        this.val$statusView.findViewById(2131362534).setAlpha(1.0f - fraction);
    }
}

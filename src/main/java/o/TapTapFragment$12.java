/*
 * One-shot layout listener that, after the root view is laid out, derives a horizontal margin for
 * the captured layout params from measured widths and centers them vertically.
 */
package o;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

final class TapTapFragment$12 implements ViewTreeObserver.OnGlobalLayoutListener {
    private final TapTapFragment this$0;

    private final RelativeLayout.LayoutParams val$layoutParams;

    TapTapFragment$12(TapTapFragment this$0, RelativeLayout.LayoutParams layoutParams) {
        this.this$0 = this$0;
        this.val$layoutParams = layoutParams;
    }

    public void onGlobalLayout() {
        // Unregistered first so the computation runs on the first layout pass only, not on every
        // later one.
        this.this$0.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int iconHeight = this.this$0.rootView.findViewById(2131361942).getWidth();
        TapTapFragment tapTapFragment = this.this$0;
        // Half of the gap between half the space left after the columns and the width of view
        // 2131361942; e.g. containerWidth 1080, 4 columns, spacing 200, width 100 gives
        // ((1080-800)/2-100)/2 = 20.
        int margin = (((tapTapFragment.containerWidth - (tapTapFragment.config.columnCount * this.this$0.itemSpacing)) / 2) - iconHeight) / 2;
        // Clamped to zero when that view is wider than the space it is centered in.
        if (margin < 0) {
            margin = 0;
        }
        this.val$layoutParams.setMargins(margin, 0, margin, 0);
        // Rule 15 is RelativeLayout.CENTER_VERTICAL and -1 is RelativeLayout.TRUE.
        this.val$layoutParams.addRule(15, -1);
    }
}

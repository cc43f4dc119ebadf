/*
 * Touch listener that takes every touch on the view it is set on.
 */
package o;

import android.view.MotionEvent;
import android.view.View;

final class TapTapFragment$11 implements View.OnTouchListener {
    private final TapTapFragment this$0;

    TapTapFragment$11(TapTapFragment this$0) {
        this.this$0 = this$0;
    }

    /**
     * Returning true marks each event as consumed whatever its action, so the view keeps the whole
     * gesture.
     */
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}

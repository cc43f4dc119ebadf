/*
 * Animator listener that, once a status view's animation ends, hides that view and then detaches
 * it from the container 2131362738, the same view TapTapFragment$18 uses as its touch area.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

final class TapTapFragment$1 extends AnimatorListenerAdapter {
    final TapTapFragment this$0;

    final View val$statusView;

    TapTapFragment$1(TapTapFragment this$0, View statusView) {
        super();
        this.this$0 = this$0;
        this.val$statusView = statusView;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.val$statusView.setVisibility(View.GONE);
        // Removal is posted 100 ms later rather than done inline, so the view leaves the hierarchy
        // only after this animation callback has returned; it is already GONE in the meantime.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ((ViewGroup) TapTapFragment$1.this.this$0.rootView.findViewById(2131362738)).removeView(TapTapFragment$1.this.val$statusView);
            }
        }, 100);
    }
}

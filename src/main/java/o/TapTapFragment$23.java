/*
 * Animation listener that hides a status view when its view animation ends and then detaches it
 * from the container 2131362736.
 */
package o;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

final class TapTapFragment$23 implements Animation.AnimationListener {
    final TapTapFragment this$0;

    final View val$statusView;

    TapTapFragment$23(TapTapFragment this$0, View statusView) {
        this.this$0 = this$0;
        this.val$statusView = statusView;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // GONE takes effect at once, so the view stops drawing and taking space while it waits to
        // be removed.
        this.val$statusView.setVisibility(View.GONE);
        // Removal is posted 100 ms later on a Handler bound to the calling thread's looper,
        // outside the animation callback still on the stack.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ((ViewGroup) TapTapFragment$23.this.this$0.rootView.findViewById(2131362736)).removeView(TapTapFragment$23.this.val$statusView);
            }
        }, 100);
    }
}

/*
 * Animation listener for a status view: when its animation finishes, the view is hidden and 100 ms
 * later removed from the container 2131362736.
 */
package o;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

final class TapTapFragment$5 implements Animation.AnimationListener {
    final TapTapFragment this$0;

    final View val$statusView;

    TapTapFragment$5(TapTapFragment this$0, View statusView) {
        this.this$0 = this$0;
        this.val$statusView = statusView;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // Hiding first keeps the view from drawing in the frames before it is removed.
        this.val$statusView.setVisibility(View.GONE);
        // Posting the removal delays the hierarchy change until after this callback returns; the
        // Handler uses the looper of the thread that creates it.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ((ViewGroup) TapTapFragment$5.this.this$0.rootView.findViewById(2131362736)).removeView(TapTapFragment$5.this.val$statusView);
            }
        }, 100);
    }
}

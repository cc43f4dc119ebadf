/*
 * Runnable that starts an animation loaded from resources on view 2131362501.
 */
package o;

final class TapTapFragment$3 implements Runnable {
    private final TapTapFragment this$0;

    TapTapFragment$3(TapTapFragment this$0) {
        this.this$0 = this$0;
    }

    public void run() {
        // Any exception while finding the view or loading the animation is caught and ignored, so
        // the run then does nothing.
        try {
            this.this$0.rootView.findViewById(2131362501).startAnimation(android.view.animation.AnimationUtils.loadAnimation(this.this$0.getContext(), 2130772024));
        } catch (Exception e) {
        }
    }
}

package common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import shared.SingTabsLayout;

/** Ends the triangle's slide to the next tab: its animator is done with. */
public final class SlideStartListener extends AnimatorListenerAdapter {
    private final SingTabsLayout layout;

    public SlideStartListener(SingTabsLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.layout.translationAnimator = null;
    }
}

package common;

import com.zenrenor.singsharp.R;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import shared.SingTabsLayout;

/** After the strip scrolled one tab on: the "more tabs" arrow stays only while tabs remain. */
public final class SlideScrollListener extends AnimatorListenerAdapter {
    private final SingTabsLayout layout;

    public SlideScrollListener(SingTabsLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.layout.scrollStep >= this.layout.selectedIndex - 3) {
            this.layout.findViewById(R.id.content_scroll_arrow).setVisibility(View.INVISIBLE);
        }
    }
}

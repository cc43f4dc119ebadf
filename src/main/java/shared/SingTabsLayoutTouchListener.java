package shared;

import android.view.MotionEvent;
import android.view.View;

/** Swallows touches on the tab strip until the strip is made scrollable. */
public final class SingTabsLayoutTouchListener implements View.OnTouchListener {
    private final SingTabsLayout layout;

    public SingTabsLayoutTouchListener(SingTabsLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return !this.layout.scrollable;
    }
}

package shared;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** The music-sense page pager: swiping moves pages while pagingEnabled; setCount keeps every page alive. */
public class PagerView extends ViewPager {
    public boolean pagingEnabled;

    public PagerView(Context context) {
        super(context);
    }

    public PagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps all count pages created, so every page's views stay reachable. */
    public void setCount(int count) {
        setOffscreenPageLimit(Math.max(1, count));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return this.pagingEnabled && super.onInterceptTouchEvent(event);
    }
}

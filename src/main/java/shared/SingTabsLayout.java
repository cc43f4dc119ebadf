package shared;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenrenor.singsharp.R;

import java.util.ArrayList;
import java.util.List;

import o.ShaderConfig;

/**
 * The music-sense tab strip: one tab per exercise, a triangle under the current tab that slides
 * one tab on (or the strip scrolls once five tabs are passed), and a right/wrong mark per answer.
 */
public class SingTabsLayout extends RelativeLayout {
    public ArrayList<ShaderConfig> exercises;
    public int padding;
    public float scale;
    public float sizeFactor;
    public RelativeLayout contentLayout;
    /** The tab views, in exercise order. */
    public final List<View> configs = new ArrayList<>();
    /** Visible tabs, at most five. */
    public int tabCount;
    /** All tabs. */
    public int selectedIndex;
    public float tabWidth;
    public ObjectAnimator translationAnimator;
    public int scrollStep;
    public int animationSteps;
    boolean scrollable;

    public SingTabsLayout(Context context) {
        super(context);
    }

    public SingTabsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabSelected(int index, boolean selected) {
        View tab = this.configs.get(index);
        tab.setSelected(selected);
        tab.setAlpha(selected ? 1.0F : 0.5F);
    }

    /** Marks the tab of answer index right or wrong. */
    public void setCorrection(boolean correct, int index) {
        if (index < this.configs.size()) {
            ((ImageView) this.configs.get(index).findViewById(R.id.imageView))
                    .setImageResource(correct ? R.drawable.right_green : R.drawable.wrong);
            this.configs.get(index).setAlpha(1.0F);
        }
    }

    /** Lets the user scroll the strip by hand (after the last answer). */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}

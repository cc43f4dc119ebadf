package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Lays its children out in a row, and switches to a vertical stack when stacking is allowed and
 * the row does not fit the width it is given.
 */
public class StackingLinearLayout extends LinearLayout {
    private boolean allowStacking;
    /**
     * Starts below any real width, so the first measure always counts as a widening and a stacked
     * layout retries the row.
     */
    private int lastWidth = -1;
    private boolean stacked;

    /**
     * Constructor
     * @param context   The context
     * @param attrs     The attrs
     */
    public StackingLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final int[] styleableRes = getEndX.performOnCurrentTab.applyTargetChange;
        final TypedArray array;
        array = context.obtainStyledAttributes(attrs, styleableRes);
        createSyncEngine.saveAttributeDataForStyleable(this, context, styleableRes, attrs, array, 0, 0);
        // Stacking is allowed unless the attribute says otherwise.
        allowStacking = array.getBoolean(getEndX.performOnCurrentTab.ButtonBarLayout_allowStacking, true);
        array.recycle();

        // A layout declared vertical starts stacked, and only when stacking is allowed.
        if (getOrientation() == VERTICAL) {
            setStacked(allowStacking);
        }
    }

    /**
     * Set CanStack. This is a dynamic setting and not used just
     * in the constructor
     * @param canStack  If stacking is allowed
     */
    public void setAllowStacking(final boolean canStack) {
        if (allowStacking != canStack) {
            allowStacking = canStack;
            // Turning stacking off while stacked goes back to a row at once. Turning it on only
            // requests a layout, and onMeasure then decides.
            if (!allowStacking && stacked) {
                setStacked(false);
            }
            requestLayout();
        }
    }

    /**
     * OnMeasure
     * @param widthMeasureSpec      The width
     * @param heightMeasureSpec     The height
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int newWidthMeasureSpec = widthMeasureSpec;
        final int width = MeasureSpec.getSize(newWidthMeasureSpec);

        // If we have already stacked, and the width has increased,
        // fit into a single row
        if (allowStacking) {
            // A narrower width keeps the stack. A wider one may fit the row again, so unstack and
            // let the measure below test it.
            if ((width > lastWidth) && stacked) {
                setStacked(false);
            }
            lastWidth = width;
        }

        // While not stacked, measure an exact width as at-most first,
        // so that a row which does not fit can be detected
        boolean childForced = false;
        // An exact width would make the row fill it even when its children overflow. Measuring
        // at-most lets LinearLayout report MEASURED_STATE_TOO_SMALL instead.
        if (!stacked && (MeasureSpec.getMode(newWidthMeasureSpec) == MeasureSpec.EXACTLY)) {
            newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            childForced = true;
        }

        // Measure width
        super.onMeasure(newWidthMeasureSpec, heightMeasureSpec);
        // If the row overflows, stack and measure again with the original spec. If the spec was
        // only relaxed for the test, measure again so the final width is the exact one.
        if (allowStacking
            && !stacked
            && (getMeasuredWidthAndState() & View.MEASURED_STATE_MASK) == View.MEASURED_STATE_TOO_SMALL) {
            setStacked(true);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else if (childForced) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        // The minimum height is derived from the first visible child
        int height = 0;

        // Find first view
        int firstViewIndex = -1;
        int childViewCount = getChildCount();
        int childViewIndex = 0;
        while (childViewIndex < childViewCount) {
            if (getChildAt(childViewIndex).getVisibility() == View.VISIBLE) {
                firstViewIndex = childViewIndex;
                break;
            }
            childViewIndex++;
        }
        if (firstViewIndex >= 0) {
            final View firstView = getChildAt(firstViewIndex);
            final LinearLayout.LayoutParams params;
            params = (LinearLayout.LayoutParams) firstView.getLayoutParams();
            // For example, a first child 48px high with top padding 8 and margins 4 and 4 gives
            // 64, before the bottom padding or the stacked gap is added.
            height = firstView.getMeasuredHeight()
                + getPaddingTop()
                + params.topMargin
                + params.bottomMargin;
            if (stacked) {
                childViewIndex = firstViewIndex + 1;
                childViewCount = getChildCount();
                firstViewIndex = -1;
                while (childViewIndex < childViewCount) {
                    if (getChildAt(childViewIndex).getVisibility() == View.VISIBLE) {
                        firstViewIndex = childViewIndex;
                        break;
                    }
                    childViewIndex++;
                }
                // The gap is truncated to whole pixels. A density of 2.0 adds 32px and 1.5 adds
                // 24px.
                if (firstViewIndex >= 0) {
                    // Add the next visible view's top padding plus 16dp
                    height += getChildAt(firstViewIndex).getPaddingTop()
                        + (int) (getResources().getDisplayMetrics().density * 16.0F);
                }
            } else {
                // Not stacked: include the bottom padding
                height += getPaddingBottom();
            }
        }
        // A spec of 0 is UNSPECIFIED with size 0. Only then is the layout measured again, so that
        // the new minimum height takes effect in this pass.
        if (createSyncEngine.getMinimumHeight(this) != height) {
            setMinimumHeight(height);
            if (heightMeasureSpec == 0) {
                super.onMeasure(widthMeasureSpec, 0);
            }
        }
    }

    /**
     * Stacking is refused while it is not allowed. Unstacking is always allowed.
     */
    private void setStacked(boolean stacked) {
        if (this.stacked != stacked) {
            if (!stacked || allowStacking) {
                this.stacked = stacked;
                setOrientation(stacked ? VERTICAL : HORIZONTAL);
                setGravity(stacked ? Gravity.END : Gravity.BOTTOM);

                final View spacerView;
                spacerView = findViewById(org.pgsqlite.R.id.spacer);
                if (spacerView != null) {
                    // GONE takes no room in the stack. INVISIBLE keeps the spacer's room in the
                    // row.
                    spacerView.setVisibility(stacked ? GONE : INVISIBLE);
                }

                // Reverses the child order. For A, B, C: moving B gives A, C, B, then moving A
                // gives C, B, A. Each switch reverses again, so two switches restore the order.
                for (int i = getChildCount() - 2; i >= 0; i--) {
                    bringChildToFront(getChildAt(i));
                }
            }
        }
    }
}

/*
 * A PopupWindow that reads its styled attributes when built, sets the background drawable from
 * them, and handles an above-anchor flag. alignAboveEnabled is always false, so the flag goes to
 * PopupWindowSupport and the overrides pass every y offset through unchanged. If alignAboveEnabled
 * were true, the flag would be stored in aboveAnchor and each show or update would move the popup
 * up by the anchor's height.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.TintTypedArray;

public class AnchoredPopupWindow extends PopupWindow {
    // When set, the above-anchor flag is applied by shifting the y offset here
    // instead of handing it to PopupWindowSupport.
    private static final boolean alignAboveEnabled;
    private boolean aboveAnchor;

    static {
        alignAboveEnabled = false;
    }

    public AnchoredPopupWindow(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Runs after super, so the attributes apply to a fully built popup.
        initAttributes(context, attributeSet, i, 0);
    }

    public AnchoredPopupWindow(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        initAttributes(context, attributeSet, i, i2);
    }

    private void initAttributes(Context context, AttributeSet attributeSet, int i, int i2) {
        TintTypedArray array = TintTypedArray.obtainStyledAttributes(context, attributeSet, R.styleable.PopupWindow, i, i2);
        int i3 = R.styleable.PopupWindow_aboveAnchor;
        // Only a present attribute is applied, so an unset one keeps the popup's default
        // placement.
        if (array.hasValue(2)) {
            applyAboveAnchor(array.getBoolean(2, false));
        }
        setBackgroundDrawable(array.jB_(R.styleable.PopupWindow_popupBackground));
        // Recycled after the last read; later reads from the array are not allowed.
        array.recycle();
    }

    @Override
    public void showAsDropDown(View view, int i, int i2) {
        // With the flag active, an anchor 40 tall and a y offset of 10 gives an offset of -30.
        super.showAsDropDown(view, i, (!alignAboveEnabled || !this.aboveAnchor) ? i2 : i2 - view.getHeight());
    }

    @Override
    public void showAsDropDown(View view, int i, int i2, int i3) {
        super.showAsDropDown(view, i, (!alignAboveEnabled || !this.aboveAnchor) ? i2 : i2 - view.getHeight(), i3);
    }

    @Override
    public void update(View view, int i, int i2, int i3, int i4) {
        super.update(view, i, (!alignAboveEnabled || !this.aboveAnchor) ? i2 : i2 - view.getHeight(), i3, i4);
    }

    /**
     * alignAboveEnabled picks where the flag lives.
     */
    private void applyAboveAnchor(boolean z) {
        if (alignAboveEnabled) {
            this.aboveAnchor = z;
        } else {
            PopupWindowSupport.setAboveAnchor(this, z);
        }
    }
}

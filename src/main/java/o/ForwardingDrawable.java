/*
 * Passes drawable calls on to a delegate fixed at construction, which may be null. Each setter
 * forwards its value when a delegate exists and always records it in a local field. Each getter
 * returns the delegate's answer, or a fixed fallback when the delegate is null: 0 for sizes and
 * opacity, -1 for level and changing configurations, and false for drawFrame. invalidateSelf does
 * nothing without a delegate.
 */
package o;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ForwardingDrawable<T extends DrawableDelegate> implements DrawableDelegate {
    private Rect bounds;
    private ColorFilter colorFilter;
    private T delegate;
    /**
     * Starts at -1, the same value getLevel returns when there is no delegate.
     */
    private int level = -1;

    public ForwardingDrawable(T newDelegate) {
        delegate = newDelegate;
    }

    @Override // o.DrawableDelegate
    public final void setLevel(int i) {
        // With no delegate the call is skipped, but the level is still recorded on the next line.
        if (delegate != null) {
            delegate.setLevel(i);
        }
        level = i;
    }

    @Override // o.DrawableDelegate
    public final void setColorFilter(ColorFilter colorFilter) {
        if (delegate != null) {
            delegate.setColorFilter(colorFilter);
        }
        this.colorFilter = colorFilter;
    }

    @Override // o.DrawableDelegate
    public final void setBounds(Rect rect) {
        if (delegate != null) {
            delegate.setBounds(rect);
        }
        bounds = rect;
    }

    @Override // o.DrawableDelegate
    public final int getLevelSize(int i) {
        return delegate == null ? 0 : delegate.getLevelSize(i);
    }

    @Override // o.DrawableDelegate
    public final void invalidateSelf() {
        if (delegate != null) {
            delegate.invalidateSelf();
        }
    }

    @Override // o.DrawableDelegate
    public final int getIntrinsicWidth() {
        return delegate == null ? 0 : delegate.getIntrinsicWidth();
    }

    @Override // o.DrawableDelegate
    public final int getIntrinsicHeight() {
        return delegate == null ? 0 : delegate.getIntrinsicHeight();
    }

    @Override // o.DrawableDelegate
    public final int getMinimumWidth() {
        return delegate == null ? 0 : delegate.getMinimumWidth();
    }

    @Override // o.DrawableDelegate
    public final int getMinimumHeight() {
        return delegate == null ? 0 : delegate.getMinimumHeight();
    }

    @Override // o.DrawableDelegate
    public int getOpacity() {
        return delegate == null ? 0 : delegate.getOpacity();
    }

    @Override // o.DrawableDelegate
    public boolean drawFrame(Drawable drawable, Canvas canvas, int i) {
        // The && short-circuits, so a null delegate yields false without calling drawFrame.
        return delegate != null && delegate.drawFrame(drawable, canvas, i);
    }

    @Override // o.DrawableDelegate
    public final int getLevel() {
        // Reads the delegate's level rather than the level field, so setLevel's recorded value is
        // never returned here.
        return delegate == null ? -1 : delegate.getLevel();
    }

    @Override // o.DrawableDelegate
    public final int getChangingConfigurations() {
        // Returns -1 with no delegate, unlike the size getters, which fall back to 0.
        return delegate == null ? -1 : delegate.getChangingConfigurations();
    }
}

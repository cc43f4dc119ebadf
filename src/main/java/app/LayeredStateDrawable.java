/*
 * Draws the layers held in a shared DrawableState. When useOverride is set, only the override
 * drawable is drawn. Otherwise the background is drawn first, and the foreground is drawn over it
 * only if foregroundVisible is true. Calls to set alpha or a color filter are ignored, and the
 * outline is taken from the background drawable.
 */
package app;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

final class LayeredStateDrawable extends Drawable {
    final DrawableState invalidationState;

    public LayeredStateDrawable(DrawableState invalidationState) {
        this.invalidationState = invalidationState;
    }

    @Override
    public final void draw(Canvas canvas) {
        Drawable drawable;
        DrawableState invalidationState = this.invalidationState;
        // Override mode returns early and skips background and foreground, even when the override
        // drawable is null and nothing is drawn.
        if (invalidationState.useOverride) {
            Drawable drawable2 = invalidationState.overrideDrawable;
            if (drawable2 != null) {
                drawable2.draw(canvas);
                return;
            }
            return;
        }
        Drawable drawable3 = invalidationState.backgroundDrawable;
        if (drawable3 != null) {
            drawable3.draw(canvas);
        }
        DrawableState invalidationState2 = this.invalidationState;
        // A foreground that is set but marked not visible is skipped.
        if ((drawable = invalidationState2.foregroundDrawable) != null && invalidationState2.foregroundVisible) {
            drawable.draw(canvas);
        }
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        // Returns 0, the value of PixelFormat.UNKNOWN.
        return 0;
    }

    @Override
    public final void getOutline(Outline outline) {
        DrawableState invalidationState = this.invalidationState;
        if (invalidationState.useOverride) {
            // The outline still comes from the background drawable
            if (invalidationState.overrideDrawable != null && invalidationState.backgroundDrawable != null) {
                OutlineApplier.applyOutline(invalidationState.backgroundDrawable, outline);
            }
        } else if (invalidationState.backgroundDrawable != null) {
            OutlineApplier.applyOutline(invalidationState.backgroundDrawable, outline);
        }
    }

    /**
     * Forwards the outline request to the given drawable.
     */
    static class OutlineApplier {
        public static void applyOutline(Drawable drawable, Outline outline) {
            drawable.getOutline(outline);
        }
    }
}

package o;

import android.view.View;
import android.view.animation.Animation;

/**
 * Builds a move-and-resize animation only when a view's frame actually changes.
 */
final class FloatingActionButtonOnVisibilityChangedListener extends onAdMuted {
    @Override // o.onAdMuted
    final boolean needsAnimation() {
        // The animation counts as needed only when this inherited value is positive, so 0 or less
        // skips it.
        return this.createTranslationAppearAnimator > 0;
    }

    @Override // o.onAdMuted
    final Animation createAnimation(View view, int i, int i2, int i3, int i4) {
        // Compares the view's current position and size with the target frame. For example, a view
        // at (10, 20) that is 100 by 50, with the same target, gives null and no animation. Any
        // change in x, y, width or height gives a getPathTranslationValue for the new frame.
        boolean z = (view.getX() == ((float) i) && view.getY() == ((float) i2)) ? false : true;
        boolean z2 = (view.getWidth() == i3 && view.getHeight() == i4) ? false : true;
        if (!z && !z2) {
            return null;
        }
        return new getPathTranslationValue(view, i, i2, i3, i4);
    }
}

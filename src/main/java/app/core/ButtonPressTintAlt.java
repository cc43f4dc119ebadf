/*
 * Same press tint as ButtonPressTint, but it reads the masked action straight from MotionEvent;
 * TrainingResultLayout puts it on its wide button.
 */
package app.core;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Darkens the touched image while it is pressed.
 */
final class ButtonPressTintAlt implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        ImageView imageView = (ImageView) view;

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Alpha 100 of 255 blends about 39% black over the image, and SRC_ATOP leaves
                // transparent pixels untouched.
                imageView.setColorFilter(Color.argb(100, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
                break;
            case MotionEvent.ACTION_UP:
                imageView.clearColorFilter();
                break;
        }
        // The touch is left unconsumed so the view's OnClickListener still fires.
        return false;
    }
}

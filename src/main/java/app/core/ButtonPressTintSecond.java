/*
 * Press tint for the result page's next button: a translucent black filter on ACTION_DOWN, cleared
 * on ACTION_UP.
 */
package app.core;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

final class ButtonPressTintSecond implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        ImageView imageView = (ImageView) view;

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                imageView.setColorFilter(Color.argb(100, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
                break;
            case MotionEvent.ACTION_UP:
                imageView.clearColorFilter();
                break;
        }
        // Not consuming the touch lets the ImageView's own click handling still deliver the click.
        return false;
    }
}

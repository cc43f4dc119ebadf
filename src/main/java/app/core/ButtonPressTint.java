/*
 * Touch listener for the result page's replay image: while a finger is down it lays translucent
 * black over the image's opaque pixels, and it removes the tint on ACTION_UP.
 */
package app.core;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.MotionEventCompat;

final class ButtonPressTint implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        ImageView imageView = (ImageView) view;

        // The masked action drops the pointer index bits, so a second finger does not appear as
        // the first finger's DOWN or UP.
        final int action = MotionEventCompat.getActionMasked(motionEvent);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                imageView.setColorFilter(Color.argb(100, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
                break;
            case MotionEvent.ACTION_UP:
                imageView.clearColorFilter();
                break;
        }
        // Returning false leaves the touch unconsumed, so the ImageView still runs its own click
        // handling.
        return false;
    }
}

package o;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returns true for every event, so touches never reach views beneath.
 */
final class TouchConsumeListener implements View.OnTouchListener {

    private PlaybackActivity activity;

    TouchConsumeListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // consume event to prevent it from getting passed through to views below
        return true;
    }
}

package app.core;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch so views behind the overlay receive none
final class BackgroundTouchBlocker implements View.OnTouchListener {
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    // Returning true marks the event handled, so no click reaches below.
    return true;
  }
}

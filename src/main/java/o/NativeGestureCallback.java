/*
 * Callbacks for native gesture start and end on motion events, with or without a child view, plus
 * exception reporting.
 */
package o;

import android.view.MotionEvent;
import android.view.View;

public interface NativeGestureCallback {
    void onChildStartedNativeGesture(MotionEvent androidEvent);

    void onChildStartedNativeGesture(View childView, MotionEvent androidEvent);

    void onChildEndedNativeGesture(View childView, MotionEvent androidEvent);

    void handleException(Throwable t);
}

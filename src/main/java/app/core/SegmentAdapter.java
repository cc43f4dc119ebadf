package app.core;

import android.os.Build;
import android.view.View;

import java.util.List;

/**
 * Picks a touch tracker suited to the running SDK version.
 */
public final class SegmentAdapter implements SegmentProvider {

  private TouchEventSource impl;

  public SegmentAdapter(View view, float viewLeft, float viewTop) {
    // Build.VERSION.SDK is a string, hence the parse. Multi-touch arrived with API level 5, so
    // older levels get the single-pointer tracker.
    if (Integer.parseInt(Build.VERSION.SDK) < 5) {
      impl = new SingleTouchTracker(view);
    } else {
      impl = new MultiTouchTracker(view, viewLeft, viewTop);
    }
  }

    /**
     * Returns the segments collected by the underlying tracker.
     */
  @Override
  public List<Segment> getSegments() {
    return impl.drainEvents();
  }

}

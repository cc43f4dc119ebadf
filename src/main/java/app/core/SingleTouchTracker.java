/*
 * Single-touch counterpart of MultiTouchTracker: each touch event, whatever its action, adds one
 * pooled segment to newEvents, and drainEvents hands the batch over with the same double-buffer
 * scheme, recycling the previous batch into the pool.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Class Tracing the touch events and collecting the data.
 */
public final class SingleTouchTracker implements TouchEventSource {
  private List<SegmentProvider.Segment> pendingEvents = new ArrayList<>();
  private List<SegmentProvider.Segment> newEvents = new ArrayList<>();

  private ObjectPool<SegmentProvider.Segment> eventPool;

  public SingleTouchTracker(View view) {
    SingleTouchPointFactory factory = new SingleTouchPointFactory();
    eventPool = new ObjectPool<>(factory);
    view.setOnTouchListener(this);
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    synchronized (this) {
      SegmentProvider.Segment segment = eventPool.acquire();
      motionEvent.getAction();
      motionEvent.getX();
      motionEvent.getY();
      newEvents.add(segment);
    }
    return true;
  }

  @Override
  public List<SegmentProvider.Segment> drainEvents() {
    synchronized (this) {
      for (int i = 0, size = pendingEvents.size(); i < size; i++) {
        // hand handled events back to the pool while it holds fewer than 100
        if (eventPool.pool.size() < 100) {
          eventPool.pool.add(pendingEvents.get(i));
        }
      }
      pendingEvents.clear();
      pendingEvents.addAll(newEvents);
      newEvents.clear();

      // The returned list is reused; its segments go back to the pool, capped at 100, on the next
      // call.
      return pendingEvents;
    }
  }
}

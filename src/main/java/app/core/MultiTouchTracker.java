/*
 * Turns Android multi-touch events into pooled SegmentProvider.Segment objects and keeps, for up
 * to 10 pointer slots, whether each is down, its last position scaled into design units, and its
 * pointer id. onTouch appends one segment per handled pointer to newEvents. drainEvents gives the
 * previous batch's segments back to the pool and moves the new batch into pendingEvents. Both
 * methods lock on the tracker, so a drain never sees a half-handled event.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Class Tracing the touch events and collecting the data.
 */
public final class MultiTouchTracker implements TouchEventSource {

  /**
   * Slots are indexed by pointer index within the MotionEvent; pointerIds records the id at each
   * index, -1 when the slot is free.
   */
  private boolean[] activePointers = new boolean[10];
  private int[] pointerXs = new int[10];
  private int[] pointerYs = new int[10];
  private int[] pointerIds = new int[10];
  private List<SegmentProvider.Segment> pendingEvents = new ArrayList<>();
  private List<SegmentProvider.Segment> newEvents = new ArrayList<>();

  private ObjectPool<SegmentProvider.Segment> eventPool;
  private float scaleX;
  private float scaleY;

  public MultiTouchTracker(View view, float scaleX, float scaleY) {
    MultiTouchPointFactory factory = new MultiTouchPointFactory();
    eventPool = new ObjectPool<>(factory);
    view.setOnTouchListener(this);
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    synchronized (this) {
      int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
      // pointerId holds the action index: e.g. action 0x0105 gives index 1, while the masked
      // action is 5, ACTION_POINTER_DOWN.
      int pointerId = (motionEvent.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
      int numberPointExist = motionEvent.getPointerCount();

      // Indices at or beyond getPointerCount are marked free on every event.
      for (int i = 0; i < 10; i++) {
        if (i >= numberPointExist) {
          activePointers[i] = false;
          pointerIds[i] = -1;
        } else {
          int id = motionEvent.getPointerId(i);
          // A MOVE updates every pointer; the other actions touch only the slot at the action
          // index.
          if ((motionEvent.getAction() != MotionEvent.ACTION_MOVE) && (i != pointerId)) {
            continue;
          }

          switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
              SegmentProvider.Segment pointDown = eventPool.acquire();
              // Raw coordinates are multiplied by the scale ratios; with 640/1080, a touch at x
              // 540 is stored as 320.
              pointerXs[i] = (int) (motionEvent.getX(i) * scaleX);
              pointerYs[i] = (int) (motionEvent.getY(i) * scaleY);
              activePointers[i] = true;
              pointerIds[i] = id;
              newEvents.add(pointDown);
              break;

            case MotionEvent.ACTION_MOVE:
              SegmentProvider.Segment pointMove = eventPool.acquire();
              pointerXs[i] = (int) (motionEvent.getX(i) * scaleX);
              pointerYs[i] = (int) (motionEvent.getY(i) * scaleY);
              activePointers[i] = true;
              pointerIds[i] = id;
              newEvents.add(pointMove);
              break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
              SegmentProvider.Segment pointUp = eventPool.acquire();
              pointerXs[i] = (int) (motionEvent.getX(i) * scaleX);
              pointerYs[i] = (int) (motionEvent.getY(i) * scaleY);
              // The last position is kept even as the slot is freed.
              activePointers[i] = false;
              pointerIds[i] = -1;
              newEvents.add(pointUp);
              break;
            default:
              break;
          }
        }
      }
    }
    // Returning true consumes the event, so Android keeps delivering the rest of the gesture.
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

      // The same list object is returned each time; the caller must be done with it before the
      // next drainEvents, which clears it and recycles its segments.
      return pendingEvents;
    }
  }
}

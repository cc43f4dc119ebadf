/*
 * Touch listener that also hands over batched touch segments through drainEvents.
 */
package app.core;

import android.view.View;

import java.util.List;

public interface TouchEventSource extends View.OnTouchListener {
  List<SegmentProvider.Segment> drainEvents();
}

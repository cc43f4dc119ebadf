/*
 * Bundles an argument, a shared cancellation flag, an origin and an event so they can be submitted
 * as a Callable; call() passes all four to Origin.execute and returns its result.
 */
package app;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CancellableCall implements Callable {
  private Origin origin;
  private OriginEvent event;
  private Object value = null;
  private AtomicBoolean cancelled;

  public CancellableCall(Object argument, AtomicBoolean cancelled,
      Origin origin, OriginEvent event) {
    this.value = argument;
    this.cancelled = cancelled;
    this.origin = origin;
    this.event = event;
  }

  @Override
  public final Object call() throws InterruptedException {
    return Origin.execute(this.value, this.cancelled, this.origin, this.event);
  }
}

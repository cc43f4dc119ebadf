package app.core;

/**
 * Creates the events for the pool of {@link SingleTouchTracker}.
 */
final class SingleTouchPointFactory implements ObjectPool.Factory {
  @Override
  public Object create() {
    // Supplies new Segment instances for the pool.
    return new SegmentProvider.Segment();
  }
}

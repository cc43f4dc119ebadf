/*
 * Carries a component id and state, and on invoke passes both to the target after casting it to
 * IntPairListener.
 */
package o;

public final class IntPairDispatch implements ListenerEvent {
  public final int componentActivtyState;
  public final int componentId;

  public IntPairDispatch(
      int componentId,
      int componentActivtyState) {
    this.componentId = componentId;
    this.componentActivtyState = componentActivtyState;
  }

  /**
   * A target that is not an IntPairListener makes the cast throw ClassCastException.
   */
  @Override
  public void invoke(Object factoryImpl) {
    ((IntPairListener) factoryImpl).onIntPair(
        this.componentId,
        this.componentActivtyState);
  }
}

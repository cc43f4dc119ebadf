/*
 * Action that passes its two stored ints, in order, to the IntPairCallback it is invoked with.
 */
package o;

public final class TransportManager implements Action {
  public final int first;
  
  public final int second;
  
  public TransportManager(int paramInt1, int paramInt2) {
    this.first = paramInt1;
    this.second = paramInt2;
  }
  
  @Override
  public final void invoke(Object paramObject) {
    int i = this.first;
    int j = this.second;
    ((IntPairCallback) paramObject).onValues(i, j);
  }
}

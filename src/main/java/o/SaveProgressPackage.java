/*
 * Holds a getTopOutLineView.setIconSize delegate. isValidPerfMetric casts its argument to
 * getTopOutLineView and then calls the static
 * getNetworkInterceptorsokhttp.setViewTopMarginAndGravity.
 */
package o;

public final class SaveProgressPackage implements ListOperationsRequestOrBuilder.setIconSize
{
  public final getTopOutLineView.setIconSize delegate;
  
  public SaveProgressPackage(getTopOutLineView.setIconSize delegate)
  {
    this.delegate = delegate;
  }
  
  @Override
  public final void isValidPerfMetric(Object value)
  {
    // A non-null argument of another type throws ClassCastException here, so the static call is
    // never reached.
    getTopOutLineView view = (getTopOutLineView) value;
    getNetworkInterceptorsokhttp.setViewTopMarginAndGravity();
  }
}

/*
 * Stores a controller and a listener given at construction. When isValidPerfMetric receives a
 * value, it casts the value to getProgressThreshold.jitterDelayMs and then calls
 * performOnCurrentTab on the stored controller.
 */
package o;

public final class SafeParcelWriter implements validatePathSegment
{
  public final CrashpadControllerExternalSyntheticApiModelOutline0 controller;
  public final getNextFocusLeftId listener;
  
  @Override
  public final void isValidPerfMetric(Object value)
  {
    CrashpadControllerExternalSyntheticApiModelOutline0 controller = this.controller;
    // A non-null value of another type throws ClassCastException here, so the controller is not
    // called. A null value passes the cast.
    getProgressThreshold.jitterDelayMs info = (getProgressThreshold.jitterDelayMs) value;
    controller.performOnCurrentTab();
  }
  
  public SafeParcelWriter(CrashpadControllerExternalSyntheticApiModelOutline0 controller, getNextFocusLeftId listener)
  {
    this.controller = controller;
    this.listener = listener;
  }
}

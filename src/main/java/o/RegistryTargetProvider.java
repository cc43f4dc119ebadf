/*
 * setIconSize returns 8 when removeRealtimeConfigUpdateListener.isValidPerfMetric accepts this
 * class's loader and 3 otherwise; jitterDelayMs is always true, and lookups go to zzbbx.forTarget.
 */
package o;

public final class RegistryTargetProvider extends zzbuv {

  @Override
  public final int setIconSize() {
    return removeRealtimeConfigUpdateListener.isValidPerfMetric(RegistryTargetProvider.class.getClassLoader()) ? 8 : 3;
  }

  @Override
  public final boolean jitterDelayMs() {
    return true;
  }

  @Override
  public final zzbuy isValidPerfMetric(String id) {
    return zzbbx.forTarget(id);
  }
}

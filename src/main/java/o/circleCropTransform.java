/*
 * An abstract zzank that also implements getRetryUntil. Its timed performOnCurrentTab is forwarded
 * on every call to the object returned by zzano.jitterDelayMs().
 */
package o;

import kotlin.coroutines.CoroutineContext;

public abstract class circleCropTransform extends zzank implements getRetryUntil {
  private circleCropTransform() {}

  @Override
  public ConstantsFirelogAnalytics performOnCurrentTab(long timeMillis, Runnable block, CoroutineContext context) {
    return zzano.jitterDelayMs().performOnCurrentTab(timeMillis, block, context);
  }

  public circleCropTransform(byte b) {
    this();
  }
}

/*
 * Single-method contract taking a delay in milliseconds, a Runnable and a CoroutineContext.
 */
package o;

import kotlin.coroutines.CoroutineContext;

public interface getRetryUntil {
    ConstantsFirelogAnalytics performOnCurrentTab(long delayMillis, Runnable runnable, CoroutineContext coroutineContext);
}

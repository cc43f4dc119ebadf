package o;

import androidx.lifecycle.LifecycleObserver;

/** An observer of the process lifecycle whose methods carry {@link createFillDrawable}. */
public interface Notifee extends LifecycleObserver {
}

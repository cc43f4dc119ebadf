/*
 * Activity lifecycle listener whose callbacks only pass their arguments to
 * ConstraintLayoutLayoutParams.checkNotNull. Because the class is not final, a subclass can
 * override just the callbacks it needs.
 */
package o;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class TreeBasedTable implements Application.ActivityLifecycleCallbacks {
  @Override
  public void onActivityCreated(Activity paramActivity, Bundle paramBundle) {
    // The saved-state Bundle here is not checked, unlike in onActivitySaveInstanceState.
    ConstraintLayoutLayoutParams.checkNotNull(paramActivity, "");
  }
  
  @Override
  public void onActivityDestroyed(Activity paramActivity) {
    ConstraintLayoutLayoutParams.checkNotNull(paramActivity, "");
  }
  
  @Override
  public void onActivityPaused(Activity paramActivity) {
    ConstraintLayoutLayoutParams.checkNotNull(paramActivity, "");
  }
  
  @Override
  public void onActivityResumed(Activity paramActivity) {
    ConstraintLayoutLayoutParams.checkNotNull(paramActivity, "");
  }
  
  @Override
  public void onActivitySaveInstanceState(Activity paramActivity, Bundle paramBundle) {
    ConstraintLayoutLayoutParams.checkNotNull(paramActivity, "");
    ConstraintLayoutLayoutParams.checkNotNull(paramBundle, "");
  }
  
  @Override
  public void onActivityStarted(Activity paramActivity) {
    ConstraintLayoutLayoutParams.checkNotNull(paramActivity, "");
  }
  
  @Override
  public void onActivityStopped(Activity paramActivity) {
    ConstraintLayoutLayoutParams.checkNotNull(paramActivity, "");
  }
}

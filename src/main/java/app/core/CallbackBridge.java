/*
 * Adapts Android's ActivityLifecycleCallbacks to an ActivityListener. Created, started, resumed,
 * paused and stopped are forwarded, while destroyed and save-instance-state are dropped because
 * ActivityListener has no matching methods. The Bundle given to onActivityCreated is not passed
 * on.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.core.ActivityLifecycleRegistry.ActivityListener;

final class CallbackBridge implements Application.ActivityLifecycleCallbacks {
    private ActivityListener listener;

    CallbackBridge(ActivityListener activityListener) {
        this.listener = activityListener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        this.listener.onCreated(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.listener.onStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.listener.onResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        this.listener.onPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        this.listener.onStopped(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}

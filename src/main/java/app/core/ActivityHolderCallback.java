/*
 * Points the owning ActivityHolder at whichever activity was last created, started or resumed,
 * through a WeakReference so the holder does not by itself keep that activity in memory.
 */
package app.core;

import android.app.Activity;

import app.core.ActivityLifecycleRegistry.ActivityListener;

import java.lang.ref.WeakReference;

final class ActivityHolderCallback extends ActivityListener {
    private ActivityHolder owner;

    ActivityHolderCallback(ActivityHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onCreated(Activity activity) {
        owner.activityRef = new WeakReference(activity);
    }

    @Override
    public void onStarted(Activity activity) {
        owner.activityRef = new WeakReference(activity);
    }

    @Override
    public void onResumed(Activity activity) {
        owner.activityRef = new WeakReference(activity);
    }
}

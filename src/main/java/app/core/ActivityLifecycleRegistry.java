/*
 * Lets code receive Activity lifecycle events for the whole application. register wraps an
 * ActivityListener in a CallbackBridge and hands it to the Application through LifecycleTracker,
 * which also remembers each bridge so unregisterAll can remove them. Below API 14 no tracker
 * exists and register returns false.
 */
package app.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.util.HashSet;
import java.util.Set;

public final class ActivityLifecycleRegistry {
    private final Application application;
    public LifecycleTracker tracker;

    public static final class LifecycleTracker {
        /**
         * Holds the bridges rather than the listeners, since the bridges are what the Application
         * knows; registering one listener twice adds two bridges and delivers each event twice.
         */
        private final Set<Application.ActivityLifecycleCallbacks> callbacks = new HashSet();
        private final Application application;

        LifecycleTracker(Application application) {
            this.application = application;
        }

        @TargetApi(14)
        public void unregisterAll() {
            for (Application.ActivityLifecycleCallbacks callback : this.callbacks) {
                this.application.unregisterActivityLifecycleCallbacks(callback);
            }
        }

        @TargetApi(14)
        private boolean registerCallback(ActivityListener activityListener) {
            boolean registered = false;
            if (this.application != null) {
                Application.ActivityLifecycleCallbacks callbackBridge = new CallbackBridge(activityListener);
                this.application.registerActivityLifecycleCallbacks(callbackBridge);
                this.callbacks.add(callbackBridge);
                registered = true;
            }
            return registered;
        }
    }

    /**
     * Every hook defaults to doing nothing, so subclasses override only the events they need.
     */
    public static abstract class ActivityListener {
        public void onResumed(Activity activity) {
        }

        public void onStopped(Activity activity) {
        }

        public void onPaused(Activity activity) {
        }

        public void onCreated(Activity activity) {
        }

        public void onStarted(Activity activity) {
        }
    }

    public ActivityLifecycleRegistry(Context context) {
        // Casting the application context lets this be built from any Context, such as an Activity
        // or Service.
        this.application = (Application) context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= 14) {
            this.tracker = new LifecycleTracker(this.application);
        }
    }

    public boolean register(ActivityListener activityListener) {
        return this.tracker != null && this.tracker.registerCallback(activityListener);
    }
}

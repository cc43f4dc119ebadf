/*
 * Keeps one user id in memory, loaded lazily from the default SharedPreferences under a fixed key
 * and written back when changed. A volatile loaded flag lets callers skip the lock once loading is
 * done, and a read-write lock guards the id. Reads load synchronously if needed, while loadAsync
 * and setUserId hand their work to an executor.
 */
package o;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class UserIdStore {

    public static final UserIdStore INSTANCE = new UserIdStore();
    /**
     * Volatile so that a true value set under the write lock is seen by unlocked checks on other
     * threads.
     */
    private static volatile boolean loaded = false;
    private static String userId;
    private static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    private UserIdStore() {
    }

    /**
     * Returns at once when already loaded; otherwise it schedules the load rather than blocking
     * the caller.
     */
    public static final void loadAsync() {
        if (loaded) {
            return;
        }
        newCodecokhttp.setIconSize codecCompanion = newCodecokhttp.isValidPerfMetric;
        isConnected.jitterDelayMs executorCompanion = isConnected.setIconSize;
        isConnected.jitterDelayMs.setIconSize().execute(new Runnable() {
            @Override
            public final void run() {
                UserIdStore.INSTANCE.loadFromPrefs();
            }
        });
    }

    public static final void setUserId(final String id) {
        getAdditionalBindings bindings = getAdditionalBindings.jitterDelayMs;
        getAdditionalBindings.performOnCurrentTab();
        // Loading first sets loaded, so a later load cannot replace the new id with the stored
        // one.
        if (!loaded) {
            loadFromPrefs();
        }
        newCodecokhttp.setIconSize codecCompanion = newCodecokhttp.isValidPerfMetric;
        isConnected.jitterDelayMs executorCompanion = isConnected.setIconSize;
        // The update runs asynchronously, so getUserId can still return the previous id until this
        // task has run.
        isConnected.jitterDelayMs.setIconSize().execute(new Runnable() {
            @Override
            public final void run() {
                UserIdStore.lock.writeLock().lock();
                try {
                    UserIdStore.INSTANCE.userId = id;
                    getOperationsOrBuilderList sdk = getOperationsOrBuilderList.setIconSize;
                    android.content.Context context = getOperationsOrBuilderList.setIconSize();

                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background.
                    sp.edit().putString("com.facebook.appevents.AnalyticsUserIDStore.userID", UserIdStore.INSTANCE.userId).apply();
                }
                finally {
                    UserIdStore.lock.writeLock().unlock();
                }

            }
        });
    }

    public static final String getUserId() {
        if (!loaded) {
            loadFromPrefs();
        }
        UserIdStore.lock.readLock().lock();
        try {
            return UserIdStore.INSTANCE.userId;
        }
        finally {
            UserIdStore.lock.readLock().unlock();
        }
    }


    /**
     * The unlocked check skips locking after the first load, and the recheck under the write lock
     * makes concurrent callers read the preferences only once. An absent key leaves the id null.
     */
    private static void loadFromPrefs() {
        if (loaded) {
            return;
        }
        UserIdStore.lock.writeLock().lock();
        try {
            if (!UserIdStore.loaded) {
                getOperationsOrBuilderList sdk = getOperationsOrBuilderList.setIconSize;
                android.content.Context context = getOperationsOrBuilderList.setIconSize();

                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                UserIdStore.INSTANCE.userId = sp.getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null);
                UserIdStore.loaded = true;
            }
        }
        finally {
            UserIdStore.lock.writeLock().unlock();
        }


    }

}

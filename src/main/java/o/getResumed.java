/*
 * Process-wide tracker of the active connection, kept as a small int code and pushed to weakly
 * held listeners when it changes. A connectivity broadcast receiver registered in the constructor
 * recomputes the code from ConnectivityManager; when balancedConcat.setCurrentDocument is at least
 * 31 and the code is 5, it asks TelephonyManager for display info instead, and that callback
 * stores 10 or 5. Every update goes through setState, which compares and stores under lock and
 * then notifies listeners outside it. Callers get the single instance through
 * createTranslationAppearAnimator, then read the code with getState or push it to one listener
 * with performOnCurrentTab.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class getResumed {
    /**
     * Created lazily on first request and guarded by the class monitor.
     */
    private static getResumed instance;
    public final Handler handler;
    /**
     * Weak references let listeners be collected without unregistering; cleared entries are
     * dropped in setState, and copy-on-write iteration works on a snapshot, so removing entries
     * during notification is allowed.
     */
    public final CopyOnWriteArrayList<WeakReference<StateListener>> listeners;
    private final Object lock;
    /**
     * Current code, 0 until the first update; read and written only while holding lock.
     */
    private int state;

    final class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int newState = getResumed.resolveNetworkState(context);
            // A code of 5 on this path is not stored here: TelephonyCallbackRegistrar sets it from
            // display info, or stores 5 itself if registration throws.
            if (balancedConcat.setCurrentDocument >= 31 && newState == 5) {
                TelephonyCallbackRegistrar.register(context, getResumed.this);
            } else {
                getResumed.setState(getResumed.this, newState);
            }
        }
    }

    public interface StateListener {
        void setIconSize(int i);
    }

    /**
     * Synchronized on lock so the read sees the value last written by setState.
     */
    public final int getState() {
        synchronized (this.lock) {
            int i;
            i = this.state;
            return i;
        }
    }

    /**
     * Starts at code 0 and registers a receiver for the connectivity-change action on the given
     * context.
     */
    private getResumed(Context c) {
        this.handler = new Handler(Looper.getMainLooper());
        this.listeners = new CopyOnWriteArrayList<>();
        this.lock = new Object();
        this.state = 0;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        c.registerReceiver(new ConnectivityReceiver(), filter);
    }

    /**
     * Only the first caller's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static getResumed createTranslationAppearAnimator(Context context) {
        getResumed newInstance;
        synchronized (getResumed.class) {
            if (instance == null) {
                instance = new getResumed(context);
            }
            newInstance = instance;
        }
        return newInstance;
    }

    /**
     * Maps the active network to a code: 0 with no ConnectivityManager or when reading the network
     * throws SecurityException, 1 when nothing is connected, otherwise by type and subtype as
     * below.
     */
    private static int resolveNetworkState(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager != null) {
            NetworkInfo info;
            try {
                info = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException e) {
                return 0;
            }
            if (info == null || !info.isConnected()) {
                return 1;
            }
            // Types 0, 4 and 5 are refined by subtype; types 1, 6 and 9 map straight to 2, 5 and
            // 7; any other connected type gives 8.
            switch (info.getType()) {
                case 0:
                case 4:
                case 5:
                    // Subtypes 1 and 2 give 3, 13 gives 5, 18 gives 2, the listed group from 3 to
                    // 17 gives 4, and unlisted subtypes such as 16 or 19 give 6; for example, type
                    // 0 with subtype 13 returns 5.
                    switch (info.getSubtype()) {
                        case 1:
                        case 2:
                            return 3;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 14:
                        case 15:
                        case 17:
                            return 4;
                        case 13:
                            return 5;
                        case 18:
                            return 2;
                        // Subtype 20 gives 9 only when balancedConcat.setCurrentDocument is at
                        // least 29, otherwise 0.
                        case 20:
                            if (balancedConcat.setCurrentDocument >= 29) {
                                return 9;
                            }
                            return 0;
                        default:
                            return 6;
                    }
                case 1:
                    return 2;
                case 6:
                    return 5;
                case 9:
                    return 7;
            }
            return 8;
        }
        return 0;
    }

    /**
     * Delivers the current code to one listener on the calling thread without adding it to
     * listeners.
     */
    public static void performOnCurrentTab(getResumed manager, StateListener listener) {
        listener.setIconSize(manager.getState());
    }

    /**
     * Compare-and-store happens under lock, so a repeated code is swallowed and each change is
     * reported once; listeners then run outside the lock, on the thread that called setState.
     * Example: with state 4, setState(5) notifies, and a second setState(5) returns early.
     */
    static void setState(getResumed manager, int state) {
        synchronized (manager.lock) {
            if (manager.state == state) {
                return;
            }
            manager.state = state;
        }
        Iterator<WeakReference<StateListener>> it = manager.listeners.iterator();
        while (it.hasNext()) {
            WeakReference<StateListener> listenerRef = it.next();
            StateListener listener = listenerRef.get();
            // A cleared reference means its listener was collected; removing by reference drops
            // just that entry.
            if (listener == null) {
                manager.listeners.remove(listenerRef);
            } else {
                listener.setIconSize(state);
            }
        }
    }

    static final class TelephonyCallbackRegistrar {
        /**
         * Binds a display-info callback to manager and registers it on the context's main
         * executor; any RuntimeException, including one from a null phone service, falls back to
         * storing code 5.
         */
        public static void register(Context context, getResumed manager) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                DisplayInfoCallback callback = new DisplayInfoCallback(manager);
                telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                telephonyManager.unregisterTelephonyCallback(callback);
            } catch (RuntimeException e) {
                getResumed.setState(manager, 5);
            }
        }

        /**
         * Reports through setState, so an unchanged code produces no notification.
         */
        static final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
            private final getResumed manager;

            public DisplayInfoCallback(getResumed manager) {
                this.manager = manager;
            }

            @Override
            public final void onDisplayInfoChanged(TelephonyDisplayInfo info) {
                int overrideNetworkType = info.getOverrideNetworkType();
                // override types 3, 4 and 5 report state 10, anything else state 5
                boolean overridden = overrideNetworkType == 3 || overrideNetworkType == 4 || overrideNetworkType == 5;
                getResumed.setState(manager, overridden ? 10 : 5);
            }
        }
    }
}

/*
 * Notifies subclasses when the session token changes. Constructing a tracker makes sure the SDK is
 * initialized, gets the application's broadcast hub and registers an inner receiver for the
 * current-access-token-changed action. When a matching broadcast arrives, the receiver reads the
 * new-token extra and passes it to the abstract onTokenChanged. The isTracking flag guards both
 * registering and unregistering, so repeat calls to stopTracking do nothing after the first.
 */
package app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class TokenChangeTracker {
    /**
     * The class's simple name, set once in the static initializer and returned by getTag.
     */
    private static final String TAG;
    public final BroadcastReceiver receiver;
    public final BroadcastHub broadcastHub;
    /**
     * True while the receiver is registered with broadcastHub. The constructor sets it and
     * stopTracking clears it.
     */
    public boolean isTracking;

    static {
        new Companion((byte) 0);
        TAG = TokenChangeTracker.class.getSimpleName();
    }

    /**
     * Receives the new-token extra, which is null if the broadcast carried none.
     */
    protected abstract void onTokenChanged(SessionToken newToken);

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    public static final String getTag() {
        return TAG;
    }

    public TokenChangeTracker() {
        SdkState sdkState = SdkState.INSTANCE;
        // Runs before the hub lookup, which reads the application context from SdkContext.
        SdkState.ensureInitialized();
        this.receiver = new TokenChangeReceiver();
        SdkContext sdkContext = SdkContext.INSTANCE;
        BroadcastHub hub = BroadcastHub.getInstance(SdkContext.getApplicationContext());
        Checks.checkNotNullValue(hub, "");
        broadcastHub = hub;
        // Register for token-change broadcasts only once.
        if (!this.isTracking) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED");
            broadcastHub.registerReceiver(this.receiver, intentFilter);
            // Set after registering, so stopTracking knows there is a receiver to remove.
            this.isTracking = true;
        }
    }

    /** Unregisters the receiver, so a discarded tracker and its owner are not kept by the hub. */
    public final void stopTracking() {
        if (this.isTracking) {
            broadcastHub.unregisterReceiver(this.receiver);
            this.isTracking = false;
        }
    }

    final class TokenChangeReceiver extends BroadcastReceiver {
        public TokenChangeReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            Checks.checkNotNullParameter(context, "");
            Checks.checkNotNullParameter(intent, "");
            // Intents with any other action fall through without reaching onTokenChanged.
            if (Checks.areEqual("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED", intent.getAction())) {
                Dispatch dispatch = Dispatch.INSTANCE;
                TokenChangeTracker.getTag();
                Dispatch.invoke(new Object[0], 1529322899, -1529322888, (int) System.currentTimeMillis());
                SessionToken oldToken = (SessionToken) intent.getParcelableExtra("com.facebook.sdk.EXTRA_OLD_ACCESS_TOKEN");
                SessionToken newToken = (SessionToken) intent.getParcelableExtra("com.facebook.sdk.EXTRA_NEW_ACCESS_TOKEN");
                // Calls through the enclosing instance, so each receiver reports only to the
                // tracker that created it.
                TokenChangeTracker.this.onTokenChanged(newToken);
            }
        }
    }
}

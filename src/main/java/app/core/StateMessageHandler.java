/*
 * Message handler on the given Looper for a zabe: what 1 runs a BaseSignInTask against it, what 2
 * rethrows a RuntimeException, and any other id is only logged.
 */
package app.core;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.internal.base.zal;

public final class StateMessageHandler extends zal {
    private final zabe manager;

    public StateMessageHandler(zabe zabe, Looper looper) {
        super(looper);
        this.manager = zabe;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what != 1) {
            if (message.what == 2) {
                // Rethrowing raises the exception on the looper's thread; obj must be a
                // RuntimeException or the cast itself fails.
                throw ((RuntimeException) message.obj);
            }
            int i = message.what;
            Log.w("GACStateManager", new StringBuilder(31).append("Unknown message id: ").append(i).toString());
            return;
        }
        ((BaseSignInTask) message.obj).execute(this.manager);
    }
}

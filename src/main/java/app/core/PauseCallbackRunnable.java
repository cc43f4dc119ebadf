/*
 * Runnable that calls onPaused on the listener the holder returns, and skips the call when that
 * listener is null.
 */
package app.core;

import com.google.android.gms.internal.ads.zzbce;

public final class PauseCallbackRunnable implements Runnable {
    private final zzbce listenerHolder;

    public PauseCallbackRunnable(zzbce listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void run() {
        if (zzbce.zza(this.listenerHolder) != null) {
            zzbce.zza(this.listenerHolder).onPaused();
        }
    }
}

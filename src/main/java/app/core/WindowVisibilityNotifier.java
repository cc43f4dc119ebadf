/*
 * When run, calls the static zzbcr.zza for the stored view with the event name
 * "windowVisibilityChanged" and the pair isVisible and the flag as "true" or "false".
 */
package app.core;

import com.google.android.gms.internal.ads.zzbcr;

public final class WindowVisibilityNotifier implements Runnable {
    private final zzbcr webView;
    private final boolean visible;

    public WindowVisibilityNotifier(zzbcr webView, boolean visible) {
        this.webView = webView;
        this.visible = visible;
    }

    @Override
    public final void run() {
        zzbcr.zza(webView, "windowVisibilityChanged", new String[]{"isVisible", String.valueOf(this.visible)});
    }
}

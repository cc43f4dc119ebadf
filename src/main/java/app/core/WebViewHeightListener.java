/*
 * Reacts to a message whose parameter map carries a "height" string. The parsed value is stored as
 * the ContentWebView's content height, and layout is requested only when the height changed.
 */
package app.core;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzahn;
import com.google.android.gms.internal.ads.zzaxa;

import java.util.Map;

final class WebViewHeightListener implements zzahn {
    private final ContentWebView webView;

    WebViewHeightListener(ContentWebView contentWebView) {
        this.webView = contentWebView;
    }

    @Override
    public final void zza(Object obj, Map map) {
        String str;
        // A null map, or a height that is absent or empty, leaves the view untouched.
        if (map != null && (str = (String) map.get("height")) != null && !TextUtils.isEmpty(str)) {
            try {
                int parsedHeight = Integer.parseInt(str);
                // Locking the web view makes the compare and the write one step for any other code
                // that synchronizes on the same view.
                synchronized (this.webView) {
                    if (this.webView.contentHeight != parsedHeight) {
                        this.webView.contentHeight = parsedHeight;
                        this.webView.requestLayout();
                    }
                }
            } catch (Exception ex) {
                // A non-numeric height such as "12px" makes parseInt throw; the error is logged
                // and the old height is kept.
                zzaxa.zzd("Exception occurred while getting webview content height", ex);
            }
        }
    }
}

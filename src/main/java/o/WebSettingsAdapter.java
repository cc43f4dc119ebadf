/*
 * Adapts a platform WebSettings into the compat settings type by way of the WebView boundary
 * converter.
 */
package o;

import android.webkit.WebSettings;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class WebSettingsAdapter {
    private final WebkitToCompatConverterBoundaryInterface converter;

    public WebSettingsAdapter(WebkitToCompatConverterBoundaryInterface forWebView) {
        converter = forWebView;
    }

    /**
     * The converter turns the settings into an InvocationHandler, BoundaryProxies.castTo presents
     * that handler as a WebSettingsBoundaryInterface, and the result is wrapped in a new
     * BoundaryWebSettings on each call.
     */
    public BoundaryWebSettings adaptSettings(WebSettings setting) {
        Class<WebSettingsBoundaryInterface> anInterface = WebSettingsBoundaryInterface.class;
        InvocationHandler handler = converter.convertSettings(setting);
        BoundaryWebSettings compatSettings = new BoundaryWebSettings(BoundaryProxies.castTo(anInterface, handler));
        return compatSettings;
    }
}

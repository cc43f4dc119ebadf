/*
 * React Native package that registers one native module, the ad-consent module built on the given
 * context, and no view managers.
 */
package app;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import de.bnass.RNAdConsent.RNAdConsentModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class AdConsentPackage implements ModulePackage {
    @Override
    public final List<com.facebook.react.bridge.NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        // Arrays.asList gives a fixed-size list holding just this one module.
        return Arrays.asList(new com.facebook.react.bridge.NativeModule[]{new RNAdConsentModule(reactApplicationContext)});
    }

    @Override
    public final List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        return Collections.emptyList();
    }
}

/*
 * Supplies the RNShare native module to React Native by name, together with an info provider
 * describing it.
 */
package app;

import cl.json.RNShare;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

public final class SharePackage extends ModulePackage {
    @Override
    public final NativeModule getModule(String name, ReactApplicationContext reactApplicationContext) {
        // Any other name yields null, so RNShare is the only module this package serves.
        if (name.equals("RNShare")) {
            return new RNShare(reactApplicationContext);
        }
        return null;
    }

    @Override
    public final ModuleInfoProvider getModuleInfoProvider() {
        return new ShareModuleInfoProvider();
    }
}

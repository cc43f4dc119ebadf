/*
 * Supplies React Native registrations through handleSessionUpdate: no view managers, and one
 * native module, a ClipboardModule bound to the given application context.
 */
package o;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.reactnativecommunity.clipboard.ClipboardModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HybridClassBase implements handleSessionUpdate {
    @Override // o.handleSessionUpdate
    public final List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        return Collections.emptyList();
    }

    @Override // o.handleSessionUpdate
    public final List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        // A new list and a new ClipboardModule are built on each call, so callers never share a
        // module instance or list between calls.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ClipboardModule(reactApplicationContext));
        return arrayList;
    }
}

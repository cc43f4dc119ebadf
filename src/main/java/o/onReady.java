/*
 * Registers native UI components with React Native. It supplies a GifPlayerViewManager as the only
 * view manager and returns a list taken from DefaultList as the native modules. createViewManagers
 * builds a new list on every call, so each caller gets its own instance.
 */
package o;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.gifplayer.GifPlayerViewManager;

import java.util.ArrayList;
import java.util.List;

public final class onReady implements handleSessionUpdate {
    @Override // o.handleSessionUpdate
    public final List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext reactApplicationContext) {
        ConstraintLayoutLayoutParams.performOnCurrentTab(reactApplicationContext, "");
        List arrayList = new ArrayList<>();
        arrayList.add(new GifPlayerViewManager());
        return arrayList;
    }

    @Override // o.handleSessionUpdate
    public final List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        ConstraintLayoutLayoutParams.performOnCurrentTab(reactApplicationContext, "");
        // Returns the same static field on every call instead of building a new list.
        return DefaultList.createTranslationAppearAnimator;
    }
}

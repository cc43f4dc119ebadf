/*
 * Exposes one native module to a React Native app: createNativeModules builds the Firebase auth
 * module around the given context, and createViewManagers registers no views. Each call returns a
 * list created for that call, so the host can hold on to it without sharing it with later calls.
 */
package o;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import io.invertase.firebase.auth.ReactNativeFirebaseAuthModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAuthPackage implements handleSessionUpdate {
    @Override // o.handleSessionUpdate
    public final List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        // A fresh mutable list per call, holding only the auth module bound to this context.
        List<NativeModule> arrayList = new ArrayList<>();
        arrayList.add(new ReactNativeFirebaseAuthModule(reactApplicationContext));
        return arrayList;
    }

    @Override // o.handleSessionUpdate
    public final List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        // The package contributes no native UI components, so the view manager list is empty.
        return Collections.emptyList();
    }
}

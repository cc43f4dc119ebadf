/*
 * Hands the React Native bridge one AsyncStorage native module and an empty view-manager list,
 * through the handleSessionUpdate interface it implements.
 */
package o;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.reactnativecommunity.asyncstorage.AsyncStorageModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Package registering the AsyncStorage native module; it provides no view managers.
 */
public  final class AsyncStoragePackage implements handleSessionUpdate {

  @Override
  public List<NativeModule> createNativeModules(
      ReactApplicationContext reactContext) {
    // Each call builds a new AsyncStorageModule bound to the given context and wraps it in a
    // fixed-size list.
    return Arrays.<NativeModule>asList(new AsyncStorageModule(reactContext));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    // The returned list is immutable, so callers cannot add view managers to it.
    return Collections.emptyList();
  }
}

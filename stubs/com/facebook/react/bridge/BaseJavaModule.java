/* Stand-in for the React Native runtime (com.facebook.react:react-android), which is not served here: only the members the project calls. */
package com.facebook.react.bridge;

import java.util.Map;

public abstract class BaseJavaModule implements NativeModule {
    public Map<String, Object> getConstants() {
        return null;
    }
}

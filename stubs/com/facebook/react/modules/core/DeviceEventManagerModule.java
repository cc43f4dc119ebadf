/* Stand-in for the React Native runtime (com.facebook.react:react-android), which is not served here: only the members the project calls. */
package com.facebook.react.modules.core;

import java.util.ArrayList;
import java.util.List;

public final class DeviceEventManagerModule {
    private DeviceEventManagerModule() {
    }

    /** Records every event emitted to JavaScript, in order. */
    public static class RCTDeviceEventEmitter {
        public static final List<Object[]> emitted = new ArrayList<>();

        public void emit(String eventName, Object data) {
            emitted.add(new Object[]{eventName, data});
        }
    }
}

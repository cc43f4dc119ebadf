/*
 * Answers every React Native config lookup, for any key, with a fixed default: false, 0.0, 0 or an
 * empty string.
 */
package o;

import com.facebook.react.fabric.ReactNativeConfig;

public final class EmptyReactNativeConfig implements ReactNativeConfig {
    @Override // com.facebook.react.fabric.ReactNativeConfig
    public final boolean getBool(String str) {
        return false;
    }

    @Override // com.facebook.react.fabric.ReactNativeConfig
    public final double getDouble(String str) {
        return 0.0d;
    }

    @Override // com.facebook.react.fabric.ReactNativeConfig
    public final long getInt64(String str) {
        return 0;
    }

    @Override // com.facebook.react.fabric.ReactNativeConfig
    public final String getString(String str) {
        // The string lookup yields an empty string rather than null, whatever key is asked for.
        return "";
    }
}

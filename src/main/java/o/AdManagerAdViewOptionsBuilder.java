/*
 * Supplies a React Native module by name. Only the name "ImagePicker" builds a new
 * ImagePickerModule tied to the given context.
 */
package o;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.imagepicker.ImagePickerModule;

public final class AdManagerAdViewOptionsBuilder extends createCount {
    @Override
    public final NativeModule jitterDelayMs(String name, ReactApplicationContext reactContext) {
        if (name.equals("ImagePicker")) {
            return new ImagePickerModule(reactContext);
        }
        // Any other name gets null, so callers must handle that.
        return null;
    }

    @Override
    public final animatePop isValidPerfMetric() {
        return new EmptyViewManagerList();
    }
}

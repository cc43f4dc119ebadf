/*
 * Registers the video player with React Native. It supplies the decoder-info and video-manager
 * native modules and a single ExoPlayer view manager. The view manager uses a default
 * configuration built from the application context.
 */
package app;

import com.brentvatne.exoplayer.DefaultReactExoplayerConfig;
import com.brentvatne.exoplayer.ReactExoplayerConfig;
import com.brentvatne.exoplayer.ReactExoplayerViewManager;
import com.brentvatne.react.VideoDecoderInfoModule;
import com.brentvatne.react.VideoManagerModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ReactExoplayerPackage implements ModulePackage {
    private final ReactExoplayerConfig config;

    public ReactExoplayerPackage() {
        this(null);
    }

    private ReactExoplayerPackage(ReactExoplayerConfig reactExoplayerConfig) {
        // The argument is not stored, so config stays null.
        this.config = null;
    }

    @Override // app.ModulePackage
    public final List<com.facebook.react.bridge.NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        NullChecks.checkArg(reactApplicationContext, "");
        ReactContextBaseJavaModule[] modules = {new VideoDecoderInfoModule(reactApplicationContext), new VideoManagerModule(reactApplicationContext)};
        // Arrays.asList gives a fixed-size list backed by the array.
        List list = Arrays.asList(modules);
        return list;
    }

    @Override // app.ModulePackage
    public final List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext reactApplicationContext) {
        NullChecks.checkArg(reactApplicationContext, "");
        ReactExoplayerConfig reactExoplayerConfig = this.config;
        // A new default config is built from the context on each call.
        if (reactExoplayerConfig == null) {
            reactExoplayerConfig = new DefaultReactExoplayerConfig(reactApplicationContext);
        }
        // singletonList gives an immutable one-element list.
        List list = Collections.singletonList(new ReactExoplayerViewManager(reactExoplayerConfig));
        return list;
    }
}

/*
 * Starts the app as a React Native Navigation application. On create it loads the JNI library,
 * then registers five named external components whose creators build views from the activity and
 * props. getPackages hands React Native the app's own package. Every send method goes through
 * emit, which looks up the current React context on each call and posts the map under a fixed
 * event name for JavaScript listeners. Two static strings hold process-wide debug info and a
 * record path.
 */
package com.zenrenor.singsharp;

import android.app.Activity;
import android.util.Log;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.reactnativenavigation.NavigationApplication;
import com.zenrenor.singsharp.module.AppPackage;

import java.util.ArrayList;
import java.util.List;

public class MainApplication extends NavigationApplication {
    /** The activity that is showing the React screens. */
    public Activity createTranslationAppearAnimator;
    private static String debugInfo;
    private static String recordPath;

    @Override
    public void onCreate() {
        super.onCreate();
        loadNativeLibraries();
        // Each name is the one JavaScript uses to ask for the component; the lambda creators
        // ignore the host argument and pass only the activity and props on.
        registerExternalComponent("VocalPitchTunerComponent", new o.VocalRangeComponentCreator());
        registerExternalComponent("VocalRangeComponent", new o.MediaSessionCompatQueueItem());
        registerExternalComponent("BreathingComponent", (activity, host, props) -> new o.BreathingComponent(activity, props));
        registerExternalComponent("SingboardComponent", (activity, host, props) -> new o.SingboardExternalComponent(activity, props));
        registerExternalComponent("SingboardPlayRecordComponent", (activity, host, props) -> new o.SinboardExternalComponent(activity, props));
    }

    @Override
    protected List<ReactPackage> getPackages() {
        List<ReactPackage> packages = new ArrayList<>();
        packages.add(new AppPackage());
        return packages;
    }

    /** Loads the project's JNI library; called again after a failed link to retry. */
    public static void loadNativeLibraries() {
        // A failed load is only logged, not rethrown, so onCreate still goes on to register the
        // components.
        try {
            System.loadLibrary("singsharp");
        } catch (UnsatisfiedLinkError e) {
            Log.e("MainApplication", "native library failed to load", e);
        }
    }

    public static void setDebugInfo(String info) {
        debugInfo = info;
    }

    public static void setRecordPath(String path) {
        recordPath = path;
    }

    public static String getRecordPath() {
        return recordPath;
    }

    private void emit(String eventName, WritableMap map) {
        // The context is fetched on every call, so each event goes to whichever React instance is
        // current at that moment.
        ReactApplicationContext context = getReactInstanceManager().getCurrentReactContext();
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, map);
    }

    /** Sends an exercise's result map to JavaScript. */
    public void sendEvent(WritableMap map) {
        emit("onNativeEvent", map);
    }

    /** Sends a result that JavaScript answers with an interstitial ad before it goes on. */
    public void sendWithInterstitial(WritableMap map) {
        emit("onInterstitial", map);
    }

    public void addProgress(WritableMap map) {
        emit("onAddProgress", map);
    }

    public void updateProgress(WritableMap map) {
        emit("onUpdateProgress", map);
    }

    public void sendSaveRecorded(WritableMap map) {
        emit("onSaveRecorded", map);
    }

    public void sendSubmitRecorded(WritableMap map) {
        emit("onSubmitRecorded", map);
    }
}

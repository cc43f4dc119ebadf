/*
 * Lists the app's native modules and view managers for React Native; MainApplication.getPackages
 * adds it as its only package. Both methods build a fresh list on each call and pass the same
 * React context to every module and manager.
 */
package com.zenrenor.singsharp.module;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

/** The app's own native modules and view managers for the JavaScript side. */
public class AppPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Every module receives the same context object, and React Native is given them in this
        // list order.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new DeviceInfoModule(reactContext));
        modules.add(new DownloadFileModule(reactContext));
        modules.add(new FileSystemModule(reactContext));
        modules.add(new IAPHelperModule(reactContext));
        modules.add(new NativeNavigationModule(reactContext));
        modules.add(new OldVersionModule(reactContext));
        modules.add(new PermissionModule(reactContext));
        modules.add(new SafeAreaInsetModule(reactContext));
        modules.add(new SaveProgressModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        List<ViewManager> managers = new ArrayList<>();
        managers.add(new ReloadableImageViewManager(reactContext));
        managers.add(new YoutubePlayerManager(reactContext));
        managers.add(new YoutubePlayerTextManager(reactContext));
        return managers;
    }
}

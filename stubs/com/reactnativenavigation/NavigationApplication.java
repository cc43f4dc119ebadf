/* Stand-in for react-native-navigation (npm react-native-navigation), which is not served here: only the members the project calls. */
package com.reactnativenavigation;

import android.app.Application;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponentCreator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The application base: creates the React host with the app's package list and keeps the external components. */
public abstract class NavigationApplication extends Application {
    private ReactInstanceManager reactInstanceManager;
    private final Map<String, ExternalComponentCreator> externalComponents = new HashMap<>();

    protected abstract List<ReactPackage> getPackages();

    public ReactInstanceManager getReactInstanceManager() {
        if (reactInstanceManager == null) {
            reactInstanceManager = new ReactInstanceManager(new ReactApplicationContext(this), getPackages());
        }
        return reactInstanceManager;
    }

    public void registerExternalComponent(String name, ExternalComponentCreator creator) {
        externalComponents.put(name, creator);
    }

    public Map<String, ExternalComponentCreator> getExternalComponents() {
        return externalComponents;
    }
}

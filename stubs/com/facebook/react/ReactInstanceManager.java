/* Stand-in for the React Native runtime (com.facebook.react:react-android), which is not served here: only the members the project calls. */
package com.facebook.react;

import com.facebook.react.bridge.ReactApplicationContext;

/** The React host: holds the context and the package list; creates no JavaScript runtime. */
public class ReactInstanceManager {
    private final ReactApplicationContext context;
    private final java.util.List<ReactPackage> packages;

    public ReactInstanceManager(ReactApplicationContext context, java.util.List<ReactPackage> packages) {
        this.context = context;
        this.packages = packages;
    }

    public ReactApplicationContext getCurrentReactContext() {
        return context;
    }

    public java.util.List<ReactPackage> getPackages() {
        return packages;
    }
}

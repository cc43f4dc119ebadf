/*
 * Keeps one Promise in a static shared instance, so one caller can store it with setPromise and a
 * later caller can read it back with getPromise.
 */
package com.zenrenor.singsharp.module;

import com.facebook.react.bridge.Promise;

public class IAPPromiseInstance {
    private static final IAPPromiseInstance instance = new IAPPromiseInstance();
    Promise promise;

    public IAPPromiseInstance() {
    }

    public static IAPPromiseInstance getInstance() {
        return instance;
    }

    public void setPromise(Promise promise) {
        this.promise = promise;
    }

    public Promise getPromise() {
        return promise;
    }

    public void resolvePromisesForKey(String key, Object value) {
    }
}

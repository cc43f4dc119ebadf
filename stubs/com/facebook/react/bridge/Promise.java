/* Stand-in for the React Native runtime (com.facebook.react:react-android), which is not served here: only the members the project calls. */
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);

    void reject(String code, Throwable throwable);

    void reject(String code, String message, Throwable throwable);
}

/*
 * Checks and requests Android runtime permissions for JavaScript and handles the
 * battery-optimization exemption. check maps the permission state to "granted", "denied" or
 * "notdetermined". request stores its promise in the single listener field, then asks the current
 * PermissionAwareActivity for the permission with request code 1938101 and this module as
 * callback. onRequestPermissionsResult resolves that stored promise and clears the field, so at
 * most one request is outstanding. The battery methods query PowerManager through the current
 * activity.
 */
package com.zenrenor.singsharp.module;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.PermissionAwareActivity;

import java.lang.reflect.Method;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import o.ReflectionCache;

public class PermissionModule extends ReactContextBaseJavaModule
        implements com.facebook.react.modules.core.PermissionListener {
    private final ReactApplicationContext reactContext;
    /**
     * Status strings resolved to JavaScript callers.
     */
    private String unavailableString = "unavailable";
    private String notdeterminedString = "notdetermined";
    private String deniedString = "denied";
    private String grantedString = "granted";
    private String limitedString = "limited";

    /**
     * Non-null while a request awaits its result; set in request and cleared in
     * onRequestPermissionsResult.
     */
    private PermissionListener listener;

    public PermissionModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "PermissionModule";
    }

    @ReactMethod
    public void check(String permission, Promise promise) {
        int id = ContextCompat.checkSelfPermission(reactContext, permission);
        if (id != PackageManager.PERMISSION_GRANTED) {
            // The rationale check below needs an activity, so an ungranted permission with no
            // activity rejects instead of resolving.
            if (getCurrentActivity() == null) {
                promise.reject("E_NO_ACTIVITY", "No current activity");
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(getCurrentActivity(), permission)) {
                promise.resolve(deniedString);
            } else {
                promise.resolve(notdeterminedString);
            }
        } else {
            promise.resolve(grantedString);
        }
    }

    @ReactMethod
    public void isBatteryOptimizations(Promise promise) {
        PowerManager pm = (PowerManager) getCurrentActivity().getSystemService(getCurrentActivity().POWER_SERVICE);
        // Resolves true when the app is not exempt, meaning battery optimizations still apply to
        // it.
        if (!pm.isIgnoringBatteryOptimizations(getCurrentActivity().getPackageName())) {
            promise.resolve(true);
        } else {
            promise.resolve(false);
        }
    }

    @ReactMethod
    public void requestBatteryUnRestricted() {
        PowerManager pm = (PowerManager) getCurrentActivity().getSystemService(getCurrentActivity().POWER_SERVICE);
        // The system exemption dialog opens only when the app is not yet exempt. The user's choice
        // is not reported back; call isBatteryOptimizations again to see it.
        if (!pm.isIgnoringBatteryOptimizations(getCurrentActivity().getPackageName())) {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getCurrentActivity().getPackageName()));
            getCurrentActivity().startActivity(intent);
        }
    }

    @ReactMethod
    public void request(String permission, Promise promise) {
        // The host activity must implement PermissionAwareActivity for this cast to succeed. A
        // null activity passes the cast and is rejected below.
        PermissionAwareActivity PermissionAwareActivity = (com.facebook.react.modules.core.PermissionAwareActivity) getCurrentActivity();

        // Only one pending promise is held. A second request made before the first result arrives
        // is rejected.
        if (listener != null) {
            promise.reject("E_REQUEST_PENDING", "A permission request is already pending");
            return;
        }
        if (PermissionAwareActivity == null) {
            promise.reject("E_NO_ACTIVITY", "No current activity");
            return;
        }
        // Set before requestPermissions so the callback can find the promise even if the result
        // arrives quickly.
        listener = new PermissionListener(promise);

        // The request code is matched in onRequestPermissionsResult, and this module receives the
        // result.
        PermissionAwareActivity.requestPermissions(new String[]{permission}, 1938101,
                (com.facebook.react.modules.core.PermissionListener) PermissionModule.this);
        log("PermissionModule", "request called:" + permission);
    }

    /**
     * Holds the promise of the single pending request.
     */
    static class PermissionListener {
        Promise promise;

        public PermissionListener(Promise promise) {
            this.promise = promise;
        }
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        log("PermissionModule", "onRequestPermissionsResult:1938101");
        // Only this module's request code is handled. Other codes return false, leaving the
        // pending promise untouched.
        if (requestCode == 1938101) {
            // Only the first entry is checked because a single permission is requested. An empty
            // grantResults, as on a cancelled request, resolves "denied".
            if (grantResults.length > 0 && grantResults[0]
                    == PackageManager.PERMISSION_GRANTED) {
                listener.promise.resolve(grantedString);
            } else {
                listener.promise.resolve(deniedString);
            }
            // Cleared so the next request is accepted.
            listener = null;
            return true;
        }
        return false;
    }

    /**
     * Looks up the logging method through the reflection cache and invokes it.
     */
    private static void log(String tag, String message) {
        try {
            Object[] args = {tag, message};
            Object method = ReflectionCache.methodCache.get(1099811729);
            if (method == null) {
                method = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                        .getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.methodCache.put(1099811729, method);
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

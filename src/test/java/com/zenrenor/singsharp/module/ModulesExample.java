/*
 * Builds every native module from MainApplication's React packages into a map sorted by module
 * name, then calls, by reflection, the one method that CALLS names for each module. Arguments come
 * from the table, with "<files>" replaced by the context's files folder, and a capturing Promise
 * is appended when the method's last parameter is a Promise. After each call the main looper is
 * drained. The test then prints what the call returned, else the activity it started, else how the
 * promise was settled. The events sent to JavaScript are printed at the end. The final assert
 * requires the called names to equal the sorted module names in order, so CALLS has to list every
 * module, alphabetically.
 */
package com.zenrenor.singsharp.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.zenrenor.singsharp.MainActivity;
import com.zenrenor.singsharp.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

/**
 * The host's part, and no more: takes MainApplication's package list, creates every native module
 * and calls one method of each by name with plain arguments, as JavaScript does through the bridge,
 * then prints what each answered ("<files>" stands for the app's files folder).
 * Run: mvn -q test -Dtest=ModulesExample [-Dfirebase.storage.dir=FOLDER]
 */
@RunWith(RobolectricTestRunner.class)
public class ModulesExample {
    /** Module name, method name, arguments (a Promise is added where the method takes one). */
    private static final Object[][] CALLS = {
            {"DeviceInfoModule", "getAppVersion"},
            {"DownloadFileModule", "downloadVocalSongByFilename", "<files>", "s1", "s1_male_1"},
            {"FileSystemModule", "exists", "/"},
            {"IAPHelperModule", "getAvailableItemsByType", "subs"},
            {"NativeNavigationModule", "navigate", "TestingViewController", "{}"},
            {"OldVersionModule", "getMembershipExpiry"},
            {"PermissionModule", "check", "android.permission.RECORD_AUDIO"},
            {"SafeAreaInsetModule", "getConstants"},
            {"SaveProgressModule", "saveProgress", "{\"hasProgress\":true,\"uid\":\"u1\",\"score\":70}"},
    };

    @Test
    public void callsOneMethodOfEachModule() throws Exception {
        PlayServicesPresent.install();
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        ReactApplicationContext context = app.getReactInstanceManager().getCurrentReactContext();
        Robolectric.buildActivity(MainActivity.class).setup();
        TreeMap<String, NativeModule> modules = new TreeMap<>();
        for (ReactPackage reactPackage : app.getReactInstanceManager().getPackages()) {
            // A later package's module with the same name replaces the earlier entry in the map.
            for (NativeModule module : reactPackage.createNativeModules(context)) modules.put(module.getName(), module);
        }
        List<String> called = new ArrayList<>();
        for (Object[] call : CALLS) {
            NativeModule module = modules.get((String) call[0]);
            // A one-element array lets the anonymous Promise store its answer, because an inner
            // class can only capture effectively final locals.
            Object[] answer = new Object[1];
            Promise promise = new Promise() {
                @Override public void resolve(Object value) { answer[0] = value; }
                @Override public void reject(String code, String message) { answer[0] = "rejected " + code + ": " + message; }
                // Rejections that carry a Throwable fold into the two-string form, so every
                // outcome prints as one line.
                @Override public void reject(String code, Throwable e) { reject(code, e.getMessage()); }
                @Override public void reject(String code, String message, Throwable e) { reject(code, message); }
            };
            // The entries after the module and method names are the arguments, copied into a
            // growable list so that a Promise can be appended.
            List<Object> args = new ArrayList<>(Arrays.asList(call).subList(2, call.length));
            args.replaceAll(arg -> "<files>".equals(arg) ? context.getFilesDir().getPath() : arg);
            for (Method method : module.getClass().getMethods()) {
                if (!method.getName().equals(call[1])) continue;
                Class<?>[] types = method.getParameterTypes();
                // Appending before the size check lets a method whose last parameter is a Promise
                // match a table row that leaves the Promise out.
                if (types.length > 0 && types[types.length - 1] == Promise.class) args.add(promise);
                // Overloads with a different parameter count are skipped; the first one that fits
                // is invoked, and the loop breaks after it.
                if (types.length != args.size()) continue;
                Object returned = method.invoke(module, args.toArray());
                shadowOf(Looper.getMainLooper()).idle();
                // A call counts only if the method is a @ReactMethod or returns something, which
                // covers plain getters such as getConstants.
                if (method.isAnnotationPresent(ReactMethod.class) || returned != null) {
                    android.content.Intent started = shadowOf(app).getNextStartedActivity();
                    // The sublist covers only the table's own arguments, so an appended Promise is
                    // not printed.
                    System.out.println(call[0] + "." + call[1] + args.subList(0, call.length - 2) + " -> "
                            + (returned != null ? returned : started != null ? "started " + started.getComponent().getClassName() : answer[0]));
                    called.add((String) call[0]);
                }
                break;
            }
        }
        for (Object[] event : DeviceEventManagerModule.RCTDeviceEventEmitter.emitted) {
            System.out.println("event to JavaScript: " + event[0] + " " + event[1]);
        }
        assertEquals(new ArrayList<>(modules.keySet()), called);
    }
}

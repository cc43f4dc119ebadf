/*
 * Lets React Native open native screens by name. navigate first logs the request through a method
 * looked up by reflection. It then maps the name to an activity class, starts that activity in a
 * new task with the data string as an extra, and applies a fade transition. Unknown names start
 * nothing and are only logged. Both log calls share one ReflectionCache.methodCache key, so the
 * reflective lookup runs once and later calls reuse the cached Method.
 */
package com.zenrenor.singsharp.module;

import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.zenrenor.singsharp.main.breathingFragment.BreathingActivity;
import com.zenrenor.singsharp.main.music_sense_fragment.MusicSenseActivity;
import com.zenrenor.singsharp.main.singboardFragment.SingboardActivity;
import com.zenrenor.singsharp.main.vocalPitchTunerFragment.VocalPitchTunerActivity;
import com.zenrenor.singsharp.main.vocalRangeFragment.VocalRangeActivity;

import java.lang.reflect.Method;

import o.ContentActivity;
import o.PlaybackActivity;
import o.ReflectionCache;
import o.FullScreenPlayerActivity;

public class NativeNavigationModule extends ReactContextBaseJavaModule {
    /**
     * The field is static, so each newly constructed module replaces the context the previous one
     * stored; navigate reads it to start activities.
     */
    private static ReactApplicationContext reactContext;

    public NativeNavigationModule(ReactApplicationContext context) {
        super(context);
        reactContext = context;
    }

    @Override
    public String getName() {
        return "NativeNavigationModule";
    }

    @ReactMethod
    public void navigate(String name, String data) {
        // No separator follows "name", so the logged text reads like "nameBreathingViewController
        // data:{}".
        String logData="name"+name+" data:"+data;
        try {
            Object[] logArgs = {"NativeNavigationModule", logData};
            // look up the cached log method, resolving it on first use
            Object logMethod = ReflectionCache.methodCache.get(1099811729);
            if (logMethod == null) {
                // resolveClass yields a class whose jitterDelayMs(String, String) is fetched;
                // invoke passes null as the receiver, which works only for a static method.
                logMethod = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionType(0L) + 7,
                        (char) (19371 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                        TextUtils.indexOf("", "", 0))).getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.methodCache.put(1099811729, logMethod);
            }
            ((Method) logMethod).invoke(null, logArgs);
        } catch (Throwable e) {
            // Method.invoke wraps exceptions thrown by the called method in
            // InvocationTargetException, so the cause is unwrapped to propagate the original
            // error; any other Throwable is rethrown as is.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
        // Each branch builds an explicit Intent, stores data under "data" and adds
        // FLAG_ACTIVITY_NEW_TASK, which startActivity needs when called on a context that is not
        // an activity.
        if (name.equals("VocalRangeViewController")){
            Intent intent = new Intent(reactContext, VocalRangeActivity.class);
            intent.putExtra("data", data);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            reactContext.startActivity(intent);
            // The fade is applied to the current activity right after startActivity, which is when
            // overridePendingTransition takes effect.
            reactContext.getCurrentActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }else if (name.equals("BreathingViewController")){
            Intent intent = new Intent(reactContext, BreathingActivity.class);
            intent.putExtra("data", data);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            reactContext.startActivity(intent);
            reactContext.getCurrentActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }else if (name.equals("MusicSenseViewController")){
            Intent intent = new Intent(reactContext, MusicSenseActivity.class);
            intent.putExtra("data", data);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            reactContext.startActivity(intent);
            reactContext.getCurrentActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }else if(name.equals("SingboardComponent")) {
            Intent intentSingboard = new Intent(reactContext, SingboardActivity.class);
            intentSingboard.putExtra("data", data);
            intentSingboard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            reactContext.startActivity(intentSingboard);
            reactContext.getCurrentActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (name.equals("SingboardPlayRecordComponent")) {
            Intent intentSingboard = new Intent(reactContext, PlaybackActivity.class);
            intentSingboard.putExtra("data", data);
            // Only this screen also gets the extra isSave set to 1.
            intentSingboard.putExtra("isSave", 1);
            intentSingboard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            reactContext.startActivity(intentSingboard);
            reactContext.getCurrentActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if(name.equals("TestingViewController")) {
            Intent intentSubtest = new Intent(reactContext, ContentActivity.class);
            intentSubtest.putExtra("data", data);
            intentSubtest.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            reactContext.startActivity(intentSubtest);
            reactContext.getCurrentActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (name.equals("VocalPitchTunerComponent")){
            Intent intent = new Intent(reactContext, VocalPitchTunerActivity.class);
            intent.putExtra("data", data);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            reactContext.startActivity(intent);
            reactContext.getCurrentActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if(name.equals("YoutubeFullScreenComponent")){
            Intent intent = new Intent(reactContext, FullScreenPlayerActivity.class);
            // Here the data string goes into the "videoId" extra instead of "data".
            intent.putExtra("videoId", data);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            reactContext.startActivity(intent);
            reactContext.getCurrentActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        else {
            // Names are matched exactly and case-sensitively, so a value like
            // "vocalRangeViewController" lands here and is only logged.
            String logMsg="unknow name:"+name+" data:"+data;
            try {
                Object[] logArgs = {"NativeNavigationModule", logMsg};
                // This uses the same key as the first log call, so the method is normally already
                // cached by this point.
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.resolveClass(TextUtils.lastIndexOf("", '0', 0, 0) + 8,
                            (char) (19371 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                            ViewConfiguration.getTouchSlop() >> 8)).getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, logArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the Throwable is thrown unchanged even if it is checked; the
        // RuntimeException return type lets callers write "throw sneakyThrow(...)" so the compiler
        // treats the branch as ending there.
        throw (T) thrown;
    }
}

/*
 * Exposes two React Native methods that take a JSON string, parse it with Gson into ConfigData and
 * forward the progress fields to MainApplication as a WritableMap. Both build the same nested
 * shape: snake_case fields under "data", plus a "type" of 8 when the question type equals the
 * tutorial value. requestInterstitialAds puts that map under "progress" next to an "interstitial"
 * flag and sends through sendWithInterstitial unless an exception occurs first. saveProgress sends
 * the bare map through sendEvent, and sends nothing when hasProgress is false. Each method logs
 * through a static method found by reflection and cached in ReflectionCache.methodCache under one
 * shared key.
 */
package com.zenrenor.singsharp.module;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.zenrenor.singsharp.MainApplication;

import java.lang.reflect.Method;

import o.ConfigData;
import o.PlaybackConstants;
import o.ReflectionCache;

public class SaveProgressModule extends ReactContextBaseJavaModule {
    /**
     * Used to reach the application object, which is cast to MainApplication on every send; the
     * cast throws ClassCastException if the application is another class.
     */
    private final ReactApplicationContext reactContext;

    public SaveProgressModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "SaveProgressModule";
    }

    /**
     * When hasProgress is false, the map sent holds only the interstitial flag. When it is true,
     * the map also holds "progress" with "data" and, for tutorials, "type". A null data string
     * makes Gson return null, so reading hasProgress throws; the inner catch logs the error and no
     * event is sent.
     */
    @ReactMethod
    public void requestInterstitialAds(boolean isSave, String data) {
        try {
            try {
                WritableMap objectMap = Arguments.createMap();
                objectMap.putBoolean("interstitial", isSave);
                Gson gson = new Gson();
                ConfigData configData = gson.fromJson(data, ConfigData.class);
                if(configData.hasProgress) {
                    WritableMap progressMap = Arguments.createMap();
                    // Only the tutorial question type gets a "type" entry; for any other type the
                    // key is absent rather than zero.
                    if(configData.questionType == PlaybackConstants.QuestionType.TUTORIAL.value) {
                        progressMap.putInt("type", 8);
                    }
                    WritableMap dataMap = Arguments.createMap();
                    dataMap.putString("uid", configData.uid);
                    dataMap.putString("tutor_id", configData.tutorId);
                    dataMap.putString("package_id", configData.packageId);
                    dataMap.putInt("day", configData.day);
                    dataMap.putInt("ordering", configData.ordering);
                    dataMap.putInt("max_ordering", configData.maxOrdering);
                    dataMap.putInt("reset", configData.reset);
                    dataMap.putInt("package_version", configData.packageVersion);
                    dataMap.putInt("question_type", configData.questionType);
                    dataMap.putInt("score", configData.score);
                    dataMap.putString("lesson_name", configData.lessonName);
                    dataMap.putString("create_time", configData.createTime);
                    progressMap.putMap("data", dataMap);
                    objectMap.putMap("progress", progressMap);

                    ((MainApplication) reactContext.getApplicationContext()).sendWithInterstitial(objectMap);
                } else {
                    ((MainApplication) reactContext.getApplicationContext()).sendWithInterstitial(objectMap);
                }
            }catch(Exception e) {
                // Log through a reflectively resolved method, cached by id
                try {
                    Object[] logArgs = {"saveProgress", "error"};
                    // The lookup is done once: later calls from either method reuse the Method
                    // stored under this key by whichever call resolved it first.
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class) ReflectionCache.loadClass((ViewConfiguration.getPressedStateDuration() >> 16) + 7,
                                (char) (19371 - TextUtils.getOffsetBefore("", 0)),
                                ViewConfiguration.getFadingEdgeLength() >> 16))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable logError) {
                    // Method.invoke wraps the logger's own exceptions in
                    // InvocationTargetException, so the cause is rethrown instead. If the logger
                    // fails, control leaves this catch before printStackTrace and the error
                    // reaches the outer rethrow.
                    Throwable cause = logError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw logError;
                }
                e.printStackTrace();
            }
        } catch (Throwable thrown) {
            // Passes the throwable on unchanged, so checked exceptions from reflection reach the
            // React bridge without being declared or wrapped.
            throw rethrow(thrown);
        }
    }

    @ReactMethod
    public void saveProgress(String data) {
        try {
            // Log through a reflectively resolved method, cached by id
            try {
                // The raw JSON is logged before parsing, so it is recorded even when parsing then
                // fails.
                Object[] logArgs = {"saveProgress", "data:"+data};
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.loadClass(7 - View.MeasureSpec.getMode(0),
                            (char) (Color.argb(0, 0, 0, 0) + 19371), ViewConfiguration.getJumpTapTimeout() >> 16))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, logArgs);
            } catch (Throwable logError) {
                Throwable cause = logError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw logError;
            }
            Gson gson = new Gson();
            ConfigData configData = gson.fromJson(data, ConfigData.class);
            // Without progress, nothing is sent and the method returns quietly.
            if(!configData.hasProgress) return;
            WritableMap progressMap = Arguments.createMap();
            if(configData.questionType == PlaybackConstants.QuestionType.TUTORIAL.value) {
                progressMap.putInt("type", 8);
            }
            WritableMap dataMap = Arguments.createMap();
            dataMap.putString("uid", configData.uid);
            dataMap.putString("tutor_id", configData.tutorId);
            dataMap.putString("package_id", configData.packageId);
            dataMap.putInt("day", configData.day);
            dataMap.putInt("ordering", configData.ordering);
            dataMap.putInt("max_ordering", configData.maxOrdering);
            dataMap.putInt("reset", configData.reset);
            dataMap.putInt("package_version", configData.packageVersion);
            dataMap.putInt("question_type", configData.questionType);
            dataMap.putInt("score", configData.score);
            dataMap.putString("lesson_name", configData.lessonName);
            dataMap.putString("create_time", configData.createTime);
            progressMap.putMap("data", dataMap);

            ((MainApplication) reactContext.getApplicationContext()).sendEvent(progressMap);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler accepts any
        // Throwable here. The method never returns; its return type only lets callers write throw
        // rethrow(...) to end the path.
        throw (T) thrown;
    }
}

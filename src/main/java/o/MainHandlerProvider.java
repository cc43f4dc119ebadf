/*
 * Creates a Handler for a Looper through reflection. On API 28 and later it calls
 * Handler.createAsync; otherwise it uses the Looper, Callback and boolean constructor with true,
 * or a plain Handler when that constructor is absent. The static initializer builds one for the
 * main looper when the class loads and wraps it in a MainHandlerCallbackPoster. Any Throwable is
 * passed to DebugLog.log and stored as a Result.Failure, so class loading does not fail.
 */
package o;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import kotlin.Result;

public final class MainHandlerProvider {
    private static volatile Choreographer choreographer;

    public static final Handler createMainHandler(Looper looper) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        if (Build.VERSION.SDK_INT >= 28) {
            Object invoke = Handler.class.getDeclaredMethod("createAsync", new Class[]{Looper.class}).invoke(null, new Object[]{looper});
            DebugLog.check(invoke, "");
            return (Handler) invoke;
        }
        Constructor<Handler> constructor = null;
        try {
            constructor = Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE});
        } catch (NoSuchMethodException e) {
        }
        // Reached when getDeclaredConstructor threw NoSuchMethodException above.
        if (constructor == null) {
            return new Handler(looper);
        }
        return constructor.newInstance(new Object[]{looper, null, true});
    }

    static {
        Object obj;
        try {
            Result.Companion companion = Result.Companion;
            obj = Result.setIconSize(new MainHandlerCallbackPoster(createMainHandler(Looper.getMainLooper())));
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            DebugLog.log(th, "");
            obj = Result.setIconSize(new Result.Failure(th));
        }
        MainHandlerResult result = (MainHandlerResult) (Result.isValidPerfMetric(obj) ? null : obj);
    }
}

/*
 * Wraps class lookup, method lookup and method invocation so that they return null instead of
 * throwing. Each method first returns null when ReflectionGuard.isDisabled reports this class,
 * then null-checks its arguments through Preconditions. It then performs the reflective step and
 * turns the expected reflection exception into null. Any other Throwable goes to
 * ReflectionGuard.report and also yields null. Callers must null-check every result and cannot
 * tell a missing member from a failure.
 */
package o;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReflectionUtils {

    /**
     * Shared instance; every member is static, so it carries no state.
     */
    public static final ReflectionUtils INSTANCE = new ReflectionUtils();

    private ReflectionUtils() {
        //no-op
    }

    /**
     * Class.forName uses the class loader of ReflectionUtils and initializes the class it finds.
     */
    public static final Class<?> findClass(String className) {
        if (ReflectionGuard.isDisabled(ReflectionUtils.class)) {
            return null;
        }

        try {
            Preconditions.checkNotNull((Object) className, "");
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException ignored) {
                return null;
            }
        } catch (Throwable throwable) {
            ReflectionGuard.report(throwable, ReflectionUtils.class);
            return null;
        }
    }

    /**
     * Finds public methods only, including inherited ones; the parameter array is copied before
     * the lookup.
     */
    public static final Method getMethod(Class<?> cls, String methodName, Class<?>... parameterTypes) {
        if (ReflectionGuard.isDisabled(ReflectionUtils.class)) {
            return null;
        }

        try {
            Preconditions.checkNotNull(cls, "");
            Preconditions.checkNotNull((Object) methodName, "");
            Preconditions.checkNotNull(parameterTypes, "");
            try {
                return cls.getMethod(methodName, Arrays.copyOf(parameterTypes, parameterTypes.length));
            } catch (NoSuchMethodException ignored) {
                return null;
            }
        } catch (Throwable throwable) {
            ReflectionGuard.report(throwable, ReflectionUtils.class);
            return null;
        }
    }

    /**
     * Finds methods of any access, but only those declared on cls itself, not inherited ones.
     */
    public static final Method getDeclaredMethod(Class<?> cls, String methodName, Class<?>... parameterTypes) {
        if (ReflectionGuard.isDisabled(ReflectionUtils.class)) {
            return null;
        }

        try {
            Preconditions.checkNotNull(cls, "");
            Preconditions.checkNotNull((Object) methodName, "");
            Preconditions.checkNotNull(parameterTypes, "");
            try {
                return cls.getDeclaredMethod(methodName, Arrays.copyOf(parameterTypes, parameterTypes.length));
            } catch (NoSuchMethodException ignored) {
                return null;
            }
        } catch (Throwable throwable) {
            ReflectionGuard.report(throwable, ReflectionUtils.class);
            return null;
        }
    }

    /**
     * A non-null receiver that is not an instance of cls fails the cast; the ClassCastException is
     * reported and null is returned. A null receiver is passed through unchanged, as static
     * methods need.
     */
    public static final Object invokeMethod(Class<?> cls, Method method, Object receiver, Object... args) {
        if (ReflectionGuard.isDisabled(ReflectionUtils.class)) {
            return null;
        }

        try {
            Preconditions.checkNotNull(cls, "");
            Preconditions.checkNotNull(method, "");
            Preconditions.checkNotNull(args, "");
            if (receiver != null) {
                receiver = cls.cast(receiver);
            }
            try {
                Object[] copyOf = Arrays.copyOf(args, args.length);
                // A void method returns null here, just as a failure does. Exceptions thrown by
                // the target arrive wrapped in InvocationTargetException and are swallowed without
                // being reported.
                return method.invoke(receiver, copyOf);
            } catch (IllegalAccessException | InvocationTargetException ignored) {
                return null;
            }
        } catch (Throwable throwable) {
            ReflectionGuard.report(throwable, ReflectionUtils.class);
            return null;
        }
    }

    /**
     * Loads through the context's class loader; ClassLoader.loadClass does not initialize the
     * class.
     */
    public static final Class<?> findClass(Context context, String className) {
        if (ReflectionGuard.isDisabled(ReflectionUtils.class)) {
            return null;
        }

        try {
            Preconditions.checkNotNull(context, "");
            Preconditions.checkNotNull((Object) className, "");
            try {
                return context.getClassLoader().loadClass(className);
            } catch (ClassNotFoundException ignored) {
                return null;
            }
        } catch (Throwable throwable) {
            ReflectionGuard.report(throwable, ReflectionUtils.class);
            return null;
        }
    }
}

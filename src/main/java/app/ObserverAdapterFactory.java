/*
 * Turns an arbitrary observer object into an EventObserver. Objects implementing FullObserver or
 * EventObserver are wrapped or returned as is, and any other class is classified once as
 * reflective or generated, with the result kept in static maps. create relies on getObserverType
 * having filled constructorsCache before it reads the list for a generated class. Classification
 * walks the superclass and interfaces recursively, merging their adapter constructors, and falls
 * back to reflection when any ancestor is reflective.
 */
package app;

import androidx.lifecycle.CompositeGeneratedAdaptersObserver;
import androidx.lifecycle.DefaultLifecycleObserverAdapter;
import androidx.lifecycle.ReflectiveGenericLifecycleObserver;
import androidx.lifecycle.SingleGeneratedAdapterObserver;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ObserverAdapterFactory {

    /**
     * Checked first, so each class is classified only once.
     */
    private static final Map<Class<?>, Integer> typeCache = new HashMap<>();

    /**
     * Filled only for classes typed GENERATED_CALLBACK, which is why create and getObserverType
     * read it without a null check for those classes.
     */
    private static final Map<Class<?>, List<Constructor<? extends LifecycleAdapter>>> constructorsCache = new HashMap<>();

    private static ObserverAdapterFactory INSTANCE = new ObserverAdapterFactory();

    private static final int REFLECTIVE_CALLBACK = 1;

    private static final int GENERATED_CALLBACK = 2;

    private ObserverAdapterFactory() {
    }

    public static final EventObserver create(Object object) {
        boolean isDefault = object instanceof EventObserver;
        boolean isFullLifecycleObserver = object instanceof FullObserver;
        // FullObserver is tested before the plain EventObserver case, so an object implementing
        // both gets one adapter that receives it in both roles instead of being returned
        // unwrapped.
        if (isDefault && isFullLifecycleObserver) {
            return new DefaultLifecycleObserverAdapter(
                    (FullObserver) object, (EventObserver) object);
        }
        if (isFullLifecycleObserver) {
            return new DefaultLifecycleObserverAdapter((FullObserver) object, null);
        }
        if (isDefault) {
            return (EventObserver) object;
        }
        final Class<?> klass = object.getClass();
        int type = INSTANCE.getObserverType(klass);
        // A class with its own adapter has a one-element list and gets a single-adapter observer,
        // while one inheriting from a superclass and two interfaces gets three constructors and a
        // composite.
        if (type == GENERATED_CALLBACK) {
            List<Constructor<? extends LifecycleAdapter>> constructors = constructorsCache.get(klass);
            if (constructors.size() == 1) {
                LifecycleAdapter generatedAdapter = createGeneratedAdapter(constructors.get(0), object);
                return new SingleGeneratedAdapterObserver(generatedAdapter);
            }
            LifecycleAdapter[] adapters = new LifecycleAdapter[constructors.size()];
            for (int i = 0; i < constructors.size(); i++) {
                adapters[i] = createGeneratedAdapter(constructors.get(i), object);
            }
            return new CompositeGeneratedAdaptersObserver(adapters);
        }
        return new ReflectiveGenericLifecycleObserver(object);
    }

    private static LifecycleAdapter createGeneratedAdapter(
            Constructor<? extends LifecycleAdapter> constructor, Object object) {
        // Each checked reflection exception becomes a RuntimeException, so a failing adapter
        // constructor surfaces as an unchecked error from create.
        try {
            Object observer = constructor.newInstance(object);
            return (LifecycleAdapter) observer;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    // Looks up the generated "<Name>_LifecycleAdapter" class next to the given class; null if there is none.
    private static Constructor<? extends LifecycleAdapter> getGeneratedAdapterConstructor(
            Class<?> klass) {
        Package aPackage = klass.getPackage();
        String fullPackage = aPackage != null ? aPackage.getName() : "";
        String name = klass.getCanonicalName();
        // Cuts the package prefix and its dot so only the nested class path goes to
        // StringUtil.replace; for a.b.Outer.Inner that path is Outer.Inner.
        if (fullPackage.length() != 0) {
            name = name.substring(fullPackage.length() + 1);
        }
        String adapterName = StringUtil.replace(
                name, ".", "_", false) + "_LifecycleAdapter";
        try {
            final String str;
            if (fullPackage.length() == 0) {
                str = adapterName;
            } else {
                str = new StringBuilder().append(fullPackage).append('.').append(adapterName).toString();
            }
            final Class<?> aClass = Class.forName(str);
            @SuppressWarnings("unchecked")
            final Constructor<? extends LifecycleAdapter> constructor =
                    (Constructor<? extends LifecycleAdapter>) aClass.getDeclaredConstructor(klass);
            if (!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }
            return constructor;
        } catch (ClassNotFoundException e) {
            return null;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

    private int getObserverType(Class<?> klass) {
        Integer callbackCache = typeCache.get(klass);
        if (callbackCache != null) {
            return callbackCache;
        }
        // Anonymous and local classes have no canonical name and go straight to
        // REFLECTIVE_CALLBACK.
        final String canonicalName = klass.getCanonicalName();
        if (canonicalName != null) {
            Constructor<? extends LifecycleAdapter> constructor =
                    getGeneratedAdapterConstructor(klass);
            if (constructor != null) {
                // An adapter for the class itself wins over annotated methods and anything
                // inherited.
                constructorsCache.put(klass, Collections.singletonList(constructor));
                typeCache.put(klass, GENERATED_CALLBACK);
                return GENERATED_CALLBACK;
            }
            final ObserverMethodCache lookup = ObserverMethodCache.INSTANCE;
            // A stored false means the class was scanned earlier and has no annotated methods.
            final Boolean bool = lookup.methodFlags.get(klass);
            final boolean hasLifecycleMethods;
            if (bool != null) {
                hasLifecycleMethods = bool;
            } else {
                Method[] methods = ObserverMethodCache.getDeclaredMethods(klass);
                boolean found = false;
                //noinspection ForLoopReplaceableByForEach
                for (int m = 0; m < methods.length; m++) {
                    final Method method = methods[m];
                    if (method.getAnnotation(LifecycleHandler.class) != null) {
                        // On the first annotated method the whole array goes to createInfo and the
                        // scan stops; only a negative result is recorded here.
                        lookup.createInfo(klass, methods);
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    lookup.methodFlags.put(klass, Boolean.FALSE);
                }
                hasLifecycleMethods = found;
            }
            if (hasLifecycleMethods) {
                typeCache.put(klass, REFLECTIVE_CALLBACK);
                return REFLECTIVE_CALLBACK;
            }

            // Without its own adapter or annotated methods, the class inherits its type from its
            // ancestors.
            Class<?> superclass = klass.getSuperclass();
            List<Constructor<? extends LifecycleAdapter>> constructors = null;
            if (superclass != null && LifecycleListener.class.isAssignableFrom(superclass)) {
                if (getObserverType(superclass) == REFLECTIVE_CALLBACK) {
                    typeCache.put(klass, REFLECTIVE_CALLBACK);
                    return REFLECTIVE_CALLBACK;
                }
                // The recursive call has just typed the superclass GENERATED_CALLBACK, so its list
                // exists; the copy keeps addAll below from changing the superclass entry.
                constructors = new ArrayList<>(constructorsCache.get(superclass));
            }

            for (Class<?> intrface : klass.getInterfaces()) {
                if (intrface == null || !LifecycleListener.class.isAssignableFrom(intrface)) {
                    continue;
                }
                // One reflective interface returns early, even if earlier interfaces already added
                // constructors.
                if (getObserverType(intrface) == REFLECTIVE_CALLBACK) {
                    typeCache.put(klass, REFLECTIVE_CALLBACK);
                    return REFLECTIVE_CALLBACK;
                }
                if (constructors == null) {
                    constructors = new ArrayList<>();
                }
                constructors.addAll(constructorsCache.get(intrface));
            }
            // Null means no superclass or interface implements LifecycleListener, so the class
            // falls back to reflection.
            if (constructors != null) {
                constructorsCache.put(klass, constructors);
                typeCache.put(klass, GENERATED_CALLBACK);
                return GENERATED_CALLBACK;
            }
        }
        typeCache.put(klass, REFLECTIVE_CALLBACK);
        return REFLECTIVE_CALLBACK;
    }
}

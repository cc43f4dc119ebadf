package o;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Throwables.propagate;
import static com.google.common.base.Throwables.throwIfUnchecked;
import static com.google.common.collect.Maps.newConcurrentMap;
import static com.google.common.collect.Maps.newHashMap;

import com.google.common.base.Objects;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Multimap;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.common.primitives.Primitives;
import com.google.common.reflect.TypeToken;
import com.google.common.util.concurrent.UncheckedExecutionException;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Registry of subscribers to a single event bus.
 *
 */
public final class SubscriberRegistry {
    /**
     * Scans each listener class once. Weak keys compare classes by identity and do not keep a
     * class reachable.
     */
    private static final LoadingCache<Class<?>, ImmutableList<Method>> subscriberMethodsCache = CacheBuilder.newBuilder()
            .weakKeys().build(new CacheLoader<Class<?>, ImmutableList<Method>>() {
                @Override
                public final ImmutableList<Method> load(final Class<?> concreteClass) {
                    final Set<? extends Class<?>> superClassTypes;
                    // The class itself plus all of its superclasses and interfaces.
                    superClassTypes = TypeToken.of(concreteClass)
                        .getTypes()
                        .rawTypes();
                    final Map<MethodIdentifier, Method> subscriberMap;
                    subscriberMap = newHashMap();

                    for (final Class<?> superClassType : superClassTypes) {
                        for (final Method superClassTypeMethod : superClassType.getDeclaredMethods()) {
                            // Compiler generated bridge methods are skipped
                            if (superClassTypeMethod.isAnnotationPresent(Subscribe.class)
                                    && !superClassTypeMethod.isSynthetic()) {
                                final Class<?>[] parameterTypes;
                                parameterTypes = superClassTypeMethod.getParameterTypes();
                                // A failing check throws IllegalArgumentException inside the
                                // loader. getSubscriberMethods unwraps it from the cache's
                                // wrapper.
                                checkArgument(
                                    parameterTypes.length == 1,
                                    "Method %s has @Subscribe annotation but has %s parameters."
                                        + " Subscriber methods must have exactly 1 parameter.",
                                    superClassTypeMethod,
                                    parameterTypes.length);
                                // The message names the wrapper type to use, e.g. Integer for int.
                                checkArgument(
                                    !parameterTypes[0].isPrimitive(),
                                    "@Subscribe method %s's parameter is %s. Subscriber methods cannot accept primitives."
                                        + " Consider changing the parameter to %s.",
                                    superClassTypeMethod,
                                    parameterTypes[0].getName(),
                                    Primitives.wrap(parameterTypes[0]).getSimpleName());
                                final MethodIdentifier ident;
                                ident = new MethodIdentifier(superClassTypeMethod);
                                // Only the first method found per name and parameter list is kept,
                                // so a subscriber declared at several levels of the hierarchy is
                                // registered once.
                                if (!subscriberMap.containsKey(ident)) {
                                    subscriberMap.put(ident, superClassTypeMethod);
                                }
                            }
                        }
                    }
                    // The cached list is immutable, so it can be shared by every caller.
                    return ImmutableList.copyOf(subscriberMap.values());
                }
            });
    private static final LoadingCache<Class<?>, ImmutableSet<Class<?>>> flattenHierarchyCache = CacheBuilder.newBuilder()
            .weakKeys().build(new CacheLoader<Class<?>, ImmutableSet<Class<?>>>() {
                @Override
                public final ImmutableSet<Class<?>> load(final Class<?> concreteClass) {
                    return ImmutableSet.copyOf(TypeToken.of(concreteClass).getTypes().rawTypes());
                }
            });
    /**
     * All registered subscribers, indexed by event type.
     */
    public final ConcurrentMap<Class<?>, CopyOnWriteArraySet<Subscriber>> subscribersByType;
    /**
     * The event bus passed to the subscribers.
     */
    private final EventBus bus;

    /**
     * Constructor
     * @param bus   The EventBus
     */
    public SubscriberRegistry(final EventBus bus) {
        subscribersByType = newConcurrentMap();

        // A null bus fails here with NullPointerException, not later at dispatch.
        this.bus = checkNotNull(bus);
    }

    /**
     * Finds all subscriber methods on the given listener object.
     * @param listener  The listener
     * @return  The Multimap of method parameter class type to subscriber method
     */
    public final Multimap<Class<?>, Subscriber> findAllSubscribers(final Object listener) {
        // One event type can map to several subscribers.
        final Multimap<Class<?>, Subscriber> methodsInListener;
        methodsInListener = HashMultimap.create();

        for (final Method concreteClassMethod : getSubscriberMethods(listener.getClass())) {
            final Subscriber wrappedMethod;
            wrappedMethod = Subscriber.jitterDelayMs(
                bus,
                listener,
                concreteClassMethod);
            // The loader guarantees exactly one non-primitive parameter, so index 0 always exists.
            methodsInListener.put(
                concreteClassMethod.getParameterTypes()[0],
                wrappedMethod);
        }
        return methodsInListener;
    }

    /**
     * Retrieves all @Subscribe methods of the given class.
     * @param callingClass  The calling class
     * @return      The list of @Subscribe methods
     */
    private static ImmutableList<Method> getSubscriberMethods(final Class<?> callingClass) {
        try {
            return subscriberMethodsCache.getUnchecked(callingClass);
        } catch (final UncheckedExecutionException error) {
            // Unchecked causes are rethrown as themselves. Only a checked cause leaves the wrapper
            // to be thrown.
            throwIfUnchecked(error.getCause());
            throw error;
        }
    }

    /**
     * Flattens the type hierarchy of a class.
     * <p>
     * For a given class {@code Foo}, the class itself and all of its superclasses
     * and interfaces will be returned.
     * @param concreteClass The class to flatten
     * @return              The flattened class list
     */
    public static ImmutableSet<Class<?>> flattenHierarchy(final Class<?> concreteClass) {
        try {
            return flattenHierarchyCache.getUnchecked(concreteClass);
        } catch (final UncheckedExecutionException error) {
            // Unchecked causes and errors are rethrown directly. A checked cause is wrapped in a
            // RuntimeException.
            throw propagate(error.getCause());
        }
    }

    /**
     * Identifies a method by its name and parameter types.
     *
     * <p>This considers only the method name and {@link Class#getParameterTypes() parameters}, <em>not
     * the {@code throws} clause</em>.
     */
    static final class MethodIdentifier {
        /**
         * the method name.
         */
        private final String name;
        /**
         * the method parameters.
         */
        private final List<Class<?>> parameterTypes;

        /**
         * Constructor
         * @param method    The method
         */
        MethodIdentifier(final Method method) {
            name = method.getName();
            // Element-wise list equality makes the same signature declared in two classes compare
            // equal. The hierarchy dedupe depends on this.
            parameterTypes = Arrays.asList(method.getParameterTypes());
        }

        @Override
        public final int hashCode() {
            return Objects.hashCode(name, parameterTypes);
        }

        @Override
        public final boolean equals(final Object callingObject) {
            if (callingObject instanceof MethodIdentifier) {
                final MethodIdentifier ident;
                ident = (MethodIdentifier)callingObject;
                return name.equals(ident.name) && parameterTypes.equals(ident.parameterTypes);
            }
            return false;
        }
    }
}

/*
 * Stores conversion handlers under string keys, each tagged with a source and a target class, and
 * answers type-based queries by scanning every key in first-registration order. register appends
 * an entry to the key's list, creating the list and recording the key on first use. getHandlers
 * returns each matching handler, and getTypes returns each distinct matching target class. All
 * public methods lock this instance, so the shared keys list and map change together.
 */
package o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HandlerRegistry {
    /**
     * Keeps each key once, in the order it was first registered; both queries walk this list, so
     * it fixes the order of their results.
     */
    public final List<String> keys = new ArrayList();
    private final Map<String, List<HandlerRegistry.Entry<?, ?>>> registrations = new HashMap();

    public final synchronized <T, R> void register(String str, TypedHandler<T, R> handler, Class<T> cls, Class<R> cls2) {
        getOrCreateEntries(str).add(new HandlerRegistry.Entry<>(cls, cls2, handler));
    }

    /**
     * Re-taking the lock here is allowed because Java monitors are reentrant and register already
     * holds it.
     */
    private List<HandlerRegistry.Entry<?, ?>> getOrCreateEntries(String str) {
        synchronized (this) {
            if (!this.keys.contains(str)) {
                this.keys.add(str);
            }
            List<HandlerRegistry.Entry<?, ?>> list = this.registrations.get(str);
            if (list != null) {
                return list;
            }
            ArrayList arrayList = new ArrayList();
            this.registrations.put(str, arrayList);
            return arrayList;
        }
    }

    /**
     * Results follow key order, then registration order within a key; a handler registered twice
     * appears twice.
     */
    public final synchronized <T, R> List<TypedHandler<T, R>> getHandlers(Class<T> cls, Class<R> cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (String str : this.keys) {
            List<HandlerRegistry.Entry<?, ?>> list = this.registrations.get(str);
            if (list != null) {
                for (HandlerRegistry.Entry<?, ?> entry : list) {
                    if (entry.matches(cls, cls2)) {
                        arrayList.add(entry.handler);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * The contains check keeps one copy of each target class, at the place where it first matched.
     */
    public final synchronized <T, R> List<Class<R>> getTypes(Class<T> cls, Class<R> cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (String str : this.keys) {
            List<HandlerRegistry.Entry<?, ?>> list = this.registrations.get(str);
            if (list != null) {
                for (HandlerRegistry.Entry<?, ?> entry : list) {
                    if (entry.matches(cls, cls2) && !arrayList.contains(entry.targetType)) {
                        arrayList.add(entry.targetType);
                    }
                }
            }
        }
        return arrayList;
    }

    static final class Entry<T, R> {
        private final Class<T> sourceType;
        final Class<R> targetType;
        final TypedHandler<T, R> handler;

        public Entry(Class<T> cls, Class<R> cls2, TypedHandler<T, R> handler) {
            this.sourceType = cls;
            this.targetType = cls2;
            this.handler = handler;
        }

        /**
         * The queried source must be assignable to the entry's source, and the entry's target to
         * the queried target. For example, an entry from Object to String matches a query for
         * Integer to CharSequence.
         */
        public final boolean matches(Class<?> cls, Class<?> cls2) {
            return this.sourceType.isAssignableFrom(cls) && cls2.isAssignableFrom(this.targetType);
        }
    }
}

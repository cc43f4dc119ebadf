/*
 * Adapts a Callable to a Guava CacheLoader, so every load ignores its key and returns the
 * callable's result or throws its exception.
 */
package o;

import com.google.common.cache.CacheLoader;

import java.util.concurrent.Callable;

final class CallableCacheLoader extends CacheLoader<Object, Object> {
    private Callable callable;

    CallableCacheLoader(Callable callable) {
        this.callable = callable;
    }

    @Override // com.google.common.cache.CacheLoader
    public final Object load(Object key) throws Exception {
        return this.callable.call();
    }
}

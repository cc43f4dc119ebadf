/*
 * Reuses objects from the public list, taking the last one, and asks the factory for a new one
 * only when the list is empty.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class ObjectPool<T> {

    public final List<T> pool;
    private final Factory<T> factory;

    public ObjectPool(Factory<T> factory) {
        this.factory = factory;
        this.pool = new ArrayList<T>(100);
    }

    public T acquire() {
        if (this.pool.size() == 0) {
            return this.factory.create();
        } else {
            return this.pool.remove(this.pool.size() - 1);
        }
    }

    public interface Factory<T> {
        T create();

    }
}

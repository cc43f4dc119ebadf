/*
 * Base for pools that keep Poolable objects in a queue; subclasses supply create.
 */
package o;

import java.util.Queue;

abstract class ObjectPool<T extends Poolable> {
    final Queue<T> pool = QueueFactory.createQueue(20);

    abstract T create();
}

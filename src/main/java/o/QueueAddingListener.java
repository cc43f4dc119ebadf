package o;

import java.util.ArrayDeque;

public final class QueueAddingListener implements Releasable.ReleaseListener {
    // Resets the released object and puts it back into the pool's free queue.
    @Override
    public final void onReleased(final Releasable released) {
        final ObjectPool holder = this.holder;
        // Throws ClassCastException for any non-pooled Releasable.
        final Resettable pooled = (ObjectPool.PooledObject)released;
        // Reset before re-queueing, so the next taker gets a cleared object.
        pooled.reset();
        ((ArrayDeque)holder.freeObjects).add(pooled);
    }
    
    public QueueAddingListener(final ObjectPool holder) {
        this.holder = holder;
    }
    
    public final ObjectPool holder;
}

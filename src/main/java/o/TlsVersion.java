/*
 * Passes the name "SerialExecutor", a delegate executor and a new unbounded LinkedBlockingQueue to
 * its superclass, and synchronizes execute on the instance.
 */
package o;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public final class TlsVersion extends clearCacheHit implements getNextWriteId {
    public TlsVersion(Executor executor) {
        super("SerialExecutor", executor, new LinkedBlockingQueue<>());
    }

    @Override
    public final void execute(Runnable runnable) {
        // Holding the instance lock lets only one thread at a time enter the superclass's execute.
        synchronized (this) {
            super.execute(runnable);
        }
    }
}

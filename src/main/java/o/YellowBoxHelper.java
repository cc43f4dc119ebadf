/*
 * Runnable that, when run, registers a follow-up built from the stored source, the two flags and
 * the callback as a listener on the future returned by the held future object. It does no other
 * work itself.
 */
package o;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.atomic.AtomicBoolean;

public final class YellowBoxHelper implements Runnable {
    public final onDisplayInfoChanged.isValidPerfMetric callback;
    /**
     * Both flags are handed to the follow-up as the same objects, so it shares their state with
     * whoever else holds them.
     */
    public final AtomicBoolean finished;
    public final onDisplayInfoChanged.setIconSize future;
    public final AtomicBoolean started;
    public final onDisplayInfoChanged source;

    @Override // java.lang.Runnable
    public final void run() {
        // Runs the follow-up directly on the thread that completes the future.
        this.future.isValidPerfMetric().addListener(new eglGetCurrentDisplay(this.source, this.started, this.callback, this.finished), MoreExecutors.directExecutor());
    }

    public YellowBoxHelper(onDisplayInfoChanged source, onDisplayInfoChanged.setIconSize future, AtomicBoolean started, onDisplayInfoChanged.isValidPerfMetric callback, AtomicBoolean finished) {
        this.source = source;
        this.future = future;
        this.started = started;
        this.callback = callback;
        this.finished = finished;
    }
}

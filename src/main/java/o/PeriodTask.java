/*
 * Wraps one period event as a Runnable. When run, it unboxes the pair into an index and a period
 * id and passes them, with the callback object, to the listener held by the forwarder's outer
 * source.
 */
package o;

import android.util.Pair;

import androidx.media3.exoplayer.source.MediaSource;

public final class PeriodTask implements Runnable {
    public final PeriodEventInfo callback;
    public final PeriodEventSource.Forwarder owner;
    /**
     * The first element must be an Integer and the second a MediaPeriodId, or run fails with a
     * ClassCastException.
     */
    public final Pair periodInfo;

    public PeriodTask(PeriodEventSource.Forwarder owner, Pair pair, PeriodEventInfo callback) {
        this.owner = owner;
        this.periodInfo = pair;
        this.callback = callback;
    }

    @Override
    public final void run() {
        PeriodEventSource.Forwarder owner = this.owner;
        Pair pair = this.periodInfo;
        // pair holds the window index and the media period id
        owner.outer.listener.onPeriodEvent(((Integer) pair.first).intValue(),
                (MediaSource.MediaPeriodId) pair.second, this.callback);
    }
}

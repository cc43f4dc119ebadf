/*
 * Delays delivery of a media-period event until run, then passes the stored event info and data to
 * the listener reached through the forwarder's outer object. It also passes the index and
 * MediaPeriodId taken from the pair.
 */
package o;

import android.util.Pair;

import androidx.media3.exoplayer.source.MediaSource;

public final class PeriodRunnable implements Runnable {
    public final MediaSourceRegistry.EventForwarder owner;
    public final PeriodEventInfo session;
    public final Pair pair;
    public final PeriodEventData callback;

    public PeriodRunnable(MediaSourceRegistry.EventForwarder owner, Pair pair, PeriodEventInfo session, PeriodEventData callback) {
        this.owner = owner;
        this.pair = pair;
        this.session = session;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The pair must hold an Integer first and a MediaPeriodId second. Other contents throw
        // ClassCastException, and a null first value throws NullPointerException when it is
        // unboxed.
        this.owner.outer.listener.onPeriodEvent(((Integer) this.pair.first).intValue(), (MediaSource.MediaPeriodId) this.pair.second, this.session, this.callback);
    }
}

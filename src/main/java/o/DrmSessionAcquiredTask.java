/*
 * Runnable that delivers a DRM session-acquired event. It unpacks its Pair into an Integer and a
 * MediaPeriodId and passes them with the stored index to onDrmSessionAcquired.
 */
package o;

import android.util.Pair;

import androidx.media3.exoplayer.source.MediaSource;

public final class DrmSessionAcquiredTask implements Runnable {
    public final MediaSourceGroup.EventForwarder owner;
    public final Pair args;
    public final int index;

    public DrmSessionAcquiredTask(MediaSourceGroup.EventForwarder owner, Pair args, int index) {
        this.owner = owner;
        this.args = args;
        this.index = index;
    }

    @Override
    public final void run() {
        MediaSourceGroup.EventForwarder forwarder = owner;
        Pair eventArgs = args;
        int value = index;
        // The stored index goes in as the third argument. The Pair's first element must be a
        // non-null Integer, or unboxing throws.
        forwarder.outer.drmEventListener.onDrmSessionAcquired(((Integer) eventArgs.first).intValue(), (MediaSource.MediaPeriodId) eventArgs.second, value);
    }
}

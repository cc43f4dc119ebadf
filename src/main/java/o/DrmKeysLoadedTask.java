/*
 * Runnable that delivers a DRM keys-loaded event. It unpacks its stored Pair into an Integer and a
 * MediaPeriodId and hands both to the outer listener's onDrmKeysLoaded.
 */
package o;

import android.util.Pair;

import androidx.media3.exoplayer.source.MediaSource;

public final class DrmKeysLoadedTask implements Runnable {
    public final MediaSourceGroup.EventForwarder owner;
    public final Pair args;

    public DrmKeysLoadedTask(MediaSourceGroup.EventForwarder owner, Pair args) {
        this.owner = owner;
        this.args = args;
    }

    @Override
    public final void run() {
        MediaSourceGroup.EventForwarder forwarder = owner;
        Pair eventArgs = args;
        // The Pair must hold a non-null Integer first and a MediaPeriodId second, or the casts and
        // unboxing throw.
        forwarder.outer.drmEventListener.onDrmKeysLoaded(((Integer) eventArgs.first).intValue(), (MediaSource.MediaPeriodId) eventArgs.second);
    }
}

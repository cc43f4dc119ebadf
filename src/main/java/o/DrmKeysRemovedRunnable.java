/*
 * Packs one onDrmKeysRemoved event so it can run later: run() unpacks keyInfo and calls the
 * listener held by the owner's enclosing object.
 */
package o;

import android.util.Pair;

import androidx.media3.exoplayer.source.MediaSource;

public final class DrmKeysRemovedRunnable implements Runnable {
    public final MediaSourceTracker.ForwardingEventHandler owner;
    public final Pair keyInfo;

    public DrmKeysRemovedRunnable(MediaSourceTracker.ForwardingEventHandler owner, Pair keyInfo) {
        this.owner = owner;
        this.keyInfo = keyInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // first must be an Integer and second a MediaPeriodId, or the casts throw.
        this.owner.this$0.eventListener.onDrmKeysRemoved(((Integer) this.keyInfo.first).intValue(),
                (MediaSource.MediaPeriodId) this.keyInfo.second);
    }
}

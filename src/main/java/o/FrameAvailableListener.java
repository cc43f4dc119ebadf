/*
 * Sets the owning FrameTracker's frameAvailable flag each time the SurfaceTexture reports a frame;
 * this listener only ever sets it to true.
 */
package o;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final FrameTracker owner;

    public FrameAvailableListener(FrameTracker owner) {
        this.owner = owner;
    }

    @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        this.owner.frameAvailable.set(true);
    }
}

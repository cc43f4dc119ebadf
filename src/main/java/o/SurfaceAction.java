/*
 * An event that casts its target to a SurfaceListener and passes it the Surface captured at
 * construction.
 */
package o;

import android.view.Surface;

public final class SurfaceAction implements ListenerEvent
{
    public final Surface surface;
    
    public SurfaceAction(final Surface surface) {
        super();
        this.surface = surface;
    }
    
    @Override
    public final void invoke(final Object o) {
        ((SurfaceListener)o).onSurfaceChanged(this.surface);
    }
}

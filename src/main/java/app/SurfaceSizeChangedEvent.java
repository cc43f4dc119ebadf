/*
 * Registry event carrying a surface width and height, delivered to a listener that must be a
 * media3 Player.Listener or the cast fails.
 */
package app;

public final class SurfaceSizeChangedEvent implements ListenerRegistry.Event {
    public final int width;
    public final int height;

    public SurfaceSizeChangedEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void invoke(Object listener) {
        int width = this.width;
        int height = this.height;
        ((androidx.media3.common.Player.Listener) listener).onSurfaceSizeChanged(width, height);
    }
}

/*
 * Callback run when a pixmap surface's availability changes.
 */
package o;

public interface SurfaceListener {

   void onSurfaceChanged(PixmapSurface surface, boolean available);
}

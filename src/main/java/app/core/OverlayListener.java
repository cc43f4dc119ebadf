/*
 * Callback that hides a dim overlay owned by the implementing screen.
 */
package app.core;

public interface OverlayListener {
    public void hideOverlay();
}

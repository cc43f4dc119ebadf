/*
 * Passes AppCheckTokenListener add and remove calls to a ViewGroup's overlay, so the views draw
 * over the group without taking part in its layout.
 */
package o;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public class BarStartEndLine implements AppCheckTokenListener {
    private final ViewGroupOverlay overlay;

    public BarStartEndLine(ViewGroup viewGroup) {
        // Fetches the overlay once here, and every later call reuses it.
        this.overlay = viewGroup.getOverlay();
    }

    @Override
    public void add(View view) {
        this.overlay.add(view);
    }

    @Override
    public void remove(View view) {
        this.overlay.remove(view);
    }
}

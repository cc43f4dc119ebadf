/*
 * Adds to ViewCallback a layout callback taking bounds, a width spec and ints.
 */
package app.core;

import android.view.View;

public interface LayoutCallback extends ViewCallback {
    void onLayout(View v, int left, int top, int right, int bottom, int widthSpec, int[] lines);
}

/*
 * Callbacks a view reports to when it is attached, detached or updated.
 */
package app.core;

import android.view.View;

public interface ViewCallback {
    void onViewAttached(View view);

    void onViewDetached(View view);

    void onViewUpdated(View view);
}

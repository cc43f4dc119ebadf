/*
 * Receives start, end and cancel notifications, each for a given view.
 */
package o;

import android.view.View;

public interface ViewVisibilityCallback {
    void onStart(View view);

    void onEnd(View view);

    void onCancel(View view);
}

/*
 * Declares a hook that takes a view and its ContentInfoCompat and returns a ContentInfoCompat.
 */
package o;

import android.view.View;

import androidx.core.view.ContentInfoCompat;

public interface ViewContentReceiver {
    ContentInfoCompat jitterDelayMs(View view, ContentInfoCompat contentInfoCompat);
}

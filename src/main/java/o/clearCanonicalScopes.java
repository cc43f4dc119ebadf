package o;

import android.view.View;

import androidx.core.view.ContentInfoCompat;

/**
 * Maps a view and a ContentInfoCompat to a resulting ContentInfoCompat.
 */
public interface clearCanonicalScopes {
    ContentInfoCompat jitterDelayMs(View view, ContentInfoCompat contentInfoCompat);
}

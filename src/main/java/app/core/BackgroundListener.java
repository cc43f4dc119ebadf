/*
 * Forwards background-state changes to the GoogleApiManager by queueing a message instead of
 * handling them inline.
 */
package app.core;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.common.api.internal.GoogleApiManager;

public final class BackgroundListener implements BackgroundDetector.BackgroundStateChangeListener {
    private final GoogleApiManager manager;

    public BackgroundListener(GoogleApiManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onBackgroundStateChanged(boolean inBackground) {
        // The message uses what 1 and carries the new state boxed as a Boolean; obtainMessage and
        // sendMessage both go to the object returned by GoogleApiManager.zaa.
        GoogleApiManager.zaa(this.manager).sendMessage(GoogleApiManager.zaa(this.manager).obtainMessage(1, Boolean.valueOf(inBackground)));
    }
}

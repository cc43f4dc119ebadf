/*
 * Holds a custom SessionCommand together with its Bundle arguments so they can be dispatched
 * later. When invoked, it passes both, along with the given controller, to the media session's
 * custom-command handler and returns that handler's result.
 */
package o;

import android.os.Bundle;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.SessionCommand;

public final class onReload implements DatastoreTestTraceValidationRuleOrBuilder.createTranslationAppearAnimator {
    public final SessionCommand setIconSize;
    public final Bundle jitterDelayMs;

    public onReload(SessionCommand sessionCommand, Bundle bundle) {
        this.setIconSize = sessionCommand;
        this.jitterDelayMs = bundle;
    }

    @Override
    public final Object createTranslationAppearAnimator(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return mediaSessionImpl.onCustomCommandOnHandler(controllerInfo, this.setIconSize, this.jitterDelayMs);
    }
}

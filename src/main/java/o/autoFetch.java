/*
 * Passes the list from a controller's request straight to the receiver's jitterDelayMs, ignoring
 * ControllerInfo.
 */
package o;

import androidx.media3.session.MediaSession;

import java.util.List;

public final class autoFetch implements DatastoreTestTraceValidationRuleOrBuilder.setIconSize {
    @Override
    public final void createTranslationAppearAnimator(partialIsValidUtf8 receiver, MediaSession.ControllerInfo controllerInfo, List list) {
        receiver.jitterDelayMs(list);
    }
}

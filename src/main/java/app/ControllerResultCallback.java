/*
 * Callback that, when a result arrives, hands its stored handler and controller info to a static
 * handler method; the result value itself is ignored.
 */
package app;

import androidx.media3.session.MediaSession;

public final class ControllerResultCallback implements ResultCallback {
    public final MediaSession.ControllerInfo controllerInfo;
    public final MediaSessionHandler rule;

    public ControllerResultCallback(MediaSessionHandler rule, MediaSession.ControllerInfo controllerInfo) {
        this.rule = rule;
        this.controllerInfo = controllerInfo;
    }

    @Override
    public final void onResult(Object result) {
        MediaSessionHandler.handleControllerResult(this.rule, this.controllerInfo);
    }
}

/*
 * A session task whose run passes only the controller to mediaSessionImpl.access43200 and returns
 * its result; run uses neither the index argument nor the stored key and owner.
 */
package o;

import androidx.media3.session.MediaSession;

public final class ControllerInfoResolver implements DatastoreTestTraceValidationRuleOrBuilder.SessionTask {
    public final String key;
    public final CommandArgs owner;

    @Override
    public final Object run(androidx.media3.session.MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return mediaSessionImpl.access43200(controllerInfo);
    }

    public ControllerInfoResolver(String key, CommandArgs owner) {
        this.key = key;
        this.owner = owner;
    }
}

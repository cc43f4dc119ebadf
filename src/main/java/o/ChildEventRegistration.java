/*
 * Adapts a dispatchAnimationStart to its nested setMaxEms callback. setIconSize ignores the
 * controller it is given and passes the stored delegate to a static helper on
 * dispatchAnimationStart.
 */
package o;

import androidx.media3.session.MediaSession;

public final class ChildEventRegistration implements dispatchAnimationStart.setMaxEms {
    public final dispatchAnimationStart delegate;

    public ChildEventRegistration(dispatchAnimationStart dispatchanimationstart) {
        this.delegate = dispatchanimationstart;
    }

    @Override
    public final void setIconSize(MediaSession.ControllerInfo controllerInfo) {
        dispatchAnimationStart.r8lambdaSTcUG4vamUM2pIAW4iCd746KP4(this.delegate);
    }
}

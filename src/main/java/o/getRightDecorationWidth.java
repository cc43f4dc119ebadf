/*
 * Callback adapter that holds one dispatchAnimationStart and, each time setIconSize receives a
 * controller's info, calls dispatchAnimationStart.jitterDelayMs on it without reading the info.
 */
package o;

import androidx.media3.session.MediaSession;

public final class getRightDecorationWidth implements dispatchAnimationStart.setMaxEms {
    public final dispatchAnimationStart setIconSize;

    public getRightDecorationWidth(dispatchAnimationStart localSessionPlayer) {
        super();
        this.setIconSize = localSessionPlayer;
    }

    @Override
    public final void setIconSize(MediaSession.ControllerInfo info) {
        dispatchAnimationStart.jitterDelayMs(this.setIconSize);
    }
}

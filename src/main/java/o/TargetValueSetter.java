/*
 * Controller command that applies a captured float to a ControllerTarget through
 * ControllerTarget.applyValue. The ControllerInfo given to run is ignored.
 */
package o;

import androidx.media3.session.MediaSession;

public final class TargetValueSetter implements ControllerTarget.ControllerCommand {
    public final ControllerTarget target;
    public final float value;

    public TargetValueSetter(ControllerTarget target, float value) {
        this.target = target;
        this.value = value;
    }

    @Override // o.ControllerTarget.ControllerCommand
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        ControllerTarget.applyValue(this.target, this.value);
    }
}

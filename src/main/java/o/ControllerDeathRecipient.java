package o;

import android.os.IBinder;

/** Schedules a release of the controller once the remote binder has died. */
public final class ControllerDeathRecipient implements IBinder.DeathRecipient {

    public final ControllerImpl owner;

    public ControllerDeathRecipient(final ControllerImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void binderDied() {
        final Controller controller = this.owner.getController();
        final Runnable release = this.owner.getController()::release;
        HandlerUtils.postOrRun(controller.handler, release);
    }
}

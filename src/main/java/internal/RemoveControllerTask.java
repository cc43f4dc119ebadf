/*
 * A Runnable that, when run, removes a controller from the owner's controllers manager,
 * identifying it by the binder that service.asBinder() returns.
 */
package internal;

public final class RemoveControllerTask implements Runnable {
    public final RemoteController service;
    public final DatastoreTestTraceValidationRuleOrBuilder owner;

    public RemoveControllerTask(DatastoreTestTraceValidationRuleOrBuilder owner, RemoteController service) {
        this.owner = owner;
        this.service = service;
    }

    @Override
    public final void run() {
        this.owner.controllersManager.removeController(this.service.asBinder());
    }
}

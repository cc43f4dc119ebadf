/*
 * Wraps one call to WorkerService.handle with a fixed key and listener so it can run as a
 * Callable, for example on an executor; the result is always null.
 */
package o;

import java.util.concurrent.Callable;

public final class ServiceCallable implements Callable<Object> {
    private WorkerService service;
    private ServiceKey key;
    private ServiceListener listener;

    public ServiceCallable(WorkerService service, ServiceKey key, ServiceListener listener) {
        this.service = service;
        this.key = key;
        this.listener = listener;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        this.service.handle(this.key, this.listener);
        return null;
    }
}

/*
 * Adapts a service call to a Callable so it can run on an executor: call() hands the stored
 * request and handler to the service's execute method and always returns null.
 */
package o;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    private AbstractService service;
    private ServiceRequest request;
    private RequestHandler handler;

    public CallableTask(AbstractService service, ServiceRequest request, RequestHandler handler) {
        this.service = service;
        this.request = request;
        this.handler = handler;
    }

    @Override
    public final Object call() {
        service.execute(request, handler);
        return null;
    }
}

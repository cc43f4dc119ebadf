/*
 * Abstract factory that exposes a service name and builds typed calls from a method and call
 * options.
 */
package o;

public abstract class CallDescriptorFactory {
    public abstract String getServiceName();

    public abstract <RequestT, ResponseT> RpcCall<RequestT, ResponseT> createCall(extractBits<RequestT, ResponseT> method, raise callOptions);
}

/*
 * Groups server method definitions under one service descriptor. The Builder collects definitions
 * keyed by full method name and rejects any whose service name differs from the descriptor's name
 * or whose full name is already registered. A definition copies the given map into an unmodifiable
 * one, so it cannot change afterwards.
 */
package o;

import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ServerServiceDefinition {
    private final ServiceDescriptor serviceDescriptor;
    private final Map<String, ServerMethodDefinition<?, ?>> methods;

    /**
     * Public route to the private constructor; the byte argument is ignored.
     */
    public ServerServiceDefinition(ServiceDescriptor serviceDescriptor, Map map, byte b) {
        this(serviceDescriptor, map);
    }

    public static Builder builder(ServiceDescriptor serviceDescriptor) {
        return new Builder(serviceDescriptor, (byte) 0);
    }

    private ServerServiceDefinition(ServiceDescriptor serviceDescriptor, Map<String, ServerMethodDefinition<?, ?>> map) {
        this.serviceDescriptor = Preconditions.checkNotNull(serviceDescriptor, "serviceDescriptor");
        // Copying before wrapping keeps later changes to the caller's map, such as a builder's,
        // from showing through.
        this.methods = Collections.unmodifiableMap(new HashMap<>(map));
    }

    public static final class Builder {
        public final Map<String, ServerMethodDefinition<?, ?>> methods;
        public final ServiceDescriptor serviceDescriptor;
        public final String serviceName;

        Builder(ServiceDescriptor serviceDescriptor, byte b) {
            this(serviceDescriptor);
        }

        private Builder(ServiceDescriptor serviceDescriptor) {
            this.methods = new HashMap<>();
            this.serviceDescriptor = Preconditions.checkNotNull(serviceDescriptor, "serviceDescriptor");
            // Read once so that addMethod compares each method's service name against it.
            this.serviceName = serviceDescriptor.name;
        }

        public final <ReqT, RespT> Builder addMethod(ServerMethodDefinition<ReqT, RespT> serverMethodDefinition) {
            MethodDescriptor<ReqT, RespT> methodDescriptor = serverMethodDefinition.methodDescriptor;
            Preconditions.checkArgument(this.serviceName.equals(methodDescriptor.serviceName), "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.", this.serviceName, methodDescriptor.fullMethodName);
            String fullMethodName = methodDescriptor.fullMethodName;
            // A duplicate fails with IllegalStateException instead of replacing the earlier entry;
            // a mismatched service name has already failed with IllegalArgumentException.
            Preconditions.checkState(!this.methods.containsKey(fullMethodName), "Method by same name already registered: %s", fullMethodName);
            this.methods.put(fullMethodName, serverMethodDefinition);
            return this;
        }
    }
}

/*
 * Stateless component factory, shared through INSTANCE behind a private constructor, that fetches
 * FirebaseInstanceId from the container and wraps it in Registrar.u131.
 */
package app.core;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.Registrar;

public final class InstanceIdFactory implements ComponentFactory {
    public static final ComponentFactory INSTANCE = new InstanceIdFactory();

    @Override public final Object create(ComponentContainer container) {
        return new Registrar.u131(
                container.get(FirebaseInstanceId.class));
    }

    private InstanceIdFactory() {}
}

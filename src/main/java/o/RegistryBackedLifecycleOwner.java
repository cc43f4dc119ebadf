/*
 * A LifecycleOwner whose getLifecycle returns the LifecycleRegistry supplied by the implementer,
 * so an implementer only has to provide the registry.
 */
package o;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

@Deprecated
public interface RegistryBackedLifecycleOwner extends LifecycleOwner {
    LifecycleRegistry getLifecycleRegistry();

    @Override
    default Lifecycle getLifecycle() {
        return this.getLifecycleRegistry();
    }
}

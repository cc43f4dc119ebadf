/*
 * Guava Supplier whose get returns the same Component passed to the constructor, every time,
 * without creating anything.
 */
package app;

import com.google.common.base.Supplier;

public final class ComponentSupplier implements Supplier {
    public final Component source;

    public ComponentSupplier(Component source) {
        this.source = source;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        return this.source;
    }
}

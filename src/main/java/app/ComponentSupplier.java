/*
 * Acts as a Guava Supplier that builds a new ContextComponent on every get call, from the stored
 * context and freshly created default ComponentOptions, with nothing cached between calls.
 */
package app;

import android.content.Context;

import com.google.common.base.Supplier;

public final class ComponentSupplier implements Supplier {
    public final Context context;

    @Override
    public final Object get() {
        Context context = this.context;
        ComponentOptions options = new ComponentOptions();
        return new ContextComponent(context, options);
    }

    public ComponentSupplier(Context context) {
        this.context = context;
    }
}

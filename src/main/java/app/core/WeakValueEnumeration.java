/*
 * Wraps an enumeration and yields, for each element, the result of get() on its ॱ field rather
 * than the element itself; hasMoreElements passes straight through.
 */
package app.core;

import com.amazonaws.org.apache.commons.logging.impl.WeakHashtable;

import java.util.Enumeration;

public final class WeakValueEnumeration implements Enumeration {
    private final Enumeration delegate;

    public WeakValueEnumeration(Enumeration enumeration) {
        this.delegate = enumeration;
    }

    @Override
    public final boolean hasMoreElements() {
        return this.delegate.hasMoreElements();
    }

    @Override
    public final Object nextElement() {
        // The cast throws ClassCastException if the wrapped enumeration yields anything other than
        // WeakHashtable.u1c3.
        return ((WeakHashtable.u1c3) this.delegate.nextElement()).ॱ.get();
    }
}

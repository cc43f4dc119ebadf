/*
 * Ignores its input and returns what ValueFactory.create builds from null.
 */
package app;

import androidx.arch.core.util.Function;

public final class DefaultValueFunction implements Function {
    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return ValueFactory.create(null);
    }
}

/*
 * Supplies fixed values through the ValueSupplier interface: two shared instances always return
 * Boolean TRUE or FALSE, and constant wraps any captured value, including null, in a new supplier
 * that returns it on every get.
 */
package app;

public final class ConstantSuppliers {
    public static final ValueSupplier<Boolean> TRUE_SUPPLIER = new ValueSupplier<Boolean>() {
        @Override // app.ValueSupplier
        public final Boolean get() {
            return Boolean.TRUE;
        }
    };
    public static final ValueSupplier<Boolean> FALSE_SUPPLIER = new ValueSupplier<Boolean>() {
        @Override // app.ValueSupplier
        public final Boolean get() {
            return Boolean.FALSE;
        }
    };

    public static <T> ValueSupplier<T> constant(final T value) {
        return new ValueSupplier<T>() {
            @Override // app.ValueSupplier
            public final T get() {
                Object obj = value;
                return (T) obj;
            }
        };
    }
}

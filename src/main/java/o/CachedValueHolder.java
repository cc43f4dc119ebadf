/*
 * getCachedValue returns the volatile static field, read without locking, and isEnabled returns
 * whatever ConstraintLayoutLayoutParams.setIconSize gives for null and true.
 */
package o;

public final class CachedValueHolder {
    public static final CachedValueHolder INSTANCE = new CachedValueHolder();
    private static volatile String cachedValue;

    private CachedValueHolder() {
    }

    public static final String getCachedValue() {
        return cachedValue;
    }

    public static final boolean isEnabled() {
        return ConstraintLayoutLayoutParams.setIconSize(null, true);
    }
}

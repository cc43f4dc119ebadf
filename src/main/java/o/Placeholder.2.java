/*
 * Subclass of onAnimation obtainable only through create(), since its constructor is private; each
 * of its three overrides just calls the superclass version, so it behaves as onAnimation does.
 */
package o;

import java.util.Map;

public final class Placeholder<T> extends onAnimation<T> {
    private Placeholder() {
    }

    public static <T> Placeholder<T> create() {
        return new Placeholder<>();
    }

    @Override
    public final boolean isValidPerfMetric(T t, boolean z, Map<String, Object> map) {
        return super.isValidPerfMetric(t, z, map);
    }

    @Override
    public final boolean jitterDelayMs(Throwable th) {
        return super.jitterDelayMs(th);
    }

    @Override
    public final boolean isValidPerfMetric(float f) {
        return super.isValidPerfMetric(f);
    }
}

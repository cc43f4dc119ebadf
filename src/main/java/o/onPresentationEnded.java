/*
 * Singleton clock that reports the current wall-clock time in milliseconds through setIconSize;
 * the private constructor means the static instance is the only one.
 */
package o;

public final class onPresentationEnded implements setIndeterminateTintList {
    private static final onPresentationEnded INSTANCE = new onPresentationEnded();

    public static onPresentationEnded jitterDelayMs() {
        return INSTANCE;
    }

    @Override
    public final long setIconSize() {
        return System.currentTimeMillis();
    }

    private onPresentationEnded() {
    }
}

/*
 * Holds a Throwable and, when handed a callback, reports that throwable to it as an Exception.
 */
package o;

public final class clearAndroidMemoryReadings implements validatePathSegment {
    public final Throwable performOnCurrentTab;

    public clearAndroidMemoryReadings(Throwable throwable) {
        this.performOnCurrentTab = throwable;
    }

    /**
     * The callback must be a dispatchWindowInsetsAnimationStart.performOnCurrentTab and the stored
     * throwable an Exception, or the casts throw ClassCastException.
     */
    @Override
    public final void isValidPerfMetric(Object callback) {
        Throwable error = this.performOnCurrentTab;
        ((dispatchWindowInsetsAnimationStart.performOnCurrentTab) callback).performOnCurrentTab((Exception) error);
    }
}

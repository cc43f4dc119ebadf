/*
 * Holds a source object and an int, and when invoked with a listener passes that int and a value
 * read from the source to the listener's callback.
 */
package o;

public final class TimeModule_UptimeClockFactory implements ListOperationsRequestOrBuilder.setIconSize {
    public final CrashpadControllerExternalSyntheticApiModelOutline0 setIconSize;
    public final int isValidPerfMetric;

    /**
     * The argument must be a Player.Listener or the cast throws ClassCastException; the source's
     * nested value is read at each call, not captured at construction.
     */
    @Override
    public final void isValidPerfMetric(Object listener) {
        CrashpadControllerExternalSyntheticApiModelOutline0 source = setIconSize;
        int isValidPerfMetric = this.isValidPerfMetric;
        ((androidx.media3.common.Player.Listener) listener).setIconSize(isValidPerfMetric, source.getCacheHit.setMaxEms);
    }

    public TimeModule_UptimeClockFactory(CrashpadControllerExternalSyntheticApiModelOutline0 source, int isValidPerfMetric) {
        this.setIconSize = source;
        this.isValidPerfMetric = isValidPerfMetric;
    }
}

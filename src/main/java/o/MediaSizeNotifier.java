/*
 * Event callback that casts the received object to a media3 Player.Listener and passes it the
 * setMaxEms value of the source given at construction.
 */
package o;

public final class MediaSizeNotifier implements ListOperationsRequestOrBuilder.setIconSize {
    public final CrashpadControllerExternalSyntheticApiModelOutline0 source;

    public MediaSizeNotifier(CrashpadControllerExternalSyntheticApiModelOutline0 source) {
        this.source = source;
    }

    /**
     * An object that is not a Player.Listener causes a ClassCastException.
     */
    @Override
    public final void isValidPerfMetric(Object obj) {
        CrashpadControllerExternalSyntheticApiModelOutline0 source = this.source;
        ((androidx.media3.common.Player.Listener) obj).isValidPerfMetric(source.setMaxEms);
    }
}

/*
 * Wraps a BufferedSource and, when given a Player.Listener, calls its setIconSize with the
 * source's r8lambdaSTcUG4vamUM2pIAW4iCd746KP4 and setMaxEms fields.
 */
package o;

import androidx.media3.common.Player;

public final class ListenerNotifier implements ListOperationsRequestOrBuilder.setIconSize {
    public final BufferedSource source;

    public ListenerNotifier(final BufferedSource source) {
        this.source = source;
    }

    @Override
    public final void isValidPerfMetric(final Object o) {
        // The argument is cast without a check, so anything other than a Player.Listener throws
        // ClassCastException.
        final BufferedSource source = this.source;
        ((Player.Listener) o).setIconSize(source.r8lambdaSTcUG4vamUM2pIAW4iCd746KP4, source.setMaxEms);
    }
}

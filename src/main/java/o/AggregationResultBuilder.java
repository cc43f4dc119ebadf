/*
 * Event that, when invoked with a Player.Listener, passes it the stored index and the value of
 * source.state read at that moment.
 */
package o;

import androidx.media3.common.Player;

public final class AggregationResultBuilder implements ListOperationsRequestOrBuilder.Event {

    public final PlayerHost source;
    public final int index;

    @Override
    public void invoke(Object o) {
        Player.Listener listener = (Player.Listener) o;
        listener.setIconSize(index, source.state.value);
    }

    public AggregationResultBuilder(PlayerHost source, int index) {
        this.source = source;
        this.index = index;
    }
}

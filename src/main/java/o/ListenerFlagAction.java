/*
 * An event that casts its target to a Player.Listener and passes the stored enabled value to its
 * setIconSize method.
 */
package o;

import androidx.media3.common.Player;

public final class ListenerFlagAction implements ListOperationsRequestOrBuilder.Event
{
    public final boolean enabled;
    
    public ListenerFlagAction(final boolean enabled) {
        super();
        this.enabled = enabled;
    }
    
    @Override
    public final void invoke(final Object o) {
        ((Player.Listener)o).setIconSize(this.enabled);
    }
}

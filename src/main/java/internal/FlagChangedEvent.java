/*
 * An event carrying one boolean; invoke casts its target to FlagListener and passes that boolean
 * to onFlagChanged.
 */
package internal;

public final class FlagChangedEvent implements ListenerEvent {
    public final boolean enabled;

    public FlagChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Object obj) {
        ((FlagListener) obj).onFlagChanged(this.enabled);
    }
}

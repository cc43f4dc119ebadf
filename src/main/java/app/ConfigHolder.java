/*
 * An immutable holder for one config entry. The constructor stores id, type, flags, owner and an
 * extras map, and the ConfigEntry getters expose id, type and extras.
 */
package app;

import java.util.Map;

public final class ConfigHolder implements ConfigEntry {
    private final int flags;
    private final ConfigOwner owner;
    private final int id;
    private final int type;
    private final Map<String, Object> extras;

    @Override
    public final Map<String, Object> getExtras() {
        // Returns the same map reference that was passed in, so later changes to that map show
        // through here.
        return this.extras;
    }

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    /**
     * The arguments come in this order: id, then type, then flags.
     */
    public ConfigHolder(int i, int i2, int i3, ConfigOwner configOwner, Map<String, Object> map) {
        this.id = i;
        this.type = i2;
        this.flags = i3;
        this.owner = configOwner;
        this.extras = map;
    }
}

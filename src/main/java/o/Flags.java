/*
 * Holds two flags that every constructor sets to false, whatever arguments are passed.
 */
package o;

public final class Flags {
    final boolean enabled;
    final boolean secondary;

    public Flags(byte b) {
        this(false, false);
    }

    private Flags(boolean boolean1, boolean boolean2) {
        this.enabled = false;
        this.secondary = false;
    }

    public Flags() {
        this((byte) 0);
    }
}

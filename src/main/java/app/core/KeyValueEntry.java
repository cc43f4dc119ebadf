/*
 * Immutable entry pairing a key and value with a type, a label and an enabled flag, all set once
 * and stored without checks.
 */
package app.core;

public final class KeyValueEntry {
    public final String key;
    public final String value;
    public final String type;
    public final String label;
    public final boolean enabled;

    public KeyValueEntry(String key, String value, String type, String label, boolean enabled) {
        this.key = key;
        this.value = value;
        this.type = type;
        this.label = label;
        this.enabled = enabled;
    }
}

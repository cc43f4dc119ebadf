/*
 * Holds a mutable name string and a nested entry with a mutable value; the byte constructors only
 * delegate to private no-argument ones.
 */
package o;

public final class ConfigHolder {
    public String name;

    private ConfigHolder() {
    }

    public ConfigHolder(byte b) {
        this();
    }

    public static final class Entry {
        public String value;

        private Entry() {
        }

        public Entry(byte b) {
            this();
        }
    }
}

/*
 * Mutable holder for two strings; the no-argument constructor leaves both fields null through the
 * private constructor chain.
 */
package app;

public final class StringPair {
    public String second;
    public String first;

    public StringPair() {
        this((byte) 0);
    }

    private StringPair(byte unused) {
        this(null, null);
    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}

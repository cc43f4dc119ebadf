/*
 * Immutable pair of two strings, stored exactly as given, null included.
 */
package o;

public final class StringPair {
    public final String left;
    public final String right;

    public StringPair(String str, String str2) {
        this.left = str;
        this.right = str2;
    }
}

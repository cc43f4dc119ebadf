/*
 * Reads a flag's state by delegating to its own isSet method.
 */
package app;

public final class Flags {
    public static boolean isSet(Flag flag) {
        return flag.isSet();
    }
}

/*
 * Holds a version string in a public, mutable static field.
 */
package app;

public final class LibraryVersion {
    public static String VERSION = "18.9.0";
}

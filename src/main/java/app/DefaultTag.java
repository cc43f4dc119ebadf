/*
 * Provides one shared Tag instance, and the private constructor keeps INSTANCE the only one.
 */
package app;

public final class DefaultTag implements Tag {
    public static final DefaultTag INSTANCE = new DefaultTag();

    private DefaultTag() {
    }
}

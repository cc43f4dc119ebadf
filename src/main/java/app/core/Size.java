/*
 * Immutable width and height pair stored exactly as given, so zero or negative sizes are accepted.
 */
package app.core;

/**
 * Representation of a size.
 */
public final class Size {
    public final int width;
    public final int height;

    public Size(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

}

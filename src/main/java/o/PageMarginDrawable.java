/*
 * Exposes one MarginDrawable getter and nests an empty Callback interface.
 */
package o;

public interface PageMarginDrawable {
    public static interface Callback {
    }

    MarginDrawable getDrawable();
}

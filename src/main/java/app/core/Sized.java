/*
 * Exposes an integer width and height for an implementing object.
 */
package app.core;

public interface Sized {

    int getWidth();

    int getHeight();
}

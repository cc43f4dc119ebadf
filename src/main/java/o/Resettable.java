/*
 * Declares a single reset method for any type that can be reset.
 */
package o;

public interface Resettable {
    void reset();
}

/*
 * A single-method interface that maps a value of type V to an int.
 */
package app;

public interface IntValueProvider<V> {
    int applyAsInt(V v);
}

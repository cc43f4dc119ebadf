/*
 * Callback that receives a single value of type T through accept.
 */
package o;

public interface ValueConsumer<T> {
    void accept(T value);
}

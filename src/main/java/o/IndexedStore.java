/*
 * Holds items that can be fetched by index or with no argument, and looked up by item.
 */
package o;

public interface IndexedStore<E> {
    void add(E item);

    E get();

    E get(int index);

    int indexOf(E item);
}

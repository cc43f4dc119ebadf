/*
 * ArrayList whose constructor sets only the initial capacity; new lists start empty.
 */
package o;

import java.util.ArrayList;

public final class SizedArrayList<E> extends ArrayList<E> {
    public SizedArrayList(int i) {
        super(i);
    }
}

/*
 * Final HashSet that can only be built by copying another set's elements.
 */
package o;

import java.util.HashSet;
import java.util.Set;

public final class CopyOnlySet<E> extends HashSet<E> {
    public CopyOnlySet(Set<E> set) {
        super(set);
    }
}

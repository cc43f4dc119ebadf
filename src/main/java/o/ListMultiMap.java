/*
 * Abstract multimap base that passes its backing map to MapBasedMultimap.
 */
package o;

import java.util.Collection;
import java.util.Map;

public abstract class ListMultiMap<K, V> extends MapBasedMultimap<K, V> {
    public ListMultiMap(Map<K, Collection<V>> map) {
        super(map);
    }
}

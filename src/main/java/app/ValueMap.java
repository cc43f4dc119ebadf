/*
 * A Map that also carries a marker type and one associated value.
 */
package app;

import java.util.Map;

public interface ValueMap<K, V> extends Map<K, V>, MapMarker {
    V value();
}

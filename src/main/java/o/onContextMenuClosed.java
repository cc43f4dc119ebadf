/*
 * Extends Guava's Multimap with accessors for an entry predicate over key-value pairs and an
 * underlying delegate multimap.
 */
package o;

import com.google.common.base.Predicate;
import com.google.common.collect.Multimap;

import java.util.Map;

public interface onContextMenuClosed<K, V> extends Multimap<K, V> {
    Predicate<? super Map.Entry<K, V>> entryPredicate();

    Multimap<K, V> delegate();
}

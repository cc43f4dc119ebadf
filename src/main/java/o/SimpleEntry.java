/*
 * Serializable key-value pair whose key and value are fixed at construction.
 */
package o;

import java.io.Serializable;

public class SimpleEntry<K, V> extends updateSettingsEnabled<K, V> implements Serializable {
    private static final long serialVersionUID = 0;
    private K key;
    private V value;

    public SimpleEntry(K k, V v) {
        this.key = k;
        this.value = v;
    }

    @Override // java.util.Map.Entry
    public final K getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final V getValue() {
        return this.value;
    }

    /**
     * setValue always throws, and the private fields are only assigned in the constructor, so an
     * entry cannot change after creation.
     */
    @Override // java.util.Map.Entry
    public final V setValue(V v) {
        throw new UnsupportedOperationException();
    }
}

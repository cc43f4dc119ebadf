/*
 * Groups three object pools and a 32-slot IndexedValue array, all allocated when an instance is
 * created.
 */
package o;

public final class ObjectCache {
    private ObjectPools.Pool<CachedRecord> extraRecordPool = new ObjectPools.SimplePool<>();
    ObjectPools.Pool<CachedRecord> recordPool = new ObjectPools.SimplePool<>();
    ObjectPools.Pool<IndexedValue> valuePool = new ObjectPools.SimplePool<>();
    IndexedValue[] indexedValues = new IndexedValue[32];
}

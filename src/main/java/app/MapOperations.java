/*
 * Package-private contract for protobuf map fields held as untyped Objects: creating, merging,
 * freezing and reading them, and sizing entries with MapEntryLite metadata.
 */
package app;

import com.google.protobuf.MapEntryLite;

import java.util.Map;

interface MapOperations {
    Map<?, ?> forMapData(Object obj);

    Map<?, ?> mapData(Object obj);

    int mapEntrySize(int i, Object obj, Object obj2);

    MapEntryLite.Metadata<?, ?> metadata(Object obj);

    Object merge(Object obj, Object obj2);

    Object newMapField();

    Object toImmutable(Object obj);

    boolean isImmutable(Object obj);
}

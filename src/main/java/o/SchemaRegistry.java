/*
 * Keeps one process-wide cache of protobuf schemas keyed by message class, creating each schema on
 * first request through a factory and storing it in a concurrent map. Threads that race on the
 * same class may each build a schema, but putIfAbsent keeps only the first stored, so all callers
 * share one instance.
 */
package o;

import com.google.protobuf.Internal;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry {
    private static final SchemaRegistry INSTANCE = new SchemaRegistry();
    /**
     * Concurrent map so lookups and inserts from many threads need no extra locking.
     */
    private final ConcurrentMap<Class<?>, ProtoSchema<?>> schemas = new ConcurrentHashMap<>();
    private final ProtoSchemaFactory schemaFactory = new DefaultProtoSchemaFactory();

    private SchemaRegistry() {
    }

    public static SchemaRegistry getInstance() {
        return INSTANCE;
    }

    public final <T> ProtoSchema<T> schemaFor(Class<T> cls) {
        Internal.checkNotNull(cls, "messageType");
        ProtoSchema<T> schema = (ProtoSchema<T>) this.schemas.get(cls);
        if (schema == null) {
            // Creation runs outside any lock, so the factory can be called more than once for a
            // class under contention.
            ProtoSchema<T> createSchema = this.schemaFactory.createSchema(cls);
            Internal.checkNotNull(cls, "messageType");
            Internal.checkNotNull(createSchema, "schema");
            // Another thread may have registered a schema first; prefer that one.
            ProtoSchema<?> putIfAbsent = this.schemas.putIfAbsent(cls, createSchema);
            if (putIfAbsent != null) {
                // Returning the stored schema instead of the new one keeps every caller on the
                // same instance.
                return (ProtoSchema<T>) putIfAbsent;
            }
            return createSchema;
        }
        return schema;
    }
}

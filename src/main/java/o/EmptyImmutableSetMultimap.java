/*
 * Shared empty set multimap backed by an empty map with size zero; the private constructor and
 * INSTANCE make it a singleton.
 */
package o;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSetMultimap;

import java.util.Collection;

public final class EmptyImmutableSetMultimap extends ImmutableSetMultimap<Object, Object> {
    private static final long serialVersionUID = 0;
    public static final EmptyImmutableSetMultimap INSTANCE = new EmptyImmutableSetMultimap();

    @Override
    public final ImmutableMap<Object, Collection<Object>> asMap() {
        return super.asMap();
    }

    /**
     * Deserialization resolves to INSTANCE, so a deserialized copy is replaced by the shared one.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    private EmptyImmutableSetMultimap() {
        super(ImmutableMap.of(), 0, null);
    }
}

/*
 * Holds a type code and an immutable copy of the given ints; a null array becomes an empty array.
 */
package o;

import com.google.common.primitives.ImmutableIntArray;

public final class IntArrayValue implements ValueHolder {
    public final ImmutableIntArray values;
    public final int type;

    public IntArrayValue(int type, int[] values) {
        this.type = type;
        this.values = values != null ? ImmutableIntArray.copyOf(values) : ImmutableIntArray.of();
    }
}

/*
 * Immutable value pairing an int size with a float scale, compared by value. The shown constructor
 * sets both to zero.
 */
package o;

public final class Dimensions {
    public final int size;
    public final float scale;

    public Dimensions() {
        this.size = 0;
        this.scale = 0.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Dimensions.class != obj.getClass()) {
            return false;
        }
        Dimensions dimensions = (Dimensions) obj;
        // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, which matches
        // floatToIntBits in hashCode.
        if (this.size == dimensions.size && Float.compare(dimensions.scale, this.scale) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((this.size + 527) * 31) + Float.floatToIntBits(this.scale);
    }
}

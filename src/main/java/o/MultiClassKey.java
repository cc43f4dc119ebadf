/*
 * Key made of up to three classes for equality-based lookups; equals and hashCode both use all
 * three fields, and third may be null.
 */
package o;

public final class MultiClassKey {
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    public MultiClassKey() {
    }

    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final String toString() {
        return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        MultiClassKey multiClassKey = (MultiClassKey) other;
        // first and second must be non-null here, or equals throws NullPointerException.
        if (!this.first.equals(multiClassKey.first)) {
            return false;
        }
        if (!this.second.equals(multiClassKey.second)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.third, multiClassKey.third)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null third adds 0. The fields are public and mutable, so changing them after the key
        // is stored in a hash map changes its hash.
        int hashCode = ((this.first.hashCode() * 31) + this.second.hashCode()) * 31;
        Class<?> third = this.third;
        return hashCode + (third != null ? third.hashCode() : 0);
    }
}

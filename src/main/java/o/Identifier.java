/*
 * Immutable value of a name, a type and a major/minor pair whose equality and hash cover all four
 * fields, so instances can act as map keys or set members.
 */
package o;

import com.google.common.base.Objects;

public final class Identifier {
    public final String name;
    public final String type;
    public final int major;
    public final int minor;

    public Identifier(String name, String type, int major, int minor) {
        this.name = name;
        this.type = type;
        this.major = major;
        this.minor = minor;
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Identifier)) {
            return false;
        }
        Identifier identifier = (Identifier) obj;
        // Equal only when both numbers and both strings match; Guava's Objects.equal counts two
        // null strings as equal.
        if (!(this.major == identifier.major && this.minor == identifier.minor && Objects.equal(this.name, identifier.name) && Objects.equal(this.type, identifier.type))) {
            z = false;
        }
        return z;
    }

    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal instances always share a
        // hash.
        return Objects.hashCode(this.name, this.type, Integer.valueOf(this.major), Integer.valueOf(this.minor));
    }
}

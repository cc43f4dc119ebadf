/*
 * Represents the fixed version 1.9.10, available as the CURRENT singleton. Ordering, equality and
 * hashing all use one packed int code, and toString prints the three parts separated by dots.
 */
package app;

public final class ReleaseVersion implements Comparable {
    public static final ReleaseVersion CURRENT = new ReleaseVersion();
    /**
     * The code is 1·65536 + 9·256 + 10 = 67850. Because each part is checked to lie in 0..255,
     * comparing codes orders versions by major, then minor, then patch.
     */
    private final int code;
    private final int major = 1;
    private final int minor = 9;
    private final int patch = 10;

    public final int compareTo(Object obj) {
        ReleaseVersion resource = (ReleaseVersion) obj;
        // The sign of the code difference gives the order. An argument that is not a
        // ReleaseVersion throws ClassCastException at the cast.
        return this.code - resource.code;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.major);
        sb.append('.');
        sb.append(this.minor);
        sb.append('.');
        sb.append(this.patch);
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        // Any other type becomes null, so the comparison below returns false.
        if (!(obj instanceof ReleaseVersion)) {
            obj = null;
        }
        ReleaseVersion resource = (ReleaseVersion) obj;
        if (resource == null) {
            return false;
        }
        if (this.code == resource.code) {
            z = true;
        }
        return z;
    }

    /**
     * The hash is the code itself, which stays consistent with equals.
     */
    public final int hashCode() {
        return this.code;
    }

    public ReleaseVersion() {
        // Checks major 1 against the first 0..255 range, and minor 9 and patch 10 against the next
        // two, before storing the packed code.
        IntVersionBounds range = new IntVersionRange(0, 255);
        if (range.first <= 1 && range.last > 0) {
            IntVersionBounds range2 = new IntVersionRange(0, 255);
            if (range2.first <= 9 && 9 <= range2.last) {
                IntVersionBounds range3 = new IntVersionRange(0, 255);
                if (range3.first <= 10 && 10 <= range3.last) {
                    this.code = 67850;
                    return;
                }
            }
            // Any component out of range throws IllegalArgumentException with the dotted version
            // in the message.
            throw new IllegalArgumentException(new StringBuilder("Version components are out of range: ").append(this.major).append('.').append(this.minor).append('.').append(this.patch).toString().toString());
        }
        throw new IllegalArgumentException(new StringBuilder("Version components are out of range: ").append(this.major).append('.').append(this.minor).append('.').append(this.patch).toString().toString());
    }

    /**
     * Has no state. The byte constructor only delegates to the private one.
     */
    public static final class VersionMarker {
        private VersionMarker() {
        }

        public VersionMarker(byte b) {
            this();
        }
    }

    static {
        new VersionMarker((byte) 0);
    }
}
